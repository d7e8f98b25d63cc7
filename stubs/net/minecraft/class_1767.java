// Stand-in for Minecraft's DyeColor (field_7952 is white).
package net.minecraft;

public enum class_1767 {
    field_7952
}
