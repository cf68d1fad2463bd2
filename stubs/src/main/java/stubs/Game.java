// Minecraft client stand-in: a player tries the mod.
package stubs;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Game {
	static class_3218 world = new class_3218();
	static class_1657 player = new class_1657(world);

	/**
	 * Unlike a real client, driven by player input and a tick loop, this runs one fixed script of
	 * uses, a tick and hits, printing each result.
	 */
	public static void main(String[] args) throws Exception {
		Loader.start(true);
		ItemGroupEvents.Entries group = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).fill();
		System.out.println("group: " + group.stream().map(s -> s.method_7909().settings.key).toList());
		class_1799 stack = group.get(0);
		class_1792 item = stack.method_7909();
		class_1297 living = new class_1309(world, 2, 0, 0), other = new class_1297(world, 0, 0, 1, false);
		player.method_31548().main[0] = stack;
		item.method_7836(world, player, class_1268.MAIN_HAND);
		show("use: glint " + item.method_7886(stack));
		player.tick();
		show("tick: living " + living.method_18798() + " " + living.field_6037 + ", other " + other.method_18798() + " " + other.field_6037);
		hit("on");
		item.method_7836(world, player, class_1268.MAIN_HAND);
		show("use: glint " + item.method_7886(stack));
		hit("off");
		player.method_31548().main[0] = class_1799.EMPTY;
		player.equip(stack);
		hit("worn");
	}

	static void hit(String barrier) {
		show("hit, barrier " + barrier + ": " + player.damage(world, new class_1282(), 5) + ", health " + player.health);
	}

	static void show(String result) {
		System.out.println(result + " " + world.events);
		world.events.clear();
	}
}
