/*
 * On each client tick, checks whether the player's main-hand and off-hand stacks match any of
 * three listed items, and removes the matching animation layer when a hand stops matching. Static
 * flags keep the previous tick's result, so a layer is removed only on the tick the item changes.
 * The public static playAnimation adds or removes layers by animation name, putting the main-hand
 * animation on layer 1 and others on layer 2, the same layers the tick check removes.
 */
package com.obrito.pickuptorches.client;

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

public class PickUpTorchesClient implements ClientModInitializer {
    /**
     * The previous tick's result for the main hand; comparing it with the current result detects a
     * change, so layer 1 is removed once rather than every tick.
     */
    private static boolean mainHandHasTorch = false;
    private static boolean offHandHasTorch = false;


    @Override
    public void onInitializeClient() {
        System.out.println("[PickUpTorches] Initializing client-side mod");
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // The player field can be null, and then the tick is skipped with both flags left as
            // they were.
            if (player != null) {
                checkAndSendAnimationPacket(player);
            }
        });
    }

    private void checkAndSendAnimationPacket(class_746 player) {
        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
        // Main hand handling
        class_1799 mainHandItem = player.method_6047();
        boolean isMainHandTorch = isTorchOrLantern(mainHandItem);

        if (isMainHandTorch && !mainHandHasTorch) {
            // Main hand: Torch just picked up
            mainHandHasTorch = true;
        } else if (!isMainHandTorch && mainHandHasTorch) {
            // Main hand: Torch just put down
            animationStack.removeLayer(1);
            mainHandHasTorch = false;
        }

        // Off-hand handling
        class_1799 offHandItem = player.method_6079();
        boolean isOffHandTorch = isTorchOrLantern(offHandItem);

        if (isOffHandTorch && !offHandHasTorch) {
            // Off-hand: Torch just picked up
            offHandHasTorch = true;
        } else if (!isOffHandTorch && offHandHasTorch) {
            // Off-hand: Torch just put down
            animationStack.removeLayer(2);
            offHandHasTorch = false;
        }
    }

    public static void playAnimation(class_742 player, String animationName) {
        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);

        // The two stop names remove a layer instead of loading an animation; any other name is
        // looked up in the registry under the pickuptorches namespace.
        if (animationName.equals("stop_holdingtorch.animation")) {
            animationStack.removeLayer(1);
        } else if (animationName.equals("stop_holdingtorchoffhand.animation")) {
            animationStack.removeLayer(2);
        } else {
            KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(class_2960.method_60655("pickuptorches", animationName));
            if (animation != null) {
                KeyframeAnimationPlayer animationPlayer = new KeyframeAnimationPlayer(animation);
                // Only holdingtorch.animation goes to layer 1; any other name that is found, such
                // as holdingtorchoffhand.animation, goes to layer 2.
                int layer = animationName.equals("holdingtorch.animation") ? 1 : 2;
                animationStack.addAnimLayer(layer, animationPlayer);
            } else {
                System.err.println("[PickUpTorches] Animation '" + animationName + "' not found in PlayerAnimationRegistry.");
            }
        }
    }

    private boolean isTorchOrLantern(class_1799 item) {
        // True when the stack matches any one of the three items.
        return item.method_31574(class_1802.field_8810) || item.method_31574(class_1802.field_16539) || item.method_31574(class_1802.field_8530);
    }

}
