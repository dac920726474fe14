package eu.drarilin.blockncode.mod.common.blocks;

import net.minecraft.world.level.block.EntityBlock;

/**
 * Base of every value block: facing the block it reads, with a block entity holding its value.
 */
public abstract class BlockValueProvider extends BlockFacing implements EntityBlock {
}
