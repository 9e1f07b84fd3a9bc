/*
 * Defines the mod's Forge network channel and two server-to-client packets that start and stop a
 * player's pick animation. register must run on both sides before any packet is sent, so that
 * indexes 0 and 1 map to the same classes. Each packet is written by encode and rebuilt on the
 * receiver by its buffer constructor. Its handle then queues the client call onto the game thread.
 */
package com.obrito.pickuptorches.networking;

import com.obrito.pickuptorches.PickUpTorches;
import com.obrito.pickuptorches.PickUpTorchesClient;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PickUpTorchesNetworking {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both the client check and the server check accept only the exact string "1", so a peer
     * reporting any other protocol version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(PickUpTorches.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    // Registers the packets on CHANNEL; the indexes must be the same on both sides
    public static void register() {
        // The index, not the class, identifies a packet on the wire, so both sides need the same
        // numbers.
        CHANNEL.registerMessage(0, StartPickPacket.class, StartPickPacket::encode, StartPickPacket::new, StartPickPacket::handle);
        CHANNEL.registerMessage(1, StopPickPacket.class, StopPickPacket::encode, StopPickPacket::new, StopPickPacket::handle);
    }

    // Server to client: play a pick animation for a player
    public static class StartPickPacket {
        private final String playerId;
        private final ResourceLocation animationId;

        public StartPickPacket(String playerId, ResourceLocation animationId) {
            this.playerId = playerId;
            this.animationId = animationId;
        }

        public StartPickPacket(FriendlyByteBuf buf) {
            // Reads the id and then the animation location, the order encode writes them in; both
            // sides must keep that order or the packet is misread.
            this(buf.m_130277_(), buf.m_130281_());
        }

        public void encode(FriendlyByteBuf buf) {
            buf.m_130070_(playerId);
            buf.m_130085_(animationId);
        }

        public void handle(Supplier<NetworkEvent.Context> context) {
            // enqueueWork runs the client call later on the game thread, while marking the packet
            // handled happens at once on the network thread.
            context.get().enqueueWork(() -> PickUpTorchesClient.handleStartPick(playerId, animationId));
            context.get().setPacketHandled(true);
        }
    }

    // Server to client: stop a player's pick animation
    public static class StopPickPacket {
        private final String playerId;

        public StopPickPacket(String playerId) {
            this.playerId = playerId;
        }

        public StopPickPacket(FriendlyByteBuf buf) {
            this(buf.m_130277_());
        }

        public void encode(FriendlyByteBuf buf) {
            buf.m_130070_(playerId);
        }

        public void handle(Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> PickUpTorchesClient.handleStopPick(playerId));
            context.get().setPacketHandled(true);
        }
    }
}
