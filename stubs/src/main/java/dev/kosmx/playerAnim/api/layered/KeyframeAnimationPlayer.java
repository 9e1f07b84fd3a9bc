// Stand-in for the animation library's KeyframeAnimationPlayer: plays one animation.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

/**
 * Holds the animation; plays nothing, unlike the library.
 */
public record KeyframeAnimationPlayer(KeyframeAnimation animation) {
    @Override
    public String toString() {
        return animation.name();
    }
}
