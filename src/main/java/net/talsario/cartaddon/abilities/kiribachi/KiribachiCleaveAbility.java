/*
 * Defines an equipment ability that, while a Kiribachi is in the main hand, charges briefly and
 * then strikes every living target in a line in front of the user. Using the ability starts the
 * charge. The charge's start event roots the user and plays a swing animation for their main arm.
 * Its end event deals the damage, bleeding and knockback, stops the animation and starts the
 * cooldown. The ability unlocks only when a Kiribachi is somewhere in the inventory, and equipping
 * it starts the same cooldown the strike does.
 */
package net.talsario.cartaddon.abilities.kiribachi;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class KiribachiCleaveAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kiribachi_cleave", Pair.of("The user charges and slams down their weapon, inflicting bleeding.", null));
    private static final int CHARGE_TIME = 10;
    private static final int COOLDOWN = 100;
    private static final float DAMAGE = 30.0F;
    private static final int RANGE = 5;
    /**
     * The advanced tooltip shows a cooldown of 160, which matches the value passed to
     * startCooldown in both equipEvent and stopChargeEvent, so the three must be changed together.
     */
    public static final AbilityCore<KiribachiCleaveAbility> INSTANCE = new AbilityCore.Builder<KiribachiCleaveAbility>("Kiribachi Cleave", AbilityCategory.EQUIPMENT, KiribachiCleaveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    CooldownComponent.getTooltip(160.0F),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setUnlockCheck(KiribachiCleaveAbility::canUnlock)
            .build();

    /**
     * The hit is tied to the charge's end event, so nothing is damaged until the charge started in
     * onUseEvent runs its course.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::stopChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent damageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    public KiribachiCleaveAbility(AbilityCore<KiribachiCleaveAbility> core) {
        super(core);

        this.isNew = true;

        this.addComponents(
                chargeComponent,
                animationComponent,
                damageComponent,
                rangeComponent
        );
        this.addUseEvent(this::onUseEvent);
        super.addEquipEvent(this::equipEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Anything other than a Kiribachi in the main hand only sends a chat message; no charge or
        // cooldown starts, so a wrong item costs the user nothing.
        if (!entity.getMainHandItem().getItem().equals(ModWeapons.KIRIBACHI.get())) {
            entity.sendMessage(new StringTextComponent("You must be holding a Kiribachi to use this move!"), entity.getUUID());
        } else {
            chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    // Equipping the ability puts it on cooldown right away
    public void equipEvent(LivingEntity entity, Ability ability) {
        cooldownComponent.startCooldown(entity, 160.0F);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        // Reuses CHARGE_TIME (10) as the effect's duration in ticks, so the user stays rooted for
        // the length of the wind-up.
        entity.addEffect(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), CHARGE_TIME, 0));
        // Mirrors the swing to the user's main arm; these two checks cover both HandSide values.
        if (entity.getMainArm() == HandSide.RIGHT) {
            animationComponent.start(entity, CartAnimations.STRIKING_SWING_RIGHT);
        } else if (entity.getMainArm() == HandSide.LEFT) {
            animationComponent.start(entity, CartAnimations.STRIKING_SWING_LEFT);
        }
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        // Scales the base length of 5 and base width of 2 by the race helpers. With both scales at
        // 1 the line is 5 long and 2 wide; a range scale of 2 stretches it to 10.
        List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), 2.0F * AbilityLimits.raceScaleWidth(entity));

        for(LivingEntity target : targets) {
            // Bleeding (40 ticks) and knockback apply only when hurtTarget returns true.
            if (this.damageComponent.hurtTarget(entity, target, DAMAGE)) {
                target.addEffect(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0));
                // Pushes the target straight away from the user. A target 3 east gives the offset
                // (3,0,0), which normalizes to (1,0,0) and scales to (2.5,0,0); the y is then
                // replaced by a fixed 0.2 lift.
                Vector3d dirVec = target.position().subtract(entity.position()).normalize().multiply(2.5, 1.0, 2.5);
                AbilityHelper.setDeltaMovement(target, dirVec.x, 0.2, dirVec.z);
            }
        }
        // Runs once after the loop, so the animation ends and the cooldown starts exactly once per
        // strike, however many targets were hit, including none.
        animationComponent.stop(entity);
        cooldownComponent.startCooldown(entity, 160.0F);
    }

    private static boolean canUnlock(LivingEntity entity) {
        return hasItem(entity);
    }

    /**
     * Returns on the first Kiribachi stack found; an empty inventory yields false, so the ability
     * stays locked.
     */
    private static boolean hasItem(LivingEntity player) {
        List<ItemStack> items = ItemsHelper.getAllInventoryItems(player);
        for (ItemStack item : items) {
            if (item.getItem().equals(ModWeapons.KIRIBACHI.get())) {
                return true;
            }
        }
        return false;
    }
}
