// Minecraft stand-in.
package net.minecraft;

import java.util.Arrays;

public class class_1657 extends class_1309 {
	public static class Inventory {
		public final class_1799[] main = new class_1799[36];
		public int selected;

		{ Arrays.fill(main, class_1799.EMPTY); }

		public class_1799 method_5438(int slot) { return main[slot]; }
	}

	private final Inventory inventory = new Inventory();

	public class_1657(class_1937 world) { super(world, 0, 0, 0); }

	/**
	 * Empty here; Minecraft's runs the full player update.
	 */
	public void tick() {}

	public Inventory method_31548() { return inventory; }
	public class_1799 method_5998(class_1268 hand) { return inventory.main[inventory.selected]; }
	public void method_7353(class_2561 message, boolean actionBar) { method_37908().events.add((actionBar ? "action bar: " : "chat: ") + message.text()); }
}
