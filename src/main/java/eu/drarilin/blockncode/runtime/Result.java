package eu.drarilin.blockncode.runtime;

/**
 * Represents all the result that can happen while executing a code bunch
 */
public enum Result {
    ok,
    terminated,
    error,
    finished,
    robotAction
}
