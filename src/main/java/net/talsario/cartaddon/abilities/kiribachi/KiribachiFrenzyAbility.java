/*
 * Defines an equipment ability that, while a Kiribachi is held, spins the user for HOLD_TIME and
 * slashes everything nearby at fixed intervals. Using it triggers the continuous component. The
 * start event raises step height, wears the weapon by one durability point, resets the damage
 * interval and starts the spin animation and sound. Each tick drives the user along their look
 * direction, ends the spin early if the Kiribachi leaves the main hand, and on interval ticks
 * deals slash damage with sweep particles to every target in range. The end event removes the
 * step-height bonus, stops the animation and starts the cooldown, which equipping also starts.
 */
package net.talsario.cartaddon.abilities.kiribachi;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KiribachiFrenzyAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kiribachi_frenzy", Pair.of("By spinning, the user slashes and weakens nearby opponents", null));
    private static final int HOLD_TIME = 80;
    private static final float COOLDOWN = 300.0F;
    private static final float DAMAGE = 2.0F;

    private static final float RANGE = 5.5F;
    /**
     * Gates the damage pulses. canTick is polled at most once per spin tick, and the interval is
     * reset to zero at each start, so every use begins counting from the same point rather than
     * where a previous spin left off.
     */
    private final Interval damageInterval = new Interval(20);
    public static final AbilityCore<KiribachiFrenzyAbility> INSTANCE;
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent rangeComponent;
    private final AnimationComponent animationComponent;
    private final ChangeStatsComponent statsComponent;
    /**
     * Assigned in the static block after INSTANCE because the modifier is built from that core.
     * The constructor reads it, so it must be set before any instance is created.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;

    public KiribachiFrenzyAbility(AbilityCore<KiribachiFrenzyAbility> core) {
        super(core);

        // All three hooks share priority 100 and hold the whole behaviour: start sets up, tick
        // moves and damages, and end undoes what start applied.
        this.continuousComponent = new ContinuousComponent(this).addStartEvent(100, this::startContinuousEvent).addTickEvent(100, this::tickContinuousEvent).addEndEvent(100, this::endContinuousEvent);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.rangeComponent = new RangeComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.statsComponent = new ChangeStatsComponent(this);

        this.isNew = true;

        this.addComponents(
                statsComponent,
                continuousComponent,
                dealDamageComponent,
                rangeComponent,
                animationComponent);

        // Only registers the step-height bonus; it takes effect in startContinuousEvent and is
        // removed in endContinuousEvent.
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);

        this.addUseEvent(this::onUseEvent);
        super.addEquipEvent(this::equipEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!entity.getMainHandItem().getItem().equals(ModWeapons.KIRIBACHI.get())) {
            entity.sendMessage(new StringTextComponent("You must be holding a Kiribachi to use this move!"), entity.getUUID());
        } else {
            // Starts the spin for HOLD_TIME (80). Like the cleave, a wrong item only sends a
            // message.
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        }
    }

    // Equipping the ability puts it on cooldown right away
    public void equipEvent(LivingEntity entity, Ability ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        // The +1.5 step height lets the user ride up ledges while the tick event drives them
        // forward.
        statsComponent.applyModifiers(entity);
        ItemStack stack = entity.getMainHandItem();
        // Costs one durability point per use, not per hit. The callback broadcasts the main-hand
        // break event if this point breaks the weapon.
        stack.hurtAndBreak(1, entity, (user) -> {
            user.broadcastBreakEvent(EquipmentSlotType.MAINHAND);
        });
        this.damageInterval.restartIntervalToZero();
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);
        // A null player makes the sound play for everyone nearby. The pitch is 0.75 plus a random
        // value up to a quarter, so it lies in [0.75, 1.0).
        entity.level.playSound(null, entity.blockPosition(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.getRandom().nextFloat() / 4.0F);
    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        // Overrides velocity every tick. Only the x and z of the unit look vector are kept, so
        // looking level moves the user 0.45 per tick, while looking 60 degrees up halves that to
        // 0.225. The y of -5 pins the user to the ground.
        Vector3d look = entity.getLookAngle().normalize();
        Vector3d move = look.scale(0.45D);
        AbilityHelper.setDeltaMovement(entity, move.x, -5.0D, move.z);

        // Rechecked every tick because the item can be swapped mid-spin. The movement above is
        // still applied on the tick that stops the spin.
        if (!entity.getMainHandItem().getItem().equals(ModWeapons.KIRIBACHI.get())) {
            entity.sendMessage(new StringTextComponent("You must be holding a Kiribachi to use this move!"), entity.getUUID());
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (this.damageInterval.canTick()) {
            // The radius of 5.5 is scaled by the race width helper rather than the range helper,
            // giving 11 at a width scale of 2.
            List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
            // One slash-flagged damage source is built per pulse and shared by every target hit in
            // it.
            AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource) this.dealDamageComponent.getDamageSource(entity)).setSlash();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                LivingEntity target = (LivingEntity)iterator.next();
                // Each pulse deals a fixed 20 per target, the value the tooltip shows. The result
                // of hurtTarget is not checked, so sweep particles appear on a target even if the
                // hit did not land.
                this.dealDamageComponent.hurtTarget(entity, target, 20.0F, source);
                // The cast to ServerWorld holds only on the server, hence this side check.
                if (!entity.level.isClientSide) {
                    WyHelper.spawnParticles(ParticleTypes.SWEEP_ATTACK, (ServerWorld)entity.level, target.getX(), target.getY() + (double)target.getEyeHeight(), target.getZ());
                }
            }
        }
        // Reapplied every tick with a 5-tick duration and with the ambient and visible flags off.
        // Slowness therefore lasts the whole spin without showing particles and lapses within 5
        // ticks after the spin ends.
        entity.addEffect(new EffectInstance(Effects.MOVEMENT_SLOWDOWN, 5, 0, false, false));
        // Repeats the spin sound whenever the continue time is a multiple of 5, on the server side
        // only.
        if(!entity.level.isClientSide && this.continuousComponent.getContinueTime() % 5.0F == 0.0F) {
            entity.level.playSound(null, entity.blockPosition(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.getRandom().nextFloat() / 4.0F);
        }
    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
        // Removes the step-height bonus and stops the animation set up in startContinuousEvent,
        // then starts the cooldown.
        statsComponent.removeModifiers(entity);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity) {
        return hasItem(entity);
    }

    private static boolean hasItem(LivingEntity player) {
        // Returns on the first Kiribachi stack found; an empty inventory keeps the ability locked.
        List<ItemStack> items = ItemsHelper.getAllInventoryItems(player);
        for (ItemStack item : items) {
            if (item.getItem().equals(ModWeapons.KIRIBACHI.get())) {
                return true;
            }
        }
        return false;
    }

    static {
        // The damage tooltip shows 20 over HOLD_TIME, matching the fixed 20 used in
        // tickContinuousEvent. SourceType.SLASH matches the setSlash call made on each pulse's
        // damage source.
        INSTANCE = ((AbilityCore.Builder) (new AbilityCore.Builder("Kiribachi Frenzy", AbilityCategory.EQUIPMENT, KiribachiFrenzyAbility::new))
                .addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                        AbilityDescriptionLine.NEW_LINE,
                        DealDamageComponent.getTooltip(20.0F, (float) HOLD_TIME),
                        ContinuousComponent.getTooltip((float) HOLD_TIME),
                        CooldownComponent.getTooltip(COOLDOWN),
                        RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)})
                .setSourceHakiNature(SourceHakiNature.IMBUING)
                .setSourceType(SourceType.SLASH)
                .setUnlockCheck(KiribachiFrenzyAbility::canUnlock)).build();
        // Adds 1.5 to step height with ADDITION. The fixed UUID identifies this modifier, so the
        // bonus applied at the start of the spin can be found and removed at its end.
        STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("3af6870a-22dd-4e20-9205-d0a11801e7b5"),
                INSTANCE, "Kiribachi Step Height Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
    }
}
