/*
 * Replaces how shields are drawn so that the shield's colour shows how recently its holder's
 * shield broke. The getData hook stores the stack it receives, and render uses that stored stack
 * to find the holder. Render then reads the holder's ShieldData from the shared map and turns the
 * time since the break into a red, orange, yellow or green sprite. It draws the model with that
 * sprite and cancels the normal rendering. When the mode excludes the holder, render returns
 * without cancelling, so the normal rendering runs unchanged.
 */
package org.telvilia.shieldstatusmod.mixin;

import java.util.Objects;

import net.minecraft.class_10509;
import net.minecraft.class_1059;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4730;
import net.minecraft.class_600;
import net.minecraft.class_811;
import net.minecraft.class_823;
import net.minecraft.class_918;
import net.minecraft.class_9307;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

import org.telvilia.shieldstatusmod.ShieldData;
import org.telvilia.shieldstatusmod.ShieldStatusMode;
import org.telvilia.shieldstatusmod.ShieldstatusmodClient;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_10509.class)
public abstract class HeldItemRendererMixin {

    @Shadow
    @Final
    private class_600 field_55441;

    @Shadow
    public abstract void method_65707(@Nullable class_9323 stack, class_811 renderMode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, boolean glint);

    /**
     * Each sprite pairs the atlas class_1059.field_5275 with a texture under the shieldstatusmod
     * namespace. The _NO_PATTERN variants are used when the stack has neither banner patterns nor
     * a dye colour.
     */
    private static class_4730 GREEN_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/green_no_pattern"));
    private static class_4730 GREEN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/green"));
    private static class_4730 ORANGE_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/orange_no_pattern"));
    private static class_4730 ORANGE = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/orange"));
    private static class_4730 YELLOW_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/yellow_no_pattern"));
    private static class_4730 YELLOW = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/yellow"));
    private static class_4730 RED_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/red_no_pattern"));
    private static class_4730 RED = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/red"));

    /**
     * Holds the last stack passed to getData. Render compares entities' main-hand items to it by
     * reference, so it must be set before render runs for the same stack.
     */
    @Unique
    class_1799 itemStack;

    static {
        GREEN_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/green_no_pattern"));
        GREEN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/green"));

        ORANGE_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/orange_no_pattern"));
        ORANGE = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/orange"));

        YELLOW_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/yellow_no_pattern"));
        YELLOW = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/yellow"));

        RED_NO_PATTERN = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/red_no_pattern"));
        RED = new class_4730(class_1059.field_5275, class_2960.method_60655("shieldstatusmod", "models/red"));
    }


    // Steps from red to green over five seconds after the shield broke
    private class_4730 getAnimatedSprite(long timePassed, boolean hasPattern, ShieldData data) {
        // timePassed is in milliseconds and is capped at 1 after 5000 ms. For example, 2000 ms
        // gives 0.4, which is orange, and 4000 ms gives 0.8, which is yellow.
        float fraction = Math.min(timePassed / 5000f, 1f);

        if(fraction < 0.33f) {
            return hasPattern ? RED : RED_NO_PATTERN;
        } else if(fraction < 0.66f) {
            return hasPattern ? ORANGE : ORANGE_NO_PATTERN;
        } else if(fraction < 0.9f) {
            return hasPattern ? YELLOW : YELLOW_NO_PATTERN;
        } else {
            // Once 4500 ms have passed, this clears the flag. From then on, render shows green
            // without consulting the timer until the next break sets the flag again.
            data.brokenShield = false;
            return hasPattern ? GREEN : GREEN_NO_PATTERN;
        }
    }


    /**
     * Runs before the original getData body, so only the stack reference is captured. The returned
     * components are left unchanged.
     */
    @Inject(method = "getData(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/component/ComponentMap;", at = @At("HEAD"))
    public void getData(class_1799 stack, CallbackInfoReturnable<class_9323> cir) {
        itemStack = stack;
    }

    @Inject(at = @At("HEAD"), method = "render(Lnet/minecraft/component/ComponentMap;Lnet/minecraft/item/ModelTransformationMode;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IIZ)V", cancellable = true)
    public void render(class_9323 data, class_811 renderMode, class_4587 matrix, class_4597 vertexConsumers, int light, int overlay, boolean glint, CallbackInfo ci) {
        // Only stacks whose class_9334.field_50239 component has "shield" in its text form are
        // redrawn, and never in render mode class_811.field_4317. Everything else goes through the
        // normal rendering.
        if (data.method_57829(class_9334.field_50239).toString().contains("shield") && renderMode != class_811.field_4317) {
            class_9307 bannerPatternsComponent = data != null ? data.method_57830(class_9334.field_49619, class_9307.field_49404) : class_9307.field_49404;
            class_1767 dyeColor = data.method_57829(class_9334.field_49620);
            // A stack counts as patterned when its pattern list is non-empty or it has a dye
            // colour. This choice selects both the sprite variant and the drawing path below.
            boolean hasPattern = !bannerPatternsComponent.comp_2428().isEmpty() || dyeColor != null;

            class_1309 livingEntity = null;

            // Guess the holder: the first living entity whose main hand item matches the rendered stack
            for (class_1297 entity : class_310.method_1551().field_1687.method_18112()) {
                if (entity instanceof class_1309) {
                    // This is reference equality, so the match holds only if the entity's
                    // main-hand stack is the same object that getData last received.
                    if (((class_1309) entity).method_6047() == itemStack) {
                        livingEntity = (class_1309) entity;
                        break;
                    }
                }
            }

            // If no entity holds the stack, field_1724 is used. Because the check below compares
            // against the same field, an unmatched stack is always drawn in ONLY_FOR_SELF mode.
            if (livingEntity == null) {
                livingEntity = class_310.method_1551().field_1724;
            }
            // The && binds tighter than ||. So DISABLED always returns, and ONLY_FOR_SELF returns
            // only for holders other than field_1724.
            if (ShieldstatusmodClient.mode == ShieldStatusMode.DISABLED || ShieldstatusmodClient.mode == ShieldStatusMode.ONLY_FOR_SELF && livingEntity != class_310.method_1551().field_1724) {
                return;
            }
            ShieldData shieldData = ShieldstatusmodClient.map.get(livingEntity);
            // An entity with no entry gets a fresh ShieldData whose flag is false, so it draws
            // green. The fresh object is not stored in the map.
            if (shieldData == null) shieldData = new ShieldData();

            long nanosPassed = System.nanoTime() - shieldData.lastBroken;

            // Multiplying by 0.000001 turns nanoseconds into milliseconds, so 3.5e9 ns becomes
            // 3500 ms, which gives 0.7, which is yellow. The call comes before the flag check so
            // that it can clear the flag once the animation ends.
            class_4730 spriteIdentifier = getAnimatedSprite((long) (nanosPassed * 0.000001), hasPattern, shieldData);
            if(!shieldData.brokenShield) spriteIdentifier = hasPattern ? GREEN : GREEN_NO_PATTERN;

            // The push is matched by the pop at the end, so the flip by (1, -1, -1) stays local to
            // this shield.
            matrix.method_22903();
            matrix.method_22905(1.0F, -1.0F, -1.0F);
            class_4588 vertexConsumer = spriteIdentifier.method_24148().method_24108(class_918.method_23181(vertexConsumers, this.field_55441.method_23500(spriteIdentifier.method_24144()), renderMode == class_811.field_4317, glint));
            this.field_55441.method_23775().method_22698(matrix, vertexConsumer, light, overlay);
            // Unpatterned shields draw the second model part with the same sprite. Patterned ones
            // go through class_823.method_23802, using class_1767.field_7952 when the stack has no
            // dye colour.
            if (!hasPattern) {
                this.field_55441.method_23774().method_22698(matrix, vertexConsumer, light, overlay);
            } else {
                class_823.method_23802(matrix, vertexConsumers, light, overlay, this.field_55441.method_23774(), spriteIdentifier, false, Objects.requireNonNullElse(dyeColor, class_1767.field_7952), bannerPatternsComponent, glint, false);
            }

            matrix.method_22909();
            // Cancelling skips the original render, so the shield is not drawn a second time.
            ci.cancel();
        }
    }

}
