/*
 * Implements a charged beam for cyborgs. A use that passes the cola check starts a 40 charge, and
 * the start event roots the user for the same span and plays a charge sound. Each charge tick
 * spawns particles one block above the user. When the charge ends the beam is fired, a second
 * sound plays, 30 cola is taken and the 400 cooldown begins. Unlocking needs the cyborg race and
 * at least 4000 doriki.
 */
package net.talsario.cartaddon.abilities.cyborgextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.cybrogextra.CartRadicalBeamProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The cyborg charges a beam in its chest with cola, then fires it. The beam passes through
 * entities and explodes where it hits a block.
 */
public class CartRadicalBeamAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "radical_beam",
            ImmutablePair.of("The user charges cola into a powerful beam and fires it, exploding where it lands.", null));

    private static final float COOLDOWN = 400;
    private static final float CHARGE_TIME = 40;
    /**
     * COLA_COST is read in three places: the tooltip, the can-use check and the deduction when
     * firing, so this one value keeps all three in step.
     */
    private static final int COLA_COST = 30;

    public static final AbilityCore<CartRadicalBeamAbility> INSTANCE = new AbilityCore.Builder<CartRadicalBeamAbility>(
            "Radical Beam", AbilityCategory.RACIAL, CartRadicalBeamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    CyborgHelper.getColaTooltip(COLA_COST))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(CartRadicalBeamAbility::canUnlock)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::stopChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public CartRadicalBeamAbility(AbilityCore<CartRadicalBeamAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.projectileComponent);

        // The cola check runs at use time only; nothing in the charge events checks it again.
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_COST));
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Every use starts a fresh 40 charge; this event has no branch that releases the beam
        // early.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // One effect covers the whole charge: the 40 charge time is cast to an int duration, so
        // the user stays rooted until about when the beam fires.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), (int) CHARGE_TIME, 0, false, false));
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.CHARGE_CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Spawned on every charge tick at the user's position raised by one block.
        WyHelper.spawnParticleEffect(ModParticleEffects.CHARGE_RADICAL_BEAM.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_());
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // The beam is fired before the cola is taken, so a charge that started always ends in a
        // shot, even if cola fell during it.
        this.projectileComponent.shoot(entity, 3.0F, 0.0F);
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.CYBORG_BEAM_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);

        // The cola is paid when the beam leaves, not when the charge starts.
        IEntityStats props = EntityStatsCapability.get(entity);
        // The result is clamped at zero: with 20 cola left it gives max(0, 20 - 30) = 0 rather
        // than -10, and with 50 it gives 20.
        props.setCola(Math.max(0, props.getCola() - COLA_COST));

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private CartRadicalBeamProjectile createProjectile(LivingEntity entity) {
        return new CartRadicalBeamProjectile(entity.field_70170_p, entity);
    }

    /**
     * Needs the Cyborg race and at least 4000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.isCyborg() && props.getDoriki() >= 4000;
    }
}
