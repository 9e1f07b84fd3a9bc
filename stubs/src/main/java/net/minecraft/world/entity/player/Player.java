// Stand-in for the game's Player: its two hands and its inventory; it stands at 0.5 64 0.5.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public final Level f_19853_;
    private final UUID uuid;
    private final Inventory inventory = new Inventory();
    /** The hands, set by the host. */
    public ItemStack mainHand = new ItemStack(null);
    public ItemStack offHand = new ItemStack(null);

    public Player(Level level, UUID uuid) {
        this.f_19853_ = level;
        this.uuid = uuid;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Only records the stack and ignores the flag; the game spawns an item entity in the world.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        f_19853_.dropped.add(stack);
    }

    public double m_20185_() {
        return 0.5;
    }

    public double m_20186_() {
        return 64;
    }

    public double m_20189_() {
        return 0.5;
    }

    public UUID m_20148_() {
        return uuid;
    }
}
