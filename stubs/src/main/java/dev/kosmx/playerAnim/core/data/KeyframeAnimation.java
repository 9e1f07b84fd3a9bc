// Stand-in for the animation library's KeyframeAnimation: an animation that the mod ships.
package dev.kosmx.playerAnim.core.data;

/**
 * Keeps only a name; the library's animation holds keyframes.
 */
public record KeyframeAnimation(String name) { }
