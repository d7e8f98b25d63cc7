// Stand-in for Minecraft's ShieldModelRenderer.
package net.minecraft;

public class class_10509 {
    private final class_600 field_55441 = new class_600();

    public class_9323 getData(class_1799 stack) {
        return stack.components();
    }

    public void method_65707(class_9323 data, class_811 mode, class_4587 matrices, class_4597 provider, int light, int overlay, boolean glint) {
        // Prints one line; Minecraft's draws the shield model.
        System.out.println("drew the shield the vanilla way");
    }
}
