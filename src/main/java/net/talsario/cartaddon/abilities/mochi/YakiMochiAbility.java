/*
 * A punch ability that puts the caster in the YAKI_MOCHI morph while its continuity runs and fires
 * a YakiMochiProjectile. The continuity start and end events start and stop the morph. On each
 * server tick, once the entity's field_82175_bq flag is set, a projectile is fired and continuity
 * stops, which ends the morph. A landed punch also fires one through onHitEffect.
 */
package net.talsario.cartaddon.abilities.mochi;

import java.util.function.Predicate;

import net.talsario.cartaddon.entities.projectiles.mochi.YakiMochiProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class YakiMochiAbility extends PunchAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "yaki_mochi",
	    ImmutablePair.of("The user inflates his forearm until they release it. On release, the pressure explodes and fires a flamming fist.", null));
    /**
     * 450 ticks, 22.5 seconds at 20 ticks per second, returned as the punch cooldown.
     */
    private static final int COOLDOWN = 450;

    public static final AbilityCore<YakiMochiAbility> INSTANCE = new AbilityCore.Builder<YakiMochiAbility>("Yaki Mochi", AbilityCategory.DEVIL_FRUITS, YakiMochiAbility::new)
	    .addDescriptionLine(DESCRIPTION)
	    .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
	    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float) COOLDOWN))
	    .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
	    .setSourceHakiNature(SourceHakiNature.HARDENING)
	    .setSourceType(SourceType.FIST)
	    .build();
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final MorphComponent morphComponent = new MorphComponent(this);

    public YakiMochiAbility(AbilityCore<? extends PunchAbility2> core)
    {
	super(core);

	// Blocks use in four other mochi morphs. YAKI_MOCHI isn't among them, since this ability
	// applies that morph itself.
	this.addCanUseCheck((player, ability) -> CartMorphs.ROLLING_MOCHI.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
	this.addCanUseCheck((player, ability) -> CartMorphs.KURI_MOCHI.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
	this.addCanUseCheck((player, ability) -> CartMorphs.ZAN_GIRI_MOCHI.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
	this.addCanUseCheck((player, ability) -> CartMorphs.ZAN_GIRI_MOCHI2.get().isActive(player) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());

	this.addComponents(this.projectileComponent, this.morphComponent);

	// These events go on the continuous component inherited from PunchAbility2, each at priority
	// 100.
	this.continuousComponent.addTickEvent(100, this::tickContinuityEvent);
	this.continuousComponent.addStartEvent(100, this::onContinuityStart);
	this.continuousComponent.addEndEvent(100, this::onContinuityEnd);
    }

    private YakiMochiProjectile createProjectile(LivingEntity entity)
    {
	YakiMochiProjectile proj = new YakiMochiProjectile(entity.field_70170_p, entity, this);
	return proj;
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
	this.morphComponent.startMorph(entity, CartMorphs.YAKI_MOCHI.get());
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
	this.morphComponent.stopMorph(entity);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
	if (!entity.field_70170_p.field_72995_K)
	{
	    // Fires once and ends continuity in the same tick, so the morph drops right after the
	    // shot.
	    if (entity.field_82175_bq)
	    {
		this.projectileComponent.shoot(entity, 2.0f, 0.0f);
		this.continuousComponent.stopContinuity(entity);

	    }
	}
    }

    @Override
    public float getPunchCooldown()
    {
	return COOLDOWN;
    }

    @Override
    public void onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
	// Uses the same speed 2.0 and 0.0 as the tick path, so a hit and a swing release the same kind
	// of projectile.
	this.projectileComponent.shoot(entity, 2.0F, 0.0F);
    }

    /**
     * Reports non-parallel use here and a use limit of one below to the PunchAbility2 base.
     */
    @Override
    public boolean isParallel()
    {
	return false;
    }

    @Override
    public int getUseLimit()
    {
	return 1;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
	// Activation needs continuity to be running and the func_184614_ca item to satisfy
	// func_190926_b.
	return (entity) -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public float getContinuityHoldTime()
    {
	return -1;
    }
}
