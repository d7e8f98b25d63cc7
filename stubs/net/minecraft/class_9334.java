// Stand-in for Minecraft's DataComponentTypes (item name, banner patterns, base colour).
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_2561> field_50239 = new class_9331<>();
    public static final class_9331<class_9307> field_49619 = new class_9331<>();
    public static final class_9331<class_1767> field_49620 = new class_9331<>();
}
