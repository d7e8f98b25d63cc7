// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1799 mainHand;

    public class_1309(class_1799 mainHand) {
        this.mainHand = mainHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    /**
     * Empty here, unlike Minecraft's status handler.
     */
    public void method_5711(byte status) {
    }
}
