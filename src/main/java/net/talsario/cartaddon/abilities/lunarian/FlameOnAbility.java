/*
 * Racial Lunarian toggle that, while continuous, raises armor, armor toughness, toughness and
 * attack damage and lowers movement speed slightly. It also sets hit targets on fire for 5 seconds
 * and, each tick, renews a short effect and spawns flame particles behind the user. A
 * StackComponent starting at 12 acts as fuel: damage of 15 or more removes a stack, and
 * AndonAbility spends one through reduceUsage. Where field_72995_K is false, a tick stops
 * continuity once stacks reach 0. Ending continuity removes the modifiers, starts a 240 cooldown
 * and reverts the stacks to their default. The ability unlocks for Lunarians with at least 1000
 * doriki.
 */
package net.talsario.cartaddon.abilities.lunarian;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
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
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlameOnAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flame_on",
            ImmutablePair.of("The user turns their flames on, increasing damage and defense.", null));
    private static final int HOLD_TIME = 500;
    /**
     * Started in endContinuityEvent, so the 240 is counted from the moment the flames end.
     */
    private static final int COOLDOWN = 240;

    public static final AbilityCore<FlameOnAbility> INSTANCE = new AbilityCore.Builder<>("Flame On", AbilityCategory.RACIAL, FlameOnAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    StackComponent.getTooltip(12),
                    ChangeStatsComponent.getTooltip())
            .setUnlockCheck(FlameOnAbility::canUnlock)
            .build();

    /**
     * Fixed UUIDs tie each modifier to this ability, so removeModifiers takes back exactly what
     * applyModifiers added; every amount is a flat ADDITION.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("0d93bd7f-ef9e-4a28-93dd-dff2e4b34459"), INSTANCE,
            "Flame On Armor Modifier", 30.0F, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("be569657-d112-48cf-a973-262523621c9c"), INSTANCE,
            "Flame On Armor Toughness Modifier", 6.0F, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("e7a13c8c-991f-4752-a795-efb12899fe60"), INSTANCE,
            "Flame On Toughness Modifier", 6.0F, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_DAMAGE_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("ae379ae3-f1fa-4207-854a-2505e4fdb08e"), INSTANCE,
            "Flame On Attack Damage Modifier", 3.0F, AttributeModifier.Operation.ADDITION);

    /**
     * The one negative modifier: a flat -0.0175 is taken off movement speed while the flames are
     * on.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER
            = new AbilityAttributeModifier(UUID.fromString("0fbf0167-fe75-42d6-9804-35065865b84a"), INSTANCE,
            "Flame On Movement Speed Modifier", -0.0175, AttributeModifier.Operation.ADDITION);


    private final HitTriggerComponent hitTriggerComponent;
    private final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final StackComponent stackComponent;
    private final DamageTakenComponent damageTakenComponent;


    public FlameOnAbility(AbilityCore<FlameOnAbility> core) {
        super(core);

        this.hitTriggerComponent = new HitTriggerComponent(this)
                .addOnHitEvent(this::hitEvent);
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);

        this.changeStatsComponent = new ChangeStatsComponent(this);
        // Begins with 12 stacks, matching the StackComponent tooltip; revertStacksToDefault in the
        // end event sets the stacks back to the component's default for the next activation.
        this.stackComponent = new StackComponent(this, 12);

        // Registered for the HURT state; damageTakenEvent only counts heavy hits against the
        // stacks and always returns the damage unchanged.
        this.damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

        this.isNew = true;

        this.addComponents(this.hitTriggerComponent, this.continuousComponent, this.changeStatsComponent, this.stackComponent, this.damageTakenComponent);

        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233823_f_, ATTACK_DAMAGE_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);

        this.addCanUseCheck(AbilityLimits::requiresDryUser);
        this.addUseEvent(this::useEvent);

    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity);
    }
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {

        // Renewed every tick with a duration of 2 and all three flags false, so the effect lasts
        // only while continuity keeps renewing it.
        entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 2, 0, false, false, false));

        // The particle anchor sits 0.5 behind the body, with no sideways shift, at 0.8 of the body
        // height.
        double backDist  = 0.5;
        double sideDist  = -0.00;
        double heightMul = 0.8;

        // body yaw → convert to radians
        float bodyYaw = entity.field_70761_aq;
        double yawRad = Math.toRadians(bodyYaw);

        // unit backward vector and right‐hand vector
        double backX  =  Math.sin(yawRad);
        double backZ  = -Math.cos(yawRad);
        double rightX =  Math.cos(yawRad);
        double rightZ =  Math.sin(yawRad);

        // build final offset point
        double x = entity.func_226277_ct_() + backX  * backDist  + rightX * sideDist;
        double z = entity.func_226281_cx_() + backZ  * backDist  + rightZ * sideDist;
        double y = entity.func_226278_cu_() + entity.func_213302_cg()  * heightMul;   // 80% of body height

        // A player whose profile name equals one fixed name, ignoring case, gets the blue particle
        // effect; every other entity, players or not, gets the default one.
        boolean isBlueFlameUser = entity instanceof PlayerEntity &&
                ((PlayerEntity) entity).func_146103_bH().getName().equalsIgnoreCase("ExamplePlayer");

        if (isBlueFlameUser) {
            // spawn the special blue flames effect
            WyHelper.spawnParticleEffect(
                    (ParticleEffect) CartParticleEffects.FLAME_ON_BLUE.get(),
                    entity,
                    x, y, z
            );
        } else {
            // spawn the default flames
            WyHelper.spawnParticleEffect(
                    (ParticleEffect) CartParticleEffects.FLAME_ON.get(),
                    entity,
                    x, y, z
            );
        }

        // Unlike the stack check below, this dryness check runs without the field_72995_K guard.
        if(!AbilityLimits.isDry(entity, this)) {
            this.continuousComponent.stopContinuity(entity);
        }
        // Stacks at 0 or below end continuity, but only where field_72995_K is false, which is the
        // same guard reduceUsage uses before it changes the stacks.
        if(!entity.field_70170_p.field_72995_K && this.stackComponent.getStacks() <= 0) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);

        // Restoring the stacks here means a new activation does not inherit the stacks spent in
        // the last one.
        this.stackComponent.revertStacksToDefault(entity, this);
    }

    /**
     * Ignites the target for 5 seconds only while continuity is active, and returns true whether
     * or not it ignited anything.
     */
    private boolean hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        if(this.continuousComponent.isContinuous()) {
            AbilityHelper.setSecondsOnFireBy(target, 5, entity);
        }
        return true;
    }

    /**
     * Each hit of 15 or more taken while active removes one stack as long as stacks are 0 or more.
     * For example, starting from 12, twelve such hits bring stacks to 0, and one more takes them
     * to -1. A heavy hit stops continuity directly only when stacks are already below 0.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if(this.continuousComponent.isContinuous()) {
            if(damage >= 15) {
                if(this.stackComponent.getStacks() >= 0) {
                    this.stackComponent.addStacks(entity, ability, -1);
                } else {
                    this.continuousComponent.stopContinuity(entity);
                }
            }
        }
        return damage;
    }


    /**
     * Subtracts number from the current stacks and stores the result through setStacks;
     * AndonAbility calls it with 1 per shot. Nothing happens where field_72995_K is true.
     */
    public void reduceUsage(LivingEntity entity, int number) {
        if (!entity.field_70170_p.field_72995_K) {
            int newStacks = this.stackComponent.getStacks() - number;
            this.stackComponent.setStacks(entity, this, newStacks);
        }
    }

    /**
     * At 1000 doriki this is the lowest threshold of the three Lunarian abilities, so it can be
     * unlocked before AndonAbility, which spends its stacks.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.LUNARIAN);
        return (race) && props.getDoriki() >= 1000;
    }
}
