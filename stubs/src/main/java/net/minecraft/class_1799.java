// Minecraft stand-in.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);

	private final class_1792 item;
	private final Map<class_9334<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) { this.item = item; }

	public <T> T method_58695(class_9334<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }
	/**
	 * Minecraft also treats air or a zero count as empty.
	 */
	public boolean method_7960() { return item == null; }
	public class_1792 method_7909() { return item; }
}
