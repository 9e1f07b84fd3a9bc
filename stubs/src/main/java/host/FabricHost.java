// Host example, a stand-in for the game and Fabric Loader: calls the entrypoints in fabric.mod.json,
// starts a server with two players, each with a client, and plays the first player's part.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

public class FabricHost {
    /** Loads the game's blocks and items, which the steps find by name. */
    private static final class_1792 TORCH = class_1802.field_8810;
    private static boolean initialized;
    public final MinecraftServer server = new MinecraftServer();
    public final class_1937 world = new class_1937(false);
    public final List<class_3222> players = server.method_3760().method_14571();
    public final class_2338 pos = new class_2338(0, 64, 1);

    public FabricHost() throws Exception {
        if (!initialized) {
            initialized = true;
            initialize();
        }
        for (String name : List.of("player1", "player2")) {
            class_310 client = new class_310();
            client.field_1687 = new class_638();
            UUID uuid = UUID.randomUUID();
            client.field_1724 = new class_746(uuid, name);
            client.connection = new class_3222(uuid, name, server, client);
            players.add(client.connection);
        }
        // Each client's world holds its own player and an entity for each other player.
        for (class_3222 viewer : players) {
            for (class_3222 player : players) {
                viewer.client.field_1687.players.add(viewer == player
                        ? viewer.client.field_1724 : new class_742(player.method_5667(), player.toString()));
            }
        }
        class_310.instance = players.get(0).client;
    }

    /** Calls every "main" entrypoint, then every "client" one, as the game does on start. */
    private static void initialize() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Client entrypoints always run here too, unlike Fabric Loader, which runs them on a
        // client only.
        for (String side : List.of("main", "client")) {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonElement names = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").get(side);
                    for (JsonElement name : names == null ? new JsonArray() : names.getAsJsonArray()) {
                        Object entrypoint = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                        if (entrypoint instanceof ModInitializer main) {
                            main.onInitialize();
                        } else {
                            ((ClientModInitializer) entrypoint).onInitializeClient();
                        }
                    }
                }
            }
        }
    }

    /** Places the block, puts the item in the first player's main hand, and right-clicks the block on the server. */
    public class_1269 click(String block, String held) {
        world.method_8501(pos, class_2248.REGISTRY.get(block).method_9564());
        hold(class_1268.field_5808, held);
        return UseBlockCallback.EVENT.invoker().interact(players.get(0), world, class_1268.field_5808, new class_3965(pos));
    }

    /** Puts the item into the first player's hand, on the server and on its client, then ticks that client. */
    public void change(class_1268 hand, String item) {
        hold(hand, item);
        // Only the first player's client ticks; the game ticks every client.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.instance);
    }

    private void hold(class_1268 hand, String item) {
        class_1799 stack = new class_1799(item.equals("empty") ? null : class_1792.REGISTRY.get(item));
        players.get(0).method_6122(hand, stack);
        players.get(0).client.field_1724.method_6122(hand, stack);
    }

    /** The animation layers that a player's client shows for a player. */
    public String layers(int viewer, int player) {
        class_638 clientWorld = players.get(viewer).client.field_1687;
        return PlayerAnimationAccess.getPlayerAnimLayer(clientWorld.method_18470(players.get(player).method_5667())).toString();
    }

    /** Steps: "click BLOCK ITEM" right-clicks BLOCK holding ITEM; "main ITEM" and "off ITEM" change a hand. */
    public static void main(String[] args) throws Exception {
        FabricHost host = new FabricHost();
        for (int i = 0; i < args.length; i += 2) {
            String step = args[i] + " " + args[i + 1];
            String result = "-";
            if (args[i].equals("click")) {
                step += " holding " + args[i + 2];
                result = host.click(args[i + 1], args[i + 2]).toString();
                i++;
            } else {
                host.change(args[i].equals("off") ? class_1268.field_5810 : class_1268.field_5808, args[i + 1]);
            }
            System.out.println("> " + step + " -> " + result + "; at the block: "
                    + host.world.method_8320(host.pos).method_26204() + "; inventory " + host.players.get(0).inventory);
            for (int viewer = 0; viewer < 2; viewer++) {
                System.out.println("  player" + (viewer + 1) + "'s client shows player1 " + host.layers(viewer, 0)
                        + ", player2 " + host.layers(viewer, 1));
            }
        }
    }
}
