// Stand-in for the game's Block: a named block with its item and its tags.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_2248 {
    public static final Map<String, class_2248> REGISTRY = new HashMap<>();
    private final String name;
    private final class_1792 item;
    final Set<class_6862> tags;
    private final class_2680 state = new class_2680(this);

    public class_2248(String name, class_1792 item, class_6862... tags) {
        this.name = name;
        this.item = item;
        this.tags = Set.of(tags);
        REGISTRY.put(name, this);
    }

    /** A block that gives an item of its own name. */
    public class_2248(String name, class_6862... tags) {
        this(name, new class_1792(name), tags);
    }

    public class_2680 method_9564() {
        return state;
    }

    public class_1792 method_8389() {
        return item;
    }

    @Override
    public String toString() {
        return name;
    }
}
