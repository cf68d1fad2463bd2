/*
 * Tests the barrier item against the stub game classes, after the stub loader has run every main
 * entrypoint and then every client entrypoint once for the whole class. Two helpers build players:
 * one holds the stack in a chosen inventory slot, the other wears a fresh stack in the head slot.
 * Each test drives use, glint, damage or tick and reads the outcome from velocities, health or the
 * world's list of recorded event strings. Server worlds are expected to record sounds, particles
 * and messages, while a client world stays silent and leaves entities still.
 */
package evrilio;

import static evrilio.item.LimitlessBarrierItem.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class LimitlessBarrierTest {
	/**
	 * Shared by every test; it is looked up by registry id only after load() has run the
	 * entrypoints.
	 */
	static class_1792 item;

	@BeforeAll
	static void load() throws Exception {
		// This must come before the lookup below, because the item is registered by the
		// entrypoints; true also runs the client entrypoints.
		stubs.Loader.start(true);
		item = class_7923.field_41178.get(class_2960.method_60655("limitless-barrier-xrq3l4lc", "evrilio"));
	}

	/**
	 * Writes straight into the main inventory array, so slot 8 is the last hotbar slot and slot 9
	 * lies just past the hotbar.
	 */
	static class_1657 player(class_1937 world, class_1799 stack, int slot) {
		class_1657 player = new class_1657(world);
		player.method_31548().main[slot] = stack;
		return player;
	}

	/**
	 * Equips a fresh stack, whose flag is off, in the slot its settings name.
	 */
	static class_1657 wearer(class_1937 world) {
		class_1657 player = new class_1657(world);
		player.equip(item.method_7854());
		return player;
	}

	@Test
	void loadingRegistersTheItemAndAddsItToItsGroup() {
		assertEquals(LimitlessBarrier.LIMITLESS_BARRIER_ITEM_KEY, item.settings.key);
		// fill() runs every listener for this group on a new list, so the size is the number of
		// stacks the mod adds.
		List<class_1799> group = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).fill();
		assertEquals(1, group.size());
		assertSame(item, group.get(0).method_7909());
	}

	@Test
	void useTogglesTheFlagAndTellsOnlyOnTheServer() {
		class_2487 data = new class_2487();
		data.method_10556("other", true);
		class_1799 stack = item.method_7854();
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
		class_3218 world = new class_3218();
		class_1657 player = player(world, stack, 0);
		assertEquals(class_1269.field_5812, item.method_7836(world, player, class_1268.MAIN_HAND));
		assertTrue(isActivated(stack));
		item.method_7836(world, player, class_1268.MAIN_HAND);
		assertFalse(isActivated(stack));
		// Order matters: activation message, first sound at volume 0.5 and pitch 1.2, deactivation
		// message, second sound at 0.5 and 0.8; the closing ] makes that sound the last event.
		assertTrue(world.events.toString().matches(".* activated!.*, sound field_15119 0.5 1.2, .* deactivated.*, sound field_19344 0.5 0.8]"));
		assertTrue(stack.method_58695(class_9334.field_49628, null).method_57461().method_10577("other").get());

		// After two server uses the flag is off, so this client use is expected to turn it on
		// again without recording any event.
		class_1937 client = new class_1937(true);
		item.method_7836(client, player(client, stack, 0), class_1268.MAIN_HAND);
		assertTrue(isActivated(stack) && client.events.isEmpty());
	}

	@Test
	void glintFollowsTheFlagAndAFreshStackIsOff() {
		class_1799 stack = item.method_7854();
		// A fresh stack has no custom data, so the flag reads false.
		assertFalse(item.method_7886(stack));
		setActivated(stack, true);
		assertTrue(item.method_7886(stack));
	}

	@Test
	void theHeadSlotAlwaysCountsAndTheHotbarOnlyWhenActivated() {
		class_1799 stack = item.method_7854();
		class_1657 player = player(new class_3218(), stack, 8);
		assertFalse(hasActiveBarrier(player));
		setActivated(stack, true);
		assertTrue(hasActiveBarrier(player));
		assertFalse(hasActiveBarrier(player(new class_3218(), stack, 9)));
		// The worn stack was never activated, yet it still counts.
		assertTrue(hasActiveBarrier(wearer(new class_3218())));
	}

	@Test
	void aProtectedPlayerTakesNoDamageAndOthersDo() {
		class_3218 world = new class_3218();
		// bare is a player without the barrier, other is a living entity that is not a player, and
		// player wears the barrier.
		class_1309 bare = new class_1657(world), other = new class_1309(world, 0, 0, 0), player = wearer(world);
		assertTrue(bare.damage(world, new class_1282(), 5) && other.damage(world, new class_1282(), 5));
		assertFalse(player.damage(world, new class_1282(), 5));
		// 20 - 5 for bare, plus 20 - 5 for other, plus an untouched 20 for the wearer gives 50.
		assertEquals(50, bare.health + other.health + player.health);
		// Only the blocked hit records events, a sound and then ten particles.
		assertEquals(List.of("sound field_15119 0.3 2.0", "particle field_11215 x10"), world.events);
	}

	@Test
	void nearbyEntitiesArePushedAwayOnTheServerOnly() {
		// The same scene runs in a server world and then in a client world; on is 1 on the server
		// and 0 on the client, and it scales every expected velocity.
		for (class_1937 world : List.of(new class_3218(), new class_1937(true))) {
			class_1657 player = wearer(world);
			// near is at distance 1 on +x, mid at 3 on +z, far at sqrt(18), about 4.24, and far
			// must not move.
			class_1297 near = new class_1309(world, 1, 0, 0), mid = new class_1309(world, 0, 0, 3), far = new class_1309(world, 3, 3, 0);
			// Plain entities that differ only in their last constructor argument; only the one
			// given true is expected to move.
			class_1297 failing = new class_1297(world, -1, 0, 0, false), passing = new class_1297(world, 0, 0, -1, true);
			player.tick();
			double on = world.field_9236 ? 0 : 1;
			assertVelocity(near, on * 0.18, on * 0.08, 0);
			assertEquals(on == 1, near.field_6037);
			assertVelocity(mid, 0, on * 0.1, on * 0.2);
			assertVelocity(far, 0, 0, 0);
			assertVelocity(failing, 0, 0, 0);
			assertVelocity(passing, 0, on * 0.08, on * -0.18);
		}
	}

	/**
	 * Compares the length of the difference vector, allowing 1e-9 for floating-point error.
	 */
	static void assertVelocity(class_1297 entity, double x, double y, double z) {
		assertEquals(0, entity.method_18798().method_1020(new class_243(x, y, z)).length(), 1e-9);
	}

	@Test
	void itIsWornOnTheHeadOneToAStack() {
		assertSame(item, wearer(new class_3218()).method_6118(class_1304.field_6169).method_7909());
		// A max count of 1 allows one barrier per stack.
		assertEquals(1, item.settings.maxCount);
	}
}
