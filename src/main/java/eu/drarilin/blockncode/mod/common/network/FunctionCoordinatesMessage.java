/*
 * Carries a new function target x, y, z together with the position of the BlockCodeFunctionCall to
 * update. The consumer hands both to ModPacketHandler.handleOnBlock, along with a setter for the
 * block's BlockEntityFunctionCall.
 */
package eu.drarilin.blockncode.mod.common.network;

import eu.drarilin.blockncode.mod.common.ModPacketHandler;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityFunctionCall;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeFunctionCall;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class FunctionCoordinatesMessage {
    private final int x;
    private final int y;
    private final int z;
    private final BlockPos blockPos;

    public FunctionCoordinatesMessage(int x, int y, int z, BlockPos blockPos) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.blockPos = blockPos;
    }

    public static FunctionCoordinatesMessage decode(FriendlyByteBuf buf) {
        // Arguments are read in the same order encode writes them: three ints, then the block
        // position. This works because Java evaluates arguments left to right.
        return new FunctionCoordinatesMessage(buf.readInt(), buf.readInt(), buf.readInt(), buf.m_130135_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        buf.m_130064_(blockPos);
    }

    public static void messageConsumer(FunctionCoordinatesMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The predicate and the class limit the setter to a BlockCodeFunctionCall that holds a
        // BlockEntityFunctionCall.
        ModPacketHandler.handleOnBlock(ctx, msg.blockPos, block -> block instanceof BlockCodeFunctionCall,
                BlockEntityFunctionCall.class, blockEntity -> blockEntity.setValue(msg.x, msg.y, msg.z));
        // Marked handled right after the hand-off, whether or not the block matched.
        ctx.get().setPacketHandled(true);
    }
}
