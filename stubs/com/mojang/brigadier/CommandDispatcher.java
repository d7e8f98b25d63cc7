// Stand-in for Brigadier's CommandDispatcher: literal commands only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal(), command.command());
    }

    public int execute(String input, S source) {
        Command<S> command = commands.get(input);
        // Brigadier throws its checked CommandSyntaxException here instead.
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source));
    }
}
