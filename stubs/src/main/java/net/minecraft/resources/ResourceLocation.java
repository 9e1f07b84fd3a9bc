// Stand-in for the game's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

/**
 * Unchecked here, unlike the game, which rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
