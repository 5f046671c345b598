/*
 * Buffs the user and nearby friendly-faction entities within range 14. Each of them gets the
 * PEGASUS_BLESSING effect and a second effect from the vanilla Effects class for 600 ticks, and a
 * particle effect is spawned above each one. All of this happens in the single use event with no
 * continuous phase, so one activation applies the effects once, and then the 1000-tick cooldown
 * starts.
 */
package net.talsario.cartaddon.abilities.umapegasus;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PegasusBlessingAbility extends Ability
{	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pegasus_blessing", new Pair[] {ImmutablePair.of("The user blesses their allies around them for 30 seconds.", null)});
	/**
	 * Only entities that pass the friendly-faction test are buffed; other entities in range are
	 * skipped.
	 */
	private static final TargetsPredicate TARGETS_CHECK = new TargetsPredicate().testFriendlyFaction();
	private static final int COOLDOWN = 1000;
	private static final int RANGE = 14;
	
	public static final AbilityCore<PegasusBlessingAbility> INSTANCE = new AbilityCore.Builder("Pegasus Blessing", AbilityCategory.DEVIL_FRUITS, PegasusBlessingAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
			).build();
	
	private final RangeComponent rangeComponent = new RangeComponent(this);
	/**
	 * Unlike the other two pegasus abilities, this requirement names only the PEGASUS_FLY morph.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PEGASUS_FLY.get());
	
	public PegasusBlessingAbility(AbilityCore<PegasusBlessingAbility> core) {
		super(core);
		this.isNew = true;
		
		this.addComponents(this.rangeComponent,this.requireMorphComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// The particles spawn at the entity's base Y plus func_213302_cg(), which offsets them
		// upward rather than placing them at the feet.
		WyHelper.spawnParticleEffect(CartParticleEffects.DIVINE_BLESSING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_213302_cg(), entity.func_226281_cx_());
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE, TARGETS_CHECK);
		
		// The iterator is raw, which is why each element is cast back to LivingEntity in the loop.
		Iterator iterator = targets.iterator();
		// The user is buffed whether or not any allies were found. 600 ticks is 30 seconds at the
		// standard 20 ticks per second, and the amplifier is 0. The same flag values are used for
		// every instance, so the user's effects and the allies' effects are built identically.
		entity.func_195064_c(new EffectInstance(CartEffects.PEGASUS_BLESSING.get(), 600, 0, true, false, true));
		entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 0, true, false, true));
		while(iterator.hasNext()) {
			LivingEntity target = (LivingEntity)iterator.next();
			WyHelper.spawnParticleEffect(CartParticleEffects.DIVINE_BLESSING.get(), target, target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg(), target.func_226281_cx_());
			target.func_195064_c(new EffectInstance(CartEffects.PEGASUS_BLESSING.get(), 600, 0, true, false, true));
			target.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 0, true, false, true));
		}
		
		// The cooldown starts even when the target list was empty.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
