/*
 * Plays player animations on the client through the player animation library. A tick handler keeps
 * a holding animation on layer 0 in step with the items in the local player's hands, and
 * handleStartPick and handleStopPick add or remove a pick animation on layer 1 when packets
 * arrive. The current player and id for each layer live in static fields, shared between the
 * instance registered on the Forge bus and the static packet handlers. An animation plays only if
 * its id is found in PlayerAnimationRegistry.
 */
package com.obrito.pickuptorches;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(modid = PickUpTorches.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PickUpTorchesClient {
    // Animation resource locations
    private static final ResourceLocation HOLDING_TORCH = new ResourceLocation(PickUpTorches.MODID, "holdingtorch");
    /**
     * The id used when only the second hand-stack check passes.
     */
    private static final ResourceLocation HOLDING_TORCH_OFFHAND = new ResourceLocation(PickUpTorches.MODID, "holdingtorchoffhand");
    private static final ResourceLocation PICK_FLOOR = new ResourceLocation(PickUpTorches.MODID, "pickfloor");
    private static final ResourceLocation PICK_WALL = new ResourceLocation(PickUpTorches.MODID, "pickwall");

    // Define FLOWERS_TAG
    public static final TagKey<Block> FLOWERS_TAG = BlockTags.create(new ResourceLocation("minecraft", "flowers"));

    // Currently playing animations
    private static KeyframeAnimationPlayer holdingAnimationPlayer = null;
    /**
     * Records which id is on layer 0, so the same id asked for again on a later tick is skipped
     * instead of restarted.
     */
    private static ResourceLocation holdingAnimationId = null;

    /**
     * Non-null means this class put an animation on layer 1 that handleStopPick has not yet
     * removed.
     */
    private static KeyframeAnimationPlayer pickAnimationPlayer = null;
    private static ResourceLocation pickAnimationId = null;

    public static void registerClient() {
        // Register the client setup method
        FMLJavaModLoadingContext.get().getModEventBus().addListener(PickUpTorchesClient::onClientSetup);
        // Register the event handler for client events
        MinecraftForge.EVENT_BUS.register(new PickUpTorchesClient());
    }

    private static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup code if needed
    }

    // Handle client ticks to check for torch holding
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in two phases each tick; keeping only END makes this run once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;

        // There is no local player until a world is joined, so nothing is animated before then.
        if (player == null) return;

        boolean hasMainHandTorch = isTorchOrLantern(player.m_21205_().m_41720_());
        boolean hasOffHandTorch = isTorchOrLantern(player.m_21206_().m_41720_());

        // The first hand is checked first: when both stacks match, HOLDING_TORCH wins over the
        // offhand animation.
        if (hasMainHandTorch) {
            playHoldingAnimation(player, HOLDING_TORCH);
        } else if (hasOffHandTorch) {
            playHoldingAnimation(player, HOLDING_TORCH_OFFHAND);
        } else {
            stopHoldingAnimation(player);
        }
    }

    // Right-click on a block
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Picking up is handled on the server, which sends the animation packet back to the client
    }

    // Play holding animation
    private void playHoldingAnimation(LocalPlayer player, ResourceLocation animationId) {
        // Called every tick, so this early return is what keeps a running animation from being
        // rebuilt twenty times a second.
        if (animationId.equals(holdingAnimationId)) return;

        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);

        // A missing layer or unregistered animation returns without touching state, so the next
        // tick simply tries again.
        if (animationStack == null) return;

        KeyframeAnimation animationData = PlayerAnimationRegistry.getAnimation(animationId);

        if (animationData == null) return;

        // Clears any earlier layer-0 animation first, which is what makes a switch from one
        // holding id to the other replace rather than stack.
        stopHoldingAnimation(player);

        holdingAnimationPlayer = new KeyframeAnimationPlayer(animationData);
        animationStack.addAnimLayer(0, holdingAnimationPlayer);
        holdingAnimationId = animationId;
    }

    // Stop holding animation
    private void stopHoldingAnimation(LocalPlayer player) {
        // Runs every tick while nothing matches, and acts only if this class added an animation
        // earlier, so repeated calls change nothing.
        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
        if (animationStack != null && holdingAnimationPlayer != null) {
            animationStack.removeLayer(0);
            holdingAnimationPlayer = null;
            holdingAnimationId = null;
        }
    }

    // Check if item is a torch or lantern
    private boolean isTorchOrLantern(Item item) {
        // Only these two items count; anything else, including an empty hand, stops the holding
        // animation.
        return item == Items.f_42000_ || item == Items.f_42778_;
    }

    // Handle start pick packet on client
    public static void handleStartPick(String playerId, ResourceLocation animationId) {
        // Called from the packet handler with the id string the server sent.
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) return;

        // Check if the packet is for this client's player
        if (!minecraft.f_91074_.m_20148_().toString().equals(playerId)) return;

        LocalPlayer player = minecraft.f_91074_;

        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
        if (animationStack == null) return;

        KeyframeAnimation animationData = PlayerAnimationRegistry.getAnimation(animationId);
        if (animationData == null) return;

        // Stop existing pick animation if any
        if (pickAnimationPlayer != null) {
            // Removing the old layer first lets a new pick restart the animation instead of adding
            // a second one.
            animationStack.removeLayer(1);
        }

        pickAnimationPlayer = new KeyframeAnimationPlayer(animationData);
        animationStack.addAnimLayer(1, pickAnimationPlayer);
        pickAnimationId = animationId;

        // Play sound
        if (animationId.equals(PICK_FLOOR) || animationId.equals(PICK_WALL)) {
            player.f_19853_.m_6263_(
                    player,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12019_,
                    SoundSource.PLAYERS,
                    1.0f, 1.0f
            );
        }
    }

    // Handle stop pick packet on client
    public static void handleStopPick(String playerId) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) return;

        // Check if the packet is for this client's player
        if (!minecraft.f_91074_.m_20148_().toString().equals(playerId)) return;

        LocalPlayer player = minecraft.f_91074_;

        AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
        // Mirrors handleStartPick: layer 1 is removed only if a pick animation is being tracked,
        // and both fields are cleared.
        if (animationStack != null && pickAnimationPlayer != null) {
            animationStack.removeLayer(1);
            pickAnimationPlayer = null;
            pickAnimationId = null;
        }
    }
}
