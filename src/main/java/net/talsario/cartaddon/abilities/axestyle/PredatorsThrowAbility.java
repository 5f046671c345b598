package net.talsario.cartaddon.abilities.axestyle;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.axestyle.AxeThrowProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Throws the axe held in the main hand. AxeThrowProjectile carries a copy of the stack, pulls the
 * entity it hits towards the thrower, sticks in the ground and gives the stack back when the
 * thrower picks it up, so the thrown axe leaves the player's hand.
 */
public class PredatorsThrowAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "predators_throw",
            ImmutablePair.of("The user hurls their axe, dragging the enemy it hits towards them. The axe must be picked back up", null));

    private static final float COOLDOWN = 160;

    public static final AbilityCore<PredatorsThrowAbility> INSTANCE = new AbilityCore.Builder<>("Predator's Throw", AbilityCategory.STYLE, PredatorsThrowAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(PredatorsThrowAbility::canUnlock)
            .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public PredatorsThrowAbility(AbilityCore<PredatorsThrowAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresAxe);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        this.projectileComponent.shoot(entity, 2.0F, 1F);
        // Players lose the thrown axe until they pick it back up; mobs keep theirs, since the
        // projectile only hands the stack back to a thrower standing next to it.
        if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_71075_bZ.field_75098_d)
            entity.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 1.5F, 1.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private AxeThrowProjectile createProjectile(LivingEntity entity)
    {
        // The constructor copies the main hand stack, so it must run before the hand is emptied.
        return new AxeThrowProjectile(entity.field_70170_p, entity);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // AXE_TRIAL_01 is the quest that grants Predator's Throw.
        return props.getFightingStyle().equals(CartValues.DOUBLE_AXE) && questProps.hasFinishedQuest(CartQuests.AXE_TRIAL_01);
    }
}
