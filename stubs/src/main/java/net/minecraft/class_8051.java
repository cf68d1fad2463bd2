// Minecraft stand-in.
package net.minecraft;

public enum class_8051 {
	/**
	 * Only one constant, while Minecraft's enum has several.
	 */
	field_41934(class_1304.field_6169);

	public final class_1304 slot;

	class_8051(class_1304 slot) { this.slot = slot; }
}
