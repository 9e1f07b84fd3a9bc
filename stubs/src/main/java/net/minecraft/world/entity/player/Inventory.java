// Stand-in for the game's Inventory: 36 slots, a stack in each.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public boolean m_36054_(ItemStack stack) {
        return items.size() < 36 && items.add(stack);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
