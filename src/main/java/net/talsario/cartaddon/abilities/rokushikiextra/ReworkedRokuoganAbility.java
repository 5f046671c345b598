package net.talsario.cartaddon.abilities.rokushikiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Rokushiki Rokuogan, the ultimate technique: after a charge the user strikes with both fists,
 * sending a shockwave through the opponents right in front of them that ignores their guard.
 */
public class ReworkedRokuoganAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rokuogan",
            Pair.of("The user strikes with both fists, sending a devastating shockwave through the opponents in front of them.", null));

    private static final float COOLDOWN = 600;
    private static final float CHARGE_TIME = 30;
    private static final float RANGE = 3;
    private static final float WIDTH = 2;
    private static final float DAMAGE = 70;

    public static final AbilityCore<ReworkedRokuoganAbility> INSTANCE = new AbilityCore.Builder<ReworkedRokuoganAbility>("Rokuogan", AbilityCategory.RACIAL, ReworkedRokuoganAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(ReworkedRokuoganAbility::canUnlock)
            .build();

    /**
     * Only an end event is hooked, so the strike happens when the charge finishes, not when the
     * ability is used.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addEndEvent(this::stopChargeEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ReworkedRokuoganAbility(AbilityCore<ReworkedRokuoganAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.dealDamageComponent, this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // No damage or cooldown happens here, and the cooldown begins only after the strike in
        // stopChargeEvent.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The targets are taken at the end of the charge, so they are whoever stands in the line
        // then, not at the moment of use.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets)
        {
            // Knockback is given only when hurtTarget returns true, so a target the hit failed on
            // is not moved.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {
                // The vector is computed again for each hurt target inside the loop, from
                // func_70040_Z passed through func_72432_b.
                Vector3d look = entity.func_70040_Z().func_72432_b();
                // x and z are scaled by 3 and y is fixed at 0.3. A look of (1, 0, 0) gives the
                // target a motion of (3, 0.3, 0), while a look straight up has x and z near 0 and
                // leaves only the 0.3 lift.
                AbilityHelper.setDeltaMovement(target, look.field_72450_a * 3, 0.3, look.field_72449_c * 3);
            }
        }

        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.ROKUOGAN.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);

        // The cooldown starts after every finished charge, even when the line held no targets.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs a human with at least 8000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // A doriki of exactly 8000 passes because the comparison is >=.
        return props.isHuman() && props.getDoriki() >= 8000;
    }
}
