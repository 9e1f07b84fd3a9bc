package com.obrito.pickuptorches.client;

import com.obrito.pickuptorches.networking.PickUpTorchesNetworking;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_742;
import net.minecraft.class_746;

/**
 * Tracks hand contents between ticks and sends a packet only when a hand changes state, not on
 * every tick.
 */
public class PickUpTorchesClient implements ClientModInitializer {

    // Track if the player was holding a torch or lantern in the main hand
    private static boolean mainHandHasTorch = false;
    // Track if the player was holding a torch or lantern in the off hand
    private static boolean offHandHasTorch = false;

    @Override
    public void onInitializeClient() {
        System.out.println("[PickUpTorches] Initializing client-side mod");
        PickUpTorchesNetworking.registerClientReceiver();  // Register the client receiver

        // Register the tick event to check items in each hand every tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            if (player != null) {
                checkAndSendAnimationPacket(player);
            }
        });
    }

    // Method to check if the player is holding a torch or lantern and send the animation packet
    private void checkAndSendAnimationPacket(class_746 player) {

        // Layer 1 is the main-hand pose and layer 2 the off-hand or other poses. These numbers
        // must stay in step with playAnimation.
        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);

        // Check the main hand
        class_1799 mainHandItem = player.method_6047();
        boolean isMainHandTorch = isTorchOrLantern(mainHandItem);

        // If the player is holding a torch or lantern in the main hand and wasn't before, play animation
        if (isMainHandTorch && !mainHandHasTorch) {
            PickUpTorchesNetworking.sendAnimationPacketToServer("holdingtorch.animation");  // Trigger the holdingtorch animation
            mainHandHasTorch = true;  // Mark that the player is now holding a torch in the main hand
        }
        // If the player stops holding a torch or lantern, reset the state
        else if (!isMainHandTorch && mainHandHasTorch) {
            PickUpTorchesNetworking.sendAnimationPacketToServer("stop_holdingtorch.animation");
            // The layer is also removed locally, so the pose clears even before the server echo
            // arrives.
            animationStack.removeLayer(1);
            mainHandHasTorch = false;  // Reset for main hand
        }

        // Check the off hand
        class_1799 offHandItem = player.method_6079();
        boolean isOffHandTorch = isTorchOrLantern(offHandItem);

        // If the player is holding a torch or lantern in the off hand and wasn't before, play animation
        if (isOffHandTorch && !offHandHasTorch) {
            PickUpTorchesNetworking.sendAnimationPacketToServer("holdingtorchoffhand.animation");  // Trigger the holdingtorch animation for off hand
            offHandHasTorch = true;  // Mark that the player is now holding a torch in the off hand
        }
        // If the player stops holding a torch or lantern in the off hand, reset the state
        else if (!isOffHandTorch && offHandHasTorch) {
            PickUpTorchesNetworking.sendAnimationPacketToServer("stop_holdingtorchoffhand.animation");
            // Clears only the off-hand layer, leaving a main-hand pose in place.
            animationStack.removeLayer(2);
            offHandHasTorch = false;  // Reset for off hand
        }
    }

    // Play the animation for another player
    public static void playAnimation(class_742 player, String animationName) {
        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);

        if (animationName.equals("stop_holdingtorch.animation")) {
            animationStack.removeLayer(1);  // Remove layer when stopping
        } else if (animationName.equals("stop_holdingtorchoffhand.animation")){
            animationStack.removeLayer(2);  // Remove layer when stopping
        }else {
            KeyframeAnimation animation;
            try {
                // A name that is not a valid identifier throws here. Treating that the same as a
                // missing animation keeps a bad packet from ending the client handler.
                animation = PlayerAnimationRegistry.getAnimation(new class_2960("pickuptorches", animationName));
            } catch (RuntimeException e) {
                animation = null;
            }
            if (animation != null) {
                KeyframeAnimationPlayer animationPlayer = new KeyframeAnimationPlayer(animation);

                // Layer 1 for the main hand animation, layer 2 for everything else
                int layer = animationName.equals("holdingtorch.animation") ? 1 : 2;
                animationStack.addAnimLayer(layer, animationPlayer);
            } else {
                System.err.println("[PickUpTorches] Animation '" + animationName + "' not found in PlayerAnimationRegistry.");
            }
        }
    }

    // Check if an item is a torch, lantern, or soul torch
    private boolean isTorchOrLantern(class_1799 item) {
        return item.method_31574(class_1802.field_8810) || item.method_31574(class_1802.field_16539) || item.method_31574(class_1802.field_8530);
    }
}
