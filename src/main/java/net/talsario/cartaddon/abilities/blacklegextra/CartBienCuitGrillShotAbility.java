/*
 * Defines a Black Leg kick used with a single press. It tries to hurt every living target in a
 * race-scaled line in front of the user. Unlike the kicks that look up Diable Jambe on each use,
 * this one keeps its own mode field, which only the three public setters change. onUseEvent reads
 * that field to choose the damage, the fire length and whether the Ifrit particle effect plays.
 * The swing animation is sent from the server, and the cooldown starts at the end of the use.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Black Leg grill kicks on everything in a line in front of the user. Without Diable Jambe it is
 * a plain Mouton kick; Diable sets the targets on fire, and Ifrit burns hotter and shows the blue
 * grill. The mode is set by CartDiableJambeAbility when it starts and reset when it ends.
 */
public class CartBienCuitGrillShotAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bien_cuit_grill_shot",
            ImmutablePair.of("The user kicks the opponents in front of them, leaving burning grill marks while Diable Jambe is active.", null));

    /**
     * The same constant feeds the tooltip and the startCooldown call, so they always agree.
     */
    private static final float COOLDOWN = 240;
    /**
     * A base line of 10, much longer than the other line kicks in this package, before race
     * scaling.
     */
    private static final float RANGE = 10;
    private static final float WIDTH = 2;
    /**
     * Damage per mode; the tooltip shows only the MOUTON and IFRIT ends of the range.
     */
    private static final float MOUTON_DAMAGE = 25;
    private static final float DIABLE_DAMAGE = 35;
    private static final float IFRIT_DAMAGE = 50;

    public static final AbilityCore<CartBienCuitGrillShotAbility> INSTANCE = new AbilityCore.Builder<CartBienCuitGrillShotAbility>(
            "Bien Cuit Grill Shot", AbilityCategory.STYLE, CartBienCuitGrillShotAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    DealDamageComponent.getTooltip(MOUTON_DAMAGE, IFRIT_DAMAGE), RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.FIRE)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(CartBienCuitGrillShotAbility::canUnlock)
            .build();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    /**
     * Starts as MOUTON on every new instance, so until a setter runs the kick deals plain damage
     * with no fire. It is read on each use, so a setter called between uses takes effect on the
     * next press.
     */
    private Mode mode = Mode.MOUTON;

    public CartBienCuitGrillShotAbility(AbilityCore<CartBienCuitGrillShotAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.dealDamageComponent, this.rangeComponent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Example: DIABLE gives 35 damage and 4 seconds of fire on a landed hit; IFRIT gives 50
        // and 8 seconds; MOUTON gives 25 and no fire.
        float damage = this.mode == Mode.IFRIT ? IFRIT_DAMAGE : this.mode == Mode.DIABLE ? DIABLE_DAMAGE : MOUTON_DAMAGE;

        // With a race range factor of 1.2 and a width factor of 1, the line reaches 12 blocks and
        // stays 2 wide.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
        for (LivingEntity target : targets)
        {
            // The && evaluates left to right, so the hurt is always attempted. Fire follows only
            // when that hit landed and the mode is not MOUTON.
            if (this.dealDamageComponent.hurtTarget(entity, target, damage) && this.mode != Mode.MOUTON)
                AbilityHelper.setSecondsOnFireBy(target, this.mode == Mode.IFRIT ? 8 : 4, entity);
        }

        // Only IFRIT spawns a particle effect, at the user's position; DIABLE shows nothing extra
        // here.
        if (this.mode == Mode.IFRIT)
            WyHelper.spawnParticleEffect(CartParticleEffects.IFRIT_BIEN_CUIT_GRILL_SHOT.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

        // The swing packet goes out from the server only, where the ServerWorld cast holds.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

        // The cooldown starts even when no target was in the line.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Each setter only overwrites mode, so calling one repeatedly has no further effect and no
     * other state changes.
     */
    public void setMuoton(LivingEntity entity)
    {
        this.mode = Mode.MOUTON;
    }

    public void setDiable(LivingEntity entity)
    {
        this.mode = Mode.DIABLE;
    }

    public void setIfrite(LivingEntity entity)
    {
        this.mode = Mode.IFRIT;
    }

    /**
     * Listed from weakest to strongest; onUseEvent compares by identity, so the order itself does
     * not affect the damage.
     */
    public enum Mode
    {
        MOUTON, DIABLE, IFRIT;
    }

    /**
     * Only players can unlock this. They need the Black Leg style and a finished BLACKLEG_TRIAL_05
     * quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        // This early return makes the PlayerEntity cast below valid.
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_05);
    }
}
