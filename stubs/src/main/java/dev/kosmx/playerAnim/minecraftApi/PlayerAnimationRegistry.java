// Stand-in for the animation library's PlayerAnimationRegistry: an animation is found as
// assets/<namespace>/player_animation/<path>.json on the classpath, or is null.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.class_2960;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    public static KeyframeAnimation getAnimation(class_2960 id) {
        return find(id.namespace(), id.path());
    }

    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        return find(id.namespace(), id.path());
    }

    private static KeyframeAnimation find(String namespace, String path) {
        String file = "assets/" + namespace + "/player_animation/" + path + ".json";
        // Read from the classpath per call, not loaded resources.
        return Thread.currentThread().getContextClassLoader().getResource(file) == null ? null : new KeyframeAnimation(path);
    }
}
