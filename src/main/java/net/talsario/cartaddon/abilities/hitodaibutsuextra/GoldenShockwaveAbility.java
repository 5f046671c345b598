/*
 * Deals 45 damage to each entity within 20 blocks of the caster, except the caster and entities
 * hovering high in the air. It pulls each entity it hurts downward and briefly blocks its
 * movement, then spawns a particle effect and plays a sound. Only onUseEvent runs on use, and the
 * constructor wires the components it relies on. The cooldown of COOLDOWN plus 100, so 400 ticks,
 * starts after all targets are handled.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.particles.effects.hitodiabutsuextra.GoldenShockwaveParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class GoldenShockwaveAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "golden_shockwave", ImmutablePair.of("The user slams down on the area around them, doing damage.", null));
	
	/**
	 * Stored as a float. Both the tooltip and startCooldown add 100, so the effective cooldown is
	 * 400, not 300.
	 */
	private static final float COOLDOWN = 300;
    private static final float DAMAGE = 45F;
	
	private static final float RANGE = 20F;

	/**
	 * Created once per ability instance and reused on every use.
	 */
	private GoldenShockwaveParticleEffect particles;

	public static final AbilityCore<GoldenShockwaveAbility> INSTANCE = new AbilityCore.Builder("Golden Shockwave", AbilityCategory.DEVIL_FRUITS, GoldenShockwaveAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
					CooldownComponent.getTooltip(COOLDOWN+100),
					DealDamageComponent.getTooltip(DAMAGE),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceType(SourceType.INDIRECT)
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	private final ContinuousComponent continuousComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RequireMorphComponent requireMorphComponent;
	private final RangeComponent rangeComponent;

	public GoldenShockwaveAbility(AbilityCore<GoldenShockwaveAbility> core)
	{
		super(core);
		this.particles = new GoldenShockwaveParticleEffect();
		this.isNew=true;

		this.continuousComponent = new ContinuousComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.HITO_DAIBUTSU_NEW.get());
		this.rangeComponent = new RangeComponent(this);

		this.addComponents(this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.requireMorphComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// The area query has no predicate here, so allies are hit too. The caster may appear in
		// the list, which is why it is removed next.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		
		targets.remove(entity);
		
		// Skip targets that are airborne more than 5 blocks above the floor
		targets.removeIf((target) -> {
            // A target is dropped only when both parts hold. One for which the first call returns
            // true is kept whatever the floor test says. One exactly 5.0 blocks up is also kept,
            // since the test is strictly greater than 5.
            return !target.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(target) > 5.0D;
        });
		
		for(LivingEntity target : targets)
		{
            // hurtTarget reports whether the hit landed, and only those targets get the follow-up.
            boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
			
            if (hurt) {
                // Replaces the target's motion with a pure downward speed of 1.25, which removes
                // any sideways drift.
                AbilityHelper.setDeltaMovement(target, 0.0D, -1.25D, 0.0D);
                // Ten ticks, half a second, of blocked movement, not ambient and with particles
                // hidden.
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
            }            
		}
		
		// Passes RANGE * 15, which is 20 * 15 = 300, along with -90 and 0 to the particle effect
		// at the caster's position.
		this.particles.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), RANGE * 15, -90.0F, 0.0F);
		// The null is cast to PlayerEntity to pick the overload that takes a player argument. The
		// sound plays at volume 20 and pitch 0.55.
		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 20.0F, 0.55F);
		
		this.cooldownComponent.startCooldown(entity, COOLDOWN+100);
	}
}
