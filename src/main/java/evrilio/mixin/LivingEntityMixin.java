/*
 * Hooks the start of the living-entity damage method so a player with an active barrier takes no
 * damage. Forcing the return value to false cancels the rest of the method, and non-players are
 * passed through untouched. On the server side, each blocked hit also plays a sound and spawns ten
 * particles about one block above the player's position.
 */
package evrilio.mixin;

import evrilio.item.LimitlessBarrierItem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void evrilio$cancelDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;

        if (!(self instanceof class_1657 player)) {
            return;
        }

        if (LimitlessBarrierItem.hasActiveBarrier(player)) {

            // Setting a return value on this cancellable callback ends the original method here,
            // so none of its own damage handling runs for this hit.
            cir.setReturnValue(false);

            if (!world.field_9236) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15119, class_3419.field_15248, 0.3F, 2.0F);

                // Spawn protective particles
                world.method_65096(class_2398.field_11215,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    10, 1.0, 1.0, 1.0, 0.02);
            }
        }
    }
}
