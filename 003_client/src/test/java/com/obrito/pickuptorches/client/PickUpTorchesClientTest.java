/*
 * Calls PickUpTorchesClient.playAnimation directly on the first client's own player, then changes
 * that player's hands through FabricHost to see which layers the end-of-tick handling removes.
 * Layer 1 holds the main-hand holding animation, and layer 2 the off-hand or pick one. The second
 * client's view shows whether anything was sent.
 */
package com.obrito.pickuptorches.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.FabricHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_1268;
import net.minecraft.class_742;

import org.junit.jupiter.api.Test;

/** Runs the client entrypoint as the host joins it, with two players and their clients. */
class PickUpTorchesClientTest {

    @Test
    void aTorchLeavingAHandRemovesItsLayerOnceAndSendsNothing() throws Exception {
        FabricHost host = new FabricHost();
        class_742 player = host.players.get(0).client.field_1724;
        host.change(class_1268.field_5808, "torch");
        host.change(class_1268.field_5810, "lantern");
        PickUpTorchesClient.playAnimation(player, "holdingtorch.animation");
        PickUpTorchesClient.playAnimation(player, "holdingtorchoffhand.animation");
        // The torch leaving the main hand removes layer 1 and keeps layer 2, which the off-hand
        // lantern's animation holds.
        host.change(class_1268.field_5808, "empty");
        assertEquals("[2=holdingtorchoffhand.animation]", host.layers(0, 0));
        PickUpTorchesClient.playAnimation(player, "holdingtorch.animation");
        // Swapping the off-hand lantern for a redstone torch removes nothing, so the replayed
        // layer 1 and layer 2 both stay.
        host.change(class_1268.field_5810, "redstone_torch");
        assertEquals("[1=holdingtorch.animation, 2=holdingtorchoffhand.animation]", host.layers(0, 0));
        host.change(class_1268.field_5810, "empty");
        assertEquals("[1=holdingtorch.animation]", host.layers(0, 0));
        // The second client sees no layer, so none of these local plays or removals was sent.
        assertEquals("[]", host.layers(1, 0));
    }

    @Test
    void playAnimationPicksTheLayerByName() throws Exception {
        FabricHost host = new FabricHost();
        class_742 player = host.players.get(0).client.field_1724;
        PickUpTorchesClient.playAnimation(player, "holdingtorch.animation");
        // holdingtorch.animation takes layer 1 and pickwall takes layer 2; a stop_ prefix removes
        // the layer the rest of the name would use, as the next calls show.
        PickUpTorchesClient.playAnimation(player, "pickwall");
        assertEquals("[1=holdingtorch.animation, 2=pickwall]", host.layers(0, 0));
        PickUpTorchesClient.playAnimation(player, "stop_holdingtorchoffhand.animation");
        assertEquals("[1=holdingtorch.animation]", host.layers(0, 0));
        PickUpTorchesClient.playAnimation(player, "stop_holdingtorch.animation");
        assertEquals("[]", host.layers(0, 0));

        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(err, true));
        try {
            // An unknown name prints an error to stderr and adds no layer.
            PickUpTorchesClient.playAnimation(player, "missing");
        } finally {
            System.setErr(stderr);
        }
        assertTrue(err.toString().contains("Animation 'missing' not found"));
        assertEquals("[]", host.layers(0, 0));
    }
}
