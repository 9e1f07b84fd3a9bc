// Stand-in for the game's BlockState: a block's one default state.
package net.minecraft;

public record class_2680(class_2248 method_26204) {
    public boolean method_26164(class_6862 tag) {
        return method_26204.tags.contains(tag);
    }
}
