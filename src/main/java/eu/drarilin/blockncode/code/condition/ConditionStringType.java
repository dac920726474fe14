package eu.drarilin.blockncode.code.condition;

public enum ConditionStringType {
    regex, // Check if a string matches a regex
    isSame // Check if two strings are the same
}
