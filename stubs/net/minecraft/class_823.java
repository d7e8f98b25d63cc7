// Stand-in for Minecraft's BannerBlockEntityRenderer: the canvas, then the banner over it.
package net.minecraft;

public class class_823 {
    public static void method_23802(class_4587 matrices, class_4597 provider, int light, int overlay, class_630 canvas, class_4730 sprite, boolean isBanner, class_1767 color, class_9307 patterns, boolean glint, boolean solid) {
        canvas.method_22698(matrices, sprite.method_24148().method_24108(class_918.method_23181(provider, null, solid, glint)), light, overlay);
        // Printed only; Minecraft's draws the base and each pattern layer.
        System.out.println("drew banner " + color + " " + patterns.comp_2428() + " over " + canvas.name());
    }
}
