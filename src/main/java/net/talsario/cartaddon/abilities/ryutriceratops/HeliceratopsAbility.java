/*
 * Runs a timed spinning slash around the user, usable only in the TRICERATOPS_HEAVY morph and when
 * TriceratopsHelper.hasFrillsActive allows it. Using it opens a continuous window of HOLD_TIME
 * ticks. The start event works on the user's main-hand stack, restarts the damage interval, starts
 * the YAW_SPIN animation and plays the spin sound. Each tick reapplies an effect and, when
 * damageInterval allows, hurts every living target within RANGE. The end event stops the animation
 * and starts the cooldown, so the interval, the animation and the cooldown all follow the one
 * continuous window.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class HeliceratopsAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "heliceratops",
			Pair.of("While airborne, the user spins themselves slashing everything in their path.", null));
	/**
	 * Window length in ticks, passed to triggerContinuity on use.
	 */
	private static final int HOLD_TIME = 40;
	/**
	 * Starts only from the end event, so the cooldown does not run while the spin is still active.
	 */
	private static final float COOLDOWN = 280;
	private static final float DAMAGE = 20F;
	private static final float RANGE = 4F;
	
	/**
	 * Gates the damage rounds with the 15 given to Interval. It is kept per ability instance and
	 * restarted at each start, so timing from one use never carries into the next.
	 */
	private final Interval damageInterval = new Interval(15);
	
	/**
	 * The tooltip shows an AOE range of RANGE + 1.5F, which is 5.5, while onTickContinuousEvent
	 * searches with RANGE itself, which is 4.
	 */
	public static final AbilityCore<HeliceratopsAbility> INSTANCE = new AbilityCore.Builder<HeliceratopsAbility>("Heliceratops", AbilityCategory.DEVIL_FRUITS,
			HeliceratopsAbility::new).addDescriptionLine(DESCRIPTION).addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME),
					DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE + 1.5F, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceType(SourceType.SLASH)
			.build();
	
	/**
	 * Built in a field initializer, which runs after super(core) and before the constructor body,
	 * so it already exists when addComponents registers it. All three events use priority 100.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::onStartContinuousEvent)
			.addTickEvent(100, this::onTickContinuousEvent).addEndEvent(100, this::onEndContinuousEvent);
	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final AnimationComponent animationComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	/**
	 * Each component must be created before addComponents; any left null there would be registered
	 * as null.
	 */
	public HeliceratopsAbility(AbilityCore<HeliceratopsAbility> core)
	{
		super(core);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.animationComponent = new AnimationComponent(this);
		this.isNew = true;
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.TRICERATOPS_HEAVY.get());
	
		this.addComponents(this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent, this.requireMorphComponent);
		// Checked before onUseEvent, so without active frills the window never opens.
		this.addCanUseCheck(TriceratopsHelper::hasFrillsActive);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void onStartContinuousEvent(LivingEntity entity, IAbility ability)
	{
		// Calls func_222118_a with amount 1 on the stack from func_184614_ca, with a callback that
		// passes MAINHAND to func_213361_c. This happens once per use, not once per tick.
		ItemStack stack = entity.func_184614_ca();
		stack.func_222118_a(1, entity, (p) ->
		{
			p.func_213361_c(EquipmentSlotType.MAINHAND);
		});
		
		this.damageInterval.restartIntervalToZero();
		
		this.animationComponent.start(entity, ModAnimations.YAW_SPIN);
		// The volume is 2 and the pitch is 0.75 + nextFloat()/4, so it falls between 0.75 and 1.0.
		// The null player argument is passed as it stands.
		entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 
				2F, 0.75F + entity.func_70681_au().nextFloat() / 4F);
	}
	
	private void onEndContinuousEvent(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void onTickContinuousEvent(LivingEntity entity, IAbility ability)
	{
		// A round runs only on the ticks that canTick accepts, while the effect and sound below
		// run on every tick.
		if (this.damageInterval.canTick())
		{
			List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
			// The source is fetched and marked as a slash once per round, then reused for each
			// target in the list. An empty list simply hurts nobody.
			AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
			for (LivingEntity target : list)
			{
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
				if (!entity.field_70170_p.field_72995_K)
				{}
			}
		}
		
		// Reapplied every tick with a duration of 5 and an amplifier of 1, with both flags false,
		// so the effect lasts while the spin continues and runs out within 5 ticks after it ends.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
		
		// Plays only where field_72995_K is false. For whole-number continue times, the % 2.5F
		// test is true at 0, 5, 10 and so on, which means once every 5 ticks.
		if (!entity.field_70170_p.field_72995_K && this.continuousComponent.getContinueTime() % 2.5F == 0F)
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS,
				2F, 0.75F + entity.func_70681_au().nextFloat() / 4F);
	}
}
