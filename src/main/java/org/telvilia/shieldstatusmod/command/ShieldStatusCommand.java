/*
 * Defines the client command "shieldstatus". It takes no arguments, and each run moves the shared
 * mode one step through a fixed cycle: DISABLED to EVERYONE, EVERYONE to ONLY_FOR_SELF,
 * ONLY_FOR_SELF to DISABLED. It then reports the new mode's enum name to the command source and
 * returns 1. The renderer reads the new mode on its next render call.
 */
package org.telvilia.shieldstatusmod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

import org.telvilia.shieldstatusmod.ShieldStatusMode;
import org.telvilia.shieldstatusmod.ShieldstatusmodClient;

public class ShieldStatusCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                LiteralArgumentBuilder.<class_2168>literal("shieldstatus")
                        .executes(context -> {
                            // The switch covers all three constants, so every run changes the
                            // mode. Three runs bring it back to where it started.
                            switch (ShieldstatusmodClient.mode) {
                                case DISABLED -> ShieldstatusmodClient.mode = ShieldStatusMode.EVERYONE;
                                case EVERYONE -> ShieldstatusmodClient.mode = ShieldStatusMode.ONLY_FOR_SELF;
                                case ONLY_FOR_SELF -> ShieldstatusmodClient.mode = ShieldStatusMode.DISABLED;
                            }
                            context.getSource().method_45068(class_2561.method_43470("New mode: " + ShieldstatusmodClient.mode));
                            return 1;
                        })
        );
    }

}
