/*
 * Runs at the start of every player tick and, on the server while the barrier is active, pushes
 * nearby entities away from the player. Candidates come from a cube of radius 4 and are kept only
 * within a true distance of 4. Each one gets an outward push with a lift that grows as the entity
 * gets closer, and entities within 2.8 also have their velocity damped. About one tick in three, a
 * pushed entity also shows a particle.
 */
package evrilio.mixin;

import java.util.List;

import evrilio.item.LimitlessBarrierItem;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void evrilio$repelEntities(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        if (!LimitlessBarrierItem.hasActiveBarrier(player)) {
            return;
        }

        // The barrier check runs before this side check, so client ticks still scan the slots
        // before returning.
        if (player.method_37908().field_9236) {
            return;
        }

        double barrierRadius = 4.0;

        // A cube of side 8 centred on the player; the distance test below trims its corners so
        // only a sphere of radius 4 is affected.
        class_238 searchBox = new class_238(
                player.method_23317() - barrierRadius,
                player.method_23318() - barrierRadius,
                player.method_23321() - barrierRadius,
                player.method_23317() + barrierRadius,
                player.method_23318() + barrierRadius,
                player.method_23321() + barrierRadius
        );

        List<class_1297> nearbyEntities = player.method_37908().method_8335(player, searchBox);

        for (class_1297 entity : nearbyEntities) {
            // An entity is skipped only when it is not living and the check on its type's group
            // also fails.
            if (!(entity instanceof class_1309) && !entity.method_5864().method_5891().method_6136()) {
                continue;
            }

            double distance = player.method_5739(entity);
            // distance > 0 leaves out an entity at the player's exact spot, so the direction below
            // is always taken between two distinct points.
            if (distance < barrierRadius && distance > 0) {
                class_243 playerPos = player.method_19538();
                class_243 entityPos = entity.method_19538();

                // Push away from the player, stronger the closer the entity is.
                class_243 repulsionVector = entityPos.method_1020(playerPos).method_1029();
                // Strength falls linearly from 0.8 at the centre to 0 at the edge: at distance 1
                // it is (4 - 1) / 4 * 0.8 = 0.6, and at distance 3 it is 0.2.
                double repulsionStrength = (barrierRadius - distance) / barrierRadius * 0.8;
                class_243 repulsionForce = repulsionVector.method_1021(repulsionStrength);

                // The vertical part is raised to at least 0.1, so an entity below or level with
                // the player is lifted rather than pressed down.
                entity.method_5762(
                        repulsionForce.field_1352,
                        Math.max(repulsionForce.field_1351, 0.1),
                        repulsionForce.field_1350
                );

                entity.field_6037 = true;

                // Inside 2.8 blocks, the velocity, which already includes the push, is scaled by
                // 0.3 horizontally and 0.8 vertically, so close entities move slower than the push
                // alone would make them.
                if (distance < barrierRadius * 0.7) {
                    class_243 currentVel = entity.method_18798();
                    entity.method_18799(currentVel.method_18805(0.3, 0.8, 0.3));
                    entity.field_6037 = true;
                }

                // A random float below 0.3 gives about a 30% chance per entity per tick. The
                // pattern match also supplies the server world type that the particle call needs.
                if (player.method_37908().field_9229.method_43057() < 0.3f && player.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_65096(
                            class_2398.field_11215,
                            entity.method_23317(),
                            entity.method_23318() + entity.method_17682() / 2,
                            entity.method_23321(),
                            1, 0.1, 0.1, 0.1, 0.0);
                }
            }
        }
    }
}
