/*
 * Implements a charged area strike: using the ability starts a swing animation and a short charge,
 * and when the charge ends, every living entity near the user that passes a floor check takes
 * blunt damage and gets a movement-blocking effect. Control runs from onUseEvent into the charge
 * component, whose tick event can cancel the charge and whose end event performs the strike. The
 * forcedStop field is shared between these events and is reset at each new use. A cooldown starts
 * on equip and again at every charge end, and unlocking requires a ZEUS_CLIMA_TACT item somewhere
 * in the inventory.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.zeus;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.HandSide;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.aowrework.ZeusClimaTactHelper;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GrowUpAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "grow_up",
            Pair.of("The user charges and swings their mace, stunning nearby enemies.", null));
    /**
     * A single static effect shared by all instances, spawned at the user's position when a strike
     * lands.
     */
    public static final ParticleEffect PARTICLES = new GroundParticlesEffect(5, 100);
    private static final float COOLDOWN = 200;
    private static final float DAMAGE = 30;
    /**
     * Targeting uses this value directly, while the advanced tooltip shows 6 * 0.75 = 4.5.
     */
    private static final float RANGE = 6;

    /**
     * The charge tooltip shows 10, while onUseEvent passes 10f - 1 = 9 to startCharging.
     */
    public static final AbilityCore<GrowUpAbility> INSTANCE = new AbilityCore.Builder<>("Grow Up", AbilityCategory.STYLE, GrowUpAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(10f),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip((RANGE * 0.75f), RangeComponent.RangeType.AOE))
            .setSourceType(SourceType.BLUNT)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(GrowUpAbility::canUnlock)
            .build();

    private final ContinuousComponent continuousComponent;
    private final DealDamageComponent dealDamageComponent;
    private final AnimationComponent animationComponent;
    private final RangeComponent rangeComponent;
    private final ChargeComponent chargeComponent;
    // Set when the charge is cancelled, so the end event skips the strike
    private boolean forcedStop;

    public GrowUpAbility(AbilityCore<GrowUpAbility> abilityCore) {
        super(abilityCore);

        this.continuousComponent = new ContinuousComponent(this);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.animationComponent = new AnimationComponent(this);
        this.rangeComponent = new RangeComponent(this);
        // Only the end event carries the strike; the start event is empty and the tick event only
        // checks whether the charge may continue.
        this.chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
        this.forcedStop = false;

        this.isNew = true;
        this.addComponents(chargeComponent, animationComponent, continuousComponent, dealDamageComponent, rangeComponent);
        // Both checks are registered before the use event, so each gates whether onUseEvent can
        // run.
        this.addCanUseCheck(ZeusClimaTactHelper::needsZeusClimaTact);
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
    }

    /**
     * Equipping starts the full 200 cooldown, the same length used after each strike.
     */
    public void equipEvent(LivingEntity entity, Ability ability) {
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * A second use while charging is ignored, so the animation and charge are not restarted
     * mid-charge. If func_184591_cq is neither RIGHT nor LEFT, no animation plays but the charge
     * still starts.
     */
    private void onUseEvent(LivingEntity entity, IAbility iAbility) {
        if (!chargeComponent.isCharging()) {
            if (entity.func_184591_cq() == HandSide.RIGHT) {
                animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT, 10);
            }

            if (entity.func_184591_cq() == HandSide.LEFT) {
                animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT, 10);
            }

            chargeComponent.startCharging(entity, (10f - 1));
            // Clears any cancellation from an earlier charge so this charge's end event can
            // strike.
            forcedStop = false;
        }
    }

    private void startChargeEvent(LivingEntity player, IAbility iAbility) {

    }

    /**
     * Runs on each charge tick. The flag is set before stopping the charge so that the end event
     * skips the strike.
     */
    private void tickChargeEvent(LivingEntity player, IAbility iAbility) {
        if(!AbilityLimits.canUseBlunt(player)) {
            forcedStop = true;
            chargeComponent.stopCharging(player);
        }
    }

    /**
     * The strike runs only when the charge was not cancelled. The cooldown below runs in both
     * cases, so a cancelled charge still costs the full 200.
     */
    private void endChargeEvent(LivingEntity player, IAbility iAbility) {
        if(!forcedStop) {
            ItemStack stack = player.func_184614_ca();
            stack.func_222118_a(1, player, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));

            // The cast to ServerWorld and the packet send happen only on the branch where
            // field_72995_K is false.
            if (!player.field_70170_p.field_72995_K)
                ((ServerWorld) player.field_70170_p).func_72863_F().func_217216_a(player, new SAnimateHandPacket(player, 0));

            // The three trailing zeros are the motion arguments, so the particles are placed at
            // the user's coordinates with no offset.
            PARTICLES.spawn(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0.0D, 0.0D, 0.0D);

            // The area query uses radius 6. Removing the user is harmless if the list does not
            // contain it.
            List<LivingEntity> targets = rangeComponent.getTargetsInArea(player, RANGE);
            targets.remove(player);
            // Drops a target only if its func_233570_aj_ check is false and it is more than 2.5
            // above the floor.
            targets.removeIf(e -> !e.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(e) > 2.5);

            // Each remaining target takes 30 damage and then MOVEMENT_BLOCKED for 40 ticks (2
            // seconds at 20 ticks per second) at amplifier 0, with both flags false. The effect is
            // applied whatever hurtTarget returns.
            for(LivingEntity target : targets)
            {
                dealDamageComponent.hurtTarget(player, target, DAMAGE);
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false));
            }
        }
        cooldownComponent.startCooldown(player, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity entity) {
        return hasItem(entity);
    }

    /**
     * Scans every stack from getAllInventoryItems and returns on the first match. An empty
     * inventory, or one without the item, yields false.
     */
    private static boolean hasItem(LivingEntity entity) {
        for (ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity)) {
            if (itemStack.func_77973_b().equals(CartWeapons.ZEUS_CLIMA_TACT.get()))
                return true;
        }
        return false;
    }
}
