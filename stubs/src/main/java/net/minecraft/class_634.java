// Stand-in for the game's ClientPlayNetworkHandler; the mod never reads it.
package net.minecraft;

public class class_634 { }
