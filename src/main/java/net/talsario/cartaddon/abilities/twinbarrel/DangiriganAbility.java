/*
 * Implements a twin barrel ability that fires a short burst of bullet projectiles while wearing
 * down both held items. A use calls triggerContinuity. The start event launches the repeater,
 * damages each hand's item by one and starts an arm animation. Each repeater trigger shoots one
 * projectile, and for players it may spend ammo. The repeater's stop event ends continuity, whose
 * end event stops the animation and repeater and starts a 200 cooldown. The bulletStack field is
 * state shared by these steps: ticks refill it from the inventory when it is empty, and projectile
 * creation reads its item to pick the bullet type.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.twinbarrel.DangiriganKairosekiBulletProjectile;
import net.talsario.cartaddon.entities.projectiles.twinbarrel.DangiriganNormalBulletProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;

public class DangiriganAbility extends Ability {
	
	/**
	 * The format argument rounds 19.999998F to 20 and wraps it in text formatting codes.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dangirigan", 
			ImmutablePair.of("The user fires two powerful shots, which count as slash attacks.", new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }));
	private static final int COOLDOWN = 200;
	
	public static final AbilityCore<DangiriganAbility> INSTANCE = new AbilityCore.Builder<DangiriganAbility>("Dangirigan", AbilityCategory.STYLE, 
			DangiriganAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
	.setSourceHakiNature(SourceHakiNature.IMBUING)
	.setSourceType(SourceType.BULLET)
	.setUnlockCheck(DangiriganAbility::canUnlock)
	.build();
	
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;
	/**
	 * Current ammo stack: it starts empty, persists across uses, and is replaced only when a tick
	 * finds it empty.
	 */
	private ItemStack bulletStack = ItemStack.field_190927_a;
	
	
	public DangiriganAbility(AbilityCore<DangiriganAbility> core) {
		super(core);
		
		this.continuousComponent = new ContinuousComponent(this, true)
		.addStartEvent(this::startContinuityEvent)
		.addTickEvent(this::duringContinuityEvent)
		.addEndEvent(this::endContinuityEvent);
		// Because the repeater's stop event stops continuity, the end of the burst is what ends
		// the active phase and starts the cooldown.
		this.repeaterComponent = new RepeaterComponent(this)
		.addTriggerEvent(this::triggerRepeaterEvent)
		.addStopEvent(this::stopRepeaterEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.animationComponent = new AnimationComponent(this);
		
		this.isNew = true;
		
		this.addComponents(this.animationComponent, this.continuousComponent, this.repeaterComponent, this.projectileComponent);
		
		// Only the twin barrel requirement is checked on use; duringContinuityEvent rechecks
		// canUseTwinBarrel on every tick.
		this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
		
		this.addUseEvent(this::useEvent);
		
	}
	
	
	private void useEvent(LivingEntity entity, IAbility ability) {	
		this.continuousComponent.triggerContinuity(entity);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// The values 2 and 4 go to the repeater, which calls triggerRepeaterEvent for each shot;
		// the first matches the two shots named in the description.
		this.repeaterComponent.start(entity, 2, 4);
		
		// Each use wears down both held guns by one point
		ItemStack stack = entity.func_184614_ca();
		stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
		stack = entity.func_184592_cb();
		stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.OFFHAND));
		
		// The animation started here is stopped in endContinuityEvent.
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Losing the twin barrel condition mid-burst stops continuity, which runs
		// endContinuityEvent and starts the cooldown.
		if (!AbilityLimits.canUseTwinBarrel(entity)) {
			this.continuousComponent.stopContinuity(entity);
		}
		
		// An empty ammo stack triggers a search. Players stop when none is found, while other
		// entities keep firing without ammo and get the normal bullet from createProjectile.
		if (this.bulletStack.func_190926_b()) {
			findNewStack(entity);
			if (entity instanceof PlayerEntity) {
				if (this.bulletStack.func_190926_b()) {
					this.continuousComponent.stopContinuity(entity);
				}
			}
		}
		
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		this.repeaterComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void triggerRepeaterEvent(LivingEntity entity, IAbility ability) {
		// The values 5 and 0 are passed to shoot, which builds the projectile through
		// createProjectile; the sound pitch is 0.25 plus up to 0.2, so within [0.25, 0.45).
		this.projectileComponent.shoot(entity, 5, 0);
		
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2, 0.25f + (entity.func_70681_au().nextFloat() / 5));
		
		// Players have a 30% chance to use up a bullet per shot
		if (entity instanceof PlayerEntity) {
			// Math.random() * 100 lies in [0, 100), so values under 30 give the 30% chance, and
			// two shots cost a player about 0.6 bullets per use on average. A stack shrunk to
			// empty makes the next tick search again.
			double ran = Math.random() * 100;
			if (ran < 30) {
				this.bulletStack.func_190918_g(1);
			}		
		}
	}
	
	private void stopRepeaterEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.stopContinuity(entity);
	}
	
	
	private AbilityProjectileEntity createProjectile(LivingEntity entity) {
		AbilityProjectileEntity proj = null;
		
		// Kairoseki bullets give the kairoseki projectile, and any other item, including an empty
		// stack, falls back to the normal projectile.
		if (this.bulletStack.func_77973_b() == ModItems.KAIROSEKI_BULLET.get()) {
			proj = new DangiriganKairosekiBulletProjectile(entity.field_70170_p, entity);
		} else {
			proj = new DangiriganNormalBulletProjectile(entity.field_70170_p, entity);
		}
		return proj;
	}
	
	/**
	 * Takes the first stack, in the order ItemsHelper returns them, that is non-empty, passes
	 * GUN_AMMO and holds at least 4 items, so a stack of 3 is skipped. If none matches,
	 * bulletStack keeps its empty value.
	 */
	private void findNewStack(LivingEntity entity) {
		List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(entity);
		for (int i = 0; i < inventory.size(); i++) {
			ItemStack stack = inventory.get(i);
			if (stack != null && !stack.func_190926_b()) {
				if (ModGunItem.GUN_AMMO.test(stack) && stack.func_190916_E() >= 4) {
					this.bulletStack = stack;
					break;
				}
			}
		}
	}
	
	
	/**
	 * Non-players never unlock; a player needs the TWIN_BARREL fighting style and a finished
	 * TWIN_BARREL_TRIAL_06 quest.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) return false;
		
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		
		return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_06);
	}
	
	
}
