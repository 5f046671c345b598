/*
 * Performs a spear-style area attack: on a single use it hits each living entity that the range
 * component returns around the user, knocks back every target that is actually damaged, and then
 * starts a fixed cooldown. The range, animation and damage components are registered in the
 * constructor and used only inside useEvent. Unlocking depends on the player's fighting style and
 * a finished quest.
 */
package net.talsario.cartaddon.abilities.trident;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class WideSlashAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "wide_slash",
            ImmutablePair.of("Spins around hitting all nearby enemies with the user's tail.", null));

    private static final int COOLDOWN = 260;
    private static final float RANGE = 6.0F;
    private static final float DAMAGE = 50;


    /**
     * Tooltip figures come from the same constants that useEvent uses, so changing COOLDOWN, RANGE
     * or DAMAGE updates the tooltip and the behaviour together.
     */
    public static final AbilityCore<WideSlashAbility> INSTANCE = new AbilityCore.Builder<>("Wide Slash", AbilityCategory.STYLE, WideSlashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(WideSlashAbility::canUnlock)
            .build();
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public WideSlashAbility(AbilityCore<WideSlashAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::useEvent);
        this.addCanUseCheck(AbilityLimits::requiresSpear);
    }
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The search radius is RANGE scaled by the user's race width factor, e.g. a factor of 1.5
        // gives 9 blocks, centred on the user's block position rather than its exact position.
        List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, entity.func_233580_cy_(),  RANGE * AbilityLimits.raceScaleWidth(entity));

        this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE, 10);
        // The sound plays once whether or not anything is in range; pitch is 0.75 plus a random
        // value in [0, 0.25), so it falls between 0.75 and just under 1.0.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

        for (LivingEntity target : list)
        {
            // Knockback applies only when hurtTarget reports that the hit landed, so targets it
            // rejects stay where they are.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {
                // Knock the hit target away from the user
                Vector3d dist = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72441_c(0, -1, 0);
                double speedReduction = 2;
                // The two negations cancel out. A target 4 blocks east of the user (dist.x = 4)
                // gives xSpeed = -2 and a final x velocity of +2, pushing it away. Vertical
                // velocity is always set to 0.1 whatever the height difference.
                double xSpeed = -dist.field_72450_a / speedReduction;
                double zSpeed = -dist.field_72449_c / speedReduction;
                AbilityHelper.setDeltaMovement(target, -xSpeed, 0.1f, -zSpeed);
            }
        }
        // The cooldown starts even when the list was empty, so a use that hits nothing still costs
        // the full 260.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }


    private static boolean canUnlock(LivingEntity entity)
    {

        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Same SPEAR style requirement as Spin Stance, but it needs quest SPEAR_01 where Spin
        // Stance needs SPEAR_05.
        return props.getFightingStyle().equals(CartValues.SPEAR) && questProps.hasFinishedQuest(CartQuests.SPEAR_01);
    }
}
