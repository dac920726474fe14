package eu.drarilin.blockncode.runtime;

/**
 * Represents a runtime result containing the execution result.
 */
public record RuntimeResult(ExecutionResult executionResult) {
}
