/*
 * Grabs a nearby opponent, holds them against the user while charging, then strikes them with
 * damage and effects and damages their rustable items. Components pass control along in a chain. A
 * use grabs the nearest entity, or a hit grabs the struck one while continuity runs. The start of
 * the pull sets the continuity threshold, and the end of the pull starts the charge. Each charge
 * tick keeps the target pinned, and the end of the charge deals the blow and starts the long
 * cooldown. The grab component's state, shared by every handler, decides which branch each event
 * takes.
 */
package net.talsario.cartaddon.abilities.juku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModTags;

public class RotTouchAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rot_touch", ImmutablePair.of("The user touches an opponent and rots the contacted area.", null));
    /**
     * Continuity threshold applied once pulling begins.
     */
    private static final int PULL_TIME = 200;
    /**
     * Length of the charge that runs from the end of the pull to the strike.
     */
    private static final int CHARGE_TIME = 20;
    /**
     * COOLDOWN follows a finished strike or a grab that cannot continue; a use that finds nothing
     * to grab costs only 10.
     */
    private static final float COOLDOWN = 600, DAMAGE = 20.0F;

    public static final AbilityCore<RotTouchAbility> INSTANCE = new AbilityCore.Builder<RotTouchAbility>("Rot Touch", AbilityCategory.DEVIL_FRUITS, RotTouchAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST)
            .build();
    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    private final AnimationComponent animationComponent;
    private final GrabEntityComponent grabComponent;
    private final HitTriggerComponent hitTriggerComponent;
    private final PoolComponent poolComponent;
    private final HealComponent healComponent;

    public RotTouchAbility(AbilityCore<RotTouchAbility> core) {
        super(core);
        this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
        this.animationComponent = new AnimationComponent(this);
        this.grabComponent = new GrabEntityComponent(this, true, false, true, 2.0F).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
        this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
        this.healComponent = new HealComponent(this);
        this.isNew = true;
        // Every component must be registered here for its events to run; constructing it alone is
        // not enough.
        this.addComponents(this.healComponent, this.continuousComponent, this.dealDamageComponent, this.chargeComponent, this.animationComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Uses during a charge are ignored, so the strike cannot be cut short by pressing again.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) 
    {
        if (!this.chargeComponent.isCharging()) 
        {
            // A second use while continuity is running releases any grab and ends continuity.
            if (this.continuousComponent.isContinuous()) 
            {
                this.grabComponent.release(entity);
                this.continuousComponent.stopContinuity(entity);
            } 
            else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false)) 
                this.grabComponent.triggerPulling(entity);
            else
                super.cooldownComponent.startCooldown(entity, 10.0F);
        }
    }

    /**
     * Returning false while a grab is being set up marks the hit as consumed by the grab; outside
     * that window the hit proceeds normally.
     */
    private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) 
    {
        if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
        {    
            if (this.grabComponent.grabManually(entity, target)) 
            {
                this.grabComponent.startPulling(entity);
                // The target is moved onto the user's coordinates at the moment of the grab.
                target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
            // The one-tick effect is applied even when grabManually fails.
            target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
            return false;
        } 
        else
            return true;
    }

    public void onPullStart(LivingEntity entity, IAbility ability) 
    {
        this.continuousComponent.setThresholdTime(entity, PULL_TIME);
    }

    /**
     * Continuity is stopped first, then the charge starts only if the grabbed entity can still be
     * held.
     */
    public void onPullEnd(LivingEntity entity, IAbility ability) 
    {
        this.continuousComponent.stopContinuity(entity);
        if (this.grabComponent.canContinueGrab(entity)) 
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    /**
     * Only the server releases and sets cooldowns. A grab still in the GRABBED state is kept so
     * the charge can use it, and the long cooldown is skipped while the grab can continue, because
     * onChargeEnd starts it instead.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) 
    {
        if (!entity.field_70170_p.field_72995_K) 
        {
            if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
                this.grabComponent.release(entity);
            if (!this.grabComponent.canContinueGrab(entity))
                super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) 
    {
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }

    /**
     * Both effects last 2 ticks and are reapplied every tick, so they hold only while the charge
     * runs. The target is moved back onto the user each tick. Failing canUse or losing the grab
     * stops the charge early, which still leads to onChargeEnd.
     */
    public void onChargeTick(LivingEntity entity, IAbility ability) 
    {
        if (!entity.field_70170_p.field_72995_K) 
        {
            if (!super.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) 
            {
                LivingEntity target = this.grabComponent.getGrabbedEntity();
                entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
                target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
                target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            } 
            else
                this.chargeComponent.stopCharging(entity);
        }
    }

    /**
     * The cooldown is started even when no entity is held, for example after the charge was
     * stopped early. The target is released whether or not hurtTarget succeeds.
     */
    public void onChargeEnd(LivingEntity entity, IAbility ability) 
    {
        if (this.grabComponent.hasGrabbedEntity()) 
        {
            LivingEntity target = this.grabComponent.getGrabbedEntity();
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {           
            	// Durations are in ticks: 20 for dizziness, 500 for AGED and 200 for each of the
            	// three vanilla effects, all at amplifier 0.
            	target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0));
            	target.func_195064_c(new EffectInstance(CartEffects.AGED.get(), 500, 0));
            	target.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 0));
            	target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0));
            	target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 0));
                rustEquipment(target);
            }

            this.grabComponent.release(entity);
        }
        this.animationComponent.stop(entity);
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only stacks tagged RUSTY are touched; empty stacks are skipped.
     */
    private void rustEquipment(LivingEntity target)
    {
        // Target all items that can be rusted
        for (ItemStack stack : ItemsHelper.getAllInventoryItems(target)) 
        {
            if (!stack.func_190926_b() && stack.func_77973_b().func_206844_a(ModTags.Items.RUSTY)) 
            {
                // Stacks passing func_77984_f take func_222118_a with func_77958_k() / 3 + 1, so a
                // value of 250 gives 250 / 3 + 1 = 84. Other stacks get func_190918_g with 1 to 4,
                // since nextInt(4) yields 0 to 3.
                if (stack.func_77984_f()) 
                    stack.func_222118_a(stack.func_77958_k() / 3 + 1, target, e -> e.func_213361_c(EquipmentSlotType.MAINHAND));
                else
                    stack.func_190918_g(1 + target.func_70681_au().nextInt(4));
            }
        }
    }
}
