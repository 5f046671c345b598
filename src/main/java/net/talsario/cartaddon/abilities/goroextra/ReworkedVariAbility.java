/*
 * Deals an area burst around the user on use, with no charge. onUseEvent works out the multiplier
 * from the equipped Volt Up and plays the effects. It gathers every living target within RANGE
 * times that multiplier through the range component, and hurts each one through the damage
 * component. Targets for which hurtTarget returns true are also paralysed. Finally it clears Volt
 * Up and starts the cooldown. Players need voltage to use it; other entities always pass the
 * check.
 */
package net.talsario.cartaddon.abilities.goroextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Short-range discharge around the user: every target within RANGE is shocked and briefly
 * paralysed. Needs voltage, grows with it and spends it. Enel's goal uses it at close range and
 * restarts its cooldown through the COOLDOWN component.
 */
public class ReworkedVariAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_vari",
            ImmutablePair.of("Discharges a massive burst of electricity around the user, shocking everyone nearby. Stronger with more voltage.", null));

    /**
     * COOLDOWN, RANGE and DAMAGE feed both the tooltip and onUseEvent. The tooltip shows 30 to 60
     * damage but only the base RANGE of 6, even though the real radius also scales.
     */
    private static final float COOLDOWN = 200;
    private static final float RANGE = 6;
    private static final float DAMAGE = 30;

    public static final AbilityCore<ReworkedVariAbility> INSTANCE = new AbilityCore.Builder<ReworkedVariAbility>("Vari", AbilityCategory.DEVIL_FRUITS, ReworkedVariAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE, DAMAGE * 2))
            .setSourceElement(SourceElement.LIGHTNING)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    /**
     * Both components are added in the constructor, and onUseEvent relies on them for the target
     * search and the damage.
     */
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedVariAbility(AbilityCore<ReworkedVariAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        // Only players pay voltage: mobs (Enel's goals) have no Volt Up to charge it.
        this.addCanUseCheck((entity, ability) -> entity instanceof PlayerEntity ? VoltageUpAbility.needVoltage(entity, ability) : AbilityUseResult.success());
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        VoltageUpAbility voltUp = AbilityDataCapability.get(entity).getEquippedAbility(VoltageUpAbility.INSTANCE);
        // The multiplier is 1 when no Volt Up is equipped. With a Volt Up multiplier of 0.5 the
        // radius is 6 × 1.5 = 9, and each target takes 30 × 1.5 = 45.
        float multiplier = 1.0F + (voltUp != null ? voltUp.getMultiplier() : 0.0F);

        // Particles and sound play before the target search, whether or not anyone is in range.
        WyHelper.spawnParticleEffect(ModParticleEffects.GORO_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.2F);

        // An empty list is allowed: nothing is hurt, but voltage is still cleared and the cooldown
        // still starts.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * multiplier);
        for (LivingEntity target : targets) {
            // Paralysis goes only to targets where hurtTarget returns true, so a target the hit
            // did not land on is not stunned.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE * multiplier)) {
                // 40 ticks of paralysis, two seconds.
                target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 40, 0, false, false));
            }
        }

        // This runs after every target is handled, so all of them use the multiplier read at the
        // start.
        GoroHelper.clearVoltUp(entity, this);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
