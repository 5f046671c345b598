/*
 * Renpatsu Namari Boshi sniper volley. Once the ability is armed, the next bow shot does not fire
 * at all; it starts a repeater. The repeater's trigger event shoots one bullet each time, and its
 * stop event disarms the ability and starts the cooldown. Because of this, the cooldown counts
 * from the end of the burst, not from the bow shot. It is unlocked through SNIPER_TRIAL_03, the
 * same quest that unlocks Hissatsu.
 */
package net.talsario.cartaddon.abilities.sniperextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;

/**
 * Sniper volley: the next bow shot starts a quick burst of lead pellets.
 */
public class ReworkedRenpatsuNamariBoshiAbility extends ReworkedBoshiAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "renpatsu_namari_boshi",
			Pair.of("The user fires a quick burst of lead pellets at the target.", null));

	private static final float COOLDOWN = 240;
	private static final float DAMAGE = 5;
	/**
	 * SHOTS and INTERVAL go to repeaterComponent.start as the shot count and the interval.
	 */
	private static final int SHOTS = 6;
	private static final int INTERVAL = 3;

	public static final AbilityCore<ReworkedRenpatsuNamariBoshiAbility> INSTANCE = sniperShot(new AbilityCore.Builder<ReworkedRenpatsuNamariBoshiAbility>("Renpatsu Namari Boshi", AbilityCategory.STYLE, ReworkedRenpatsuNamariBoshiAbility::new), DESCRIPTION, COOLDOWN, CartQuests.SNIPER_TRIAL_03)
			.build();

	/**
	 * The trigger and stop events are wired here, and the shooting and the disarming both run
	 * through them.
	 */
	private final RepeaterComponent repeaterComponent = new RepeaterComponent(this).addTriggerEvent(this::onRepeaterTriggerEvent).addStopEvent(this::onRepeaterStopEvent);

	public ReworkedRenpatsuNamariBoshiAbility(AbilityCore<ReworkedRenpatsuNamariBoshiAbility> core)
	{
		super(core, COOLDOWN, 3.0F);
		this.addComponents(this.repeaterComponent);
	}

	/**
	 * Shoot event for the bow. It returns false when the ability is not armed.
	 */
	@Override
	public boolean shoot(LivingEntity entity, IAbility ability)
	{
		// An unarmed ability returns false, as in the base class, so the bow shot is not claimed.
		if (!this.continuousComponent.isContinuous())
			return false;

		// The bow shot only starts the burst; the repeater fires the pellets and its stop event
		// disarms the ability and starts the cooldown.
		if (!this.repeaterComponent.isRepeating())
			this.repeaterComponent.start(entity, SHOTS, INTERVAL);

		// Returns true whenever the ability is armed, even when a burst is already running; in
		// that case no second burst starts.
		return true;
	}

	private void onRepeaterTriggerEvent(LivingEntity entity, IAbility ability)
	{
		// Hit-scan is read again for each bullet, so starting or ending Hissatsu partway through a
		// burst changes only the bullets that come after.
		this.projectileComponent.setHitScan(ReworkedHissatsuAbility.checkHitScan(entity));
		// Passes 2.0F where the single-shot base method passes 0.5F, and uses a fixed speed of
		// 3.0F.
		this.projectileComponent.shoot(entity, 3.0F, 2.0F);
	}

	private void onRepeaterStopEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.stopContinuity(entity);
		// Starting the cooldown here, after the last bullet, stops the ability from being re-armed
		// while a burst is still running.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	public NormalBulletProjectile createProjectile(LivingEntity entity)
	{
		NormalBulletProjectile proj = new NormalBulletProjectile(entity.field_70170_p, entity);
		proj.setDamage(DAMAGE);
		return proj;
	}
}
