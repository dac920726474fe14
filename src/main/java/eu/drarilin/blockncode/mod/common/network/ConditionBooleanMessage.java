/*
 * Carries a ConditionBooleanType choice and a block position from a client to the server, and
 * applies it to a unary boolean condition block. decode reads a length-prefixed enum name and
 * three coordinates, and malformed input yields a message flagged as failed. messageConsumer
 * passes only ready messages to handle, which queues the change as work and checks the sender and
 * the block first.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.backend.condition.ConditionBooleanType;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blocks.BlockConditionUnaryBoolean;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ConditionBooleanMessage extends SelectorMessageBase {

    /**
     * True only for a message built after decode caught an exception; handle skips such a message.
     */
    private final boolean failed;
    private ConditionBooleanType type;

    public ConditionBooleanMessage() {
        this.failed = false;
    }

    private ConditionBooleanMessage(boolean failed) {
        this.failed = failed;
    }

    public static ConditionBooleanMessage decode(ByteBuf buf) {
        try {
            int length = buf.readInt();
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // too few readable bytes throw IndexOutOfBoundsException; both lead to the catch
            // below.
            ConditionBooleanType type = ConditionBooleanType.valueOf(buf.readCharSequence(length, Charset.defaultCharset()).toString());
            int x = buf.readInt();
            int y = buf.readInt();
            int z = buf.readInt();
            ConditionBooleanMessage conditionBooleanMessage = new ConditionBooleanMessage();
            conditionBooleanMessage.blockPos = new BlockPos(x, y, z);
            conditionBooleanMessage.type = type;
            conditionBooleanMessage.setReady();
            return conditionBooleanMessage;
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            // setReady is not called on this message.
            return new ConditionBooleanMessage(true);
        }
    }

    public static void messageConsumer(ConditionBooleanMessage msg, Supplier<NetworkEvent.Context> ctx) {
        if (msg.ready) {
            handle(msg, ctx);
        }
        // The packet is marked handled even when the message is not ready, so it is consumed
        // either way.
        ctx.get().setPacketHandled(true);
    }

    @Override
    public void finalizeEncode(FriendlyByteBuf buf) {
        // The write order must match the read order in decode: length, name, then x, y, z.
        buf.writeInt(value.toString().length());
        buf.writeCharSequence(value.toString(), Charset.defaultCharset());
        buf.writeInt(blockPos.m_123341_());
        buf.writeInt(blockPos.m_123342_());
        buf.writeInt(blockPos.m_123343_());
    }

    public static void handle(ConditionBooleanMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (!msg.failed && ctx.get().getSender() != null) {
                // Requests are dropped unless m_82554_ between the sender's m_20182_ and the Vec3
                // built from blockPos is at most 10; a result of 10.5, for example, drops the
                // message.
                if (ctx.get().getSender().m_20182_().m_82554_(Vec3.m_82512_(msg.blockPos)) <= 10) {
                    BlockEntity blockEntity = ctx.get().getSender().m_183503_().m_7702_(msg.blockPos);
                    Block block = ctx.get().getSender().m_183503_().m_8055_(msg.blockPos).m_60734_();
                    // Both the block and its block entity must match, so a selector block entity
                    // under another block is left untouched.
                    if (block instanceof BlockConditionUnaryBoolean && blockEntity instanceof BlockEntitySelectorBase condition) {
                        condition.setEnumValue(msg.type);
                    }
                }
            }
        });
    }
}
