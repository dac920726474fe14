/*
 * Sign block entity that keeps vanilla sign behaviour but reports ModBlockEntities.metalSign as
 * its type.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMetalSign extends SignBlockEntity {

    public BlockEntityMetalSign(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * The SignBlockEntity constructor takes no type argument, so this override is what makes the
     * entity report the mod's metal sign type.
     */
    @Override
    public BlockEntityType<?> m_58903_() {
        return ModBlockEntities.metalSign.get();
    }
}
