// Stand-in for the game's Block: a named block with its item and its tags.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Map<String, Block> REGISTRY = new HashMap<>();
    public final Set<TagKey<Block>> tags;
    private final String name;
    private final Item item;
    private final BlockState state = new BlockState(this);

    @SafeVarargs
    public Block(String name, Item item, TagKey<Block>... tags) {
        this.name = name;
        this.item = item;
        // Tags are fixed here at construction; the game loads them from data packs.
        this.tags = Set.of(tags);
        REGISTRY.put(name, this);
    }

    public BlockState m_49966_() {
        return state;
    }

    public Item m_5456_() {
        return item;
    }

    @Override
    public String toString() {
        return name;
    }
}
