/*
 * Fires a fan of five sand-blade projectiles from the user's eye when the ability is used, then
 * starts the cooldown. The constructor registers a projectile component, whose factory builds each
 * blade, and a use event that runs onUse. For each yaw offset, onUse asks getAimedDirection for a
 * direction. That method aims at the ray-trace hit point when there is one and otherwise uses the
 * look vector, then turns it sideways with rotateYaw. Each direction becomes the blade's starting
 * yaw and pitch and its motion before the blade is added to the world.
 */
package net.talsario.cartaddon.abilities.sunaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.sunaextra.FlyingDesertLaSpadaProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DesertLaSpadaAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "desert_la_spada",
            ImmutablePair.of("Unleash five massive sand blades in a forward fan. Each blade deals 40 damage on hit.", null));

    /**
     * The builder reads COOLDOWN_TICKS and MAX_RANGE_HINT, which are declared further down. As
     * static final primitives with literal values they are constant expressions, so the tooltips
     * receive 300 and 48 rather than default zeros.
     */
    public static final AbilityCore<DesertLaSpadaAbility> INSTANCE = new AbilityCore.Builder<>("Desert La Spada", AbilityCategory.DEVIL_FRUITS, DesertLaSpadaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(DesertLaSpadaAbility.COOLDOWN_TICKS),
                    RangeComponent.getTooltip(DesertLaSpadaAbility.MAX_RANGE_HINT, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private static final int COOLDOWN_TICKS = 300;
    private static final float BLADE_DAMAGE = 40.0F;
    private static final float SPEED = 1.85F;
    private static final float INACCURACY = 0.0F;
    private static final float MAX_RANGE_HINT = 48.0F;
    /**
     * Reach of the aiming ray trace. MAX_RANGE_HINT only feeds the tooltip.
     */
    private static final double AIM_RANGE = 96.0D;
    /**
     * One blade per entry, so five blades sit 10 degrees apart across a 40 degree fan centred on
     * the aim direction.
     */
    private static final float[] YAW_OFFSETS = new float[] { -20.0F, -10.0F, 0.0F, 10.0F, 20.0F };

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public DesertLaSpadaAbility(AbilityCore<DesertLaSpadaAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.rangeComponent);
        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity user, IAbility ability) {
        // Returns before any sound, spawn or cooldown when the world's field_72995_K flag is true.
        if (user.field_70170_p.field_72995_K) {
            return;
        }

        // Any failure while fetching or playing the sound is swallowed, so the blades still fire.
        try {
            SoundEvent sfx = ModSounds.DESERT_SPADA_SFX.get();
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), sfx, SoundCategory.PLAYERS, 1.6F, 0.85F);
        } catch (Throwable ignored) {
        }

        Vector3d eye = new Vector3d(user.func_226277_ct_(), user.func_226280_cw_(), user.func_226281_cx_());

        for (float yawOffset : YAW_OFFSETS) {
            // A fresh entity each pass, built by createProjectile through the component.
            FlyingDesertLaSpadaProjectile blade = this.projectileComponent.getNewProjectile(user);

            Vector3d direction = getAimedDirection(user, eye, yawOffset);
            // Falls back to the raw look vector when the computed direction is near zero.
            if (direction.func_189985_c() < 1.0E-3D) {
                direction = user.func_70040_Z();
            }

            direction = direction.func_72432_b();

            // Offsets along the unit direction; for a direction of (0,0,1) the blade starts 1.15
            // ahead of the eye and 0.15 below it.
            Vector3d spawn = eye.func_178787_e(direction.func_186678_a(1.15D)).func_72441_c(0.0D, -0.15D, 0.0D); // spawn at camera-ish (not pelvis)

            blade.func_70012_b(spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c, getYawFromDirection(direction), getPitchFromDirection(direction));
            blade.field_70126_B = blade.field_70177_z;
            blade.field_70127_C = blade.field_70125_A;
            blade.func_189654_d(true);

            blade.setDamage(BLADE_DAMAGE);
            // Motion is set twice: first through func_70186_c with SPEED and zero inaccuracy, then
            // directly to direction times SPEED, e.g. (0,0,1) becomes (0,0,1.85).
            blade.func_70186_c(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c, SPEED, INACCURACY);
            blade.func_213317_d(direction.func_186678_a(SPEED));
            blade.field_70160_al = true;

            user.field_70170_p.func_217376_c(blade);
        }

        // The cooldown starts once, after all five blades are in the world.
        this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
    }

    private FlyingDesertLaSpadaProjectile createProjectile(LivingEntity entity) {
        return new FlyingDesertLaSpadaProjectile(entity.field_70170_p, entity);
    }

    /**
     * Each blade repeats the same ray trace, so all five share one aim point and differ only by
     * yawOffset.
     */
    private static Vector3d getAimedDirection(LivingEntity user, Vector3d eye, float yawOffset) {
        Vector3d base = user.func_70040_Z();
        if (base.func_189985_c() < 1.0E-3D) {
            base = new Vector3d(0, 0, 1);
        }
        base = base.func_72432_b();

        // A hit aims the fan from the eye at the hit point. No hit, a hit almost at the eye, or an
        // exception falls back to the look vector.
        try {
            RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(user, AIM_RANGE);
            if (ray != null) {
                Vector3d hit = ray.func_216347_e();
                Vector3d aimed = hit.func_178788_d(eye);
                if (aimed.func_189985_c() > 1.0E-3D) {
                    aimed = aimed.func_72432_b();
                    return rotateYaw(aimed, Math.toRadians(yawOffset)).func_72432_b();
                }
            }
        } catch (Throwable ignored) {
        }

        return rotateYaw(base, Math.toRadians(yawOffset)).func_72432_b();
    }

    /**
     * Rotates about the vertical axis and leaves y unchanged; for v = (0,0,1) at 90 degrees, c = 0
     * and s = 1, giving x = -1 and z = 0.
     */
    private static Vector3d rotateYaw(Vector3d v, double yawRad) {
        double c = Math.cos(yawRad);
        double s = Math.sin(yawRad);
        double x = v.field_72450_a * c - v.field_72449_c * s;
        double z = v.field_72450_a * s + v.field_72449_c * c;
        return new Vector3d(x, v.field_72448_b, z);
    }

    private static float getYawFromDirection(Vector3d direction) {
        return (float)(MathHelper.func_181159_b(direction.field_72450_a, direction.field_72449_c) * 180.0D / Math.PI);
    }

    private static float getPitchFromDirection(Vector3d direction) {
        // Horizontal length from x and z only; for (0.6, 0, 0.8) it is 1, so the pitch depends on
        // y against that length.
        double horizontal = Math.sqrt(direction.field_72450_a * direction.field_72450_a + direction.field_72449_c * direction.field_72449_c);
        return (float)(-(MathHelper.func_181159_b(direction.field_72448_b, horizontal) * 180.0D / Math.PI));
    }
}
