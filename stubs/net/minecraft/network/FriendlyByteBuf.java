// Stand-in for Minecraft's FriendlyByteBuf (stubs/, see README): Netty's ByteBuf with the game's own types.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf extends WrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public BlockPos m_130135_() {
        return new BlockPos(this.readInt(), this.readInt(), this.readInt());
    }

    /**
     * The position is written as three ints here, where the game packs it into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        this.writeInt(pos.m_123341_());
        this.writeInt(pos.m_123342_());
        this.writeInt(pos.m_123343_());
        return this;
    }

    public String m_130277_() {
        return this.readCharSequence(this.readInt(), StandardCharsets.UTF_8).toString();
    }

    public FriendlyByteBuf m_130070_(String text) {
        // The length is a plain int here, not the game's VarInt, and no maximum is enforced.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        this.writeInt(bytes.length);
        this.writeBytes(bytes);
        return this;
    }
}
