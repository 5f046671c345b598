/*
 * Runs a spear-style stance that, once used, holds for up to HOLD_TIME while the user is pinned in
 * place horizontally and kept under a guarding effect. Start, tick and end callbacks are wired
 * into the continuous component. Start writes a boolean flag into the entity's persistent data and
 * plays the stance animation. End clears the flag, stops the animation and starts a cooldown that
 * grows with hold length. The nested listener reads that same flag on every incoming attack and
 * cancels attacks whose source lies in front of the target, so the flag is the only state linking
 * the ability to the listener.
 */
package net.talsario.cartaddon.abilities.trident;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SpinStanceAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spin_stance",
            ImmutablePair.of("Hardens the user's body to protect themselves, but they're unable to move", null));

    /**
     * HOLD_TIME caps the hold and feeds the tooltip; the two cooldown bounds match what
     * onContinuityStops computes for a zero-length and a full-length hold.
     */
    private static final float HOLD_TIME = 60;
    private static final float MIN_COOLDOWN = 200;
    private static final float MAX_COOLDOWN = 440;

    private static final String TAG = "cartaddon_spin_stance";

    public static final AbilityCore<SpinStanceAbility> INSTANCE = new AbilityCore.Builder<>("Spin Stance", AbilityCategory.STYLE, SpinStanceAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME)
            )
            .setUnlockCheck(SpinStanceAbility::canUnlock)
            .build();

    /**
     * Per use, start runs once, tick runs on each update while active, and end runs once when
     * continuity stops; only the end callback removes the flag, so frontal blocking lasts until it
     * runs.
     */
    public final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::onContinuityStops);

    public final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
    public final AnimationComponent animationComponent = new AnimationComponent(this);

    public SpinStanceAbility(AbilityCore<SpinStanceAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.poolComponent, this.animationComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresSpear);
    }


    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Only starts continuity, capped at HOLD_TIME; the stance itself is applied by the three
        // callbacks registered on continuousComponent.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // This key must match the literal string read in SpinGuardEvents.onLivingAttack; while it
        // is true the listener applies frontal blocking to this entity.
        entity.getPersistentData().func_74757_a(TAG, true);
        this.animationComponent.start(entity, CartAnimations.SPIN_STANCE);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The effect is re-applied every tick with a 4-tick duration and amplifier 3, so it lapses
        // shortly after the stance ends without being removed explicitly.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 4, 3, false, false));
        Vector3d vel = entity.func_213322_ci();
        // Zeroes horizontal velocity but keeps the vertical part, so the user cannot walk away yet
        // still falls and lands normally; sprinting is cleared for the same reason.
        entity.func_213293_j(0,vel.field_72448_b,0);
        entity.func_70031_b(false);
    }

    private void onContinuityStops(LivingEntity entity, IAbility ability) {
        // Clearing the flag first ends frontal blocking in the listener as soon as the stance
        // stops.
        entity.getPersistentData().func_82580_o(TAG);

        // Cooldown grows with how long the stance was held
        float cooldown = MIN_COOLDOWN + (this.continuousComponent.getContinueTime() * 4);
        this.animationComponent.stop(entity);
        // Cooldown is MIN_COOLDOWN plus four per unit of continue time, e.g. a continue time of
        // 60, equal to HOLD_TIME, gives 200 + 240 = 440, which is MAX_COOLDOWN; a time of 10 gives
        // 240.
        super.cooldownComponent.startCooldown(entity, cooldown);
    }

    private static boolean canUnlock(LivingEntity entity)
    {

        // Non-players can never unlock it; players need the SPEAR fighting style and quest
        // SPEAR_05 finished.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.SPEAR) && questProps.hasFinishedQuest(CartQuests.SPEAR_05);
    }
    /**
     * Registered on the mod's event bus by annotation, so it runs for every attacked living
     * entity, not only users of this ability; the flag check filters out the rest.
     */
    @Mod.EventBusSubscriber(modid = "cartaddon")
    public static class SpinGuardEvents
    {
        // -------------------------------------------------------------------------
        // Spin Guard
        // - While active: Block attacks that come from the FRONT (within +/- 90 deg)
        // - If attack comes from BEHIND: DO NOT BLOCK IT (let damage happen)
        // -------------------------------------------------------------------------
        @SubscribeEvent
        public static void onLivingAttack(LivingAttackEvent event)
        {
            LivingEntity target = event.getEntityLiving();

            // Must have the guard tag
            if (!target.getPersistentData().func_74767_n("cartaddon_spin_stance"))
                return;

            DamageSource source = event.getSource();
            Entity direct = source.func_76364_f();    // projectile / thrown / etc
            Entity attacker = source.func_76346_g();        // actual attacker

            // Use "direct" if present (arrows/tridents), otherwise use attacker (melee)
            Entity ref = (direct != null) ? direct : attacker;
            // With no source entity, as with environmental damage, or with self-damage there is no
            // direction to test, so the attack goes through.
            if (ref == null || ref == target)
                return;

            // Target's look direction
            Vector3d look = target.func_70040_Z();
            // A zero-length vector cannot be normalized, so a degenerate look vector lets the
            // attack through rather than guessing a direction.
            if (look.func_189985_c() < 1.0E-6)
                return;

            // Vector from target -> attacker/projectile
            Vector3d to = ref.func_213303_ch().func_178788_d(target.func_213303_ch());
            // The same guard applies when the source stands exactly at the target's position.
            if (to.func_189985_c() < 1.0E-6)
                return;

            look = look.func_72432_b();
            to = to.func_72432_b();

            // dot > 0 means angle < 90deg (front hemisphere)
            // dot < 0 means attack is from behind/side-behind (do NOT block)
            double dot = look.func_72430_b(to);

            // Both vectors are unit length, so the dot is the cosine of the angle: looking along
            // (1,0,0) with the source at (+3,0,+3) gives 0.707 and the attack is cancelled, while
            // a source directly behind gives -1 and damage proceeds. An exactly perpendicular
            // source gives 0 and is not blocked. The look vector includes pitch, so height
            // differences also shift the result.
            if (dot > 0.0D)
            {
                event.setCanceled(true);
            }
            // else: do nothing => damage proceeds normally
        }
    }

}
