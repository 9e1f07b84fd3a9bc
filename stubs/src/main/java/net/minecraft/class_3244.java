// Stand-in for the game's ServerPlayNetworkHandler; the mod never reads it.
package net.minecraft;

public class class_3244 { }
