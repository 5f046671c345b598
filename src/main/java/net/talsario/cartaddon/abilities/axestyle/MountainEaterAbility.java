/*
 * Deals one area slash with both axes when a charge completes. Use starts the charge and the
 * charge start plays MOUNTAIN_EATER. The charge end stops the animation and resets the Berserk
 * multiplier on the damage component. It then gathers the living entities within a radius scaled
 * by the caster's race width, leaving out the caster, and hurts each one. A target that takes the
 * hit also gets DIZZY and ANTI_KNOCKBACK. The server world then shows the hand swing, ground
 * cracks and sound, and the cooldown starts last.
 */
package net.talsario.cartaddon.abilities.axestyle;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Winds both axes up for CHARGE_TIME and brings them down on everything around the user. The
 * damage is dealt by this ability's own DealDamageComponent, which AxeTrial07Quest counts.
 */
public class MountainEaterAbility extends Ability
{
    /**
     * One particle effect instance shared by all casts. It is spawned only inside the server-world
     * block of endChargeEvent.
     */
    private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mountain_eater",
            ImmutablePair.of("The user raises both axes and brings them crashing down, devouring everything around them", null));

    /**
     * Length of the charge before the slam lands.
     */
    private static final float CHARGE_TIME = 25;
    /**
     * Fixed cooldown, started after every slam even if no target was in range.
     */
    private static final float COOLDOWN = 500;
    /**
     * Base radius before race scaling. The tooltip shows this unscaled value.
     */
    private static final float RANGE = 7F;
    /**
     * Flat base damage for each target. Weapon damage, the health share and the Berserk multiplier
     * are added on top, and the tooltip shows only this value.
     */
    private static final float DAMAGE = 40F;

    /**
     * On top of the imbuing slash source shared with the other axe abilities, this one also sets
     * SHOCKWAVE as its source element.
     */
    public static final AbilityCore<MountainEaterAbility> INSTANCE = new AbilityCore.Builder<>("Mountain Eater", AbilityCategory.STYLE, MountainEaterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(MountainEaterAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Its bonus manager keeps the Berserk multiplier under AxeHelper.AXE_DAMAGE_BONUS between
     * casts, so the entry has to be reset at each charge end.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    public MountainEaterAbility(AbilityCore<MountainEaterAbility> core)
    {
        super(core);
        this.isNew = true;

        // The cooldown used later is the inherited cooldownComponent, not one of the four added
        // here.
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        // Both checks must pass before use, requiresAxe here and requirestwoAxe on the next line.
        this.addCanUseCheck(AbilityLimits::requiresAxe);
        this.addCanUseCheck(AbilityLimits::requirestwoAxe);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Only starts the charge. Targets are picked and hit when it ends, not at the moment of
        // use.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The animation runs for the whole charge and is stopped at the top of endChargeEvent.
        this.animationComponent.start(entity, CartAnimations.MOUNTAIN_EATER);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);

        // Same rule as Sky Splitter: the bonus is reset before the hits, so it follows whether
        // Berserk is running right now.
        BerserkAbility berserk = AbilityDataCapability.get(entity).getEquippedAbility(BerserkAbility.INSTANCE);
        // Berserk counts only when it is equipped and continuous. An unequipped Berserk comes back
        // null and counts as off.
        boolean isBerserk = berserk != null && berserk.isContinuous();
        // Removing by the fixed key before adding leaves one ×1.25 entry for repeated casts under
        // Berserk and none once it has stopped.
        this.dealDamageComponent.getBonusManager().removeBonus(AxeHelper.AXE_DAMAGE_BONUS);
        if (isBerserk)
            this.dealDamageComponent.getBonusManager().addBonus(AxeHelper.AXE_DAMAGE_BONUS, "Axe Damage Bonus", BonusOperation.MUL, 1.25F);

        // The radius scales with the caster's race width, e.g. 7 × 1.5 = 10.5.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The caster can fall inside their own area, so they are taken out of the list before the
        // loop.
        targets.remove(entity);

        ItemStack mainHand = entity.func_184586_b(Hand.MAIN_HAND);
        // Read once from the main hand before the loop, so every target gets the same weapon
        // share.
        float weaponDamage = CartItemsHelper.getAttackDamage(mainHand);
        for (LivingEntity target : targets)
        {
            // 10% of the target's current health plus the weapon's damage on top of the flat 40.
            float damage = DAMAGE + weaponDamage + target.func_110143_aJ() * 0.1F;
            // Example: weapon damage 8 against a target at 20 health gives 40 + 8 + 2 = 50, or
            // 62.5 under Berserk. The two effects are applied only when hurtTarget returns true.
            if (this.dealDamageComponent.hurtTarget(entity, target, damage))
            {
                // Both effects last 40 and are given no amplifier, so a target that avoids the
                // damage gets neither.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40));
                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 40));
            }
        }

        // The block casts the world to ServerWorld, so it runs only when this world flag is false.
        if (!entity.field_70170_p.field_72995_K)
        {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
            // Ground cracks are spawned at the caster's own coordinates, once per cast, whatever
            // the number of targets.
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60, -90f, 0);
            // Volume 5, above the 1.5 to 2.0 the other axe abilities use for their sounds.
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5, 1);
        }
        // Started after every hit and effect, so it also runs when the target list was empty.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-players can never unlock it. A player needs both the style and the finished quest
        // below.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // AXE_TRIAL_06 is the quest that grants Mountain Eater.
        return props.getFightingStyle().equals(CartValues.DOUBLE_AXE) && questProps.hasFinishedQuest(CartQuests.AXE_TRIAL_06);
    }
}
