// Stand-in for the game's Items: the items of the blocks the mod names.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_42000_ = Blocks.f_50081_.m_5456_();
    public static final Item f_42778_ = Blocks.f_50681_.m_5456_();
    public static final Item f_42779_ = Blocks.f_50682_.m_5456_();
    public static final Item f_42053_ = Blocks.f_50139_.m_5456_();
    public static final Item f_41978_ = Blocks.f_50174_.m_5456_();
}
