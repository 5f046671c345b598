/*
 * A grab-and-bite power. On use it starts a continuity of up to 60 ticks. On each server tick it
 * grabs the nearest entity in range if nothing is held, bites the held target for 7 damage
 * whenever the continuity time is a multiple of 10, and stops early if the ability can no longer
 * be used or the grab cannot be kept. When continuity ends, the target is released and the
 * 340-tick cooldown starts.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;

public class SeiryuChompAbility extends Ability {
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/seiryu_chomp.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/alts/seiryu_chomp.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "seiryu_chomp", 
		new Pair[]{ (Pair) ImmutablePair.of("The user chomps down on their opponent, causing them to bleed.", 
			null 
		)}
	);

	private static final int COOLDOWN = 340; // 17 Seconds
	private static final int HOLD_TIME = 60; // 3 Seconds
	private static final float RANGE = 4.0f;

	public static final AbilityCore<SeiryuChompAbility> INSTANCE = new AbilityCore.Builder<SeiryuChompAbility>("Seiryu Chomp", AbilityCategory.DEVIL_FRUITS, SeiryuChompAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(7.0f), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

	/**
	 * Field initializers run before the constructor body, so the start, tick and end hooks are
	 * already attached when addComponents registers this component.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onContinuityStart)
		 																							.addTickEvent(this::onContinuityTick)
		 																							.addEndEvent(this::onContinuityEnd);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	/**
	 * Both of these are assigned in the constructor because they need values computed there.
	 */
	private final RequireMorphComponent requireMorphComponent;
	private final GrabEntityComponent grabEntityComponent;
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);

	public SeiryuChompAbility(AbilityCore<SeiryuChompAbility> core) {
		super(core);

		setDisplayIcon(DEFAULT_ICON);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), new MorphInfo[0]);
		// The grab reach is RANGE plus 1, which is 5 blocks, one block more than the 4-block
		// search used by grabNearest.
		this.grabEntityComponent = new GrabEntityComponent(this, false, true, RANGE + 1.0f);

		super.isNew = true;
		// The pool component places this ability in the shared grab pool.
		super.addComponents(poolComponent, dealDamageComponent, continuousComponent, rangeComponent, requireMorphComponent, grabEntityComponent);

		super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		super.addCanUseCheck(UoSeiryuHelper::usingKaenDaiko);

		super.addUseEvent(this::onUseEvent);
		// Every equip resets the icon to the default one.
		addEquipEvent(this::equipEvent);
	}

	public void equipEvent(LivingEntity entity, Ability ability) {
		setDisplayIcon(DEFAULT_ICON);
	}

	/**
	 * Using the ability only starts continuity for HOLD_TIME ticks. The grab and the bites happen
	 * in the tick hook.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) { this.continuousComponent.triggerContinuity(entity, HOLD_TIME); }

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K){
		}
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K){
			LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();

			// Because && binds tighter than ||, continuity stops when can-use fails, or when a
			// target is held but the grab can no longer continue. With no target held, only the
			// can-use result matters.
			if (super.canUse(entity).isFail() || grabbedTarget != null && !this.grabEntityComponent.canContinueGrab(entity)) {
				this.continuousComponent.stopContinuity(entity);
				return;
			}

			// grabbedTarget was read before this call, so a target caught here is still null for
			// the rest of this tick and is first bitten on a later tick.
			if (grabbedTarget == null) {
				this.grabEntityComponent.grabNearest(entity, RANGE, 1.4f, false);
			}

			// The bite lands only when the continue time is a multiple of 10. For example, at
			// times 10, 20 through 60, that gives up to six bites of 7 damage each.
			if (this.continuousComponent.getContinueTime() % 10f == 0) {
				this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 7.0f);
			}

			return;
		}
	}

	/**
	 * Server only. The cooldown starts here rather than on use, so it always begins after the grab
	 * is released, whether continuity ran out or was stopped early.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K){
			this.grabEntityComponent.release(entity);
			super.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}
}
