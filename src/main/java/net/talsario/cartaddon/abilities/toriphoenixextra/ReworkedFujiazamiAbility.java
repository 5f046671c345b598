/*
 * Performs a single instant strike. On use it starts the PHOENIX_KICK animation and hurts living
 * targets in a short line ahead. Each target that was actually hurt is launched along the look
 * vector and marked with particles, and then the cooldown starts. There is no continuity or
 * charge; everything happens inside useEvent. Use needs one of the two assault morphs passed to
 * RequireMorphComponent.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A kick wrapped in blue flames at the targets right in front of the user, sending them flying.
 * Needs the phoenix hybrid form.
 */
public class ReworkedFujiazamiAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "fujiazami",
            ImmutablePair.of("The user delivers a powerful kick coated in blue flames, knocking their enemy away.", null));

    /**
     * COOLDOWN and DAMAGE feed both the tooltip and useEvent. RANGE is the line length, while the
     * 1.5F width used in useEvent is not shown in the tooltip.
     */
    private static final float COOLDOWN = 140;
    private static final float RANGE = 4;
    private static final float DAMAGE = 30;

    public static final AbilityCore<ReworkedFujiazamiAbility> INSTANCE = new AbilityCore.Builder<ReworkedFujiazamiAbility>("Fujiazami", AbilityCategory.DEVIL_FRUITS, ReworkedFujiazamiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .build();

    private final RequireMorphComponent requireMorphComponent;
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedFujiazamiAbility(AbilityCore<ReworkedFujiazamiAbility> core) {
        super(core);
        this.isNew = true;
        // PHOENIX_ASSAULT and PHOENIX_ASSAULT_GROUND are listed, so the kick works in both the
        // winged and the ground assault forms but not in PHOENIX_FLY.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PHOENIX_ASSAULT.get(), CartMorphs.PHOENIX_ASSAULT_GROUND.get());
        this.addComponents(this.requireMorphComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The animation starts before the side check, so it runs on both sides, with 10 as its
        // third argument.
        this.animationComponent.start(entity, ModAnimations.PHOENIX_KICK, 10);
        if (!entity.field_70170_p.field_72995_K) {
            // The look vector is read once, so every target in the line is pushed by the same
            // values.
            Vector3d look = entity.func_70040_Z();
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.5F)) {
                // Knockback and particles follow only when hurtTarget returns true, so a target
                // that takes no damage is not moved.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    // The push uses field_72450_a and field_72449_c of look times 2.5, with a
                    // fixed 0.6 as the middle argument. For 0.6 and 0.8 the call gets 1.5, 0.6 and
                    // 2.0.
                    AbilityHelper.setDeltaMovement(target, look.field_72450_a * 2.5D, 0.6D, look.field_72449_c * 2.5D);
                    WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                }
            }
        }
        // The cooldown starts on both sides, whether or not any target was hit, so a miss still
        // costs the full COOLDOWN.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
