/*
 * Strikes every entity in a LINE_LENGTH by LINE_WIDTH line in front of the user in a single use,
 * with no projectile. The line's targets are found on both sides. Where field_72995_K is set, the
 * shared NewJujikaParticleEffect is drawn on each target. Otherwise each target is hurt and, if
 * the hurt goes through, set on fire. A fixed cooldown then starts whether or not anything was
 * hit.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.meraextra.NewJujikaParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Crosses the fingers and shoots a cross of fire down a LINE_LENGTH line: every enemy in it is
 * hurt and burned, and the cross flares on each one hit.
 */
public class ReworkedJujikaAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_jujika",
            ImmutablePair.of("The user shoots a cross of fire that explodes on the opponent.", null));

    private static final float COOLDOWN = 240.0F;
    private static final float DAMAGE = 30.0F;
    /**
     * LINE_LENGTH is 20 blocks, five more than KageroAbility's stream, and it applies to the whole
     * line in a single use.
     */
    private static final float LINE_LENGTH = 20.0F;
    private static final float LINE_WIDTH = 2.0F;
    private static final int FIRE_SECONDS = 6;

    /**
     * One particle effect instance is held in a static field and shared by every instance of this
     * ability, so it must not keep per-use state.
     */
    private static final NewJujikaParticleEffect PARTICLES = new NewJujikaParticleEffect();

    public static final AbilityCore<ReworkedJujikaAbility> INSTANCE = new AbilityCore.Builder<ReworkedJujikaAbility>("Jujika", AbilityCategory.DEVIL_FRUITS, ReworkedJujikaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(LINE_LENGTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedJujikaAbility(AbilityCore<ReworkedJujikaAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The animation runs for a fixed length of 10 and is never stopped by hand, because this
        // ability has no end event.
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS, 10);

        // The same line query runs on both sides, so the particles appear only on entities found
        // in the line. When the line is empty, neither particles nor damage happen.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, LINE_LENGTH, LINE_WIDTH);
        for (LivingEntity target : targets) {
            // The side is checked once per target inside the loop rather than around it, which is
            // why the same list serves both drawing and damage.
            if (entity.field_70170_p.field_72995_K) {
                // The cross is drawn on the client, on each target in the line.
                PARTICLES.spawn(entity, entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + 1.0D, target.func_226281_cx_(), ParticleEffect.NO_DETAILS);
            } else if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {
                // Fire for FIRE_SECONDS (6) is set only when hurtTarget reports the hit went
                // through.
                AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
            }
        }

        // The cooldown starts after the loop on both sides, even when the line held no targets.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
