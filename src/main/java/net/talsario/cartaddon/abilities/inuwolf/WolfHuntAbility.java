/*
 * A pounce attack for wolf morphs. When the continuous phase starts, the hit list is cleared and
 * the user is launched with a fixed upward speed of 1.4. On landing, each living entity that the
 * range component finds within 3.5 and that the hit tracker allows takes 10 damage. When the
 * continuous phase ends, the 160 cooldown starts. The three constants feed both the tooltip lines
 * in INSTANCE and the runtime calls, so changing one keeps the description in step.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WolfHuntAbility extends DropHitAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "wolf_hunt", new Pair[]{ImmutablePair.of("Pounces at the enemy and damages all nearby entities on landing.", null)});
    private static final float COOLDOWN = 160.0F;
    private static final float DAMAGE = 10.0F;
    private static final float RANGE = 3.5F;

    public static final AbilityCore<WolfHuntAbility> INSTANCE = (new AbilityCore.Builder("Wolf Hunt", AbilityCategory.DEVIL_FRUITS, WolfHuntAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * WOLF_HEAVY is passed as the main morph and WOLF_WALK in the extra array, so the requirement
     * is tied to these two wolf forms.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WOLF_HEAVY.get(), new MorphInfo[]{CartMorphs.WOLF_WALK.get()});

    public WolfHuntAbility(AbilityCore<WolfHuntAbility> core) {
        super(core);
        this.addComponents(new AbilityComponent[]{this.dealDamageComponent, this.rangeComponent, this.requireMorphComponent});
        // Both handlers run at priority 100 on the continuity that DropHitAbility provides. The
        // start handler launches the pounce and the end handler starts the cooldown, so the
        // cooldown begins only when continuity ends, not when the ability is used.
        continuousComponent.addStartEvent(100, this::startContinuityEvent);
        continuousComponent.addEndEvent(100, this::endContinuityEvent);
    }

    @Override
    public void onLanding(LivingEntity user) {
        // Targets are gathered around the user at landing time, not at launch, so only entities
        // near the landing point are hit.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(user, RANGE);
        for (LivingEntity target : targets) {
            // The hit tracker filters out targets it no longer allows. Its hits are cleared at the
            // start of each pounce, so every new pounce can hit the same entities again.
            if (hitTrackerComponent.canHit(target)) {
                this.dealDamageComponent.hurtTarget(user, target, DAMAGE);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility iAbility) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility iAbility) {
        this.hitTrackerComponent.clearHits();
        // propulsion yields a vector for the user scaled by 1 and 1, and only its x and z are
        // kept. The vertical speed is replaced by a fixed 1.4, so the leap height stays the same
        // every time.
        Vector3d speed = WyHelper.propulsion(entity, 1, 1);
        AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 1.4, speed.field_72449_c);
    }
}
