/*
 * Defines the barrier item: a one-per-stack item whose on/off flag lives in the stack's custom
 * data, where the static helpers read and write it. Each use flips the flag on both sides, but
 * only the server side sends the status message and plays a sound. hasActiveBarrier is the shared
 * check that both mixins call on every hit and every tick. It accepts a barrier worn in the head
 * slot regardless of its flag, or an activated one in the first nine inventory slots.
 */
package evrilio.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8051;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class LimitlessBarrierItem extends class_1792 {

    public LimitlessBarrierItem(class_1792.class_1793 settings) {
        // A stack limit of one keeps one flag per barrier; with a larger stack, a single toggle
        // would switch every copy in that stack together.
        super(settings
                .method_66332(class_1740.field_21977, class_8051.field_41934)
                .method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns the stored flag, so this override is true exactly while the stack is switched
        // on.
        return isActivated(stack);
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The state is read before it is flipped, so currentState below holds the old value: false
        // means this use has just switched the barrier on.
        boolean currentState = isActivated(stack);

        setActivated(stack, !currentState);

        // Only the branch where this flag is false sends messages and sounds, while the toggle
        // above runs on either side.
        if (!world.field_9236) {
            if (!currentState) {
                user.method_7353(class_2561.method_43470("§6Limitless Barrier activated! You are now protected by an impenetrable forcefield."), true);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15119, class_3419.field_15248, 0.5F, 1.2F);
            } else {
                user.method_7353(class_2561.method_43470("§cLimitless Barrier deactivated. Protection disabled."), true);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_19344, class_3419.field_15248, 0.5F, 0.8F);
            }
        }

        return class_1269.field_5812;
    }

    // The on/off state is stored as a boolean in the stack's custom data.
    public static boolean isActivated(class_1799 stack) {
        // A stack with no custom data falls back to the empty default, and a missing key reads as
        // false, so a fresh stack starts deactivated.
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        return nbt.method_10577("activated").orElse(false);
    }

    public static void setActivated(class_1799 stack, boolean activated) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        nbt.method_10556("activated", activated);
        // The edited compound is stored back as the stack's component, so the next isActivated
        // call on this stack reads the new value.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    // Worn on the head the barrier always counts; in the hotbar it must be activated.
    public static boolean hasActiveBarrier(class_1657 player) {

        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // The empty check comes first so an empty helmet slot never reaches the type test.
        if (!helmet.method_7960() && helmet.method_7909() instanceof LimitlessBarrierItem) {
            return true;
        }

        // Slots 0 to 8 are scanned in order and the first activated barrier ends the search.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_7909() instanceof LimitlessBarrierItem && isActivated(stack)) {
                return true;
            }
        }

        return false;
    }
}
