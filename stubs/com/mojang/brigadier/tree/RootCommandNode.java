// Stand-in for brigadier's RootCommandNode (stubs/, see README): the root of the command tree.
package com.mojang.brigadier.tree;

import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, source -> true);
    }

    @Override
    protected void parse(String word, Map<String, Object> parsedArguments) {
    }
}
