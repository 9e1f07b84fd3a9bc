// Stand-in for the game's Blocks: the blocks the mod names, and a few that it knows
// only by tag. The six small plants are named by their fields.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;

public class Blocks {
    public static final Block f_50081_ = block("torch");
    public static final Block f_50082_ = new Block("wall_torch", f_50081_.m_5456_());
    public static final Block f_50681_ = block("lantern");
    public static final Block f_50682_ = block("soul_lantern");
    public static final Block f_50139_ = block("soul_torch");
    public static final Block f_50140_ = new Block("soul_wall_torch", f_50139_.m_5456_());
    public static final Block f_50174_ = block("redstone_torch");
    public static final Block f_50123_ = new Block("redstone_wall_torch", f_50174_.m_5456_());
    public static final Block f_50073_ = block("f_50073_");
    public static final Block f_50072_ = block("f_50072_");
    public static final Block f_50700_ = block("f_50700_");
    public static final Block f_50691_ = block("f_50691_");
    public static final Block f_50654_ = block("f_50654_");
    public static final Block f_50693_ = block("f_50693_");

    static {
        new Block("dandelion", new Item("dandelion"), BlockTags.create(new ResourceLocation("minecraft", "flowers")));
        block("stone");
    }

    private static Block block(String name) {
        return new Block(name, new Item(name));
    }
}
