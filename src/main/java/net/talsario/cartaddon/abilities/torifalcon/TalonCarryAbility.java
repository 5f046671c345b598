/*
 * Implements a grab-and-carry move usable in the FALCON_FLY or FALCON_ASSAULT morph. Using it
 * starts a continuity of HOLD_TIME ticks. Each tick keeps the no-hands effect on the user and,
 * when field_72995_K is false, either ends the carry early because use is no longer allowed or the
 * grab cannot continue, or tries to grab the nearest entity. The end hook releases whatever is
 * held and starts the cooldown, and early stops also pass through it.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class TalonCarryAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "talon_carry",
			ImmutablePair.of("Allows the user to carry their target.", null));
	/**
	 * Both timings are in ticks: a 200-tick cooldown after the carry ends and a carry of at most
	 * 150 ticks.
	 */
	private static final int COOLDOWN = 200;
	private static final int HOLD_TIME = 150;
	/**
	 * This value only feeds the tooltip; grabNearest below uses its own literal 1.2F, so the two
	 * must change together to stay in step.
	 */
	private static final float RANGE = 1.2f;

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onContinuityStart)
			.addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.FALCON_FLY.get(), CartMorphs.FALCON_ASSAULT.get());
    private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, false, true, 2.0F);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.DASH, ModAbilityPools.GRAB_ABILITY);
	
	public TalonCarryAbility(AbilityCore<TalonCarryAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(this.poolComponent, this.continuousComponent, this.rangeComponent, this.requireMorphComponent, this.grabEntityComponent);
        // Besides the morph and pool components, use also needs canUseMomentumAbilities to pass.
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Use only starts the continuity; grabbing happens on the following ticks.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			// Plays the dash swoosh once at the user's position when the carry begins, at volume
			// 2.0 and pitch 2.0.
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(),
					SoundCategory.PLAYERS, 2.0F, 2.0F);
		}
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // This runs on both sides, before the flag check. The 5-tick effect is re-applied every
        // tick, so it stays on for the whole carry and wears off within 5 ticks after it ends.
        entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 5, 0));
		if (!entity.field_70170_p.field_72995_K) {
            LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
            // The stop check comes before the grab attempt. A failing canUse, or a held target
            // whose grab cannot continue, ends the carry at once, and a target grabbed on this
            // tick is first checked on the next one.
            if (super.canUse(entity).isFail() || (grabbedTarget != null && !this.grabEntityComponent.canContinueGrab(entity))) {
                this.continuousComponent.stopContinuity(entity);
                return;
            }
            // While nothing is held, a grab is tried every tick, so a target can be picked up at
            // any point during the 150 ticks.
            if (grabbedTarget == null)
                this.grabEntityComponent.grabNearest(entity, 1.2F, 1.4F, false);
        } 
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
            // The release comes first, so a held target is let go however the carry ended; the
            // 200-tick cooldown starts here rather than at use.
            this.grabEntityComponent.release(entity);
			this.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}	

	public static final AbilityCore<TalonCarryAbility> INSTANCE = new AbilityCore.Builder<TalonCarryAbility>("Talon Carry", AbilityCategory.DEVIL_FRUITS,
			TalonCarryAbility::new).addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,

					ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { RequireMorphComponent.getTooltip() })
			.setSourceHakiNature(SourceHakiNature.HARDENING).build();
}
