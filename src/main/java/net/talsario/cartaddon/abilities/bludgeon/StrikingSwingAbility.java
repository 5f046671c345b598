package net.talsario.cartaddon.abilities.bludgeon;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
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
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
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
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Instant swing of the mace in front of the user. Every target in the arc is hit and knocked
 * along the user's look direction; targets that avoid the damage are not pushed.
 */
public class StrikingSwingAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "striking_swing",
            ImmutablePair.of("The user swings their mace in a wide arc, smashing every enemy in front of them away", null));

    private static final float COOLDOWN = 160;
    private static final float RANGE = 5.0F;
    private static final float WIDTH = 5.0F;
    private static final float DAMAGE = 30;

    public static final AbilityCore<StrikingSwingAbility> INSTANCE = new AbilityCore.Builder<>("Striking Swing", AbilityCategory.STYLE, StrikingSwingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .setUnlockCheck(StrikingSwingAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public StrikingSwingAbility(AbilityCore<StrikingSwingAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(StrikingSwingAbility::requiresBlunt);
    }

    /**
     * The animation, sound and cooldown happen even when nobody is in range.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The animation follows the user's main arm.
        if (entity.func_184591_cq() == HandSide.RIGHT)
            this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT, 7);
        else
            this.animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT, 7);
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

        // The held weapon's damage is added on top of the flat DAMAGE.
        ItemStack mainHand = entity.func_184586_b(Hand.MAIN_HAND);
        float weaponDamage = CartItemsHelper.getAttackDamage(mainHand);
        for (LivingEntity target : targets)
        {
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + weaponDamage))
            {
                // Knocked along the user's look direction with a small lift.
                Vector3d push = entity.func_70040_Z().func_216372_d(2.0D, 0.0D, 2.0D);
                AbilityHelper.setDeltaMovement(target, push.field_72450_a, 0.35D, push.field_72449_c);
            }
        }
        // The swing is only sent from the server, to players tracking the entity.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // BLUDGEON_TRIAL_01 is the quest that grants Striking Swing.
        return props.getFightingStyle().equals(CartValues.BLUDGEON) && questProps.hasFinishedQuest(CartQuests.BLUDGEON_TRIAL_01);
    }

    /**
     * Every Bludgeon move needs a blunt weapon in the main hand.
     */
    private static AbilityUseResult requiresBlunt(LivingEntity entity, IAbility ability)
    {
        if (!AbilityLimits.canUseBlunt(entity))
            return AbilityUseResult.fail(new StringTextComponent("You must be holding a blunt weapon to use this ability!"));
        return AbilityUseResult.success();
    }
}
