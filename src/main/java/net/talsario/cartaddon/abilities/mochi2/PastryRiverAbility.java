/*
 * Runs a charged ability that can only be used on the ground. Using it starts a charge of 60.
 * While charging, each tick applies a brief effect to the user and casts a 64-block ray trace,
 * marking the aimed point with particles. When the charge ends, the trace is cast again and a
 * projectile is placed below that point and launched upward, then the cooldown starts. Because the
 * aim is re-traced at the end instead of stored, wherever the user looks last decides where the
 * spike appears.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.talsario.cartaddon.entities.projectiles.mochi.PastryRiverProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PastryRiverAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pastry_river", new Pair[]{ImmutablePair.of("The user charges and summons a large spike of mochi, slowing and stunning anyone caught in it.", null)});

    /**
     * The cooldown tooltip and startCooldown both read this value, so the shown and real cooldown
     * stay equal.
     */
    private static final float COOLDOWN = 1200;
    private static final float CHARGE = 100;

    public static final AbilityCore<PastryRiverAbility> INSTANCE = new AbilityCore.Builder("Pastry River", AbilityCategory.DEVIL_FRUITS, PastryRiverAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(60.0F), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .build();

    /**
     * The tick and end callbacks are bound here, so the charge component drives onTickEvent every
     * tick and endTickEvent once when charging stops.
     */
    private ChargeComponent chargeComponent = new ChargeComponent(this).addTickEvent(this::onTickEvent).addEndEvent(this::endTickEvent);

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);

    public PastryRiverAbility(AbilityCore<PastryRiverAbility> core) {
        super(core);
        this.isNew = true;
        // The pool component puts this ability in the mochi ability pool alongside the charge and
        // projectile handling.
        this.addComponents(this.poolComponent, this.chargeComponent, this.projectileComponent);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A use while a charge is already running is ignored, so repeated presses never restart or
     * extend the charge.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, 60.0F);
    }

    private void onTickEvent(LivingEntity entity, IAbility ability) {
        // The effect lasts only 2 ticks at amplifier 2, with both flags false, and is reapplied
        // each tick, so it ends almost as soon as charging stops.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
        double i,j,k;
        // Marks the targeted spot while charging
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64);
        // A trace that hits nothing spawns no marker for that tick.
        if (mop.func_216346_c() != RayTraceResult.Type.MISS) {
            i = mop.func_216347_e().field_72450_a;
            j = mop.func_216347_e().field_72448_b;
            k = mop.func_216347_e().field_72449_c;
            WyHelper.spawnParticleEffect(CartParticleEffects.PASTRY_RIVER.get(), entity, i, j, k);
        }
    }

    /**
     * If the final trace misses, no projectile is spawned and no cooldown starts, so the ability
     * can be used again at once.
     */
    private void endTickEvent(LivingEntity entity, IAbility ability) {
        double i,j,k;
        RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(entity, 64);
        if (mop.func_216346_c() != RayTraceResult.Type.MISS) {
            i = mop.func_216347_e().field_72450_a;
            j = mop.func_216347_e().field_72448_b;
            k = mop.func_216347_e().field_72449_c;
            // The spike starts below the target and rises upwards
            PastryRiverProjectile pastryRiverProjectile = (PastryRiverProjectile) this.projectileComponent.getNewProjectile(entity);
            // For example, a hit at y = 70 places the projectile at y = 58, with no rotation.
            pastryRiverProjectile.func_70012_b(i, j - 12, k, 0.0F, 0.0F);
            // The direction (0, 0.001, 0) points straight up, so it flies up at speed 1.4 with
            // zero spread.
            pastryRiverProjectile.func_70186_c(0, 0.001, 0, 1.4F, 0);
            entity.field_70170_p.func_217376_c(pastryRiverProjectile);
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    /**
     * The projectile component calls this factory from getNewProjectile, making the user the
     * projectile's owner.
     */
    private PastryRiverProjectile createProjectile(LivingEntity entity) {
        return new PastryRiverProjectile(entity.field_70170_p, entity);
    }

}
