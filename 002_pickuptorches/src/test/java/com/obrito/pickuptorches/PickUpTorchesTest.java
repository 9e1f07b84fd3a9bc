/*
 * Drives the Forge build of the mod through ForgeHost, which loads the mod once and gives each
 * test a fresh server level, client level and one player on each. A click posts RightClickBlock on
 * the client, then on the server. The checks cover both sides: the server removes the block and
 * fills the inventory, while the client only cancels and shows the sound and animation layers. The
 * config file under target/game is deleted once before all tests so its first write can be
 * checked.
 */
package com.obrito.pickuptorches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrito.pickuptorches.networking.PickUpTorchesNetworking;
import com.obrito.pickuptorches.networking.PickUpTorchesNetworking.StartPickPacket;
import com.obrito.pickuptorches.networking.PickUpTorchesNetworking.StopPickPacket;

import host.ForgeHost;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the mod as the host joins it: the mod constructed, its subscribers registered, the setup events posted. */
class PickUpTorchesTest {
    private static final Path GAME = Path.of("target", "game");
    private static final Path CONFIG = GAME.resolve("config").resolve("PickUpTorchesConfig.json");

    @BeforeAll
    static void firstUse() throws Exception {
        // Deleting once, rather than before each test, lets theConfigIsWrittenOnFirstUse read the
        // default file the mod writes.
        Files.deleteIfExists(CONFIG);
    }

    /** Right-clicks on new levels; checks the results, the blocks left, the inventories, the sounds and the layers. */
    private static void assertClick(String block, int height, String held, String result, String left,
            String inventory, String layers) throws Exception {
        ForgeHost host = new ForgeHost(GAME);
        assertEquals(result, host.click(block, height, held));
        assertEquals(left, host.serverLevel.m_8055_(ForgeHost.pos(height)).m_60734_().toString());
        // The client level keeps the block, because the client side only cancels the event.
        assertEquals(block, host.clientLevel.m_8055_(ForgeHost.pos(height)).m_60734_().toString());
        assertEquals(inventory, host.player.m_150109_().toString());
        // The item appears only in the server player's inventory.
        assertEquals("[]", host.localPlayer.m_150109_().toString());
        assertEquals(layers, host.layers());
        // A pick records exactly one sound on the client; a pass records none.
        assertEquals(layers.equals("[]") ? 0 : 1, host.clientLevel.sounds.size());
    }

    private static void assertPicked(String block, int height, String item, String animation) throws Exception {
        assertClick(block, height, "empty", "client cancelled SUCCESS, server cancelled SUCCESS", "air",
                "[" + item + "]", "[1=" + animation + "]");
    }

    @Test
    void pickableBlocksGiveTheirItemOnTheServerAndOnlyCancelOnTheClient() throws Exception {
        assertPicked("torch", 0, "torch", "pickfloor");
        assertPicked("wall_torch", 1, "torch", "pickwall");
        assertPicked("lantern", -1, "lantern", "pickfloor");
        assertPicked("redstone_wall_torch", 2, "redstone_torch", "pickwall");
        assertPicked("soul_torch", 0, "soul_torch", "pickfloor");
        assertPicked("soul_lantern", 0, "soul_lantern", "pickfloor");
        assertPicked("dandelion", 0, "dandelion", "pickfloor");
        assertPicked("f_50693_", 0, "f_50693_", "pickfloor");
        // Stone is not pickable, so neither side cancels and both results are PASS.
        assertClick("stone", 0, "empty", "client not cancelled PASS, server not cancelled PASS", "stone", "[]", "[]");
        ForgeHost host = new ForgeHost(GAME);
        // Filling all 36 main slots with stone leaves no room, so the picked lantern drops into
        // the server level instead.
        for (int i = 0; i < 36; i++) {
            host.player.m_150109_().m_36054_(ForgeHost.stack("stone"));
        }
        host.click("lantern", 0, "empty");
        assertEquals("[lantern]", host.serverLevel.dropped.toString());
    }

    @Test
    void theConfigIsWrittenOnFirstUseAndCanRequireAnEmptyHand() throws Exception {
        // With the default config, a held lantern doesn't stop a torch pick.
        assertClick("torch", 0, "lantern", "client cancelled SUCCESS, server cancelled SUCCESS", "air", "[torch]", "[1=pickfloor]");
        assertTrue(Files.readString(CONFIG).contains("\"requireEmptyHand\": false"));
        // The config object is shared with every later test, so the finally block restores the
        // default.
        PickUpTorchesConfig.getConfig().requireEmptyHand = true;
        try {
            // Once an empty hand is required, the lantern click passes on both sides, while the
            // empty-hand pick below still works.
            assertClick("torch", 0, "lantern", "client not cancelled PASS, server not cancelled PASS", "torch", "[]", "[]");
            assertPicked("torch", 0, "torch", "pickfloor");
        } finally {
            PickUpTorchesConfig.getConfig().requireEmptyHand = false;
        }
    }

    @Test
    void pickPacketsActOnlyForTheLocalPlayer() throws Exception {
        ForgeHost host = new ForgeHost(GAME);
        String id = host.player.m_20148_().toString();
        // A start packet naming another player's id changes nothing on this client.
        send(host, new StartPickPacket("someone-else", new ResourceLocation(PickUpTorches.MODID, "pickwall")));
        assertEquals("[]", host.layers());
        send(host, new StartPickPacket(id, new ResourceLocation(PickUpTorches.MODID, "pickwall")));
        // Both start packets use layer 1, so holdingtorch replaces pickwall, and only one pickup
        // sound is recorded.
        send(host, new StartPickPacket(id, new ResourceLocation(PickUpTorches.MODID, "holdingtorch")));
        assertEquals("[1=holdingtorch]", host.layers());
        assertEquals("[entity.item.pickup at 0.5 64.0 0.5]", host.clientLevel.sounds.toString());
        send(host, new StopPickPacket("someone-else"));
        assertEquals("[1=holdingtorch]", host.layers());
        // Only a stop packet carrying the local player's id clears the layer.
        send(host, new StopPickPacket(id));
        assertEquals("[]", host.layers());
    }

    private static void send(ForgeHost host, Object packet) {
        PickUpTorchesNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> host.player), packet);
    }

    @Test
    void theHoldingAnimationFollowsTheHandsAtTheEndOfEachTick() throws Exception {
        ForgeHost host = new ForgeHost(GAME);
        host.localPlayer.mainHand = ForgeHost.stack("torch");
        // A START tick alone doesn't react to the torch set on the local player; layers change on
        // the END tick that change posts.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals("[]", host.layers());
        host.change(true, "torch");
        host.change(false, "lantern");
        // The Forge build plays the holding layer at priority 0, and the off-hand lantern adds no
        // second layer.
        assertEquals("[0=holdingtorch]", host.layers());
        host.change(true, "redstone_torch");
        // A main-hand redstone torch next to the off-hand lantern switches the layer to
        // holdingtorchoffhand, and emptying the off hand then leaves none.
        assertEquals("[0=holdingtorchoffhand]", host.layers());
        host.change(false, "empty");
        assertEquals("[]", host.layers());
    }
}
