/*
 * Reacts to entity status updates by recording shield breaks. When an entity receives status 30,
 * its ShieldData in the shared map is created if missing, flagged as broken and stamped with the
 * current nanoTime. A chat message is then shown to field_1724. The renderer mixin reads this
 * timestamp to animate the shield from red back to green.
 */
package org.telvilia.shieldstatusmod.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.telvilia.shieldstatusmod.ShieldData;
import org.telvilia.shieldstatusmod.ShieldstatusmodClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    // Status 30 is sent when a shield gets disabled
    @Inject(method = "handleStatus", at = @At("HEAD"))
    public void handleStatus(byte status, CallbackInfo ci) {
        class_1309 entity = class_1309.class.cast(this);
        if (status == 30) {
            System.out.println("Shield breaken!");
            // This is get-or-create. An entry that already exists keeps its identity, and only its
            // flag and timestamp change, so a new break restarts the animation from red.
            ShieldData shieldData = ShieldstatusmodClient.map.get(entity);
            if (shieldData == null) {
                ShieldstatusmodClient.map.put(entity, new ShieldData());
                shieldData = ShieldstatusmodClient.map.get(entity);
            }
            shieldData.brokenShield = true;
            shieldData.lastBroken = System.nanoTime();
            ShieldstatusmodClient.map.put(entity, shieldData);

            // The message goes to field_1724 whichever entity's shield broke.
            class_310.method_1551().field_1724.method_7353(class_2561.method_43470("Shield broken!"), false);
        }
    }

}
