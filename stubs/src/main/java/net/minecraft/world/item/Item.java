// Stand-in for the game's Item: an item known by its registry name.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    public static final Map<String, Item> REGISTRY = new HashMap<>();
    private final String name;

    public Item(String name) {
        this.name = name;
        REGISTRY.put(name, this);
    }

    @Override
    public String toString() {
        return name;
    }
}
