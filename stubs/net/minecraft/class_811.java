// Stand-in for Minecraft's ModelTransformationMode (field_4317 is GUI, HAND any in-hand mode).
package net.minecraft;

public enum class_811 {
    field_4317, HAND
}
