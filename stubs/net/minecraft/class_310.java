// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    /**
     * Final here, unlike Minecraft's fields, which change.
     */
    public final class_746 field_1724;
    public final class_638 field_1687;

    public class_310(class_746 player, class_638 world) {
        field_1724 = player;
        field_1687 = world;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
