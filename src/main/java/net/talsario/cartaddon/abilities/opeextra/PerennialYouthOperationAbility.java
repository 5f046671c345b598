/*
 * Turns a hit into a one-shot buff operation on the hit entity, paid for with the user's own
 * health. Using it starts a continuity window of 60. The first hit in that window is cancelled and
 * its victim stored in target. The next tick sees the stored target and stops the window. The end
 * event then buffs and heals the target, hurts and debuffs the user, clears target and starts the
 * cooldown. If the window runs out with no hit, the end event only starts the cooldown.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.init.CartEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PerennialYouthOperationAbility extends Ability {
	
    /**
     * The null argument array means the description text takes no format values.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "perennial_youth_operation", 
    		ImmutablePair.of("The user boosts their target with buffs. However, they also hurt themselves in the process.", (Object[])null));
	
    private static final float COOLDOWN = 1500.0F;
    public static final AbilityCore<PerennialYouthOperationAbility> INSTANCE = new AbilityCore.Builder("Perennial Youth Operation", AbilityCategory.DEVIL_FRUITS, PerennialYouthOperationAbility::new)
    		.addDescriptionLine(DESCRIPTION)
    		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, HealComponent.getTooltip(50), CooldownComponent.getTooltip(COOLDOWN)).build();
	
    /**
     * The start, tick and end events share the target field, which is the only state carried
     * between them.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(this::tryHitEvent);
    private final DealDamageComponent dealDamageComponent =  new DealDamageComponent(this);
    private final HealComponent healComponent =  new HealComponent(this);
    /**
     * Set by tryHitEvent and read by the tick and end events; null means no one has been hit yet
     * in the current window.
     */
    private LivingEntity target = null;
	
    public PerennialYouthOperationAbility(AbilityCore<PerennialYouthOperationAbility> core) { 
        super(core);
        super.isNew = true;
        // Lets the hit trigger fire on entities of the user's own group, so allies can receive the
        // buffs.
        this.hitTriggerComponent.setBypassSameGroupProtection();
        super.addComponents(continuousComponent, hitTriggerComponent, dealDamageComponent, healComponent);
        // Both checks must pass before the use event runs: a room must be active and the user must
        // be able to use swordsman abilities.
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        super.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        super.addUseEvent(this::onUseEvent);
    }
	
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The check is strictly greater than half, so with 20 max health the user needs more than
        // 10. This keeps the later self-damage of half current health from dropping them to zero
        // at the moment of use.
        if (entity.func_110143_aJ() > entity.func_110138_aP() * 0.5) {
            continuousComponent.triggerContinuity(entity, 60.0F);
        } else {
            entity.func_145747_a(new StringTextComponent("You need above 50% health to use Perennial Youth Operation!"), entity.func_110124_au());
        }
    }
	
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clears any target left from an earlier window so a stale entity cannot trigger an early
        // stop.
        target = null;
    }
    
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// Stopping here, not inside tryHitEvent, ends the window on the tick after the hit was
		// captured; the end event then applies everything.
		if (target != null) {
			continuousComponent.stopContinuity(entity);
		}
	}
    
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (target != null) {
			// Players get a lower amplifier on the first effect and a heal of 50, which matches
			// the tooltip. Other living targets get amplifier 2 and a heal of 5000.
			if (target instanceof PlayerEntity) {
				target.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 1));
				target.func_195064_c(new EffectInstance(CartEffects.PERENNIAL_YOUTH.get(), 600, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 3));
				target.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0));
				healComponent.healTarget(entity, target, 50);
			} else {
				target.func_195064_c(new EffectInstance(Effects.field_76429_m, 600, 2));
				target.func_195064_c(new EffectInstance(CartEffects.PERENNIAL_YOUTH.get(), 600, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76444_x, 600, 3));
				target.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0));
				healComponent.healTarget(entity, target, 5000);
			}
			// The user pays half of their current health
			dealDamageComponent.hurtTarget(target, entity, entity.func_110143_aJ()/2, ModDamageSource.SOULBOUND_DAMAGE);
			entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 200, 0, false, false));
			entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1, false, false));
			entity.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 1, false, false));
			entity.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 1, false, false));
		}
		// Cleared on every end path, and the cooldown starts whether or not anyone was hit.
		target = null;
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
    // Remembers the hit entity as the operation target and cancels the hit itself
    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource type, IAbility ability) {
        // Outside an active window, or without sword use, the hit goes through unchanged.
        // Otherwise FAIL cancels the hit, so the target takes no damage from it.
        if (!continuousComponent.isContinuous() || !AbilityHelper.canUseSwordsmanAbilities(entity)) return HitTriggerComponent.HitResult.PASS; 
        this.target = target;
        return HitTriggerComponent.HitResult.FAIL;
    }
}
