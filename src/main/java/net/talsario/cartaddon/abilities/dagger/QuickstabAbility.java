package net.talsario.cartaddon.abilities.dagger;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class QuickstabAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "quickstab", new Pair[] {
            ImmutablePair.of("", null)});

    /**
     * The tooltip lists a 60-tick cooldown, a 5-block line and 5 damage.
     */
    public static final AbilityCore<QuickstabAbility> INSTANCE = new AbilityCore.Builder<QuickstabAbility>("Quickstab", AbilityCategory.STYLE, QuickstabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(60),
                    RangeComponent.getTooltip(5F, RangeComponent.RangeType.LINE),
                    DealDamageComponent.getTooltip(5F))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(QuickstabAbility::canUnlock)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);


    public QuickstabAbility(AbilityCore<QuickstabAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(
                rangeComponent,
                dealDamageComponent,
                animationComponent
        );
        this.addUseEvent(this::onUseEvent);
        // The dagger requirement is the only use check this ability adds.
        this.addCanUseCheck(AbilityLimits::requiresDagger);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Returning early on the client keeps targeting, damage and cooldown on the server alone.
        if(entity.field_70170_p.field_72995_K) {
            return;
        }
        ShadowStalkAbility shadowStalk = AbilityDataCapability.get(entity).getEquippedAbility(ShadowStalkAbility.INSTANCE);
        boolean hasShadowStalk = shadowStalk != null && shadowStalk.isContinuous();
        // Removing the bonus first means repeated uses never stack it, and the doubling applies
        // only while Shadow Stalk is continuous.
        this.dealDamageComponent.getBonusManager().removeBonus(DaggerHelper.DAGGER_DMG_BONUS);
        if (hasShadowStalk) {
            this.dealDamageComponent.getBonusManager().addBonus(DaggerHelper.DAGGER_DMG_BONUS, "Dagger Damage Bonus", BonusOperation.MUL, 2.0F);
        }
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, 6F * AbilityLimits.raceScaleRange(entity), (1.5F * AbilityLimits.raceScaleWidth(entity)));

        for(LivingEntity target : targets) {
            // Started once per target, so with several targets the point animation is restarted
            // for each of them.
            this.animationComponent.start(entity, ModAnimations.POINT_WEAPON, 10);
            // The base of 5 goes through the damage component, which also holds the x2 bonus when
            // it is registered above.
            boolean hurt = this.dealDamageComponent.hurtTarget(entity, target, 5);
            if(hurt) {
                target.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 60, 0, false, false));
                // Started again for each target that is hurt; when no target is hurt, this method
                // starts no cooldown.
                this.cooldownComponent.startCooldown(entity, 60F);
            }
        }
    }

    /**
     * Unlocks only for a player whose fighting style is CartValues.DAGGER and who has finished
     * DAGGER_TRIAL_02. Any other entity returns false.
     */
    private static boolean canUnlock(LivingEntity entity) {

        if (!(entity instanceof PlayerEntity)) {
            return false;

        } else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.DAGGER) ? questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_02) : false;
        }
    }
}
