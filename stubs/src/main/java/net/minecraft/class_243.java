// Minecraft stand-in.
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
	public class_243 method_1020(class_243 o) { return new class_243(field_1352 - o.field_1352, field_1351 - o.field_1351, field_1350 - o.field_1350); }
	public class_243 method_1021(double d) { return method_18805(d, d, d); }
	public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
	public double length() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }
	/**
	 * Zero length gives NaN here; Minecraft's returns the zero vector.
	 */
	public class_243 method_1029() { return method_1021(1 / length()); }

	@Override
	public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
