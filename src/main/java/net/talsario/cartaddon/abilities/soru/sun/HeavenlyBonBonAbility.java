/*
 * An ability that fires three HeavenlyBonBonProjectile shots in a fan and then starts a cooldown.
 * On the server, a player user must first pass SoulHelper.isSunNearby. Each owned
 * SpecialHomieSunEntity within range is then moved above the user before the shots are spawned.
 * The static block registers the description text first, because the AbilityCore builder that
 * follows reads it. The builder adds cooldown and projectile tooltips and marks the ability as
 * fire with a special haki nature.
 */
package net.talsario.cartaddon.abilities.soru.sun;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.entities.projectiles.soru.HeavenlyBonBonProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class HeavenlyBonBonAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION;
    /**
     * Shared by startCooldown and the cooldown tooltip, so both always show the same value.
     */
    private static final float COOLDOWN = 300.0f;
    public static final AbilityCore<HeavenlyBonBonAbility> INSTANCE;
    /**
     * Built with createProjectile as its factory, while useEvent constructs its three projectiles
     * itself with the same constructor.
     */
    private final ProjectileComponent projectileComponent;
    private final PoolComponent poolComponent;

    public HeavenlyBonBonAbility(final AbilityCore<HeavenlyBonBonAbility> core) {
        super(core);
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // Ties the ability to the SORU_SORU_NO_MI pool and passes an empty array of extra pools.
        this.poolComponent = new PoolComponent(this, CartAbilityPools.SORU_SORU_NO_MI, new AbilityPool2[0]);
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.poolComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Rotates a vector about the vertical axis and leaves y unchanged, so a unit vector stays unit
     * length. For (0, 0, 1) and 10 degrees it gives about (0.174, 0, 0.985); negative degrees
     * mirror x.
     */
    private Vector3d rotateYaw(Vector3d vec, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double x = vec.field_72450_a * cos + vec.field_72449_c * sin;
        double z = vec.field_72449_c * cos - vec.field_72450_a * sin;
        return new Vector3d(x, vec.field_72448_b, z);
    }

    /**
     * Spawning runs only on the server, but the cooldown at the end starts on both sides.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // Special Homie Sun requirement check
            if (entity instanceof PlayerEntity) {
                // This early return comes before the cooldown starts, so a failed check costs no
                // cooldown.
                if (!SoulHelper.isSunNearby(entity)) {
                    entity.func_145747_a(new StringTextComponent("Your Sun Homie must be nearby to use this!!"), entity.func_110124_au());
                    return;
                }
                // Searches the user's bounding box grown by 20 blocks on each side, keeping only
                // suns whose owner equals the user. Each match is placed 2 blocks above the user
                // with the user's yaw and pitch.
                List<SpecialHomieSunEntity> nearbySuns = entity.field_70170_p.func_175647_a(SpecialHomieSunEntity.class, entity.func_174813_aQ().func_186662_g(20.0), (java.util.function.Predicate<? super SpecialHomieSunEntity>)(homie -> homie.getOwner() != null && homie.getOwner().equals(entity)));
                for (SpecialHomieSunEntity sun : nearbySuns) {
                    sun.func_70012_b(entity.func_226277_ct_(), entity.func_226278_cu_() +2D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
                }
            }
            // The side shots are the normalised look vector turned 10 degrees each way, a
            // 20-degree fan. Since rotateYaw keeps y, all three share the same vertical component.
            Vector3d forward = entity.func_70040_Z().func_72432_b();
            Vector3d left = rotateYaw(forward, 10.0f);
            Vector3d right = rotateYaw(forward, -10.0f);

            // Projectile centre
            HeavenlyBonBonProjectile projCenter = new HeavenlyBonBonProjectile(entity.field_70170_p, entity);
            // Every shot uses speed 4.5 and inaccuracy 1.2.
            projCenter.func_70186_c(forward.field_72450_a, forward.field_72448_b, forward.field_72449_c, 4.5f, 1.2f);
            entity.field_70170_p.func_217376_c(projCenter);

            // Projectile left
            HeavenlyBonBonProjectile projLeft = new HeavenlyBonBonProjectile(entity.field_70170_p, entity);
            projLeft.func_70186_c(left.field_72450_a, left.field_72448_b, left.field_72449_c, 4.5f, 1.2f);
            entity.field_70170_p.func_217376_c(projLeft);

            // Projectile right
            HeavenlyBonBonProjectile projRight = new HeavenlyBonBonProjectile(entity.field_70170_p, entity);
            projRight.func_70186_c(right.field_72450_a, right.field_72448_b, right.field_72449_c, 4.5f, 1.2f);
            entity.field_70170_p.func_217376_c(projRight);

            // Arm swing animation
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(
                entity, new SAnimateHandPacket(entity, 0)
            );
        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private HeavenlyBonBonProjectile createProjectile(LivingEntity entity) {
        // Factory handed to the ProjectileComponent in the constructor.
        return new HeavenlyBonBonProjectile(entity.field_70170_p, entity);
    }

    static {
        // Registers one description line under the "cartaddon" namespace and key
        // "heavenly_bon_bon"; the pair's second element is null.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "heavenly_bon_bon", 
            new Pair[] {
                (Pair) ImmutablePair.of("The user fires three flaming dragons at their opponents.", (Object)null)
            }
        );
        // The advanced description starts with a blank line, then the cooldown built from
        // COOLDOWN, then the projectile tooltips.
        INSTANCE = new AbilityCore.Builder("heavenly_bon_bon", AbilityCategory.DEVIL_FRUITS, HeavenlyBonBonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(COOLDOWN)
            })
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.FIRE)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();
    }
}
