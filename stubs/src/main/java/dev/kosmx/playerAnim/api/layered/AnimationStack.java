// Stand-in for the animation library's AnimationStack: a player's layers, lowest priority first.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnimationStack {
    private final List<Map.Entry<Integer, KeyframeAnimationPlayer>> layers = new ArrayList<>();

    public void addAnimLayer(int priority, KeyframeAnimationPlayer layer) {
        int index = 0;
        while (index < layers.size() && layers.get(index).getKey() <= priority) {
            index++;
        }
        layers.add(index, Map.entry(priority, layer));
    }

    public boolean removeLayer(int priority) {
        return layers.removeIf(layer -> layer.getKey() == priority);
    }

    @Override
    public String toString() {
        return layers.toString();
    }
}
