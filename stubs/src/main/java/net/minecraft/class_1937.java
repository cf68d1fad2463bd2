// Minecraft stand-in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_1937 {
	public static class Rand extends Random {
		public float method_43057() { return nextFloat(); }
	}

	public final boolean field_9236;
	public final Rand field_9229 = new Rand();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> events = new ArrayList<>();

	public class_1937(boolean client) { field_9236 = client; }

	public List<class_1297> method_8335(class_1297 except, class_238 box) {
		// Checks positions only; Minecraft intersects each entity's bounding box with the box.
		return entities.stream().filter(e -> e != except && box.contains(e.method_19538())).toList();
	}

	public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		events.add("sound " + sound + " " + volume + " " + pitch);
	}
}
