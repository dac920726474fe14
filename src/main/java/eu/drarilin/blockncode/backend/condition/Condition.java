/*
 * Abstract contract for evaluating a condition into a ConditionResult.
 */
package eu.drarilin.blockncode.backend.condition;

public abstract class Condition {

    public abstract ConditionResult execute();
}
