// Stand-in for the game's MinecraftClient: one client, its player, its world and its connection.
package net.minecraft;

public class class_310 {
    /** The client whose player the host is playing. */
    public static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    /** This client's player on the server it is connected to. */
    public class_3222 connection;

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
