/*
 * Defines a sword lunge that needs a swordsman-capable user but no ROOM. On use, the server first
 * damages each living entity in a ten-block line ahead and spawns the injection particle at each
 * one hit. The user is then pushed forward along their look direction. Because targets are
 * gathered before the push, they are taken from where the user stood when the ability was used.
 * The cooldown starts last, on every use.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Dashes forward with the sword held out and stabs every target along the way.
 */
public class ReworkedInjectionShotAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "injection_shot",
            ImmutablePair.of("While holding a sword, the user charges at the enemy, impaling them.", null));

    /**
     * This is the shortest cooldown of the strike abilities here; the tooltip reads the same
     * value.
     */
    private static final float COOLDOWN = 160;
    private static final float DAMAGE = 25;
    /**
     * This value gives both the tooltip range and the length of the line searched for targets.
     */
    private static final float RANGE = 10;

    public static final AbilityCore<ReworkedInjectionShotAbility> INSTANCE = new AbilityCore.Builder<ReworkedInjectionShotAbility>("Injection Shot", AbilityCategory.DEVIL_FRUITS, ReworkedInjectionShotAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedInjectionShotAbility(AbilityCore<ReworkedInjectionShotAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        // Only the swordsman check is added, so, unlike the other strikes here, this one works
        // with no ROOM open.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The width argument is 1.5, between the narrow single-target stabs and the wide
            // slash, and every entity in the line is tried.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.5F)) {
                // The particle is placed at the target's coordinates, not the user's, and only for
                // hits that landed.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    WyHelper.spawnParticleEffect(CartParticleEffects.INJECTION.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
            }
        }
        // The dash carries the user most of the line's length.
        Vector3d dash = entity.func_70040_Z().func_186678_a(3.0D);
        // This runs outside the server-side block, so the motion is set on both sides.
        AbilityHelper.setDeltaMovement(entity, dash.field_72450_a, 0.2D, dash.field_72449_c);
        // The cooldown starts after the push, on every use, including when the line was empty.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
