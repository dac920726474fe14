// Stand-in for Forge's NetworkEvent (stubs/, see README): the context a message handler runs in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return this.sender;
        }

        // The client and the server share one thread here: the work runs at once.
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /**
         * Does nothing in this stub, unlike Forge, which records the flag.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
