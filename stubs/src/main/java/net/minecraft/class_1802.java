// Stand-in for the game's Items: the items of the blocks the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8810 = class_2246.field_10336.method_8389();
    public static final class_1792 field_8530 = class_2246.field_10523.method_8389();
    public static final class_1792 field_16539 = class_2246.field_16541.method_8389();
}
