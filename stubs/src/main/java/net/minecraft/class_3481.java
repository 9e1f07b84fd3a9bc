// Stand-in for the game's BlockTags: the two tags the mod reads.
package net.minecraft;

public class class_3481 {
    public static final class_6862 field_20339 = new class_6862("flowers");
    public static final class_6862 field_15480 = new class_6862("small_flowers");
}
