/*
 * Resolves a spear thrust at once, with no charge. On use it starts the DRILL_JAB animation and
 * collects every living entity in a line in front of the user. It plays the swoosh and hurts each
 * target for DAMAGE plus the held weapon's attack damage, adding bleeding to those actually hurt.
 * The line's length and width scale with the user's race through AbilityLimits. The server then
 * broadcasts the swing and the cooldown starts, all inside the single use event.
 */
package net.talsario.cartaddon.abilities.trident;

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
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Instant spear thrust along the user's look direction; everything on the line is pierced and
 * left bleeding.
 */
public class DrillJabAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "drill_jab",
            ImmutablePair.of("The user thrusts their spear forward with a drilling twist, piercing every enemy in a line", null));

    /**
     * COOLDOWN, RANGE and DAMAGE are shared by the tooltip in INSTANCE and by onUseEvent. WIDTH
     * appears only in the line query.
     */
    private static final float COOLDOWN = 140;
    private static final float RANGE = 7.0F;
    private static final float WIDTH = 1.5F;
    private static final float DAMAGE = 30;

    /**
     * The tooltip shows the unscaled RANGE and the flat DAMAGE. The actual reach also depends on
     * race scaling, and the actual damage adds the weapon's damage.
     */
    public static final AbilityCore<DrillJabAbility> INSTANCE = new AbilityCore.Builder<>("Drill Jab", AbilityCategory.STYLE, DrillJabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(DrillJabAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public DrillJabAbility(AbilityCore<DrillJabAbility> core)
    {
        super(core);
        this.isNew = true;

        // The cooldown component is used below without being listed here, because it is inherited
        // from Ability.
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresSpear);
    }

    /**
     * The animation, sound and cooldown happen even when nobody is in range.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, CartAnimations.DRILL_JAB, 10);
        // Both dimensions are multiplied by race factors. With a factor of 1.5 on each, the line
        // reaches 10.5 along and 2.25 across instead of 7 and 1.5.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

        // The held weapon's damage is added on top of the flat DAMAGE.
        ItemStack mainHand = entity.func_184586_b(Hand.MAIN_HAND);
        // This is read once, before the loop, so every target takes the same total. For example, a
        // weapon reporting 6 gives 30 + 6 = 36 per target.
        float weaponDamage = CartItemsHelper.getAttackDamage(mainHand);
        for (LivingEntity target : targets)
        {
            // Bleeding is added only when hurtTarget returns true, so a target whose damage was
            // refused is not left bleeding. The effect lasts 100 ticks at amplifier 0.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + weaponDamage))
            {
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
            }
        }
        // The swing is only sent from the server, to players tracking the entity.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // This is the last step of the same call, so COOLDOWN begins as soon as the thrust
        // resolves. The ability has no charge or hold phase before it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Any entity that is not a player can never unlock this. A player needs the SPEAR fighting
     * style and a finished SPEAR_02 quest, both read from their capabilities.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // SPEAR_02 is the quest that grants Drill Jab.
        return props.getFightingStyle().equals(CartValues.SPEAR) && questProps.hasFinishedQuest(CartQuests.SPEAR_02);
    }
}
