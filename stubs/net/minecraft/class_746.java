// Stand-in for Minecraft's ClientPlayerEntity: its messages print as chat lines.
package net.minecraft;

public class class_746 extends class_1309 {
    public class_746(class_1799 mainHand) {
        super(mainHand);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat] " + message.text());
    }
}
