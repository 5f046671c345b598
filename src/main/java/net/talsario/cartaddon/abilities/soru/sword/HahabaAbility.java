/*
 * Defines a charged sword slam that damages, bleeds, burns and knocks back everything in a short
 * line ahead of the user. It unlocks only for a player carrying the Special Homie Sword and owning
 * the Soru fruit. Each use must pass the SoulHelper sword check and then the sun-or-Misery
 * presence check in the use event. A successful use starts a 10-tick charge whose start roots the
 * user and plays particles and an arm-specific animation, while its end applies the hits, stops
 * the animation and starts the cooldown. Equipping the ability also starts the cooldown.
 */
package net.talsario.cartaddon.abilities.soru.sword;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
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
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HahabaAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hahaba",
            ImmutablePair.<String, TextFormatting>of("The user charges and slams down their weapon, inflicting bleeding.", null));

    /**
     * Charge length in ticks, also the duration of the movement-blocked effect, so the user is
     * rooted for exactly the charge.
     */
    private static final int CHARGE_TIME = 10;
    /**
     * 200 ticks = 10 seconds, started both on equip and after each slam.
     */
    private static final int COOLDOWN = 200;
    private static final float DAMAGE = 40.0F;
    /**
     * Length of the line passed to getTargetsInLine; its width is the 2.5 given alongside it.
     */
    private static final int RANGE = 6;

    public static final AbilityCore<HahabaAbility> INSTANCE = new AbilityCore.Builder<HahabaAbility>(
            "Hahaba",
            AbilityCategory.EQUIPMENT,
            HahabaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setSourceElement(SourceElement.FIRE)
            .setUnlockCheck(HahabaAbility::canUnlock)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public HahabaAbility(AbilityCore<HahabaAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(chargeComponent, animationComponent, damageComponent, rangeComponent);
        this.addCanUseCheck(SoulHelper::requiresSwordHomie);
        this.addUseEvent(this::onUseEvent);
        this.addEquipEvent(this::equipEvent);
    }

    private void onUseEvent (LivingEntity entity, IAbility ability){
        // Either companion being near is enough; with neither, the user only gets a message and
        // neither charge nor cooldown starts.
        if ( (!SoulHelper.isSunNearby(entity) && !SoulHelper.isMiseryNearby(entity)) ) {
            entity.sendMessage(new StringTextComponent("Your Sword must be in Cognac mode or Misery must be present to use this ability!"), entity.getUUID());
        } else {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }
    
    public void equipEvent (LivingEntity entity, Ability iAbility){
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        WyHelper.spawnParticleEffect(CartParticleEffects.BOLO_BREATH.get(), entity, entity.getX(), 1.5 + entity.getY(), entity.getZ());

        // Apply movement blocked effect for the charge duration
        entity.addEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME, 0));
        // HandSide has only these two values, so one of the two animations always starts.
        if (entity.getMainArm() == HandSide.RIGHT)
            this.animationComponent.start(entity, CartAnimations.DESTROYER_OF_DEATH_RIGHT);
        else  if (entity.getMainArm() == HandSide.LEFT)
            this.animationComponent.start(entity, CartAnimations.DESTROYER_OF_DEATH_LEFT);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Range ahead, check if you hit enemies
        List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, RANGE, 2.5F);

        for (LivingEntity target : targets) {
            // Bleeding, fire and knockback apply only when hurtTarget reports the hit landed.
            if (damageComponent.hurtTarget(entity, target, DAMAGE)) {
                // Bleeding lasts 40 ticks, 2 seconds, at amplifier 0, the lowest level.
                target.addEffect(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0));
                target.setSecondsOnFire(5);
                // Handle knockback.
                Vector3d dirVec = target.position().subtract(entity.position()).normalize().multiply(2.5, 1, 2.5);
                AbilityHelper.setDeltaMovement(target, dirVec.x, 0.2, dirVec.z);
            }
        }

        // The animation stops and the cooldown starts after every charge end, even one that hit
        // nothing.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static boolean canUnlock(LivingEntity player) {
        // hasItem runs first, so the fruit check is skipped when no sword is carried.
        return hasItem(player) && hasSoruFruit(player);
    }
    
    private static boolean hasItem (LivingEntity player) {
    	// Scans every inventory item and returns on the first sword found, so one copy anywhere is
    	// enough.
    	for(final ItemStack itemStack : ItemsHelper.getAllInventoryItems(player)) {
            if(itemStack.getItem().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get())) {
                return true;
            }
        }
    	return false;
    }
    
    private static boolean hasSoruFruit (LivingEntity player) {
    	// Non-player entities can never unlock the ability.
    	if (!(player instanceof PlayerEntity)) {
    		return false;
    	}
    	IDevilFruit props = DevilFruitCapability.get(player);
        // A null capability counts as not having the fruit.
        return props != null && props.hasDevilFruit(CartAbilities.SORU_SORU_NO_MI);
    }
}
