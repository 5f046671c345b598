/*
 * Implements a devil-fruit punch ability with two paths, chosen by the stack that `isWeapon`
 * inspects. With an empty stack, a punch landing while primed runs `onHitEffect`, which applies
 * `applyCripple`, stops continuity and starts the shared cooldown. With a weapon, priming is
 * cancelled in `onPrimeStart` and replaced by a short charge that holds the user still. The
 * charge's end event then starts a timed dash, whose ticks push the user forward and cripple the
 * first living entity in a widened box. The fields `dashStarted` and `dashShouldCooldown` decide
 * whether the dash's end starts the cooldown, and `ignoredFall` lets one fall-damage hit be zeroed
 * after a dash.
 */
package net.talsario.cartaddon.abilities.toshi;

import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TieredItem;
import net.minecraft.item.TridentItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class ToshiTsukiAbility extends PunchAbility2 {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("crimszsaddon", "toshi_tsuki", new Pair[] { ImmutablePair.of("Punch to cripple. If holding a weapon, dash forward and cripple the first entity you collide with.", null) });

	/**
	 * Each effect from `applyCripple` lasts `DURATION_TICKS`; `COOLDOWN_TICKS` is shared by the
	 * punch path, the dash path and the tooltip.
	 */
	private static final int DURATION_TICKS = 200;
	private static final int COOLDOWN_TICKS = 120;
	private static final float HIT_SFX_VOL = 1.2F;
	private static final float HIT_SFX_PITCH = 0.9F;

	/**
	 * Passed to `startCharging` and `startContinuity` as the lengths of the charge and dash
	 * phases.
	 */
	private static final float CHARGE_TIME = 5.0F;
	private static final float DASH_TIME = 10.0F;

	/**
	 * Example: on the ground in water the step is 1.35 × 0.85 = 1.1475, and in the air in water it
	 * is 1.20 × 0.85 = 1.02.
	 */
	private static final double DASH_SPEED_GROUND = 1.35D;
	private static final double DASH_SPEED_AIR = 1.20D;

    public static final AbilityCore<ToshiTsukiAbility> INSTANCE = new AbilityCore.Builder<ToshiTsukiAbility>("Toshi Tsuki", AbilityCategory.DEVIL_FRUITS, ToshiTsukiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN_TICKS), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.POISON).setSourceType(SourceType.FIST)
            .build();

	/**
	 * The charge's end event is what starts `weaponDash`, so these two components always run as
	 * charge first, then dash.
	 */
	private final ChargeComponent weaponCharge = new ChargeComponent(this).addTickEvent(this::onWeaponChargeTick).addEndEvent(this::onWeaponChargeEnd);
	private final ContinuousComponent weaponDash = new ContinuousComponent(this).addStartEvent(this::onWeaponDashStart).addTickEvent(this::onWeaponDashTick).addEndEvent(this::onWeaponDashEnd);

	private final DamageTakenComponent damageTakenComponent;

	/**
	 * Starts true so that no fall is cancelled before the first dash; `onWeaponDashStart` clears
	 * it on both sides.
	 */
	private boolean ignoredFall = true;
	/**
	 * `dashStarted` is set only where `field_72995_K` is false; `dashShouldCooldown` is set only
	 * when a charge completes its checks. The cooldown needs both.
	 */
	private boolean dashStarted;
	private boolean dashShouldCooldown;

	public ToshiTsukiAbility(AbilityCore<ToshiTsukiAbility> core) {
		super(core);
		this.isNew = true;
		this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
		this.addComponents(this.damageTakenComponent, this.weaponCharge, this.weaponDash);
		// Hooks the inherited continuous component, so priming itself is what diverts a weapon
		// user into the charge.
		this.continuousComponent.addStartEvent(this::onPrimeStart);
	}

	/**
	 * Guards that fail leave the base continuity running, so a user without a weapon stays primed
	 * for the fist path. The charge and dash checks stop a second prime from restarting a phase
	 * already in progress.
	 */
	private void onPrimeStart(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K) return;
		if (!isWeapon(user.func_184614_ca())) return;
		if (this.cooldownComponent.isOnCooldown()) return;

		if (this.weaponCharge.isCharging() || this.weaponDash.isContinuous()) {
			return;
		}

		if (!AbilityHelper.canUseMomentumAbilities(user)) return;

		// Flags are reset before the charge starts, so leftovers from an aborted dash cannot
		// trigger a cooldown.
		this.dashStarted = false;
		this.dashShouldCooldown = false;
		this.continuousComponent.stopContinuity(user);
		this.weaponCharge.startCharging(user, CHARGE_TIME);
	}

	/**
	 * Re-checks the same conditions every tick; if any fails, the charge is stopped with both
	 * flags false, so no cooldown follows.
	 */
	private void onWeaponChargeTick(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K) return;
		if (this.cooldownComponent.isOnCooldown() || !isWeapon(user.func_184614_ca()) || !AbilityHelper.canUseMomentumAbilities(user)) {
			this.dashShouldCooldown = false;
			this.dashStarted = false;
			this.weaponCharge.stopCharging(user);
			return;
		}

		AbilityHelper.slowEntityFall(user);
		// Zeroing motion each tick holds the user in place for the whole charge.
		AbilityHelper.setDeltaMovement(user, 0.0D, 0.0D, 0.0D);
	}

	private void onWeaponChargeEnd(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K) return;
		if (this.cooldownComponent.isOnCooldown() || !isWeapon(user.func_184614_ca()) || !AbilityHelper.canUseMomentumAbilities(user)) {
			this.dashShouldCooldown = false;
			this.dashStarted = false;
			return;
		}
		// Set only after the checks pass, so the dash's end applies the cooldown only to a charge
		// that actually completed.
		this.dashShouldCooldown = true;
		this.weaponDash.startContinuity(user, DASH_TIME);
	}

	private void onWeaponDashStart(LivingEntity user, IAbility ability) {
		this.ignoredFall = false;
		if (user.field_70170_p.field_72995_K) return;
		this.dashStarted = true;
		Vector3d look = user.func_70040_Z().func_72432_b();
		double spd = (user.func_233570_aj_() ? DASH_SPEED_GROUND : DASH_SPEED_AIR);
		Vector3d move = look.func_186678_a(spd);
		// Water scales the step by 0.85.
		if (user.func_70090_H()) move = move.func_186678_a(0.85D);
		AbilityHelper.setDeltaMovement(user, move.field_72450_a, move.field_72448_b, move.field_72449_c);
	}

	private void onWeaponDashTick(LivingEntity user, IAbility ability) {
		if (user.field_70170_p.field_72995_K) return;
		// An abort clears `dashShouldCooldown` before stopping, so the end event skips the
		// cooldown. A stop caused by a collision keeps it set, so the cooldown is applied.
		if (this.cooldownComponent.isOnCooldown() || !isWeapon(user.func_184614_ca()) || !AbilityHelper.canUseMomentumAbilities(user) || !user.func_70089_S()) {
			this.dashShouldCooldown = false;
			this.weaponDash.stopContinuity(user);
			return;
		}
		Vector3d look = user.func_70040_Z().func_72432_b();
		double spd = (user.func_233570_aj_() ? DASH_SPEED_GROUND : DASH_SPEED_AIR);
		Vector3d move = look.func_186678_a(spd);
		if (user.func_70090_H()) move = move.func_186678_a(0.85D);
		// Unlike the start, which uses the full look vector, each tick keeps the user's current
		// vertical motion and steers only horizontally.
		AbilityHelper.setDeltaMovement(user, move.field_72450_a, user.func_213322_ci().field_72448_b, move.field_72449_c);
		AxisAlignedBB box = user.func_174813_aQ().func_72314_b(0.9D, 0.6D, 0.9D);
		// Any living entity other than the user that passes `func_70089_S` counts; only the first
		// in the returned list is crippled, and the dash ends at once.
		List<LivingEntity> hits = user.field_70170_p.func_175647_a(LivingEntity.class, box, e -> e != user && e.func_70089_S());
		if (!hits.isEmpty()) {
			this.applyCripple(user, hits.get(0));
			this.weaponDash.stopContinuity(user);
		}
	}

	private void onWeaponDashEnd(LivingEntity user, IAbility ability) {
		// A dash that ends on the ground has no fall left to cancel.
		if (user.func_233570_aj_()) this.ignoredFall = true;
		if (user.field_70170_p.field_72995_K) return;
		// The dash path starts the cooldown here, once per completed dash.
		if (this.dashShouldCooldown && this.dashStarted) {
			this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
		}
		this.dashStarted = false;
		this.dashShouldCooldown = false;
	}

	private float onDamageTaken(LivingEntity user, IAbility ability, DamageSource source, float damage) {
		// Compares by identity with the shared source; once one hit is zeroed, the flag goes back
		// to true so later falls deal full damage.
		if (!this.ignoredFall && source == DamageSource.field_76379_h) {
			this.ignoredFall = true;
			return 0.0F;
		}
		return damage;
	}

	@Override
	public float getPunchDamage() { return 2.0F; }

	@Override
	public float getPunchCooldown() { return 0.0F; }

	@Override
	public int getUseLimit() { return 1; }

	@Override
	public boolean onHitEffect(LivingEntity user, LivingEntity target, ModDamageSource source) {
		// A non-empty stack returns false, so weapon holders never cripple through the punch path.
		if (!user.func_184614_ca().func_190926_b()) return false;
		applyCripple(user, target);
		this.increaseUses();
		if (this.continuousComponent.isContinuous()) {
			this.continuousComponent.stopContinuity(user);
		}
		// The cooldown starts whether or not continuity was running.
		this.cooldownComponent.startCooldown(user, COOLDOWN_TICKS);
		return true;
	}

	private void applyCripple(LivingEntity user, LivingEntity target) {
        SoundEvent sfx = SoundEvents.field_187514_aD;
		user.field_70170_p.func_184133_a(null, target.func_233580_cy_(), sfx, SoundCategory.PLAYERS, HIT_SFX_VOL, HIT_SFX_PITCH);
		// All four effects use `DURATION_TICKS` (200), with amplifiers 0, 3, 1 and 1.
		target.func_195064_c(new EffectInstance(Effects.field_76431_k, DURATION_TICKS, 0, false, true));
		target.func_195064_c(new EffectInstance(Effects.field_76419_f, DURATION_TICKS, 3, false, true));
		target.func_195064_c(new EffectInstance(Effects.field_76421_d, DURATION_TICKS, 1, false, true));
		target.func_195064_c(new EffectInstance(Effects.field_76437_t, DURATION_TICKS, 1, false, true));
	}

	private static boolean isWeapon(ItemStack stack) {
		if (stack == null || stack.func_190926_b()) return false;
		Item item = stack.func_77973_b();
		if (item instanceof SwordItem || item instanceof TieredItem || item instanceof TridentItem) return true;
		// Any other item counts as a weapon if it adds positive attack damage in the main hand
		try {
			// A modifier amount of exactly 0 does not count; only one strictly positive modifier
			// is needed.
			Multimap<Attribute, AttributeModifier> mods = stack.func_111283_C(EquipmentSlotType.MAINHAND);
			if (mods == null) return false;
			if (mods.containsKey(Attributes.field_233823_f_)) {
				Iterator<AttributeModifier> it = mods.get(Attributes.field_233823_f_).iterator();
				while (it.hasNext()) {
					AttributeModifier m = it.next();
					if (m != null && m.func_111164_d() > 0.0D) return true;
				}
			}
			return false;
		} catch (Throwable t) {
			return false;
		}
	}

	@Override
    public Predicate<LivingEntity> canActivate() {
        // Activation passes only while the base continuous component runs, which ties punch hits
        // to the primed state.
        return entity -> this.continuousComponent.isContinuous();
    }
}
