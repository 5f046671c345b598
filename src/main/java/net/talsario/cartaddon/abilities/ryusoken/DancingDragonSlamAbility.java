/*
 * Defines a style ability that reuses LeapSlamAbility for the leap and the slam. It passes its
 * cooldown, range, damage, animation and motion numbers to the parent constructor. It adds two
 * hooks: a dizziness effect on each target that is hit, and a ground-crack particle burst at the
 * user's position on the slam. An unlock check ties it to the Ryusoken fighting style and a quest.
 * The particle effect is one static object shared by every instance.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.swordsmanextra.LeapSlamAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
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
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Leaps forward and slams down claws first; everything around the landing spot is hit and
 * dizzied.
 */
public class DancingDragonSlamAbility extends LeapSlamAbility {
    /**
     * The text is registered under the cartaddon namespace; INSTANCE's builder reads it, so it
     * must be declared above INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dancing_dragon_slam",
            ImmutablePair.of("The user leaps like a dragon and slams down with their claws, crushing the enemies around them", null));

    /**
     * These three values are passed to LeapSlamAbility's constructor and also shown in the
     * tooltip, so changing one updates both.
     */
    private static final float COOLDOWN = 240;
    private static final float RANGE = 4.5F;
    private static final float DAMAGE = 35;

    /**
     * The unlock check runs canUnlock, so only players who meet its style and quest rule can
     * unlock the ability.
     */
    public static final AbilityCore<DancingDragonSlamAbility> INSTANCE = new AbilityCore.Builder<>("Dancing Dragon Slam", AbilityCategory.STYLE, DancingDragonSlamAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(DancingDragonSlamAbility::canUnlock)
            .build();

    /**
     * A single static instance serves every copy of the ability.
     */
    private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();

    /**
     * canUseBrawlerAbilities is passed as the use check, and RAISE_ARMS as the animation.
     */
    public DancingDragonSlamAbility(AbilityCore<DancingDragonSlamAbility> core) {
        // Pushed 1.5 forward and 1.4 up, then driven down at 3 a tick from the 15th tick.
        super(core, AbilityHelper::canUseBrawlerAbilities, COOLDOWN, RANGE, DAMAGE, ModAnimations.RAISE_ARMS, 1.5D, 1.4D, 15, -3.0D);
    }

    @Override
    protected void onHit(LivingEntity entity, LivingEntity target) {
        // Applies DIZZY for 40 with amplifier 0; the two false flags make it neither ambient nor
        // particle-showing.
        target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
    }

    @Override
    protected void onSlam(LivingEntity entity) {
        // Spawned at the user's own position, which is where the slam lands.
        PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 30, -90f, 0);
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Non-players can never unlock it, because the style and quest data are read as a
        // player's.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        // Both capabilities are read from the same player; the style must equal RYUSOKEN and the
        // quest must be finished, and neither is enough alone.
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // RYUSOKEN_TRIAL_03 is the quest that grants Dancing Dragon Slam.
        return props.getFightingStyle().equals(CartValues.RYUSOKEN) && questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_03);
    }
}
