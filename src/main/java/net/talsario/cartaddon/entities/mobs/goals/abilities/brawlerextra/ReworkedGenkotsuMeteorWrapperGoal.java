/*
 * Lets a MobEntity use ReworkedGenkotsuMeteorAbility only against an alive target that is not
 * right next to it and only while the ability is off cooldown. A passing check also puts a cannon
 * ball stack in the mob's offhand, so this goal owns that slot during use. startWrapper and
 * tickWrapper face the cached target, and stopWrapper reduces the offhand stack and clears the
 * slot when a cannon ball remains.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.brawlerextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.brawler2.ReworkedGenkotsuMeteorAbility;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModItems;

public class ReworkedGenkotsuMeteorWrapperGoal extends AbilityWrapperGoal<MobEntity, ReworkedGenkotsuMeteorAbility> {

	private LivingEntity target;
	/**
	 * Minimum distance, not maximum: with 2, a target at 1 makes canUseWrapper fail, while one at
	 * 4 passes.
	 */
	private double distance = 2d; 

	public ReworkedGenkotsuMeteorWrapperGoal(MobEntity entity) {
		super(entity, ReworkedGenkotsuMeteorAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		if(!GoalUtil.hasAliveTarget(this.entity)) {
			return false;
		}
		
		this.target = this.entity.func_70638_az();
		
		// Inverted compared with the other wrappers: being close enough is what rejects the target
		// here.
		if(GoalUtil.isWithinDistance(this.entity, this.target, this.distance)) {
			return false;
		}
		
		// Checked before the offhand is filled, so a rejected call leaves the slot untouched.
		if(this.getAbility().isOnCooldown()) {
			return false;
		}
		
		// A new stack is created on every passing check and replaces whatever the offhand held
		// before.
		this.entity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.CANNON_BALL.get()));
		
		return true;
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return true;
	}

	@Override
	public void startWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void tickWrapper() {
		GoalUtil.lookAtEntity(this.entity, this.target);
	}

	@Override
	public void stopWrapper() {
		// Takes the offhand stack, calls func_190918_g with 1 on it, and clears the slot only when
		// func_190926_b is false and the item is still a cannon ball, so other offhand items are
		// left in place.
		ItemStack offhandStack = this.entity.func_184592_cb();
		offhandStack.func_190918_g(1);
		if(!offhandStack.func_190926_b() && offhandStack.func_77973_b().equals(ModItems.CANNON_BALL.get())) {
			this.entity.func_184201_a(EquipmentSlotType.OFFHAND, ItemStack.field_190927_a);
		}
	}

}
