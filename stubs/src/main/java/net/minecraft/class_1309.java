// Minecraft stand-in.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
	public float health = 20;
	private final Map<class_1304, class_1799> equipment = new HashMap<>();

	public class_1309(class_1937 world, double x, double y, double z) { super(world, x, y, z, true); }

	/**
	 * Always true; Minecraft's can refuse damage.
	 */
	public boolean damage(class_3218 world, class_1282 source, float amount) {
		health -= amount;
		return true;
	}

	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.EMPTY); }
	public void equip(class_1799 stack) { equipment.put(stack.method_7909().settings.slot, stack); }
}
