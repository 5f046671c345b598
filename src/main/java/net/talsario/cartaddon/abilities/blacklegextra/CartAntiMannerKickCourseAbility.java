/*
 * Defines a Black Leg kick used with a single press. It tries to hurt every living target in a
 * short line in front of the user and launches the ones it hits upward. On each use it reads the
 * equipped Diable Jambe ability to pick the damage tier and decide whether to add fire, so no
 * state is kept between uses. The line is scaled by the user's race factors, the swing animation
 * is sent from the server, and the cooldown starts at the end of the same use event.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;

/**
 * Black Leg upward kick: everything right in front of the user is kicked up into the air. The
 * damage follows Diable Jambe the same way as the Party Table kick: 20 without it, 25 in Diable
 * and 30 in Ifrit form.
 */
public class CartAntiMannerKickCourseAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "anti_manner_kick_course",
            ImmutablePair.of("The user kicks the opponents in front of them up into the air.", null));

    /**
     * The same constant feeds the tooltip and the startCooldown call at the end of onUseEvent, so
     * the two always match.
     */
    private static final float COOLDOWN = 160;
    /**
     * Base length and width of the line before race scaling; the tooltip shows these unscaled
     * values.
     */
    private static final float RANGE = 3.5F;
    private static final float WIDTH = 2F;
    /**
     * Damage tiers chosen in onUseEvent; the tooltip shows only the lowest and highest of them.
     */
    private static final float DAMAGE = 20;
    private static final float DIABLE_DAMAGE = 25;
    private static final float IFRIT_DAMAGE = 30;

    /**
     * The tooltip reuses the constants that onUseEvent reads, so changing a constant updates the
     * text and the behaviour together.
     */
    public static final AbilityCore<CartAntiMannerKickCourseAbility> INSTANCE = new AbilityCore.Builder<CartAntiMannerKickCourseAbility>(
            "Anti-Manner Kick Course", AbilityCategory.STYLE, CartAntiMannerKickCourseAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    DealDamageComponent.getTooltip(DAMAGE, IFRIT_DAMAGE), RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(CartAntiMannerKickCourseAbility::canUnlock)
            .build();

    /**
     * Field initialisers run before the constructor body, so both components already exist when
     * addComponents registers them.
     */
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public CartAntiMannerKickCourseAbility(AbilityCore<CartAntiMannerKickCourseAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.dealDamageComponent, this.rangeComponent);

        // If the library's momentum check fails, onUseEvent is not reached and no cooldown starts.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        CartDiableJambeAbility diableJambeAbility = AbilityDataCapability.get(entity).getEquippedAbility(CartDiableJambeAbility.INSTANCE);
        // Diable needs the ability both equipped and continuous; a null or idle Diable Jambe falls
        // back to the base 20 damage.
        boolean diable = diableJambeAbility != null && diableJambeAbility.isContinuous();
        // Ifrit only counts while Diable is active, so Diable plus Ifrit gives 30, Diable alone
        // 25.
        boolean ifrit = diable && diableJambeAbility.isIfrit();
        float damage = ifrit ? IFRIT_DAMAGE : diable ? DIABLE_DAMAGE : DAMAGE;

        // Example: with a race range factor of 1.5 and a width factor of 1, the line is 3.5 × 1.5
        // = 5.25 long and 2 wide.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
        for (LivingEntity target : targets)
        {
            // Only targets the hit actually lands on are launched and set alight; a failed hit
            // leaves their motion untouched.
            if (this.dealDamageComponent.hurtTarget(entity, target, damage))
            {
                // Keeps the target's current X and Z motion and replaces only Y with 1.5, so a
                // moving target keeps drifting sideways as it flies up.
                AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a, 1.5, target.func_213322_ci().field_72449_c);
                // Fire lasts 3 seconds in Diable and 6 in Ifrit; without Diable no fire is set.
                if (diable)
                    AbilityHelper.setSecondsOnFireBy(target, ifrit ? 6 : 3, entity);
            }
        }

        // The main-hand swing packet is sent only from the server, and the cast to ServerWorld is
        // valid only on that side.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

        // The cooldown starts after all targets are processed, including when the line was empty.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only players can unlock this. They need the Black Leg style and a finished BLACKLEG_TRIAL_03
     * quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        // Returning here first is what makes the PlayerEntity cast below valid.
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_03);
    }
}
