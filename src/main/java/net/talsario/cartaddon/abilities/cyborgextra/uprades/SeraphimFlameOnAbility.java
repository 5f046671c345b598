/*
 * Implements a toggled equipment ability for cyborgs who have the seraphim upgrade item in a slot.
 * While it is active it adds five flat attribute modifiers, sets hit targets on fire, spawns flame
 * particles behind the user and drains cola on every 20th server-side tick event. A use triggers
 * the continuous component, whose start, tick and end events share colaDrainTimer and the stack
 * count. Start applies the modifiers. Each tick re-checks the unlock condition, dryness and stacks
 * and stops continuity when one fails, while cola is checked at each drain. End removes the
 * modifiers, starts the cooldown and restores the stacks, and heavy incoming hits and calls to
 * reduceUsage spend stacks; the cola level is read by reflection over a few getter names.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class SeraphimFlameOnAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flame_on", 
    		Pair.of("The user turns their flames on, increasing damage and defense.", null));
	/**
	 * Passed both to triggerContinuity and to the tooltip, so the two always agree.
	 */
	private static final int HOLD_TIME = 500;
    private static final int COOLDOWN = 240;
    /**
     * Amount removed at each drain and also the minimum cola the can-use check needs before the
     * ability starts.
     */
    private static final int COLA_PER_SECOND = 35;
    private static final int COLA_DRAIN_INTERVAL = 20; // every 1 second (20 ticks)

    public static final AbilityCore<SeraphimFlameOnAbility> INSTANCE = new AbilityCore.Builder<>(
            "Seraphim Flame On",
            AbilityCategory.EQUIPMENT,
            SeraphimFlameOnAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(
        AbilityDescriptionLine.NEW_LINE,
        ContinuousComponent.getTooltip(HOLD_TIME),
        CooldownComponent.getTooltip(COOLDOWN),
        CyborgHelper.getColaTooltip(COLA_PER_SECOND),
        StackComponent.getTooltip(12),
        ChangeStatsComponent.getTooltip())
        .setUnlockCheck(SeraphimFlameOnAbility::canUnlock)
        .build();

    /**
     * Each modifier has a fixed UUID so the same modifier is found when it is added and when it is
     * removed; all five add flat amounts.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("0d93bd7f-ef9e-4a28-93dd-dff2e4b34459"),
            INSTANCE,
            "Flame On Armor Modifier",
            25,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("be569657-d112-48cf-a973-262523621c9c"),
            INSTANCE,
            "Flame On Armor Toughness Modifier",
            5.5,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("e7a13c8c-991f-4752-a795-efb12899fe60"),
            INSTANCE,
            "Flame On Toughness Modifier",
            5.5,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_DAMAGE_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("ae379ae3-f1fa-4207-854a-2505e4fdb08e"),
            INSTANCE,
            "Flame On Attack Damage Modifier",
            3.0,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("0fbf0167-fe75-42d6-9804-35065865b84a"),
            INSTANCE,
            "Flame On Movement Speed Modifier",
            -0.018,
            AttributeModifier.Operation.ADDITION);

    /**
     * The three chained events share colaDrainTimer and the stack count, so they must stay in
     * step: start resets what end resets.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
            .addOnHitEvent(this::hitEvent);

    private final ChangeStatsComponent changeStatsComponent;
    /**
     * Stacks start at 10; heavy hits and reduceUsage spend them, and the tick event ends the
     * ability once they reach zero or below.
     */
    private final StackComponent stackComponent = new StackComponent(this, 10);
    private final DamageTakenComponent damageTakenComponent =
            new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

    /**
     * Counts server-side tick events since the last drain; it is reset on start, on end and at
     * each drain.
     */
    private int colaDrainTimer = 0;

    public SeraphimFlameOnAbility(AbilityCore<SeraphimFlameOnAbility> core)
    {
        super(core);

        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.isNew = true;
        
        // Can-use checks are added in this order: this one, then dryness, enough cola and the
        // upgrade check.
        super.addCanUseCheck(AbilityLimits::fruitlessHardCheck);
        
        this.addComponents(
                this.hitTriggerComponent,
                this.continuousComponent,
                this.changeStatsComponent,
                this.stackComponent,
                this.damageTakenComponent);

        // Modifiers are only registered here; startContinuityEvent applies them and
        // endContinuityEvent removes them.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233823_f_, ATTACK_DAMAGE_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);

        this.addCanUseCheck(AbilityLimits::requiresDryUser);
        // This check guards only the start of the ability; while it is active, drainCola does its
        // own check at every interval.
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_PER_SECOND));
        this.addCanUseCheck(SeraphimFlameOnAbility::canUseUpgrade);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // A use only triggers continuity; all the effects come from the continuous component's
        // events.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Resetting the timer means the first drain comes 20 server tick events after the start,
        // not at once.
        this.colaDrainTimer = 0;
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // If the unlock condition is lost, for example by taking the upgrade item out of its
            // slot, the ability stops before any cola is drained on this tick; the return skips
            // the rest of the tick.
            if (!canUnlock(entity))
            {
                this.continuousComponent.stopContinuity(entity);
                return;
            }

            this.drainCola(entity);
        }

        // A 2-tick effect with its three display flags off is applied again on each tick, so it
        // lasts only while continuity runs.
        entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 2, 0, false, false, false));

        // Server + client particle spawn
        double backDist = 0.5;
        // A zero side offset means the right vector adds nothing; only the back offset moves the
        // particles.
        double sideDist  = -0.0;
        double heightMul = 0.8;

        float bodyYaw = entity.field_70761_aq;
        double yawRad = Math.toRadians(bodyYaw);

        // Worked example: body yaw 0 gives a back vector of (0, -1), so the particles sit 0.5
        // toward negative z; yaw 90 gives (1, 0), so they sit 0.5 toward positive x.
        double backX = Math.sin(yawRad);
        double backZ = -Math.cos(yawRad);

        double rightX = Math.cos(yawRad);
        double rightZ = Math.sin(yawRad);

        double x = entity.func_226277_ct_() + (backX * backDist) + (rightX * sideDist);
        double z = entity.func_226281_cx_() + (backZ * backDist) + (rightZ * sideDist);
        // The y coordinate is the base coordinate plus 0.8 times the value of func_213302_cg.
        double y = entity.func_226278_cu_() + (entity.func_213302_cg() * heightMul);

        // A player whose profile name equals one fixed name, ignoring case, gets the blue particle
        // variant; every other entity gets the default one.
        boolean isSpecialPlayer = (entity instanceof PlayerEntity)
                && ((PlayerEntity) entity).func_146103_bH().getName().equalsIgnoreCase("SamplePlayer");

        if (isSpecialPlayer)
        {
        	WyHelper.spawnParticleEffect(CartParticleEffects.FLAME_ON_BLUE.get(), entity, x, y, z);
        }
        else
        {
        	WyHelper.spawnParticleEffect(CartParticleEffects.FLAME_ON.get(), entity, x, y, z);
        }

        // This dryness check runs on both sides on every tick, unlike the unlock and cola checks,
        // which run only on the server.
        if (!AbilityLimits.isDry(entity, this))
        {
            this.continuousComponent.stopContinuity(entity);
        }

        // Stacks are checked only on the server; at zero or below the ability ends.
        if (!entity.field_70170_p.field_72995_K && this.stackComponent.getStacks() <= 0)
        {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void drainCola(LivingEntity entity)
    {
        // Worked example: calls 1 to 19 only count up, and the 20th resets the timer and removes
        // 35 cola, so 100 server tick events drain 5 times, 175 cola in all.
        this.colaDrainTimer++;

        if (this.colaDrainTimer < COLA_DRAIN_INTERVAL)
        {
            return;
        }

        this.colaDrainTimer = 0;

        // Cola is checked right before each drain, and too little ends the ability instead of
        // taking a partial amount.
        if (!hasEnoughColaNow(entity, COLA_PER_SECOND))
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        IEntityStats props = EntityStatsCapability.get(entity);

        props.alterCola(-COLA_PER_SECOND);

        if (entity instanceof ServerPlayerEntity)
        {
            // Only server players are sent the new cola amount, so that their client receives it.
            WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity) entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // End undoes start in turn: it resets the timer and removes the modifiers, then starts the
        // cooldown and restores the stacks, so the next activation begins with full stacks.
        this.colaDrainTimer = 0;
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
        this.stackComponent.revertStacksToDefault(entity, this);
    }

    private boolean hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
    {
        // Targets are set on fire for 5 only while continuity is active; the method returns true
        // either way.
        if (this.continuousComponent.isContinuous())
        {
            AbilityHelper.setSecondsOnFireBy(target, 5, entity);
        }

        return true;
    }

    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Damage is never changed here, and hits under 15 or taken while the ability is inactive
        // leave the stacks alone.
        if (!this.continuousComponent.isContinuous() || damage < 15.0F)
        {
            return damage;
        }

        // Example: at 10 stacks, ten hits of 15 or more leave 0, and the server tick check then
        // stops continuity; this method stops it itself only when stacks are already below zero.
        if (this.stackComponent.getStacks() >= 0)
        {
            this.stackComponent.addStacks(entity, ability, -1);
        }
        else
        {
            this.continuousComponent.stopContinuity(entity);
        }

        return damage;
    }

    /**
     * Lets other code spend stacks, on the server only. Example: 10 stacks and number 3 leave 7;
     * no lower bound is set here, and the tick check ends the ability at zero or below.
     */
    public void reduceUsage(LivingEntity entity, int number)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            int newStacks = this.stackComponent.getStacks() - number;
            this.stackComponent.setStacks(entity, this, newStacks);
        }
    }

    private static AbilityUseResult canUseUpgrade(LivingEntity entity, IAbility ability)
    {
        // Fails with a null message whenever canUnlock is false.
        return canUnlock(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);

        // Needs both the cyborg flag and the upgrade item reported in a slot by CartItemsHelper;
        // this is checked at unlock, on use and on every server tick while active.
        return props.isCyborg()
                && CartItemsHelper.hasItemInSlot(entity, CartItems.SERAPHIM_UPGRADE.get());
    }

    // -------------------------------------------------------------------------
    // Cola check via reflection
    // -------------------------------------------------------------------------

    private static boolean hasEnoughColaNow(LivingEntity entity, int amount)
    {
        IEntityStats props = EntityStatsCapability.get(entity);

        // Try common method names. If none exist, we do NOT block the ability.
        Number cola = readNumber(props,
                "getCola",
                "getColaAmount",
                "getCurrentCola");

        if (cola == null)
        {
            return true; // fail-open
        }

        // Compared as a double: with amount 35, a reading of 34 fails and 35 passes.
        return cola.doubleValue() >= amount;
    }

    private static Number readNumber(Object target, String... methods)
    {
        // A null target gives null, which hasEnoughColaNow treats the same as an unreadable value.
        if (target == null) return null;

        for (String methodName : methods)
        {
            try {
                // getMethod finds only public methods with no arguments, inherited ones included;
                // the names are tried in the order given and the first Number result wins.
                Method m = target.getClass().getMethod(methodName);
                Object value = m.invoke(target);
                // A result that is not a Number falls through to the next name, as does any
                // exception from the lookup or the call.
                if (value instanceof Number) return (Number) value;
            } catch (Exception ignored) {

            }
        }
        return null;
    }
}
