/*
 * Base for string operations; each subclass computes a ModificationResult in execute.
 */
package eu.drarilin.blockncode.backend.variable.string;

public abstract class StringModification {

    public abstract ModificationResult execute();
}
