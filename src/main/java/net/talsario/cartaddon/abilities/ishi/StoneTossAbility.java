/*
 * Defines a two-mode stone-throwing ability whose behaviour depends on the mode held by
 * altModeComponent and on the stone count in the user's inventory, checked through IshiHelper. In
 * NORMAL mode, a use fires a projectile at once and starts a cooldown. In ISHI_KATACHI mode, a use
 * starts a charge instead. The charge start spawns a projectile above the user, each charge tick
 * keeps it alive, grows it and carries it along, and the charge end lowers it to eye level and
 * fires it. The stoneTossProjectile field carries that projectile from one charge event to the
 * next.
 */
package net.talsario.cartaddon.abilities.ishi;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.ishi.StoneTossProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class StoneTossAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "stone_toss",
			ImmutablePair.of("Throws a Stone ball from the user's hand", null));
	
	/**
	 * The advanced tooltip lines show cooldowns of 3*20 = 60 and 10*20 = 200 with 15 damage, while
	 * onUseEvent and onChargeEnd start cooldowns of 120 and 320.
	 */
	public static final AbilityCore<StoneTossAbility> INSTANCE = new AbilityCore.Builder<>("Stone Toss", AbilityCategory.DEVIL_FRUITS, StoneTossAbility::new)
			 .addDescriptionLine(DESCRIPTION)
			 .addAdvancedDescriptionLine(CooldownComponent.getTooltip(3f*20f), DealDamageComponent.getTooltip(15f))
			 .addAdvancedDescriptionLine(CooldownComponent.getTooltip(10.0f * 20.0f), DealDamageComponent.getTooltip(15f))
			 .setSourceHakiNature(SourceHakiNature.HARDENING)
			 .setSourceType(SourceType.PHYSICAL, SourceType.INDIRECT)
			 .build();
	
	private final AnimationComponent animationComponent;
	private final AltModeComponent<Mode> altModeComponent;
	private final ProjectileComponent projectileComponent;
	/**
	 * Built in the field initializer, so its start, tick and end events are bound to this instance
	 * before the constructor registers the component.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::onChargeStart)
			.addTickEvent(this::onChargeTick)
			.addEndEvent(this::onChargeEnd);

	/**
	 * Holds the most recent projectile. It is null before the first use and may refer to a dead
	 * entity, which is why the charge handlers check isAlive().
	 */
	private StoneTossProjectile stoneTossProjectile;
	
	public StoneTossAbility(AbilityCore<StoneTossAbility> core) 
	{
		super(core);
		this.animationComponent = new AnimationComponent(this);
		this.altModeComponent = new AltModeComponent<StoneTossAbility.Mode>(this, Mode.class, Mode.NORMAL, true);
		// The projectile factory is createProjectile, which getNewProjectile calls in both modes.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		
		this.isNew = true;

		this.addComponents(this.animationComponent, this.altModeComponent, this.chargeComponent, this.projectileComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) 
	{
		List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
		// Mode is tested before stone. A NORMAL user with fewer than 4 stone, or an ISHI_KATACHI
		// user with fewer than 32, falls through to the message.
		if (altModeComponent.getCurrentMode() == Mode.NORMAL && IshiHelper.hasEnoughStone(inventory, 4)) {
			this.stoneTossProjectile = (StoneTossProjectile) this.projectileComponent.getNewProjectile(entity);
			// The quick throw passes 6f here, while the charged throw in onChargeEnd passes 3f.
			this.projectileComponent.shoot(stoneTossProjectile, entity, 6f, 1f);
			// Called only after the shot, with the same inventory list and the same amount of 4
			// that was checked above.
			IshiHelper.getStoneItemsNeeded(inventory, 4);
			this.cooldownComponent.startCooldown(entity, 2*60f);
			
			// The isRemote check guards the cast, because only a server world is a ServerWorld.
			// Animation id 0 plays the main-hand swing for every client tracking the user.
			if (!entity.world.isRemote)
                ((ServerWorld)entity.world).getChunkProvider().sendToAllTracking(entity, new SAnimateHandPacket(entity, 0));
		} 
		else if (altModeComponent.getCurrentMode() == Mode.ISHI_KATACHI && IshiHelper.hasEnoughStone(inventory, 32f)) {
			// Nothing is taken from the inventory here. The 32 stone is passed to IshiHelper only
			// in onChargeEnd, after the charge completes.
			this.chargeComponent.startCharging(entity, 20f);
		}
		else {
			// Also reached in ISHI_KATACHI mode when the stone check fails. The message goes only
			// to the user.
			entity.sendMessage(new StringTextComponent("Not enough materials!"), entity.getUniqueID());
		}
	}

	private void onChargeStart(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.RAISE_RIGHT_ARM);
		stoneTossProjectile = (StoneTossProjectile) this.projectileComponent.getNewProjectile(entity);
		// The projectile is placed 5 blocks above the user's eye height and added to the world
		// directly, without being shot.
		stoneTossProjectile.setPosition(entity.getPosX(), entity.getPosY() + (double)entity.getEyeHeight() + 5.0f, entity.getPosZ());
		entity.world.addEntity(stoneTossProjectile);
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability)
	{
		if (this.altModeComponent.getCurrentMode() == Mode.ISHI_KATACHI) {
			// If the held projectile is gone, the charge stops. onChargeEnd then returns early for
			// a null or dead projectile, so no throw happens.
			if (stoneTossProjectile == null || !stoneTossProjectile.isAlive()) {
				this.chargeComponent.stopCharging(entity);
				return;
			}
			// Resetting life to its maximum every tick stops the projectile expiring while held.
			// increaseSize runs once per tick, so a longer charge gives a bigger ball.
			stoneTossProjectile.setLife(stoneTossProjectile.getMaxLife());
			stoneTossProjectile.increaseSize();
			stoneTossProjectile.setPosition(entity.getPosX(), entity.getPosY() + (double)entity.getEyeHeight() + 5.0f, entity.getPosZ());	
		}
	}
	
	private void onChargeEnd(LivingEntity entity, IAbility ability) 
	{
		this.animationComponent.stop(entity);
		// On this early return, no cooldown is started and no stone is passed to IshiHelper. Only
		// the animation has been stopped.
		if (stoneTossProjectile == null || !stoneTossProjectile.isAlive())
			return;
		// Moved down from the hold point, 5 above the eyes, to eye level so the shot leaves from
		// the user's head.
		stoneTossProjectile.setPosition(entity.getPosX(), entity.getPosY() + (double)entity.getEyeHeight(), entity.getPosZ());
		this.projectileComponent.shoot(stoneTossProjectile, entity, 3f, 1f);
		this.cooldownComponent.startCooldown(entity, 4*80f);
        // The inventory is read again because it may have changed during the charge.
        List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
		IshiHelper.getStoneItemsNeeded(inventory, 32f);

		if (!entity.world.isRemote)
			((ServerWorld)entity.world).getChunkProvider().sendToAllTracking(entity, new SAnimateHandPacket(entity, 0));
	}
	
	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) 
	{
		if (mode == Mode.NORMAL) {
			
		}
		else if (mode == Mode.ISHI_KATACHI) {
			
		}
	}

	private StoneTossProjectile createProjectile(LivingEntity entity)
	{
		// Each projectile gets a fresh Ability from INSTANCE.createAbility() rather than this
		// instance.
		return new StoneTossProjectile(entity.world, entity, (Ability)INSTANCE.createAbility());
	}
	
	/**
	 * Sets the mode that onUseEvent branches on.
	 */
	public void switchNormal(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.NORMAL);
	}
	
	public void switchKatachi(LivingEntity entity)
	{
		this.altModeComponent.setMode(entity, Mode.ISHI_KATACHI);
	}

	/**
	 * NORMAL selects the instant 4-stone throw; ISHI_KATACHI selects the charged 32-stone throw.
	 */
	public static enum Mode
	{
		NORMAL,
		ISHI_KATACHI
	}

}
