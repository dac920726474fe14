// Stand-in for Forge's SimpleChannel (stubs/, see README): encodes each message to bytes, decodes it and runs its handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Integer, MessageHandler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, MessageHandler<?>> byType = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        MessageHandler<M> handler = new MessageHandler<>(index, encoder, decoder, messageConsumer);
        this.byIndex.put(index, handler);
        this.byType.put(messageType, handler);
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        MessageHandler<M> handler = (MessageHandler<M>) this.byType.get(message.getClass());
        if (handler == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(handler.index());
        handler.encoder().accept(message, buf);
        // the server's side: the bytes name their handler, which decodes and runs the message for the client's player
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_.serverPlayer);
        // The handler runs before sendToServer returns, unlike Forge, which sends the bytes over
        // the connection for the server to handle later.
        this.byIndex.get((int) buf.readUnsignedByte()).handle(buf, context);
    }

    private record MessageHandler<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        void handle(FriendlyByteBuf buf, NetworkEvent.Context context) {
            this.consumer.accept(this.decoder.apply(buf), () -> context);
        }
    }
}
