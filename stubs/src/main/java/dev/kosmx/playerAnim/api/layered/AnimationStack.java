// Stand-in for the animation library's AnimationStack: a player's layers, lowest priority first.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnimationStack {
    private final List<Map.Entry<Integer, KeyframeAnimationPlayer>> layers = new ArrayList<>();

    public void addAnimLayer(int priority, KeyframeAnimationPlayer layer) {
        layers.add(Map.entry(priority, layer));
        layers.sort(Map.Entry.comparingByKey());
    }

    public boolean removeLayer(int priority) {
        return layers.removeIf(layer -> layer.getKey() == priority);
    }

    @Override
    public String toString() {
        return layers.toString();
    }
}
