// Fabric API stand-in.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
	public static class Entries extends ArrayList<class_1799> {
		public void method_45420(class_1799 stack) { add(stack); }
	}

	public static class Event extends ArrayList<Consumer<Entries>> {
		public void register(Consumer<Entries> listener) { add(listener); }

		/**
		 * Not in Fabric, which calls listeners while building the group.
		 */
		public Entries fill() {
			Entries entries = new Entries();
			forEach(listener -> listener.accept(entries));
			return entries;
		}
	}

	private static final Map<class_7706, Event> EVENTS = new HashMap<>();

	public static Event modifyEntriesEvent(class_7706 group) { return EVENTS.computeIfAbsent(group, g -> new Event()); }
}
