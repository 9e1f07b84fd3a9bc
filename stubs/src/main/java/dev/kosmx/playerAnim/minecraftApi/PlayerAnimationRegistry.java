// Stand-in for the player-animation library's PlayerAnimationRegistry: loads
// assets/<namespace>/player_animation/<path>.json from the classpath, or gives null.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_2960;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    public static KeyframeAnimation getAnimation(class_2960 id) {
        return load(id.namespace(), id.path());
    }

    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        return load(id.namespace(), id.path());
    }

    private static KeyframeAnimation load(String namespace, String path) {
        String name = "assets/" + namespace + "/player_animation/" + path + ".json";
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new KeyframeAnimation(path, JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
