/*
 * Lists the actions a robot can perform, from standby through disassemble.
 */
package eu.drarilin.blockncode.mod.common.entities.robot;

public enum RobotAction {
    standby,
    moving,
    placing,
    breaking,
    waiting,
    disassemble;


}
