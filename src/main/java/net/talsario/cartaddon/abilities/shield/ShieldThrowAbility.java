/*
 * Throws one unit of the player's held item as a ShieldThrowProjectile and keeps the ability
 * continuous until a "returned" flag appears in the player's persistent data. useEvent fills the
 * queuedStack and queuedHand fields, then calls projectileComponent.shoot, which builds the
 * projectile through createProjectile; that method reads the fields and resets them. useEvent sets
 * the two persistent flags, onTick polls the returned flag and stops continuity, and onEnd starts
 * the cooldown, so the cooldown begins only once continuity ends.
 */
package net.talsario.cartaddon.abilities.shield;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.shield.ShieldThrowProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class ShieldThrowAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shield_throw",
			new Pair[]{
					ImmutablePair.of("Throw your held item like a trident with Loyalty. Cooldown starts when it returns.", null)});

	private static final int COOLDOWN = 120;
	/**
	 * Duration passed to triggerContinuity; if the returned flag never turns true, continuity ends
	 * at this limit and onEnd still starts the cooldown.
	 */
	private static final int MAX_HOLD = 400;
	private static final float SPEED = 1.9F;
	private static final float INACCURACY = 0.1F;
	private static final float DAMAGE = 10F;

	public static final AbilityCore<ShieldThrowAbility> INSTANCE = new AbilityCore.Builder<>(
			"Shield Throw",
			AbilityCategory.STYLE,
			ShieldThrowAbility::new
	)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(MAX_HOLD)
			)
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.build();

	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this))
			.addStartEvent(this::onStart)
			.addTickEvent(this::onTick)
			.addEndEvent(this::onEnd);

	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	/**
	 * Handoff from useEvent to createProjectile, filled just before shoot and cleared right after
	 * the projectile is built, so a later shoot with no fresh useEvent gets field_190927_a and
	 * MAIN_HAND.
	 */
	private ItemStack queuedStack = ItemStack.field_190927_a;
	private Hand queuedHand = Hand.MAIN_HAND;

	public ShieldThrowAbility(AbilityCore<ShieldThrowAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent, this.projectileComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Only players go on, only when the world's field_72995_K is not set, and never while an
		// earlier throw still holds continuity, so at most one item is out per ability.
		if (entity.field_70170_p.field_72995_K) return;
		if (!(entity instanceof PlayerEntity)) return;
		if (this.continuousComponent.isContinuous()) return;

		PlayerEntity player = (PlayerEntity) entity;
		// MAIN_HAND is chosen unless its stack from func_184614_ca passes func_190926_b; then
		// OFF_HAND is used, and the early return below handles both hands failing that test.
		Hand hand = !player.func_184614_ca().func_190926_b() ? Hand.MAIN_HAND : Hand.OFF_HAND;
		ItemStack held = player.func_184586_b(hand);
		if (held.func_190926_b()) return;

		// func_77979_a(1) works on held itself; when held then passes func_190926_b the slot is
		// set to field_190927_a, and an empty thrown result exits before any flag is written.
		ItemStack thrown = held.func_77979_a(1);
		if (held.func_190926_b()) player.func_184611_a(hand, ItemStack.field_190927_a);
		if (thrown.func_190926_b()) return;

		// Flags shared with the projectile so the ability knows when the item came back
		player.getPersistentData().func_74757_a("cartaddon_thrown_item_active", true);
		player.getPersistentData().func_74757_a("cartaddon_thrown_item_returned", false);

		// Must be set before shoot on the next lines, because shoot calls createProjectile, which
		// reads these fields.
		this.queuedStack = thrown.func_77946_l();
		this.queuedHand = hand;

		this.projectileComponent.shoot(player, SPEED, INACCURACY);
		// Started after shoot, so continuity runs only once a projectile has been requested;
		// onTick then waits for the returned flag.
		this.continuousComponent.triggerContinuity(player, MAX_HOLD);
	}

	private ShieldThrowProjectile createProjectile(LivingEntity entity) {
		ShieldThrowProjectile proj = new ShieldThrowProjectile(entity.field_70170_p, entity, INSTANCE);
		proj.setThrownStack(this.queuedStack);
		proj.setReturnHand(this.queuedHand);
		proj.setProjectileDamage(DAMAGE);
		// Reset so the stack is handed to only one projectile.
		this.queuedStack = ItemStack.field_190927_a;
		this.queuedHand = Hand.MAIN_HAND;
		return proj;
	}

	private void onStart(LivingEntity entity, IAbility ability) {
	}

	private void onTick(LivingEntity entity, IAbility ability) {
		// Clearing the flag before stopping means a leftover true cannot cut short the next throw;
		// stopContinuity leads to onEnd and the cooldown.
		if (entity.getPersistentData().func_74767_n("cartaddon_thrown_item_returned")) {
			entity.getPersistentData().func_74757_a("cartaddon_thrown_item_returned", false);
			this.continuousComponent.stopContinuity(entity);
		}
	}

	/**
	 * Runs however continuity ends, whether by the returned flag or the MAX_HOLD limit.
	 */
	private void onEnd(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
