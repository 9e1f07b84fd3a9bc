// Stand-in for the game's ItemStack: one item, or none for the empty stack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        // Empty only for a null item; the game also counts air or a zero count.
        return item == null;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item.toString();
    }
}
