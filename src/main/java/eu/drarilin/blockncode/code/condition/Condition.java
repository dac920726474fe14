/*
 * Base for conditions that evaluate to an outcome paired with an error message.
 */
package eu.drarilin.blockncode.code.condition;

public abstract class Condition {

    public abstract ConditionResult execute();

}
