// Stand-in for Minecraft's ItemRenderer.
package net.minecraft;

public class class_918 {
    /**
     * Provider and layer are ignored; Minecraft's gets its consumer from them.
     */
    public static class_4588 method_23181(class_4597 provider, class_1921 layer, boolean solid, boolean glint) {
        return new class_4588(null, glint);
    }
}
