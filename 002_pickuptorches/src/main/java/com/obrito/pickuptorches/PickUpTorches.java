/*
 * Lets a player right-click certain blocks to take them. On the server the block is removed, a
 * matching item goes into the inventory or is dropped at the player, and a packet tells that
 * player's client which pick animation to play. The constructor registers the common setup
 * listener, which creates the network channel, and on the client it also registers the client
 * handlers. The nested subscriber passes each right-click-block event to handleRightClickBlock,
 * which asks isPickableBlock whether to act and getCorrespondingItem what to give. The empty-hand
 * rule comes from the shared config singleton.
 */
package com.obrito.pickuptorches;

import com.obrito.pickuptorches.networking.PickUpTorchesNetworking;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

@Mod(PickUpTorches.MODID)
public class PickUpTorches {
    public static final String MODID = "pickuptorches";

    public PickUpTorches() {
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Client registration runs only when the loader reports the client distribution, so a
        // dedicated server does not reference the client class or its animation library imports
        // from here.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            PickUpTorchesClient.registerClient();
        }
    }

    /**
     * Runs on the mod event bus during common setup; the channel it registers must exist before
     * handleRightClickBlock sends on CHANNEL.
     */
    private void setup(final FMLCommonSetupEvent event) {
        // Register networking
        PickUpTorchesNetworking.register();
    }


    // Event handler class
    @Mod.EventBusSubscriber(modid = PickUpTorches.MODID)
    public static class EventHandler {

        @SubscribeEvent
        public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
            // Forwarding keeps the logic in a public static method that can be called without an
            // event bus.
            handleRightClickBlock(event);
        }
    }



    // Define tags
    public static final TagKey<Block> FLOWERS_TAG = BlockTags.create(new ResourceLocation("minecraft", "flowers"));

    // Method to check if the block is pickable
    public static boolean isPickableBlock(Block block) {
        // Fourteen blocks are matched by identity, and any other block passes if the tag test on
        // m_49966_ succeeds. This set must stay in step with getCorrespondingItem: a block
        // accepted here but unknown there is removed with nothing given.
        return block == Blocks.f_50081_
                || block == Blocks.f_50082_
                || block == Blocks.f_50681_
                || block == Blocks.f_50174_
                || block == Blocks.f_50123_
                || block == Blocks.f_50139_
                || block == Blocks.f_50140_
                || block == Blocks.f_50682_
                || block.m_49966_().m_204336_(FLOWERS_TAG)
                || block == Blocks.f_50073_
                || block == Blocks.f_50072_
                || block == Blocks.f_50700_
                || block == Blocks.f_50691_
                || block == Blocks.f_50654_
                || block == Blocks.f_50693_;
    }

    // Method to get the corresponding item for the block
    public static Item getCorrespondingItem(Block block) {
        // Several blocks can share one item; for example, both f_50081_ and f_50082_ yield
        // Items.f_42000_.
        if (block == Blocks.f_50081_ || block == Blocks.f_50082_) {
            return Items.f_42000_;
        } else if (block == Blocks.f_50681_) {
            return Items.f_42778_;
        } else if (block == Blocks.f_50174_ || block == Blocks.f_50123_) {
            return Items.f_41978_;
        } else if (block == Blocks.f_50139_ || block == Blocks.f_50140_) {
            return Items.f_42053_;
        } else if (block == Blocks.f_50682_) {
            return Items.f_42779_;
        } else if (block.m_49966_().m_204336_(FLOWERS_TAG)) {
            // Tagged blocks, like the six listed below, give whatever m_5456_ returns for that
            // block rather than a fixed item.
            return block.m_5456_();
        } else if (block == Blocks.f_50073_
                || block == Blocks.f_50072_
                || block == Blocks.f_50700_
                || block == Blocks.f_50691_
                || block == Blocks.f_50654_
                || block == Blocks.f_50693_) {
            return block.m_5456_();
        } else {
            // Null means no item; handleRightClickBlock then skips the give step but still removes
            // the block.
            return null;
        }
    }

    // Event handling method
    public static void handleRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player playerEntity = event.getEntity();
        BlockPos hitPos = event.getPos();
        BlockState blockState = event.getLevel().m_8055_(hitPos);
        Block block = blockState.m_60734_();

        PickUpTorchesConfig config = PickUpTorchesConfig.getConfig();
        // When requireEmptyHand is false this passes outright; otherwise it depends on the
        // m_41619_ test of the stack from m_21205_.
        boolean handRequirement = !config.requireEmptyHand || playerEntity.m_21205_().m_41619_();

        if (handRequirement && isPickableBlock(block)) {
            // The world change, the item and the packet happen only when f_46443_ is false, while
            // the cancellation below runs on both sides whenever the checks pass.
            if (!event.getLevel().f_46443_) {
                // The block is removed before the item is given, and the block drops nothing, so
                // the item given is the only return.
                event.getLevel().m_7471_(hitPos, false);

                Item itemToGive = getCorrespondingItem(block);
                if (itemToGive != null) {
                    // An item that does not fit in the inventory is dropped at the player.
                    ItemStack stackToGive = new ItemStack(itemToGive);
                    // m_36054_ reports whether the stack was accepted, and only a rejected stack
                    // is handed to m_36176_.
                    if (!playerEntity.m_150109_().m_36054_(stackToGive)) {
                        playerEntity.m_36176_(stackToGive, false);
                    }
                }

                double playerY = playerEntity.m_20186_();
                double blockY = hitPos.m_123342_();

                ResourceLocation animationId;
                // The block's integer Y is compared with the player's Y. For example, a player at
                // 64.0 and a block at 64 differ by 0, giving pickfloor; a block at 66 is above,
                // giving pickwall; a block at 62 is below, giving pickfloor again.
                if (Math.abs(playerY - blockY) < 1.0) {
                    // Same level as the block
                    animationId = new ResourceLocation(PickUpTorches.MODID, "pickfloor");
                } else if (blockY > playerY) {
                    // Block is above the player
                    animationId = new ResourceLocation(PickUpTorches.MODID, "pickwall");
                } else {
                    // Block is below the player
                    animationId = new ResourceLocation(PickUpTorches.MODID, "pickfloor");
                }

                // Send networking packet to client to play the animation
                if (playerEntity instanceof ServerPlayer serverPlayer) {
                    // PacketDistributor.PLAYER sends only to the interacting player. The id string
                    // lets the client check that the packet is for its own player.
                    PickUpTorchesNetworking.CHANNEL.send(
                            PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new PickUpTorchesNetworking.StartPickPacket(playerEntity.m_20148_().toString(), animationId)
                    );
                }
            }

            // Cancelling with SUCCESS stops the normal right-click handling of the block, so
            // nothing else uses this click.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
