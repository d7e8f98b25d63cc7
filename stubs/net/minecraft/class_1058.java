// Stand-in for Minecraft's Sprite: the file it names on the classpath, else missingno.
package net.minecraft;

public record class_1058(class_2960 id) {
    public class_4588 method_24108(class_4588 consumer) {
        String file = "assets/" + id.namespace() + "/textures/" + id.path() + ".png";
        return new class_4588(ClassLoader.getSystemResource(file) != null ? id.toString() : "missingno", consumer.glint());
    }
}
