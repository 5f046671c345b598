/*
 * On each use, finds the living targets within RANGE of the user on the server. For each target it
 * sets the target's motion toward the user, deals DAMAGE through DealDamageComponent, blocks its
 * movement briefly and shows particles on it. RangeComponent picks the targets and
 * DealDamageComponent applies the hit; both are registered in the constructor. The cooldown starts
 * after the loop on both sides, even when no target is found.
 */
package net.talsario.cartaddon.abilities.yamiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Pulls every target in range into the user's darkness: each one is dragged toward the user,
 * hurt and held in place for a moment.
 */
public class ReworkedKurozuAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kurouzu",
            ImmutablePair.of("The user creates a strong gravitational force that pulls nearby enemies towards them.", null));

    private static final float COOLDOWN = 240;
    private static final float RANGE = 20;
    private static final float DAMAGE = 10;

    public static final AbilityCore<ReworkedKurozuAbility> INSTANCE = new AbilityCore.Builder<ReworkedKurozuAbility>("Kurouzu", AbilityCategory.DEVIL_FRUITS, ReworkedKurozuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedKurozuAbility(AbilityCore<ReworkedKurozuAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // An empty list just skips the loop, and the ability still goes on cooldown.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
            for (LivingEntity target : targets) {
                // Dragged along the line to the user at 1.5 blocks per tick.
                Vector3d pull = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(1.5D);
                AbilityHelper.setDeltaMovement(target, pull);
                // Damage comes after the pull, so the hit lands on a target whose motion is
                // already set toward the user.
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
                // Movement is blocked for 20 ticks at amplifier 0, with the ambient flag and
                // particles off.
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
                // The particles appear at each target's position, not at the user.
                WyHelper.spawnParticleEffect(ModParticleEffects.KUROUZU.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
            }
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
