package eu.drarilin.blockncode.runtime;

import eu.drarilin.blockncode.mod.common.entities.robot.RobotControl;

/**
 * Represents the result of a code block: forkRuns is how many times its optional fork runs.
 */
public record ExecutionResult(Result result, String error, int forkRuns, RobotControl robotControl) {
    /**
     * For results that carry no robot control. tick() reads robotControl only for robotAction.
     */
    public ExecutionResult(Result result, String error, int forkRuns) {
        this(result, error, forkRuns, null);
    }
}
