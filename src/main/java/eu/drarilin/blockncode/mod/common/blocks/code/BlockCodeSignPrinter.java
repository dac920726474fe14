/*
 * Evaluates a string expression and shows the text on an adjacent display. execute compiles the
 * BlockValueStringInput at the m_7494_ position, runs the modification, and looks up the block
 * entity at getSignPos. A BlockEntityMetalSign receives the text wrapped into four lines of
 * fifteen characters, and a BlockEntityMonitor receives the whole string. Anything else produces
 * an error.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

import eu.drarilin.blockncode.backend.variable.string.ModificationResult;
import eu.drarilin.blockncode.backend.variable.string.StringModification;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMetalSign;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntityMonitor;
import eu.drarilin.blockncode.mod.common.blocks.BlockValueStringInput;
import eu.drarilin.blockncode.runtime.CodeRuntime;
import eu.drarilin.blockncode.runtime.ExecutionResult;
import eu.drarilin.blockncode.runtime.Result;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockCodeSignPrinter extends BlockCodeBlank
{


	/**
	 * Returns the neighbour along f_54117_ for the four horizontal directions; for any other
	 * facing it returns currentPos itself, so the lookup is made at this block's own position.
	 */
	private BlockPos getSignPos(Level world,BlockPos currentPos)
	{
		BlockPos signPos = currentPos;
		Direction facing = world.m_8055_(currentPos).m_61143_(f_54117_);
		switch(facing)
		{
			case EAST -> {signPos = new BlockPos(currentPos.m_142127_());}
			case WEST -> {signPos = new BlockPos(currentPos.m_142128_());}
			case NORTH -> {signPos = new BlockPos(currentPos.m_142125_());}
			case SOUTH -> {signPos = new BlockPos(currentPos.m_142126_());}
		}
		return signPos;
	}

	@Override
	public ExecutionResult execute(Level worldIn, BlockPos currentPos, CodeRuntime runtime)
	{
		BlockPos valueProviderPos = currentPos.m_7494_();
		Block valueInput = worldIn.m_8055_(valueProviderPos).m_60734_();
		if(valueInput instanceof BlockValueStringInput valueStringInput)
		{
			StringModification modification = valueStringInput.compileModification(worldIn,valueProviderPos,runtime);
			if (modification == null)
				return new ExecutionResult(Result.error, "Modification generated at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_() + " is null",0);
			ModificationResult modificationResult = modification.execute();
			if(modificationResult.error()==null)
			{
				String result = modificationResult.value();
				int maxCharPerLine = 15;
				int maxLines = 4;
				BlockPos signPos = getSignPos(worldIn,currentPos);
				BlockEntity sign = worldIn.m_7702_(signPos);
				if(sign instanceof BlockEntityMetalSign metalSign)
				{
					int characterIndex = 0;
					int line = 0;
					StringBuilder text = new StringBuilder();
					for (String character : result.split("")) {
						if (characterIndex < maxCharPerLine) {
							text.append(character);
							characterIndex++;
						} else {
							metalSign.m_59732_(line, Component.m_130674_(text.toString()));
							line++;
							if (line == maxLines)
								break;
							text = new StringBuilder(character);
							characterIndex = 1;
						}
					}
					// Writes the unfinished line, then blanks every remaining line so earlier text
					// is cleared. With 61 or more characters, the break has already set line to 4,
					// so nothing is written here and everything past the 60th character is lost.
					while (line < maxLines) {
						metalSign.m_59732_(line, Component.m_130674_(text.toString()));
						line++;
						text = new StringBuilder();
					}
					// Runs only after every line is written, passing the sign's unchanged state as
					// both state arguments with flag 2.
					worldIn.m_7260_(signPos,worldIn.m_8055_(signPos),worldIn.m_8055_(signPos),2);
					return new ExecutionResult(Result.ok,null,0);
				}else if(sign instanceof BlockEntityMonitor monitor)
				{
					// The monitor gets the full string; no wrapping or length limit is applied
					// here.
					monitor.setValue(result);
					return new ExecutionResult(Result.ok, null,0);
				}else{
					return new ExecutionResult(Result.error,"No sign found next to " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
				}
			}else{
				return new ExecutionResult(Result.error, modificationResult.error()+" at " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
			}
		}else{
			return new ExecutionResult(Result.error, "No valid value provider above " + currentPos.m_123341_() + "," + currentPos.m_123342_() + "," + currentPos.m_123343_(),0);
		}
	}
}
