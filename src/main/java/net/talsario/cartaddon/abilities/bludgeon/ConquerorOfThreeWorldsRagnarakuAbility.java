/*
 * Runs a charged area slam for mace users. onUseEvent only starts the charge. The charge start
 * event plays the raise animation, and the charge end event does the whole strike: it collects
 * nearby targets, hits each with flat damage plus the held weapon's attack damage, debuffs those
 * hit, spawns the ground-crack particles and the swing on the server, then starts the cooldown.
 * The four components are fields that must be passed to addComponents in the constructor for their
 * events to fire. A blunt-weapon check gates every use, and canUnlock requires the Bludgeon style
 * and a finished quest.
 */
package net.talsario.cartaddon.abilities.bludgeon;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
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
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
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
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Raises the mace for CHARGE_TIME and slams it into the ground. Every target around the user is
 * crushed, dizzied and blocked from Tekkai-like abilities. The damage is this ability's own,
 * which BludgeonTrial08Quest counts.
 */
public class ConquerorOfThreeWorldsRagnarakuAbility extends Ability
{
    /**
     * Stored under the cartaddon namespace; the null half of the pair adds no second text line.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "conqueror_of_three_worlds_ragnaraku",
            ImmutablePair.of("The user raises their mace high and brings it down with overwhelming force, crushing everything around them", null));

    /**
     * The charge length passed to startCharging. The slam lands only when this charge ends.
     */
    private static final float CHARGE_TIME = 40;
    /**
     * Used for both the tooltip and the cooldown started after the slam.
     */
    private static final float COOLDOWN = 600;
    /**
     * A base radius that endChargeEvent scales by the user's race width before querying targets.
     */
    private static final float RANGE = 9.0F;
    /**
     * The flat part of each hit; the held weapon's attack damage is added on top at strike time.
     */
    private static final float DAMAGE = 70;

    /**
     * Each tooltip line is built from the same constants the logic uses, so the displayed numbers
     * stay in step with behaviour. The source settings mark the damage as a blunt shockwave that
     * haki can imbue.
     */
    public static final AbilityCore<ConquerorOfThreeWorldsRagnarakuAbility> INSTANCE = new AbilityCore.Builder<>("Conqueror of Three Worlds: Ragnaraku", AbilityCategory.STYLE, ConquerorOfThreeWorldsRagnarakuAbility::new)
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
            .setSourceType(SourceType.BLUNT)
            .setUnlockCheck(ConquerorOfThreeWorldsRagnarakuAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Only the start and end events are wired. Nothing runs per tick while charging, so all
     * effects land in a single moment at the end.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::endChargeEvent);

    /**
     * One static particle effect is shared by every instance, since spawning it takes the entity
     * and world as arguments.
     */
    private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();

    public ConquerorOfThreeWorldsRagnarakuAbility(AbilityCore<ConquerorOfThreeWorldsRagnarakuAbility> core)
    {
        super(core);
        this.isNew = true;

        // Components work only once added here. Leaving one out would stop its behaviour, such as
        // the charge events, from running.
        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.chargeComponent);

        this.addUseEvent(this::onUseEvent);
        // The blunt-weapon check runs before onUseEvent, so without a blunt weapon no charge
        // starts and no cooldown is spent.
        this.addCanUseCheck(ConquerorOfThreeWorldsRagnarakuAbility::requiresBlunt);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Using the ability only begins the wind-up; all damage is deferred to endChargeEvent.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, CartAnimations.CONQUEROR_OF_THREE_WORLDS);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // The area grows with the user's race width. For example, a width factor of 1.5 gives 9 *
        // 1.5 = 13.5.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

        // The held weapon's damage is added on top of the flat DAMAGE.
        ItemStack mainHand = entity.func_184586_b(Hand.MAIN_HAND);
        // Read once before the loop, so every target takes the same total. For example, a weapon
        // with 8 attack damage makes each hit 70 + 8 = 78.
        float weaponDamage = CartItemsHelper.getAttackDamage(mainHand);
        for (LivingEntity target : targets)
        {
            // hurtTarget reports whether the hit landed, and the effects below are applied only
            // when it returns true.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE + weaponDamage))
            {
                // Both effects last 60 ticks, three seconds at the normal 20 ticks per second.
                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
                // For 100 ticks the target cannot use abilities from the TEKKAI_LIKE pool.
                AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
            }
        }
        // Particles are spawned only on the server side, at the user's position.
        if (!entity.field_70170_p.field_72995_K)
            PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60, -90f, 0);
        // The swing is only sent from the server, to players tracking the entity.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // The cooldown starts even when no target was found or every hit failed, so an empty swing
        // still costs the full COOLDOWN.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        // Non-players never unlock it, and the capability lookups below only run for players.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // BLUDGEON_TRIAL_06 is the quest that grants Conqueror of Three Worlds: Ragnaraku.
        return props.getFightingStyle().equals(CartValues.BLUDGEON) && questProps.hasFinishedQuest(CartQuests.BLUDGEON_TRIAL_06);
    }

    /**
     * Every Bludgeon move needs a blunt weapon in the main hand.
     */
    private static AbilityUseResult requiresBlunt(LivingEntity entity, IAbility ability)
    {
        // AbilityLimits decides what counts as blunt. On failure the message is returned as the
        // reason and the use stops there.
        if (!AbilityLimits.canUseBlunt(entity))
            return AbilityUseResult.fail(new StringTextComponent("You must be holding a blunt weapon to use this ability!"));
        return AbilityUseResult.success();
    }
}
