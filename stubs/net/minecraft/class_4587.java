// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

/**
 * Every method is empty; Minecraft's change the matrix stack.
 */
public class class_4587 {
    public void method_22903() {
    }

    public void method_22905(float x, float y, float z) {
    }

    public void method_22909() {
    }
}
