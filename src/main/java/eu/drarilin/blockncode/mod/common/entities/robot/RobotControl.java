/*
 * Bundles a robot action with a direction and an integer argument.
 */
package eu.drarilin.blockncode.mod.common.entities.robot;

import net.minecraft.core.Direction;

public record RobotControl(RobotAction action, Direction direction, int data) {}
