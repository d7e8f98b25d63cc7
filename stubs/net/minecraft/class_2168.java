// Stand-in for Minecraft's ServerCommandSource, here always the player.
package net.minecraft;

public record class_2168(class_746 player) {
    public void method_45068(class_2561 message) {
        player.method_7353(message, false);
    }
}
