/*
 * Client-only entry point whose sole work is logging one line when the client side initializes.
 */
package evrilio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LimitlessBarrierClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		LimitlessBarrier.LOGGER.info("Limitless Barrier Mod Client Initializer loaded.");
	}
}
