/*
 * Client entry point and holder of the state that the other classes share. The map links each
 * entity to its ShieldData; the entity-status mixin writes to it and the held-item renderer mixin
 * reads it. The renderer reads mode, and the shieldstatus command changes it. Because the map is a
 * WeakHashMap, an entity's entry can be dropped once nothing else strongly references that entity.
 */
package org.telvilia.shieldstatusmod;

import com.mojang.brigadier.CommandDispatcher;

import java.util.WeakHashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

import org.telvilia.shieldstatusmod.command.ShieldStatusCommand;

public class ShieldstatusmodClient implements ClientModInitializer {

    public static Map<class_1309, ShieldData> map = new WeakHashMap<>();
    public static ShieldStatusMode mode = ShieldStatusMode.DISABLED;

    public static class_1309 shieldEntity;

    static {
        // Start with the status shown for everyone
        mode = ShieldStatusMode.EVERYONE;
    }

    @Override
    public void onInitializeClient() {
        // Registers the command each time the command callback fires. The dispatcher passed in is
        // the only argument used.
        CommandRegistrationCallback.EVENT.register(new CommandRegistrationCallback() {
            @Override
            public void register(CommandDispatcher<class_2168> commandDispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
                ShieldStatusCommand.register(commandDispatcher);
            }
        });
    }
}
