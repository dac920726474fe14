/*
 * Immutable record wrapping one BlockPos; its equality and hashing follow that position.
 */
package eu.drarilin.blockncode.mod.common.menus.robot;

import net.minecraft.core.BlockPos;

public record RobotData(BlockPos pos) {}
