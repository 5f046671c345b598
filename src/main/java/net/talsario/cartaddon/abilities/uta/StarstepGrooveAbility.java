/*
 * Defines a devil-fruit ability that heals the user and nearby friendly-faction entities and gives
 * each of them the Starstep Groove effect, with a longer effect when the harmony meter is full. On
 * each use the event checks the harmony meter, gathers targets, buffs and heals the user, then
 * does the same for each target, plays a sound, starts the cooldown and finally clears the amped
 * flag. AMPED is instance state that only matters within a single use call.
 */
package net.talsario.cartaddon.abilities.uta;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;

public class StarstepGrooveAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "starstep_groove",
			new Pair[] { ImmutablePair.of("The user inspires the allies around them.", null) });
    private static final TargetsPredicate TARGETS_CHECK = new TargetsPredicate().testFriendlyFaction();
	/**
	 * Used both in the tooltip and in startCooldown at the end of a use, so the shown cooldown and
	 * the real one are the same value.
	 */
	private static final int COOLDOWN = 800;
	private static final int RANGE = 20;
	
	/**
	 * HEAL_AMOUNT is declared further down. The qualified reference lets this static initializer
	 * use it, and because it is a constant it already reads 25 here.
	 */
	public static final AbilityCore<StarstepGrooveAbility> INSTANCE = new AbilityCore.Builder<StarstepGrooveAbility>("Starstep Groove", AbilityCategory.DEVIL_FRUITS, StarstepGrooveAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					HealComponent.getTooltip(StarstepGrooveAbility.HEAL_AMOUNT),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
					)
			.build();
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final HealComponent healComponent = new HealComponent(this);
	
	public StarstepGrooveAbility(AbilityCore<StarstepGrooveAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(rangeComponent, healComponent);
        this.addUseEvent(this::useEvent);
	}
	
	private static final int HEAL_AMOUNT = 25;
	/**
	 * Set by useEvent when harmony is consumed and reset at its end. It chooses between the two
	 * durations below.
	 */
	private boolean AMPED = false;
	/**
	 * 15 * 20 = 300 and 25 * 20 = 500, so an amped use lasts 200 longer, which is 10 seconds more
	 * at 20 ticks per second.
	 */
	private static final int DURATION = 15 * 20;
	private static final int AMPED_DURATION = 25 * 20;
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// tryHarmony empties a full meter as a side effect, so each amped use spends the whole
		// meter. The flag is only ever set here, never cleared.
		if (UtaHelper.tryHarmony(entity)) this.AMPED = true;
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE, TARGETS_CHECK);
		
		Iterator<LivingEntity> iterator = targets.iterator();
		
		// The user gets the same effect and duration as the targets, with amplifier 0.
		entity.func_195064_c(new EffectInstance(CartEffects.STARSTEP_GROOVE.get(), AMPED ? AMPED_DURATION : DURATION, 0, true, false, true));
		this.healComponent.healTarget(entity, entity, HEAL_AMOUNT);
		
	    // Each friendly target is healed by the same 25 as the user and then given the effect.
	    while(iterator.hasNext()) {
            LivingEntity target = iterator.next();
            this.healComponent.healTarget(entity, target, HEAL_AMOUNT);
            target.func_195064_c(new EffectInstance(CartEffects.STARSTEP_GROOVE.get(), AMPED ? AMPED_DURATION : DURATION, 0, true, false, true));
        }
	    
	    // The last argument ranges from 0.75 up to 1.0, because nextFloat stays below 1 and is
	    // divided by 4.
	    entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), SoundEvents.field_187682_dG, SoundCategory.PLAYERS, 3.5F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
	    super.cooldownComponent.startCooldown(entity, COOLDOWN);
	    // Cleared so that the next use starts unamped unless the meter is full again.
	    this.AMPED = false;
	}
}
