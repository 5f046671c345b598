/*
 * Defines a single-target stab that works only while a ROOM is active. On the server it takes the
 * entities in a narrow three-block line, but it acts on the first one only. If the damage lands,
 * that entity gets poison and weakness. Damage is tagged as internal through the core's source
 * type. The longest cooldown of the strike abilities here then starts, even if nothing was hit.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Stabs the target with a blade of gamma rays that destroys it from the inside: heavy damage plus
 * poison and weakness.
 */
public class ReworkedGammaKnifeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gamma_knife",
            ImmutablePair.of("The user creates a blade of gamma energy that destroys the target's organs from the inside.", null));

    /**
     * 400 is passed straight to startCooldown and shown in the tooltip.
     */
    private static final float COOLDOWN = 400;
    /**
     * This is the highest damage of the line strikes here, which fits with only one target being
     * hit.
     */
    private static final float DAMAGE = 40;
    private static final float RANGE = 3;

    public static final AbilityCore<ReworkedGammaKnifeAbility> INSTANCE = new AbilityCore.Builder<ReworkedGammaKnifeAbility>("Gamma Knife", AbilityCategory.DEVIL_FRUITS, ReworkedGammaKnifeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INTERNAL)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedGammaKnifeAbility(AbilityCore<ReworkedGammaKnifeAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The loop is used only to reach the first element; if the list is empty, nothing
            // happens and the code falls through to the cooldown.
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.0F)) {
                // Both effects are added only after a landed hit, and both last 200 ticks (ten
                // seconds) at amplifier 1, which is level II.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    target.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 1));
                    target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 1));
                }
                // The loop breaks unconditionally, so the first entity in the line uses up the
                // stab even when hurtTarget fails, and entities behind it are never tried.
                break;
            }
        }
        // This runs on both sides and whether or not the stab landed.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
