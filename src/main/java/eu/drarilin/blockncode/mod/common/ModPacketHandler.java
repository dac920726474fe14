/*
 * Sets up the mod's single network channel and registers every message type on it with numeric ids
 * in a fixed order. It also offers a helper that message handlers use to change a block entity on
 * the server thread, after checking who sent the message and where. register has to run on both
 * client and server before any message is sent, because each side looks messages up by the ids
 * given here.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.network.ConditionBooleanMessage;
import eu.drarilin.blockncode.mod.common.network.ConditionMathMessage;
import eu.drarilin.blockncode.mod.common.network.ConditionStringMessage;
import eu.drarilin.blockncode.mod.common.network.DirectionMessage;
import eu.drarilin.blockncode.mod.common.network.ExpressionMessage;
import eu.drarilin.blockncode.mod.common.network.FunctionCoordinatesMessage;
import eu.drarilin.blockncode.mod.common.network.ItemRenameMessage;
import eu.drarilin.blockncode.mod.common.network.ModificationMessage;
import eu.drarilin.blockncode.mod.common.network.RobotActionMessage;
import eu.drarilin.blockncode.mod.common.network.RobotContainerMessage;
import eu.drarilin.blockncode.mod.common.network.RobotCoordinatesMessage;
import eu.drarilin.blockncode.mod.common.network.ValueBooleanMessage;
import eu.drarilin.blockncode.mod.common.network.ValueComplexMessage;
import eu.drarilin.blockncode.mod.common.network.ValueNumberMessage;
import eu.drarilin.blockncode.mod.common.network.ValueStringMessage;

import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel and its messages.
 */
public class ModPacketHandler {
    /**
     * Both version predicates compare with this same string, so a client or server whose channel
     * reports another value is refused on either side.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("block_n_code", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are handed out by call order, starting at 0: the fifteen messages get 0 to 14, and
        // the last one takes its id without incrementing. Reordering, inserting or removing a line
        // shifts the ids of every message after it, so both sides must run exactly this list.
        int id = 0;
        // The first seven messages register finalizeEncode as their encoder. The value,
        // coordinate, rename, robot coordinate and container messages use a plain encode.
        INSTANCE.registerMessage(id++, ConditionBooleanMessage.class, ConditionBooleanMessage::finalizeEncode, ConditionBooleanMessage::decode, ConditionBooleanMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ConditionMathMessage.class, ConditionMathMessage::finalizeEncode, ConditionMathMessage::decode, ConditionMathMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ConditionStringMessage.class, ConditionStringMessage::finalizeEncode, ConditionStringMessage::decode, ConditionStringMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ExpressionMessage.class, ExpressionMessage::finalizeEncode, ExpressionMessage::decode, ExpressionMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ModificationMessage.class, ModificationMessage::finalizeEncode, ModificationMessage::decode, ModificationMessage::messageConsumer);
        INSTANCE.registerMessage(id++, RobotActionMessage.class, RobotActionMessage::finalizeEncode, RobotActionMessage::decode, RobotActionMessage::messageConsumer);
        INSTANCE.registerMessage(id++, DirectionMessage.class, DirectionMessage::finalizeEncode, DirectionMessage::decode, DirectionMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ValueBooleanMessage.class, ValueBooleanMessage::encode, ValueBooleanMessage::decode, ValueBooleanMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ValueNumberMessage.class, ValueNumberMessage::encode, ValueNumberMessage::decode, ValueNumberMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ValueComplexMessage.class, ValueComplexMessage::encode, ValueComplexMessage::decode, ValueComplexMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ValueStringMessage.class, ValueStringMessage::encode, ValueStringMessage::decode, ValueStringMessage::messageConsumer);
        INSTANCE.registerMessage(id++, FunctionCoordinatesMessage.class, FunctionCoordinatesMessage::encode, FunctionCoordinatesMessage::decode, FunctionCoordinatesMessage::messageConsumer);
        INSTANCE.registerMessage(id++, ItemRenameMessage.class, ItemRenameMessage::encode, ItemRenameMessage::decode, ItemRenameMessage::messageConsumer);
        INSTANCE.registerMessage(id++, RobotCoordinatesMessage.class, RobotCoordinatesMessage::encode, RobotCoordinatesMessage::decode, RobotCoordinatesMessage::messageConsumer);
        INSTANCE.registerMessage(id, RobotContainerMessage.class, RobotContainerMessage::encode, RobotContainerMessage::decode, RobotContainerMessage::messageConsumer);
    }

    /**
     * Runs the action on the server on the block entity at the position, when the sender is near it and the block
     * there is the right one.
     */
    public static <T> void handleOnBlock(Supplier<NetworkEvent.Context> ctx, BlockPos blockPos, Predicate<Block> rightBlock, Class<T> blockEntityClass, Consumer<T> action) {
        // enqueueWork defers the whole body to the main thread, so the network thread that decoded
        // the message never reads the level itself.
        ctx.get().enqueueWork(() -> {
            // getSender is null when the message arrived on the client, so the helper does nothing
            // there.
            ServerPlayer sender = ctx.get().getSender();
            // The value compared with 10 is the nearness limit. A sender beyond it gets no effect
            // and no answer.
            if (sender != null && sender.m_20182_().m_82554_(Vec3.m_82512_(blockPos)) <= 10) {
                BlockEntity blockEntity = sender.m_183503_().m_7702_(blockPos);
                Block block = sender.m_183503_().m_8055_(blockPos).m_60734_();
                // The predicate guards against a different block standing at the position, and
                // isInstance against a missing or foreign block entity. isInstance is false for
                // null, so the cast below cannot fail.
                if (rightBlock.test(block) && blockEntityClass.isInstance(blockEntity)) {
                    action.accept(blockEntityClass.cast(blockEntity));
                }
            }
        });
    }
}
