package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeBlank;

import net.minecraft.core.BlockPos;

/**
 * Represents a compiled block containing information used for the runtime code.
 */
public record CompiledBlock(BlockCodeBlank codeBlock, BlockPos pos, CodeRuntime optionalFork) {}
