/*
 * Builds a racial ability that, on each use, hits every living entity in a short straight line
 * ahead of the user, leaves bleeding on each target the hit lands on, plays a sound and starts a
 * cooldown. The static core holds the tooltip, the haki nature, the source type and an unlock
 * check on the user's stats. Each instance owns a damage component and a range component, which
 * the constructor registers so the use event can call them. The same constants feed both the
 * tooltip and the use event, so the shown numbers match what happens.
 */
package net.talsario.cartaddon.abilities.rokushikiextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Rokushiki Shigan: the user stabs the opponent right in front of them with a finger as fast as a
 * bullet, leaving them bleeding.
 */
public class ReworkedShiganAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shigan",
            Pair.of("The user pierces the opponent with their finger at the speed of a bullet.", null));

    /**
     * Shared by the tooltip and startCooldown in the use event, so changing it here changes both.
     */
    private static final float COOLDOWN = 100;
    /**
     * RANGE is the length of the line ahead of the user and WIDTH its breadth; the tooltip marks
     * the shape as LINE to match getTargetsInLine in the use event.
     */
    private static final float RANGE = 2.5F;
    private static final float WIDTH = 1.0F;
    /**
     * Dealt to each target in the line on its own, so three targets caught together each take 25.
     */
    private static final float DAMAGE = 25;

    public static final AbilityCore<ReworkedShiganAbility> INSTANCE = new AbilityCore.Builder<ReworkedShiganAbility>("Shigan", AbilityCategory.RACIAL, ReworkedShiganAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(ReworkedShiganAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public ReworkedShiganAbility(AbilityCore<ReworkedShiganAbility> core)
    {
        super(core);
        this.isNew = true;

        // cooldownComponent is not in this list; it is a field of Ability and is used directly in
        // the use event.
        this.addComponents(this.dealDamageComponent, this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // An empty list is allowed: the loop does nothing, but the sound still plays and the
        // cooldown still starts, so a miss costs the full 100.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, WIDTH);
        for (LivingEntity target : targets)
        {
            // Bleeding follows only when hurtTarget returns true, so a target it reports as not
            // hurt gets no effect; the effect lasts 100 ticks at amplifier 0, the lowest level,
            // with the ambient and particle flags both off.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
        }

        // Passing a null player sends the sound to every nearby player, the user included, at the
        // user's block position.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs a human with at least 2000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.isHuman() && props.getDoriki() >= 2000;
    }
}
