/*
 * Captures a robot's position, previous action and the block states above and below it, then turns
 * them into named variables on request. Each getter builds a new array from the stored fields, so
 * the values reflect the moment the record was created, not the robot's later state.
 */
package eu.drarilin.blockncode.mod.common.entities.robot;

import eu.drarilin.blockncode.backend.variable.bool.BooleanVariable;
import eu.drarilin.blockncode.backend.variable.number.NumberVariable;
import eu.drarilin.blockncode.backend.variable.string.StringVariable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record RuntimeRobotData(BlockPos robotPos, RobotAction previousAction, BlockState blockAbove, BlockState blockBelow, RobotEntity robot) implements RuntimeDataProvider {

    @Override
    public RobotEntity getRobot() {
        return robot;
    }

    @Override
    public BooleanVariable[] getBoolean() {
        // There is one flag per action except disassemble, so a disassemble or null previousAction
        // leaves all five flags false.
        return new BooleanVariable[] {
                new BooleanVariable("action_moving", previousAction == RobotAction.moving),
                new BooleanVariable("action_standby", previousAction == RobotAction.standby),
                new BooleanVariable("action_waiting", previousAction == RobotAction.waiting),
                new BooleanVariable("action_breaking", previousAction == RobotAction.breaking),
                new BooleanVariable("action_placing", previousAction == RobotAction.placing)
        };
    }

    @Override
    public NumberVariable[] getNumber() {
        // The three values come from robotPos through accessor calls and are published as robot_x,
        // robot_y and robot_z.
        return new NumberVariable[] {
                new NumberVariable("robot_x", robotPos.m_123341_()),
                new NumberVariable("robot_y", robotPos.m_123342_()),
                new NumberVariable("robot_z", robotPos.m_123343_())
        };
    }

    @Override
    public StringVariable[] getString() {
        // Each block state is reduced to its block's name text, then lower-cased.
        return new StringVariable[] {
                new StringVariable("robot_block_above", blockAbove.m_60734_().m_49954_().getString().toLowerCase()),
                new StringVariable("robot_block_below", blockBelow.m_60734_().m_49954_().getString().toLowerCase())
        };
    }
}
