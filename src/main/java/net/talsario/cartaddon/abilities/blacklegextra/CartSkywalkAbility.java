/*
 * Gives an airborne user a second jump toward where they look. The constructor's in-air can-use
 * check gates the use event. The event sets the user's motion, zeroes field_70143_R, plays the
 * Geppo sound and particles, and starts the cooldown. Players with Black Leg who have finished the
 * trial quest unlock it through canUnlock.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Black Leg air step: while in the air, the user kicks off the air itself and jumps again in the
 * direction they look.
 */
public class CartSkywalkAbility extends Ability
{
    /**
     * Registered under the cartaddon namespace with key sky_walk. The null second half of the pair
     * adds no extra text to the line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sky_walk",
            ImmutablePair.of("The user kicks the air with great speed, jumping again while in the air.", null));

    /**
     * The same constant feeds both the tooltip and startCooldown, so the shown cooldown always
     * matches the real one.
     */
    private static final float COOLDOWN = 20;

    /**
     * Built once and shared as the ability's core. Each new ability object is made through the
     * constructor reference, and the unlock check is attached here rather than per instance.
     */
    public static final AbilityCore<CartSkywalkAbility> INSTANCE = new AbilityCore.Builder<CartSkywalkAbility>(
            "Sky Walk", AbilityCategory.STYLE, CartSkywalkAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(CartSkywalkAbility::canUnlock)
            .build();

    public CartSkywalkAbility(AbilityCore<CartSkywalkAbility> core)
    {
        super(core);
        // isNew is an inherited flag set on every instance; the two Bludgeon abilities set it the
        // same way.
        this.isNew = true;

        // The in-air check is added before the use event, so a use on the ground is refused and
        // onUseEvent and its cooldown never run.
        this.addCanUseCheck(AbilityHelper::requiresInAir);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // The horizontal look direction is kept at 1.2 and the jump lifts by a fixed 1.1.
        Vector3d look = entity.func_70040_Z();
        // The vertical part of the look vector is thrown away and replaced by a fixed 1.1. A look
        // of (0.6, -0.5, 0.8) gives motion (0.72, 1.1, 0.96), so looking straight down still lifts
        // the user.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 1.2, 1.1, look.field_72449_c * 1.2);
        // field_70143_R is set to 0 on every use, right after the new motion is applied.
        entity.field_70143_R = 0;

        // Plays at the user's block position with volume 1.5 and pitch 1.0. The null player means
        // nobody nearby is left out.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 1.5F, 1.0F);
        // Particles are placed at the user's exact coordinates at the moment of the jump.
        WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The cooldown starts at the end of each successful use, which limits the user to one air
        // jump per COOLDOWN.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only players can unlock this. They need the Black Leg style and a finished BLACKLEG_TRIAL_01
     * quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        // Any non-player, such as a mob, is refused before the capability lookups run, so those
        // lookups only ever see players.
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Both conditions must hold. A Black Leg user who has not finished BLACKLEG_TRIAL_01, or a
        // finisher who has another style, cannot unlock it.
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_01);
    }
}
