// Stand-in for Minecraft's CommandManager: fires CommandRegistrationCallback when made.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        // Only the listeners' commands are registered; Minecraft's also registers its built-in
        // ones.
        for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT.listeners) listener.register(dispatcher, registryAccess, environment);
    }

    public void execute(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (IllegalArgumentException e) {
            source.method_45068(class_2561.method_43470(e.getMessage()));
        }
    }

    public enum class_5364 {
        INTEGRATED
    }
}
