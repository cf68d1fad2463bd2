// Minecraft stand-in.
package net.minecraft;

public enum class_1740 { field_21977 }
