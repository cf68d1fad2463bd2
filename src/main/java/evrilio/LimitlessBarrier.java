/*
 * Registers one item under a fixed key while the class is statically initialized, and on
 * initialization adds a single stack of it to a creative item group's entries, logging before and
 * after. Static fields are set in the order written. LIMITLESS_BARRIER_ITEM therefore has to stay
 * below LIMITLESS_BARRIER_ITEM_KEY, because both the registration call and the item's settings
 * read the key and would otherwise see null.
 */
package evrilio;

import evrilio.item.LimitlessBarrierItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LimitlessBarrier implements ModInitializer {
	public static final String MOD_ID = "limitless-barrier-xrq3l4lc";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * The namespace is MOD_ID and the path is the package name, so the id is
	 * "limitless-barrier-xrq3l4lc:evrilio".
	 */
	public static final class_5321<class_1792> LIMITLESS_BARRIER_ITEM_KEY = class_5321.method_29179(
			class_7924.field_41197,
			class_2960.method_60655(MOD_ID, "evrilio")
	);

	public static final class_1792 LIMITLESS_BARRIER_ITEM = class_2378.method_39197(
			class_7923.field_41178,
			LIMITLESS_BARRIER_ITEM_KEY,
			new LimitlessBarrierItem(
					new class_1792.class_1793()
							.method_63686(LIMITLESS_BARRIER_ITEM_KEY)
			)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Limitless Barrier Mod!");

		// Only a listener is added here; it runs whenever that group's entries are built, and by
		// then static initialization has already filled LIMITLESS_BARRIER_ITEM.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45420(new class_1799(LIMITLESS_BARRIER_ITEM)));

		LOGGER.info("Limitless Barrier item registered successfully!");
	}
}
