/*
 * Drives the Fabric build of the mod through FabricHost, which runs both entrypoints once and
 * gives each test a fresh server with two players and their clients. assertClick places a block
 * and right-clicks it as the first player holding an item. It then checks the result, the block
 * left, that player's inventory, and the layers both clients show for that player, printed as
 * priority=animation.
 */
package com.obrito.pickuptorches;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obrito.pickuptorches.networking.PickUpTorchesNetworking;

import host.FabricHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

/** Runs the mod as the host joins it: both entrypoints, a server and two players with their clients. */
class PickUpTorchesTest {

    /** Right-clicks on a new server; checks the result, the block left, the inventory and both clients' layers. */
    private static void assertClick(String block, String held, String result, String left, String inventory, String layers)
            throws Exception {
        FabricHost host = new FabricHost();
        // The host constructor points this at the first player's client, so it can only be cleared
        // after the host exists and before the click.
        class_310.instance = null; // as on a dedicated server
        assertEquals(result, host.click(block, held).toString());
        assertEquals(left, host.world.method_8320(host.pos).method_26204().toString());
        assertEquals(inventory, host.players.get(0).inventory.toString());
        // Client 1 belongs to the second player, so matching strings show the animation reached
        // every client, not just the clicker's.
        assertEquals(layers, host.layers(0, 0));
        assertEquals(layers, host.layers(1, 0));
    }

    @Test
    void wallTorchesGiveTheirOwnItemWithPickwall() throws Exception {
        // An empty hand picks the wall torch: air is left, the torch item is given, and layer 2
        // plays pickwall.
        assertClick("wall_torch", "empty", "SUCCESS", "air", "[torch]", "[2=pickwall]");
        assertClick("redstone_wall_torch", "torch", "SUCCESS", "air", "[redstone_torch]", "[2=pickwall]");
        // Holding a lantern leaves the wall torch and the inventory untouched.
        assertClick("wall_torch", "lantern", "PASS", "wall_torch", "[]", "[]");
    }

    @Test
    void floorTorchesGiveTheirOwnItemWithPickfloor() throws Exception {
        assertClick("torch", "redstone_torch", "SUCCESS", "air", "[torch]", "[2=pickfloor]");
        assertClick("redstone_torch", "empty", "SUCCESS", "air", "[redstone_torch]", "[2=pickfloor]");
    }

    @Test
    void lanternNeedsAnEmptyHandOrALantern() throws Exception {
        assertClick("lantern", "lantern", "SUCCESS", "air", "[lantern]", "[2=pickfloor]");
        // Unlike the floor torch at 46, which is picked with another torch held, a lantern passes
        // when a torch is held.
        assertClick("lantern", "torch", "PASS", "lantern", "[]", "[]");
    }

    @Test
    void flowersAndMushroomsNeedAnEmptyHandOrTheirOwnItem() throws Exception {
        assertClick("dandelion", "dandelion", "SUCCESS", "air", "[dandelion]", "[2=pickfloor]");
        assertClick("dandelion", "torch", "PASS", "dandelion", "[]", "[]");
        assertClick("red_mushroom", "empty", "SUCCESS", "air", "[red_mushroom]", "[2=pickfloor]");
        assertClick("brown_mushroom", "red_mushroom", "PASS", "brown_mushroom", "[]", "[]");
    }

    @Test
    void otherBlocksTheOffHandAndTheClientWorldPass() throws Exception {
        assertClick("stone", "empty", "PASS", "stone", "[]", "[]");
        FabricHost host = new FabricHost();
        class_638 clientWorld = host.players.get(0).client.field_1687;
        // This block reads back as torch below; it goes into both worlds so that the client-side
        // click finds it too.
        host.world.method_8501(host.pos, class_2246.field_10336.method_9564());
        clientWorld.method_8501(host.pos, class_2246.field_10336.method_9564());
        UseBlockCallback click = UseBlockCallback.EVENT.invoker();
        // field_5810 is the hand the host's "off" steps use, so an off-hand click passes even on a
        // torch.
        assertEquals("PASS", click.interact(host.players.get(0), host.world, class_1268.field_5810, new class_3965(host.pos)).toString());
        // A click in the client world, made with that world's own copy of the player, passes as
        // well and removes nothing.
        assertEquals("PASS", click.interact(clientWorld.players.get(0), clientWorld, class_1268.field_5808, new class_3965(host.pos)).toString());
        assertEquals("torch", host.world.method_8320(host.pos).method_26204().toString());
        assertEquals("[]", host.players.get(0).inventory.toString());
    }

    @Test
    void handChangesReachEveryClientOnlyWhenAHandChanges() throws Exception {
        FabricHost host = new FabricHost();
        host.change(class_1268.field_5808, "torch");
        host.change(class_1268.field_5808, "lantern");
        host.change(class_1268.field_5810, "redstone_torch");
        // A lantern replacing the main-hand torch keeps layer 1, and the off-hand redstone torch
        // adds layer 2, on the second client too.
        assertEquals("[1=holdingtorch.animation, 2=holdingtorchoffhand.animation]", host.layers(1, 0));
        host.change(class_1268.field_5808, "empty");
        assertEquals("[2=holdingtorchoffhand.animation]", host.layers(1, 0));
        host.change(class_1268.field_5810, "empty");
        assertEquals("[]", host.layers(0, 0));
        assertEquals("[]", host.layers(1, 0));
    }

    @Test
    void theServerDropsInvalidNamesAndClientsReportMissingAnimations() throws Exception {
        FabricHost host = new FabricHost();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // The finally block restores stderr even if sending throws.
        System.setErr(new PrintStream(err, true));
        try {
            PickUpTorchesNetworking.sendAnimationPacketToServer("Not Valid");
            // An invalid name prints nothing at all.
            assertEquals("", err.toString());
            PickUpTorchesNetworking.sendAnimationPacketToServer("missing");
        } finally {
            System.setErr(stderr);
        }
        // One report per client gives two. Split with limit -1 keeps the trailing empty piece, so
        // pieces minus one counts matches: "aXbX" split on X gives three pieces for two matches.
        assertEquals(2, err.toString().split("Animation 'missing' not found", -1).length - 1);
        assertEquals("[]", host.layers(0, 0));
        assertEquals("[]", host.layers(1, 0));
    }
}
