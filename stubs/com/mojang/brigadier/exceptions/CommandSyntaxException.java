// Stand-in for brigadier's CommandSyntaxException (stubs/, see README): a command that cannot be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's is built from an exception type and a message, not from a bare string.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
