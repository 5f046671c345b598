/*
 * Defines an equipment ability that fires a short slash projectile, usable only while Enma is in
 * one of two stacks checked on the entity and unlockable once Enma is anywhere in its inventory.
 * The constructor registers the projectile component, with createProjectile as its projectile
 * factory, plus the use and equip handlers. A use checks the weapon, shoots and then starts the
 * cooldown. Equipping starts the same cooldown, so the ability is never ready right after being
 * equipped.
 */
package net.talsario.cartaddon.abilities.enma;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.enma.BlackBladeHellSlashProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class BlackBladeHellSlashAbility extends Ability {
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"black_blade_hell_slash",
			ImmutablePair.of("The user sends a short ranged devastating slash.", null));
	/**
	 * One value serves both the tooltip and both cooldown starts, so changing it keeps them in
	 * step.
	 */
	private static final float COOLDOWN = 300;

	public final static AbilityCore<BlackBladeHellSlashAbility> INSTANCE = new AbilityCore.Builder<>("Black Blade: Hell Slash",
			AbilityCategory.EQUIPMENT, BlackBladeHellSlashAbility::new)
	        .addDescriptionLine(DESCRIPTION)
	        .addAdvancedDescriptionLine(
	        		new AbilityDescriptionLine.IDescriptionLine[] { 
	        				AbilityDescriptionLine.NEW_LINE, 
	        				CooldownComponent.getTooltip(COOLDOWN) })
	        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
	        .setSourceHakiNature(SourceHakiNature.IMBUING)
	        .setSourceType(SourceType.SLASH)
	        .setUnlockCheck(BlackBladeHellSlashAbility::canUnlock)
	        .build();
	
	private final ProjectileComponent projectileComponent;
	
	public BlackBladeHellSlashAbility(AbilityCore<BlackBladeHellSlashAbility> core) {
		super(core);
	    // The component builds each shot through createProjectile, so every projectile gets the
	    // race-based life scaling.
	    this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
	    this.isNew = true;
	    this.addComponents(new AbilityComponent<?>[]{this.projectileComponent});
	    this.addUseEvent(this::onUseEvent);
		this.addEquipEvent(this::equipEvent);
    }
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A use is refused only when neither stack holds Enma; Enma in either one lets it through.
		if(!entity.func_184614_ca().func_77973_b().equals(ModWeapons.ENMA.get()) && !entity.func_184592_cb().func_77973_b().equals(ModWeapons.ENMA.get())) {
			entity.func_145747_a(new StringTextComponent("You must be holding Enma in either hand to use this move!"), entity.func_110124_au());
			return;
		}
		this.projectileComponent.shoot(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	public void equipEvent(LivingEntity entity, Ability ability) {
		// Equipping starts the full cooldown, the same as after a shot.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
        
    private BlackBladeHellSlashProjectile createProjectile(LivingEntity entity) {
        BlackBladeHellSlashProjectile proj = new BlackBladeHellSlashProjectile(entity.field_70170_p, entity, this);
		// A factor of exactly 1.0 keeps the default life; a factor of 0.5 with a max life of 40
		// sets life to 20, and the int cast drops any fraction.
		if(AbilityLimits.raceScaleProjectileLife(entity) != 1.0f) {
			proj.setLife((int) (proj.getMaxLife() * AbilityLimits.raceScaleProjectileLife(entity)));
		}
        return proj;
    }
	
	private static boolean canUnlock(LivingEntity entity) {
		return hasItem(entity);
	}
	private static boolean hasItem(LivingEntity entity) {
		// Returns on the first Enma found; an empty inventory yields false, blocking unlock.
		for(ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity)) {
			if(itemStack.func_77973_b().equals(ModWeapons.ENMA.get()))
				return true;
		}
		return false;
	}
}
