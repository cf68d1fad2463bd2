// Minecraft stand-in.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
	/**
	 * Accepts only Boolean values, while Minecraft also reads numeric tags as booleans.
	 */
	public Optional<Boolean> method_10577(String key) { return get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty(); }
	public void method_10556(String key, boolean value) { put(key, value); }
}
