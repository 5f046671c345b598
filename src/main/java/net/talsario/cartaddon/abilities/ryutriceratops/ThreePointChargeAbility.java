/*
 * Runs a short forward ram for the guard triceratops morph. Using it clears the hit tracker,
 * launches the user forward with a small lift, plays a swoosh and starts a 30-long continuous
 * phase. During that phase, each tick damages nearby targets the tracker still allows and
 * relaunches the user after every hit that lands. The cooldown starts from the end event, when the
 * continuous phase finishes, and never at use time.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ThreePointChargeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "three_point_charge",
            ImmutablePair.of("The user charges quickly into targets at full speed with all three horns.", null)
            );
    /**
     * Started only from stopContinuityEvent, once the continuous phase is over.
     */
    private static final int COOLDOWN = 240;
    private static final int HOLD_TIME = 30;
    /**
     * Size of the area checked around the user on every tick.
     */
    private static final float AREA_SIZE = 2F;
    /**
     * With 30 here, each hit deals 10.
     */
    private static final float DAMAGE = 30F;

    /**
     * The damage tooltip shows the full DAMAGE, while each hit deals DAMAGE / 3.
     */
    public static final AbilityCore<ThreePointChargeAbility> INSTANCE = new AbilityCore.Builder<>("Three Point Charge", AbilityCategory.DEVIL_FRUITS, ThreePointChargeAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(COOLDOWN),
            		ContinuousComponent.getTooltip(HOLD_TIME*1.0F),
                    DealDamageComponent.getTooltip(DAMAGE)
            		)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST).setSourceType(SourceType.INTERNAL)
            .build();

    /**
     * The tick event does all the hitting; the end event only starts the cooldown.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
            .addEndEvent(100, this::stopContinuityEvent)
			.addTickEvent(100, this::tickContinuityEvent)
			;
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Requires TRICERATOPS_GUARD, the morph that TriceratopsGuardPointAbility transforms into.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.TRICERATOPS_GUARD.get());

    public ThreePointChargeAbility(AbilityCore<ThreePointChargeAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.hitTrackerComponent, this.rangeComponent, this.requireMorphComponent);
        // Only the momentum check applies here; unlike Tamaceratops there is no frills check.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Clearing first lets targets hit in an earlier use be hit again in this one.
        hitTrackerComponent.clearHits();
		// The horizontal parts of the propulsion vector are kept, while the vertical part is fixed
		// at 0.2 for a slight hop.
		Vector3d speed = WyHelper.propulsion(entity, 3, 3);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.2D, speed.field_72449_c);
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
        continuousComponent.startContinuity(entity, HOLD_TIME * 1.0F);
    }

	private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN * 1.0F);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Targets are gathered around the user's current position on each tick, so the checked
		// area moves along with the charge.
		for (LivingEntity target : this.rangeComponent.<LivingEntity> getTargetsInArea(entity, AREA_SIZE)) {
			if (hitTrackerComponent.canHit(target)) {
				// Each hit deals 30 / 3 = 10. The relaunch happens only when hurtTarget returns
				// true, with 0.5 vertical, more lift than the first 0.2, so each landed hit pushes
				// the user onward again.
				if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE/3.0F)) {
					Vector3d speed = WyHelper.propulsion(entity, 3, 3);
					AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 0.5D, speed.field_72449_c);
				}
			}
		}
	}
}
