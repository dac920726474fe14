package eu.drarilin.blockncode.code.variable.string;

public enum ModificationType {
    regex, // Replace using regex
    remove, // Remove a part of the string
    append, // Append a string to another
    parseBoolean, // Convert a string to a boolean
    parseNumber, // Convert a string to a number
}
