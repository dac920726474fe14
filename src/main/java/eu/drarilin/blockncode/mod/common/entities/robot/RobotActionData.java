/*
 * Immutable description of a robot's current action, built through one factory method per kind of
 * action.
 */
package eu.drarilin.blockncode.mod.common.entities.robot;

import net.minecraft.core.BlockPos;

/**
 * What the robot is doing now. For waiting, data is the tick to wait for; for placing, the container slot.
 */
public record RobotActionData(RobotAction action, RobotAction previousAction, BlockPos pos, int data) {

    /**
     * Only standby and waiting keep the caller's previousAction. moving, placing, breaking and
     * disassemble all record standby there.
     */
    public static RobotActionData standby(RobotAction previousAction) {
        return new RobotActionData(RobotAction.standby, previousAction, null, 0);
    }

    /**
     * No position is stored, only the tick in data.
     */
    public static RobotActionData waiting(int tick, RobotAction previousAction) {
        return new RobotActionData(RobotAction.waiting, previousAction, null, tick);
    }

    public static RobotActionData moving(BlockPos pos) {
        return new RobotActionData(RobotAction.moving, RobotAction.standby, pos, 0);
    }

    /**
     * Both the target position and the slot are kept.
     */
    public static RobotActionData placing(BlockPos pos, int slot) {
        return new RobotActionData(RobotAction.placing, RobotAction.standby, pos, slot);
    }

    /**
     * The caller's data value is stored unchanged.
     */
    public static RobotActionData breaking(BlockPos pos, int data) {
        return new RobotActionData(RobotAction.breaking, RobotAction.standby, pos, data);
    }

    /**
     * Carries neither a position nor data.
     */
    public static RobotActionData disassemble() {
        return new RobotActionData(RobotAction.disassemble, RobotAction.standby, null, 0);
    }
}
