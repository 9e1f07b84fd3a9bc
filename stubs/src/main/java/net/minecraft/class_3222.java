// Stand-in for the game's ServerPlayerEntity: a player on the server, connected to one client.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    /** The client at the other end of this player's connection. */
    public final class_310 client;

    public class_3222(UUID uuid, String name, MinecraftServer server, class_310 client) {
        super(uuid, name);
        this.server = server;
        this.client = client;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }
}
