/*
 * Lets a player take certain placed blocks straight into their inventory by using them, on worlds
 * whose field_9236 flag is false. onInitialize registers the server packet receiver and a
 * UseBlockCallback that forwards main-hand uses (class_1268.field_5808) to tryPickUpBlock and
 * returns its result. On a pickup the player gets the item, the block is cleared and an animation
 * name is broadcast through PickUpTorchesNetworking.
 */
package com.obrito.pickuptorches;

import com.obrito.pickuptorches.networking.PickUpTorchesNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3481;

public class PickUpTorches implements ModInitializer {
    @Override
    public void onInitialize() {
        System.out.println("[PickUpTorches] Initializing mod");

        PickUpTorchesNetworking.registerServerReceiver();

        // Register block interaction event
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.field_9236 && hand == class_1268.field_5808) {
                class_2338 pos = hitResult.method_17777();
                return tryPickUpBlock(player, world, pos);
            }
            return class_1269.field_5811;
        });
    }

    /**
     * The clicked block and the main-hand stack are read once, then an else-if chain is tested in
     * order, so the first matching branch wins. Each successful branch gives one item, clears the
     * block with method_8650(pos, false), broadcasts an animation and returns
     * class_1269.field_5812.
     */
    public static class_1269 tryPickUpBlock(class_1657 player, class_1937 world, class_2338 pos) {
        class_1799 mainHandStack = player.method_6047();
        class_2248 block = world.method_8320(pos).method_26204();
        boolean isHoldingEmptyHand = mainHandStack.method_7960();

        // Handle torch or soul torch on walls
        if ((block == class_2246.field_10099 || block == class_2246.field_10301) &&
                (isHoldingEmptyHand || mainHandStack.method_31574(class_1802.field_8810) || mainHandStack.method_31574(class_1802.field_8530))) {

            // The held-stack test accepts either field_8810 or field_8530 for both blocks, but the
            // item given depends only on the block: clicking field_10301 while holding field_8810
            // still yields one field_8530.
            class_1799 torchItem = block == class_2246.field_10301 ? new class_1799(class_1802.field_8530) : new class_1799(class_1802.field_8810);
            player.method_7270(torchItem);
            world.method_8650(pos, false);

            // Only this branch sends "pickwall"; every other pickup sends "pickfloor".
            PickUpTorchesNetworking.sendAnimationPacketToClients(player, "pickwall");
            return class_1269.field_5812;
        }

        // Handle soul torch or torch on the floor
        else if ((block == class_2246.field_10336 || block == class_2246.field_10523) &&
                (isHoldingEmptyHand || mainHandStack.method_31574(class_1802.field_8810) || mainHandStack.method_31574(class_1802.field_8530))) {

            class_1799 torchItem = block == class_2246.field_10523 ? new class_1799(class_1802.field_8530) : new class_1799(class_1802.field_8810);
            player.method_7270(torchItem);
            world.method_8650(pos, false);

            PickUpTorchesNetworking.sendAnimationPacketToClients(player, "pickfloor");
            return class_1269.field_5812;
        }

        // Handle lantern on the floor
        else if (block == class_2246.field_16541 && (isHoldingEmptyHand || mainHandStack.method_31574(class_1802.field_16539))) {
            player.method_7270(new class_1799(class_1802.field_16539));
            world.method_8650(pos, false);

            PickUpTorchesNetworking.sendAnimationPacketToClients(player, "pickfloor");
            return class_1269.field_5812;
        }
        // Pick up blocks in either tag as their own item
        else if (block.method_9564().method_26164(class_3481.field_20339) || block.method_9564().method_26164(class_3481.field_15480)) {
            // Once a block is in either tag, this branch is chosen even if this hand check fails,
            // so the final else-if is never tried and the method returns class_1269.field_5811.
            if (isHoldingEmptyHand || mainHandStack.method_31574(block.method_8389())) { // Check if empty hand or matching item
                player.method_7270(new class_1799(block.method_8389())); // Add the block's item to inventory
                world.method_8650(pos, false); // Remove the block from the world

                PickUpTorchesNetworking.sendAnimationPacketToClients(player, "pickfloor");
                return class_1269.field_5812;
            }
        }

        else if ((block == class_2246.field_10559 || block == class_2246.field_10251) &&
                (isHoldingEmptyHand || mainHandStack.method_31574(block.method_8389()))) {
            player.method_7270(new class_1799(block.method_8389()));
            world.method_8650(pos, false);

            PickUpTorchesNetworking.sendAnimationPacketToClients(player, "pickfloor");
            return class_1269.field_5812;
        }
        // Reached when nothing matched or a hand check failed; nothing is given, removed or
        // broadcast.
        return class_1269.field_5811;
    }
}
