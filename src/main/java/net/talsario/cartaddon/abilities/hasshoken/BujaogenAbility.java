/*
 * Hasshoken style ability that, on use, collects living entities in a line in front of the user.
 * Each one the damage component actually hurts gets two seconds of dizziness and a knockback. The
 * ability then swings the user's arm for other players and starts the cooldown. INSTANCE is the
 * shared core that builds instances through the constructor, which wires the damage and range
 * components and the use handler. Whether a player may unlock it is decided by canUnlock, from
 * their fighting style and quest progress.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Hasshoken strike that sends the user's vibrations through whatever they hold: every opponent in
 * a line in front of them is shaken, hurt and dazed, and thrown back.
 */
public class BujaogenAbility extends Ability {
    /**
     * DESCRIPTION is not a compile-time constant, so it must stay above INSTANCE. Static fields
     * are initialized in source order, and the builder reads DESCRIPTION while INSTANCE is being
     * set up.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bujaogen", new Pair[] {
            ImmutablePair.of("The user strikes with vibrations passing through their weapon, shaking the opponents in front of them.", null)});

    private static final float COOLDOWN = 160;
    /**
     * RANGE and WIDTH are the base line size in blocks, before the per-user scaling in onUseEvent.
     * The tooltip shows these unscaled values.
     */
    private static final float RANGE = 4;
    private static final float WIDTH = 2;
    private static final float DAMAGE = 30;

    public static final AbilityCore<BujaogenAbility> INSTANCE = new AbilityCore.Builder<BujaogenAbility>("Bujaogen", AbilityCategory.STYLE, BujaogenAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, WIDTH, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setUnlockCheck(BujaogenAbility::canUnlock)
            .build();

    /**
     * These components belong to each instance, and the constructor registers them with the
     * ability.
     */
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public BujaogenAbility(AbilityCore<BujaogenAbility> core) {
        super(core);
        this.isNew = true;

        // cooldownComponent is not listed here because it comes from the Ability base class.
        // onUseEvent still uses it to start the cooldown.
        this.addComponents(this.damageComponent, this.rangeComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The line size is scaled per user. For example, with factors of 1.5 for range and 1 for
        // width, the line reaches 4 × 1.5 = 6 blocks and stays 2 wide.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));

        for (LivingEntity target : targets) {
            // The effects and knockback follow only when hurtTarget reports that the hit landed. A
            // target whose damage is refused is left untouched.
            if (this.damageComponent.hurtTarget(entity, target, DAMAGE)) {
                // DIZZY lasts 40 ticks, two seconds, at amplifier 0, with the ambient and visible
                // flags off.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
                // Pushed horizontally away from the user, with a fixed 0.2 lift.
                Vector3d dirVec = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_216372_d(2, 1, 2);
                // Example: a target 3 blocks east and 4 south at the same height gives the unit
                // vector (0.6, 0, 0.8) and the motion (1.2, 0.2, 1.6). A height difference shrinks
                // the horizontal push, because the y part is included when normalizing before it
                // is replaced by 0.2.
                AbilityHelper.setDeltaMovement(target, dirVec.field_72450_a, 0.2, dirVec.field_72449_c);
            }
        }

        // The cast to ServerWorld is only valid off the client, hence the guard. The packet with
        // action 0 shows the user's main-hand swing to other players.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

        // The cooldown starts on every use, even when the line held no targets.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only players can unlock this. They need the Hasshoken fighting style and the finished third
     * Hasshoken trial quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.getFightingStyle().equals(CartValues.HASSHOKEN) && questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_03);
    }
}
