// Stand-in for Minecraft's ShieldEntityModel.
package net.minecraft;

public class class_600 {
    public class_1921 method_23500(class_2960 texture) {
        return new class_1921(texture);
    }

    public class_630 method_23775() {
        // New on each call; Minecraft's returns one stored part.
        return new class_630("handle");
    }

    public class_630 method_23774() {
        return new class_630("plate");
    }
}
