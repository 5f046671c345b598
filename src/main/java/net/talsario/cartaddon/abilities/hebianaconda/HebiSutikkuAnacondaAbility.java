/*
 * Defines a devil-fruit ability in which the user spins and strikes every living target in an area
 * with their tail. A shared AbilityCore builds each instance and supplies its description,
 * tooltips and damage-source settings. The constructor wires the morph, animation, range and
 * damage components and registers useEvent. On use, useEvent gathers targets, plays the animation
 * and sound, damages and knocks back each target, then starts the cooldown.
 */
package net.talsario.cartaddon.abilities.hebianaconda;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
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
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class HebiSutikkuAnacondaAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hebi_sutikku_anaconda", ImmutablePair.of("Spins around hitting all nearby enemies with the user's tail.", null));
    private static final int COOLDOWN = 260;
    private static final float RANGE = 6;
    private static final float DAMAGE = 25;

    /**
     * The tooltip reports 20 damage, the same amount useEvent passes to hurtTarget; DAMAGE is not
     * read here.
     */
    public static final AbilityCore<HebiSutikkuAnacondaAbility> INSTANCE = new AbilityCore.Builder<>("Hebi Sutikku Anaconda", AbilityCategory.DEVIL_FRUITS, HebiSutikkuAnacondaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(20))
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST).build();

    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RequireMorphComponent requireMorphComponent;

    public HebiSutikkuAnacondaAbility(AbilityCore<HebiSutikkuAnacondaAbility> core) {
        super(core);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        // The ability is usable only while the user is in one of the two anaconda morphs.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ANACONDA_HEAVY.get(), CartMorphs.ANACONDA_SLITHER.get());

        this.isNew = true;

        this.addComponents(requireMorphComponent, animationComponent, rangeComponent, dealDamageComponent);
        // useEvent runs each time the ability is used; the components added above handle the
        // checks and effects it calls.
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Targets are collected once, before any damage, within RANGE (6) of func_233580_cy_ of
        // the user.
        List<LivingEntity> list = rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(), RANGE);
        animationComponent.start(entity, CartAnimations.TAIL_JAB, 10);
        // The volume is 2, and the pitch is 0.75 plus a random quarter, so it ranges from 0.75 up
        // to just under 1.0.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        for (LivingEntity target : list) {
            // Targets that hurtTarget reports as not hit are skipped, so they get no knockback.
            if (!dealDamageComponent.hurtTarget(entity, target, 20)) continue;

            // knock the hit target away from the user
            Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0.0D, -1.0D, 0.0D);
            double speedReduction = 2;
            // Both signs flip, so the push is half the horizontal offset. A target 4 blocks east
            // gives xSpeed -2, then an x motion of +2.
            double xSpeed = -dist.field_72450_a / speedReduction;
            double zSpeed = -dist.field_72449_c / speedReduction;
            AbilityHelper.setDeltaMovement(target, -xSpeed, 0.1F, -zSpeed);
        }
        // The 260-tick cooldown starts after all targets are handled, even if none were hit.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
