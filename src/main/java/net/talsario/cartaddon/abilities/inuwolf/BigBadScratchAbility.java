/*
 * Makes a punch ability into a single ranged scratch that works only in the two wolf morphs. While
 * the inherited continuous state is active, the first tick on which field_82175_bq is set fires a
 * BigBadScratchProjectile and ends continuity. canActivate links the punch to that same continuous
 * state, and onHitEffect adds bleeding and a short movement block to whatever is hit. The 600
 * cooldown comes from getPunchCooldown rather than from a component of its own.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import java.util.function.Predicate;

import net.talsario.cartaddon.entities.projectiles.inuwolf.BigBadScratchProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class BigBadScratchAbility extends PunchAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "big_bad_scratch",
			ImmutablePair.of("The user scratches their foe, leaving them bleeding and stunned for a moment.", null));
			
	private static final int COOLDOWN = 600;

	private final ProjectileComponent projectileComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	public BigBadScratchAbility(AbilityCore<BigBadScratchAbility> core) {
		super(core);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WOLF_HEAVY.get(), CartMorphs.WOLF_WALK.get());
		
		// The start and end handlers are registered at priority 100 but have empty bodies; all the
		// work happens in the tick handler.
		this.continuousComponent.addStartEvent(100, this::onContinuityStart)
								.addTickEvent(this::tickContinuityEvent)
								.addEndEvent(100, this::onContinuityEnd);
		
		this.addComponents(projectileComponent, requireMorphComponent);
	}

	@Override
	public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource dmgsource) {
		// Bleeding lasts 100 and MOVEMENT_BLOCKED lasts 20, both at amplifier 0; the method always
		// returns true.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0));
        return true;
	}

	@Override
	public Predicate<LivingEntity> canActivate() {
		// The punch can activate only while the inherited continuity is running.
		return (entity) -> super.continuousComponent.isContinuous();
	}


	private void onContinuityStart(LivingEntity entity, IAbility ability)	{	 }

	private void tickContinuityEvent(LivingEntity entity, IAbility ability)	{
        // Fires the scratch once the user swings
        if (entity.field_70170_p.field_72995_K || !entity.field_82175_bq)
        	return;

        projectileComponent.shoot(entity, 1f, 0f);
        // Continuity stops straight after the shot, which limits each activation to one scratch.
        this.continuousComponent.stopContinuity(entity);

	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)	{	}
	
	public int getUseLimit() {
		// Always 1, matching the single projectile fired per activation.
		return 1;
	}
	
	@Override
	public float getPunchCooldown() {
		// The same 600 also feeds the cooldown tooltip in INSTANCE.
		return COOLDOWN;
	}
	
	@Override
	public boolean isParallel() {
		return false;
	}
	
	private BigBadScratchProjectile createProjectile(LivingEntity entity) {
        return new BigBadScratchProjectile(entity.field_70170_p, entity);
    }
	/**
	 * Declared last; it reads DESCRIPTION and COOLDOWN, which static initialization has already
	 * set because both appear above it.
	 */
	public static final AbilityCore<BigBadScratchAbility> INSTANCE = new AbilityCore.Builder<BigBadScratchAbility>("Big Bad Scratch", AbilityCategory.DEVIL_FRUITS, BigBadScratchAbility::new)
			.addDescriptionLine(BigBadScratchAbility.DESCRIPTION).addDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)).setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST).build();
}
