// Stand-in for Forge's NetworkEvent: the context a packet is handled in.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** Packets are read here on the working thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * Ignored here; Forge records it.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
