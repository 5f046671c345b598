package net.talsario.cartaddon.abilities.rokushikiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Rokushiki Rankyaku: the user kicks so fast that the air itself cuts like a blade, slashing
 * everything in a long line in front of them.
 */
public class ReworkedRankyakuAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rankyaku",
            Pair.of("The user kicks at high speed, sending a blade of air at the opponents in front of them.", null));

    /**
     * These four constants are shared by the tooltip builder and onUseEvent. Changing one changes
     * both the tooltip and the effect.
     */
    private static final float COOLDOWN = 200;
    private static final float RANGE = 12;
    private static final float WIDTH = 1.5F;
    private static final float DAMAGE = 30;

    public static final AbilityCore<ReworkedRankyakuAbility> INSTANCE = new AbilityCore.Builder<ReworkedRankyakuAbility>("Rankyaku", AbilityCategory.RACIAL, ReworkedRankyakuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(ReworkedRankyakuAbility::canUnlock)
            .build();

    /**
     * Field initializers run before the constructor body, so both components already exist when
     * addComponents is called.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ReworkedRankyakuAbility(AbilityCore<ReworkedRankyakuAbility> core)
    {
        super(core);
        this.isNew = true;

        // Only these two components are added, and no can-use check is added here, so the use
        // event runs wherever the base class allows it.
        this.addComponents(this.dealDamageComponent, this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The targets are read once, when the ability is used. An empty list skips the loop, but
        // the sound and the cooldown below still happen.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets)
        {
            // The result of hurtTarget is ignored, so a hit that fails on one target does not stop
            // the loop for the rest.
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        }

        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);

        // The cooldown starts whether or not anything was hit.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs a human with at least 3000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // A doriki of exactly 3000 passes because the comparison is >=.
        return props.isHuman() && props.getDoriki() >= 3000;
    }
}
