// Stand-in for the game's PlayerEntity: a player's two hands and its inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1657 {
    private final UUID uuid;
    private final String name;
    private class_1799 mainHand = new class_1799(null);
    private class_1799 offHand = new class_1799(null);
    public final List<class_1799> inventory = new ArrayList<>();

    public class_1657(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /**
     * No slot limit, so always true, unlike the game's inventory.
     */
    public boolean method_7270(class_1799 stack) {
        return inventory.add(stack);
    }

    /**
     * Fixed null; the game returns the world's server.
     */
    public MinecraftServer method_5682() {
        return null;
    }

    public UUID method_5667() {
        return uuid;
    }

    @Override
    public String toString() {
        return name;
    }
}
