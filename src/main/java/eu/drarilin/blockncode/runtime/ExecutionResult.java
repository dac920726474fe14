package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotControl;

/**
 * Represents the result of a code block: number is how many times its optional fork runs.
 */
public record ExecutionResult(Result result, String error, int number, RobotControl robotControl) {
    public ExecutionResult(Result result, String error, int number) {
        this(result, error, number, null);
    }
}
