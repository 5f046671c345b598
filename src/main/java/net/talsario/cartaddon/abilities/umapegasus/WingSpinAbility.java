/*
 * Gives a morph-gated area attack: on use it collects living entities within RANGE of the user,
 * starts a spin animation and sound, damages each target, pushes the ones it hurt outward, then
 * starts the cooldown. The static INSTANCE builder supplies the tooltip lines and the constructor
 * reference, and the constructor attaches the components and registers useEvent as the use
 * handler.
 */
package net.talsario.cartaddon.abilities.umapegasus;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class WingSpinAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "wing_spin", 
			 ImmutablePair.of("Spins around hitting all nearby enemies with the user's tail.", null));
	private static final int COOLDOWN = 220;
	private static final float RANGE = 5;
	private static final float DAMAGE = 30;

	/**
	 * The tooltip shows RANGE + 0.5, so 5.5 blocks, while useEvent searches with RANGE itself.
	 */
	public static final AbilityCore<WingSpinAbility> INSTANCE = new AbilityCore.Builder<WingSpinAbility>("Wing Spin", AbilityCategory.DEVIL_FRUITS, WingSpinAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE + .5F, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build();
	
	private final AnimationComponent animationComponent;
	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final RequireMorphComponent requireMorphComponent;

	public WingSpinAbility(AbilityCore<WingSpinAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		this.animationComponent = new AnimationComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		// Use is gated on the user being in either of the two listed pegasus morphs.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PEGASUS_FLY.get(), CartMorphs.PEGASUS_GUARD.get());
		
		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, 
				this.requireMorphComponent);
		
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{	
		// Targets are gathered before the animation and sound start, so the list reflects
		// positions at the moment of use.
		List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), RANGE);

		this.animationComponent.start(entity, ModAnimations.YAW_SPIN, 20);
		// A null player makes the sound audible to everyone nearby; with a random float from 0 to
		// 1, the pitch lands between 0.75 and 1.0.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

		for (LivingEntity target : list)
		{
			// Only targets that hurtTarget reports as actually damaged are pushed; the rest stay
			// put.
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) 
			{
				// The offset from user to target is taken; the one-block downward shift only
				// alters its y component, which the push below never uses.
				Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0.0D, -1.0D, 0.0D);
				double speedReduction = 2D;
				double xSpeed = -dist.field_72450_a / speedReduction;
				double zSpeed = -dist.field_72449_c / speedReduction;
				// The two negations cancel, so the velocity is half the horizontal offset,
				// pointing away from the user: a target 4 blocks east gets (2, 0.1, 0).
				AbilityHelper.setDeltaMovement(target, -xSpeed, (double) 0.1f, -zSpeed);
			}
		}
		
		// The cooldown starts even when the list is empty or no target was hurt.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
