// Stand-in for the game's Blocks: the blocks the mod names, and a few that it knows only by tag.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10336 = new class_2248("torch");
    public static final class_2248 field_10099 = new class_2248("wall_torch", field_10336.method_8389());
    public static final class_2248 field_10523 = new class_2248("redstone_torch");
    public static final class_2248 field_10301 = new class_2248("redstone_wall_torch", field_10523.method_8389());
    public static final class_2248 field_16541 = new class_2248("lantern");
    public static final class_2248 field_10251 = new class_2248("brown_mushroom");
    public static final class_2248 field_10559 = new class_2248("red_mushroom");

    static {
        new class_2248("dandelion", class_3481.field_20339, class_3481.field_15480);
        new class_2248("stone");
    }
}
