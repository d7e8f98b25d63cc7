// Stand-in for Minecraft's VertexConsumer: what a draw would be made with.
package net.minecraft;

public record class_4588(String sprite, boolean glint) {
}
