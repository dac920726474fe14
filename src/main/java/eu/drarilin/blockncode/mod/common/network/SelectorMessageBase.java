package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.client.screens.buttontypes.ButtonType;
import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;

/**
 * Base of the messages that send the type chosen in a selector screen to its block.
 */
public abstract class SelectorMessageBase {
    protected BlockPos blockPos;
    /**
     * The chosen button type when sent, the block entity's enum value once decoded.
     */
    protected Object value;
    protected boolean ready = false;

    public void setBlockPos(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    /**
     * The value's toString is what gets sent, so it must be a name the receiving subclass's
     * valueOf accepts.
     */
    public void setValue(ButtonType value) {
        this.value = value;
    }

    public void setReady() {
        this.ready = true;
    }

    public void finalizeEncode(FriendlyByteBuf buf) {
        // Layout is length, the value's text, then x, y, z. decode must read them back in this
        // same order.
        buf.writeInt(value.toString().length());
        buf.writeCharSequence(value.toString(), Charset.defaultCharset());
        buf.writeInt(blockPos.m_123341_());
        buf.writeInt(blockPos.m_123342_());
        buf.writeInt(blockPos.m_123343_());
    }

    protected static <M extends SelectorMessageBase> M decode(ByteBuf buf, M msg, Function<String, ?> valueOf) {
        try {
            int length = buf.readInt();
            // A name valueOf does not know throws IllegalArgumentException. A short buffer throws
            // IndexOutOfBoundsException. Either one leaves the message not ready.
            msg.value = valueOf.apply(buf.readCharSequence(length, Charset.defaultCharset()).toString());
            msg.blockPos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
            // Ready is set last, so a message that failed partway is never acted on.
            msg.setReady();
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            // Left not ready: the consumer ignores it.
        }
        return msg;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static void messageConsumer(SelectorMessageBase msg, Supplier<NetworkEvent.Context> ctx, Predicate<Block> rightBlock) {
        // Only a fully decoded message reaches the block. Others are dropped.
        if (msg.ready) {
            ModPacketHandler.handleOnBlock(ctx, msg.blockPos, rightBlock, BlockEntitySelectorBase.class, selector -> selector.setEnumValue((Enum) msg.value));
        }
        // Marked handled even when dropped.
        ctx.get().setPacketHandled(true);
    }
}
