/*
 * Gives the caster and each friendly-faction entity within 14 blocks the same three 600-tick
 * effects, then starts a cooldown. The static core holds the description and tooltip, and the
 * constructor wires a range component and a morph requirement. The use event does all the work:
 * particles and effects on the caster first, then the same particles and effects on each target
 * the range query returns.
 */
package net.talsario.cartaddon.abilities.hitodaibutsuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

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

public class DivineBlessingAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "divine_blessing", ImmutablePair.of("The user blesses their allies around them for 30 seconds.", null));
	/**
	 * Narrows the area query to the caster's friendly faction, so other entities in range get
	 * nothing.
	 */
	private static final TargetsPredicate TARGETS_CHECK = new TargetsPredicate().testFriendlyFaction();
	/**
	 * Cooldown in ticks: 1000 ticks is 50 seconds at the game's 20 ticks per second. The same
	 * constant feeds both the tooltip and startCooldown, so the two always agree.
	 */
	private static final int COOLDOWN = 1000;

	private static final int RANGE = 14;

	public static final AbilityCore<DivineBlessingAbility> INSTANCE = new AbilityCore.Builder("Divine Blessing", AbilityCategory.DEVIL_FRUITS, DivineBlessingAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.build();

	private final RangeComponent rangeComponent;
	private final RequireMorphComponent requireMorphComponent;

	public DivineBlessingAbility(AbilityCore<DivineBlessingAbility> core)
	{
		super(core);
		this.isNew=true;

		this.rangeComponent = new RangeComponent(this);
		// The ability needs the caster to be in the HITO_DAIBUTSU_NEW morph.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.HITO_DAIBUTSU_NEW.get());
		
		this.addComponents(this.rangeComponent, requireMorphComponent);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
        // The particle point comes from the caster, with the second coordinate raised by a further
        // value read from the caster.
        WyHelper.spawnParticleEffect(CartParticleEffects.DIVINE_BLESSING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_213302_cg(), entity.func_226281_cx_());

		// Targets are collected before any effect is given, using the same RANGE the tooltip
		// shows.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE, TARGETS_CHECK);

        // Each instance lasts 600 ticks, the 30 seconds the description states. The first has
        // amplifier 4 (level five) and the other two amplifier 0; all are marked ambient, with
        // particles hidden and the icon shown.
        entity.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 4, true, false, true));
        entity.func_195064_c(new EffectInstance(CartEffects.DIVINE_BLESSING.get(), 600, 0, true, false, true));
        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 0, true, false, true));
		
		for (LivingEntity target : targets)
		{
			WyHelper.spawnParticleEffect(CartParticleEffects.DIVINE_BLESSING.get(), target, target.func_226277_ct_(), target.func_226278_cu_() + target.func_213302_cg(), target.func_226281_cx_());
			
            // Targets get exactly the caster's three effects, so a change to either set of lines
            // has to be made to both to keep them matched.
            target.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 4, true, false, true));
            target.func_195064_c(new EffectInstance(CartEffects.DIVINE_BLESSING.get(), 600, 0, true, false, true));
            target.func_195064_c(new EffectInstance(Effects.field_76428_l, 600, 0, true, false, true));
		}
		// The cooldown starts only after every target has been handled.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
