// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAnimations (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ModAnimations
{
    public static final AnimationId<?> AIM_SNIPER = register("aim_sniper");
    public static final AnimationId<?> BATTO_STRIKE = register("batto_strike");
    public static final AnimationId<?> BELLY_FLOP = register("belly_flop");
    public static final AnimationId<?> BODY_ROTATION_WIDE_ARMS = register("body_rotation_wide_arms");
    public static final AnimationId<?> BON = register("bon");
    public static final AnimationId<?> CANNON_SLASH = register("cannon_slash");
    public static final AnimationId<?> CAUGHT_IN_NET = register("caught_in_net");
    public static final AnimationId<?> CHARGE_CLEAVE = register("charge_cleave");
    public static final AnimationId<?> CHARGE_PUNCH = register("charge_punch");
    public static final AnimationId<?> CROSSED_ARMS = register("crossed_arms");
    public static final AnimationId<?> CROSSED_ATTACK = register("crossed_attack");
    public static final AnimationId<?> CROSSED_LEFT_ARM = register("crossed_left_arm");
    public static final AnimationId<?> GOMU_BAZOOKA = register("gomu_bazooka");
    public static final AnimationId<?> GOMU_DAWN_WHIP = register("gomu_dawn_whip");
    public static final AnimationId<?> HAND_STAND_SPIN = register("hand_stand_spin");
    public static final AnimationId<?> HEAD_LASER_CHARGE = register("head_laser_charge");
    public static final AnimationId<?> ITTORYU_CHARGE = register("ittoryu_charge");
    public static final AnimationId<?> KAISHIN = register("kaishin");
    public static final AnimationId<?> LOWERING_RIGHT_ARM = register("lowering_right_arm");
    public static final AnimationId<?> PHOENIX_KICK = register("phoenix_kick");
    public static final AnimationId<?> PITCH_SPIN = register("pitch_spin");
    public static final AnimationId<?> PLAY_DEAD = register("play_dead");
    public static final AnimationId<?> POINT_ARMS = register("point_arms");
    public static final AnimationId<?> POINT_LEFT_ARM = register("point_left_arm");
    public static final AnimationId<?> POINT_RIGHT_ARM = register("point_right_arm");
    public static final AnimationId<?> POINT_WEAPON = register("point_weapon");
    public static final AnimationId<?> PUNCH_RUSH = register("punch_rush");
    public static final AnimationId<?> RAISE_ARMS = register("raise_arms");
    public static final AnimationId<?> RAISE_LEFT_ARM = register("raise_left_arm");
    public static final AnimationId<?> RAISE_RIGHT_ARM = register("raise_right_arm");
    public static final AnimationId<?> RYU_NO_IBUKI = register("ryu_no_ibuki");
    public static final AnimationId<?> SHARK_ON_TOOTH = register("shark_on_tooth");
    public static final AnimationId<?> SHOOT_SELF_FORWARD = register("shoot_self_forward");
    public static final AnimationId<?> SPIN_TO_WIN = register("spin_to_win");
    public static final AnimationId<?> TACKLE = register("tackle");
    public static final AnimationId<?> UPPER_SLASH = register("upper_slash");
    public static final AnimationId<?> WEAPON_SLAM = register("weapon_slam");
    public static final AnimationId<?> YAW_SPIN = register("yaw_spin");

    private static <A extends Animation<?, ?>> AnimationId<A> register(String name)
    {
        return new AnimationId<>(new ResourceLocation("mineminenomi", name));
    }
}
