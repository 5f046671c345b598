/*
 * Implements an instant single throw for the dagger style. In one event, each use that passes the
 * dagger check points the arm, swings the main hand, fires one projectile, plays a sound and
 * starts the 100 cooldown. Damage and the paralysing poison are left to the projectile. Unlocking
 * needs a player with the dagger fighting style who has finished the sixth dagger trial quest.
 */
package net.talsario.cartaddon.abilities.dagger;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.dagger.VenomNeedleProjectile;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Throws a VenomNeedleProjectile. Its damage comes from the held dagger, and the entity it hits
 * is given paralysis poison by the projectile itself.
 */
public class VenomNeedleAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "venom_needle",
            ImmutablePair.of("The user flicks a poisoned needle from their dagger, paralysing the enemy it hits", null));

    /**
     * Feeds both the tooltip and the startCooldown call, so changing it changes both.
     */
    private static final float COOLDOWN = 100;

    /**
     * The poison element, imbuing haki nature and slash type are set on the core, and unlocking is
     * routed through canUnlock below.
     */
    public static final AbilityCore<VenomNeedleAbility> INSTANCE = new AbilityCore.Builder<>("Venom Needle", AbilityCategory.STYLE, VenomNeedleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.POISON)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(VenomNeedleAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public VenomNeedleAbility(AbilityCore<VenomNeedleAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
        // Every use has to pass requiresDagger, since the projectile takes its damage from the
        // held dagger.
        this.addCanUseCheck(AbilityLimits::requiresDagger);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 10);
        entity.func_226292_a_(Hand.MAIN_HAND, true);
        // One projectile per use, made by createProjectile; unlike the spread throw, no count is
        // passed.
        this.projectileComponent.shoot(entity, 3.0F, 1F);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        // The 100 cooldown starts on the same tick as the throw. The sound above has a pitch of
        // 0.75 plus up to 0.25 at random, so between 0.75 and 1.0.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private VenomNeedleProjectile createProjectile(LivingEntity entity)
    {
        // Built from the user's world and the user; the poison on hit is applied inside
        // VenomNeedleProjectile, not in this class.
        return new VenomNeedleProjectile(entity.field_70170_p, entity);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-player entities fail here, before the cast to PlayerEntity and the capability
        // lookups.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        // Both conditions must hold. A dagger-style player without the finished quest, or one with
        // the quest but a different style, cannot unlock.
        IQuestData questProps = QuestDataCapability.get(player);
        // DAGGER_TRIAL_06 is the quest that grants Venom Needle.
        return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_06);
    }
}
