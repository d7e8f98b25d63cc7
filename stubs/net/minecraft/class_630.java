// Stand-in for Minecraft's ModelPart: a draw prints what it was drawn with.
package net.minecraft;

public record class_630(String name) {
    public void method_22698(class_4587 matrices, class_4588 consumer, int light, int overlay) {
        System.out.println("drew " + name + " with " + consumer.sprite() + (consumer.glint() ? " and glint" : ""));
    }
}
