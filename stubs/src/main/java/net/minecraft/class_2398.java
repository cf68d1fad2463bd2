// Minecraft stand-in.
package net.minecraft;

public enum class_2398 { field_11215 }
