// Stand-in for Fabric API's ClientPlayNetworking: packets between a client and its server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Sends from the host's client to its server. */
    public static void send(class_2960 id, class_2540 buf) {
        // Runs the server handler at once on this thread, unlike Fabric, which sends the packet
        // over the connection.
        ServerPlayNetworking.receive(class_310.method_1551().connection, id, buf);
    }

    /** A packet from the server reaching this client. */
    public static void receive(class_310 client, class_2960 id, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(id);
        if (handler != null) {
            handler.receive(client, null, buf, null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
