// Stand-in for the game's Item: an item known by its registry name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public static final Map<String, class_1792> REGISTRY = new HashMap<>();
    private final String name;

    public class_1792(String name) {
        this.name = name;
        REGISTRY.put(name, this);
    }

    @Override
    public String toString() {
        return name;
    }
}
