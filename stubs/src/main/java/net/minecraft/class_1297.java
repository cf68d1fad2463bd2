// Minecraft stand-in.
package net.minecraft;

public class class_1297 {
	public record Group(boolean method_6136) {}

	public record Type(Group method_5891) {}

	private final class_1937 world;
	private final Type type;
	private class_243 pos, velocity = new class_243(0, 0, 0);
	public boolean field_6037;
	/**
	 * Same 1.8 for all; Minecraft uses each entity's dimensions.
	 */
	public float height = 1.8f;

	public class_1297(class_1937 world, double x, double y, double z, boolean check) {
		this.world = world;
		this.pos = new class_243(x, y, z);
		this.type = new Type(new Group(check));
		// Joins the world at once, unlike Minecraft.
		world.entities.add(this);
	}

	public class_1937 method_37908() { return world; }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public double method_5739(class_1297 other) { return pos.method_1020(other.pos).length(); }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 v) { velocity = v; }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1020(new class_243(-x, -y, -z)); }
	public float method_17682() { return height; }
	public Type method_5864() { return type; }
}
