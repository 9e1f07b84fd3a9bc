// Stand-in for the game's ItemStack: one item, or none for the empty stack.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item.toString();
    }
}
