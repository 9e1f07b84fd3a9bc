/*
 * Carries animation names over the single channel pickuptorches:animation_packet, with different
 * payloads per direction. A client sends only a name; the server checks that it forms a valid
 * identifier path and relays it, prefixed with the sender's UUID, to each player in the server
 * list. Server code such as tryPickUpBlock can broadcast directly through
 * sendAnimationPacketToClients. A receiving client resolves the UUID in its world and passes the
 * name to PickUpTorchesClient.playAnimation.
 */
package com.obrito.pickuptorches.networking;

import com.obrito.pickuptorches.client.PickUpTorchesClient;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_742;

public class PickUpTorchesNetworking {

    public static final class_2960 ANIMATION_PACKET_ID = new class_2960("pickuptorches", "animation_packet");

    // Client-side: Register custom packet receiver for animations
    public static void registerClientReceiver() {
        ClientPlayNetworking.registerGlobalReceiver(
                ANIMATION_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    // Reads must follow sendAnimationPacketToClient's write order, UUID then
                    // string, and happen before client.execute so the task captures plain values.
                    UUID playerUUID = buf.method_10790();
                    String animationName = buf.method_19772();

                    // Fabric runs this receiver on the network thread, so world access is deferred
                    // to the client thread.
                    client.execute(() -> {
                        if (client.field_1687 != null) {
                            class_1657 playerEntity = client.field_1687.method_18470(playerUUID);
                            if (playerEntity instanceof class_742 player) {
                                PickUpTorchesClient.playAnimation(player, animationName);
                            }
                        }
                    });
                }
        );
    }

    // Client-side: Send a packet to the server for animation synchronization
    public static void sendAnimationPacketToServer(String animationName) {

        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10814(animationName);
        ClientPlayNetworking.send(ANIMATION_PACKET_ID, buf);
    }

    // Server-side: Register custom packet receiver for animations
    public static void registerServerReceiver() {
        ServerPlayNetworking.registerGlobalReceiver(
                ANIMATION_PACKET_ID,
                (server, player, handler, buf, responseSender) -> {
                    // Read the animation name from the buffer
                    String animationName = buf.method_19772();
                    // Failing names are dropped silently and never relayed.
                    if (!isValidAnimationName(animationName)) {
                        return;
                    }

                    server.execute(() -> sendAnimationPacketToClients(player, animationName));
                }
        );
    }

    // Check that the animation name forms a valid identifier path
    private static boolean isValidAnimationName(String animationName) {
        try {
            // Validity depends only on whether building this identifier throws a RuntimeException;
            // the identifier is discarded.
            new class_2960("pickuptorches", animationName);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // Server-side: Send a player's animation to all connected players
    public static void sendAnimationPacketToClients(class_1657 player, String animationName) {
        // The source player is in this list too, so the sender also receives its own packet.
        for (class_3222 otherPlayer : player.method_5682().method_3760().method_14571()) {
            sendAnimationPacketToClient(otherPlayer, player, animationName);
        }
    }

    // Send the animation packet to the client for a specific player
    private static void sendAnimationPacketToClient(class_3222 recipient, class_1657 sourcePlayer, String animationName) {

        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(sourcePlayer.method_5667());
        buf.method_10814(animationName);
        ServerPlayNetworking.send(recipient, ANIMATION_PACKET_ID, buf);
    }
}
