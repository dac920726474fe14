/*
 * Block entity that starts at most one runtime at a time through TickRuntimeHandler. It forgets
 * that runtime's id when the runtime's callback fires, and the overridden lifecycle hook asks the
 * handler to drop a runtime that is still registered.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.TickRuntimeHandler;
import eu.drarilin.blockncode.mod.common.entities.robot.RuntimeDataProvider;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityCodeStart extends BlockEntity {
    /**
     * Null means no runtime is registered from this block. startRuntime sets it and closeRuntime
     * clears it.
     */
    private UUID runtimeUUID = null;

    public BlockEntityCodeStart(BlockPos pos, BlockState state) {
        super(ModBlockEntities.codeStart.get(), pos, state);
    }

    public void startRuntime(Level world, BlockPos pos, RuntimeDataProvider initData) {
        // A second call while an id is held is ignored, so it does not register a second runtime.
        if (runtimeUUID == null) {
            // closeRuntime is handed to the handler as a callback. When invoked, it clears the id
            // so the block can start again.
            runtimeUUID = TickRuntimeHandler.instance.registerRuntime(world, pos, this::closeRuntime, initData);
        }
    }

    private void closeRuntime() {
        runtimeUUID = null;
    }

    @Override
    public void m_7651_() {
        // Only a held id is sent to the handler; after closeRuntime has run there is nothing to
        // remove.
        if (runtimeUUID != null) {
            TickRuntimeHandler.instance.removeRuntime(runtimeUUID);
        }
        super.m_7651_();
    }
}
