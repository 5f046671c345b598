/*
 * Defines the Ikoku equipment ability, which fires a ranged slash projectile. The static INSTANCE
 * core carries the description, the cooldown and projectile tooltips, the damage-source settings
 * and the unlock rule. The constructor wires an animation component, a projectile component whose
 * factory is createProjectile, a SoulHelper use check, a use event and an equip event. A use runs
 * damage to the held stack, the CANNON_SLASH animation, the shot, a hand-animation packet and then
 * the cooldown. Both a use and an equip start the same cooldown, and unlocking needs the special
 * sword somewhere in the inventory plus the Soru fruit.
 */
package net.talsario.cartaddon.abilities.soru.sword;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.entities.projectiles.soru.IkokuProjectile;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class IkokuAbility extends Ability
{
	/**
	 * The pair's second element is null, so only the first text is given for this description
	 * line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ikoku", ImmutablePair.of("The user launches a powerful ranged slash, causing great destruction", null));
    /**
     * One value serves three places: the tooltip in INSTANCE, the cooldown after each use and the
     * cooldown started on equip.
     */
    private static final float COOLDOWN = 320F;
    /**
     * Passed as the duration of the CANNON_SLASH animation in onUseEvent.
     */
    private static final int ANIMATION_TICKS = 7;
	
    /**
     * Tooltips are built from the same COOLDOWN constant, so changing it keeps the shown and real
     * cooldown in step.
     */
    public static final AbilityCore<IkokuAbility> INSTANCE = new AbilityCore.Builder<IkokuAbility>("Ikoku", AbilityCategory.EQUIPMENT, IkokuAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setUnlockCheck(IkokuAbility::canUnlock)
            .build();
    
    private final AnimationComponent animationComponent;
    private final ProjectileComponent projectileComponent;
    
    public IkokuAbility(AbilityCore<IkokuAbility> core)
    {
        super(core);

        this.isNew = true;
        this.animationComponent = new AnimationComponent(this);
        // Every shoot call asks createProjectile for a fresh IkokuProjectile rather than reusing
        // one.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // Both components must be registered here, or the base class will not manage them.
        this.addComponents(this.animationComponent, this.projectileComponent);
        
        // Adds SoulHelper.requiresSwordHomie as a condition that must hold before the ability can
        // be used.
        this.addCanUseCheck(SoulHelper::requiresSwordHomie);
		this.addUseEvent(this::onUseEvent);
		
		super.addEquipEvent(this::equipEvent);
    }
    
    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
    	// The stack is read from the entity each use, so it reflects whatever is held at that
    	// moment.
    	ItemStack stack = entity.func_184614_ca();
        stack.func_222118_a(1, entity, user -> user.func_213361_c(EquipmentSlotType.MAINHAND));
        // The animation starts before the projectile is shot, so both begin in the same use.
        this.animationComponent.start(entity, ModAnimations.CANNON_SLASH, ANIMATION_TICKS);
        this.projectileComponent.shoot(entity);
        // The ServerWorld cast on the next line sits behind this guard and is never reached
        // otherwise.
        if (!entity.field_70170_p.field_72995_K)
        ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        // The cooldown is started last, after the shot has already been fired.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    public void equipEvent(LivingEntity entity, Ability ability)
    {
    	// Equipping applies the full 320 cooldown, exactly as a use does.
    	this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    private IkokuProjectile createProjectile(LivingEntity entity)
    {
    	return new IkokuProjectile(entity.field_70170_p, entity, this);
    }
    
	/**
	 * Returns on the first matching stack, and an empty inventory gives false.
	 */
	private static boolean hasItem(LivingEntity entity) 
	{
		for (ItemStack itemStack : ItemsHelper.getAllInventoryItems(entity)) 
		{
			if (itemStack.func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get()))
			{
		        return true;
			}
		}
		return false;
	}
	
	private static boolean canUnlock(LivingEntity entity)
	{
		
		// Short-circuits, so the fruit check runs only when the sword is found.
		return hasItem(entity) && hasSoruFruit(entity);
	}
	
	private static boolean hasSoruFruit(LivingEntity entity) 
	{
		// Non-players can never unlock, since the fruit check needs a player capability.
		if (!(entity instanceof PlayerEntity))
			return false;
		
		PlayerEntity player = (PlayerEntity) entity;

		IDevilFruit props = DevilFruitCapability.get(player);
        // A missing capability counts as not having the fruit.
        return props == null ? false : props.hasDevilFruit(CartAbilities.SORU_SORU_NO_MI);
	}
}
