// Stand-in for the animation library's PlayerAnimationAccess: one stack per client-side player.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.AnimationStack;

import java.util.Map;
import java.util.WeakHashMap;

public final class PlayerAnimationAccess {
    private static final Map<Object, AnimationStack> STACKS = new WeakHashMap<>();

    public static AnimationStack getPlayerAnimLayer(Object player) {
        // Any object gets a stack, unlike the library.
        return STACKS.computeIfAbsent(player, p -> new AnimationStack());
    }
}
