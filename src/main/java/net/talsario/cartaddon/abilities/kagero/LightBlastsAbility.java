/*
 * Equipment ability that, once used, fires up to four light projectiles, one per swing, then goes
 * on cooldown. Using it starts continuity, which sets the stack count to 4. Each qualifying swing
 * spends one stack, shoots an Amaterasu projectile and plays a sound. The tick handler ends
 * continuity once the stacks reach zero. Ending continuity restores the default stacks and starts
 * a 300 cooldown, which is also started on equip. The ability needs the anti-admiral suit morph
 * and unlocks with the Kagero gauntlets and boots.
 */
package net.talsario.cartaddon.abilities.kagero;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.pika.AmaterasuProjectile;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class LightBlastsAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "light_blasts", ImmutablePair.of("The user fires a blast of light with each swing.", null));
	/**
	 * Shared by the equip cooldown, the end-of-continuity cooldown and the tooltip, so changing it
	 * changes all three.
	 */
	private static final int COOLDOWN = 300;

	public LightBlastsAbility(AbilityCore<LightBlastsAbility> core) {
		super(core);
		isNew = true;
		// The component fields are initialized before this constructor body runs, so every
		// component passed here is already non-null.
		super.addComponents(continuousComponent, swingTriggerComponent, changeStatsComponent, stackComponent, projectileComponent, requireMorphComponent);
		super.addUseEvent(this::onUseEvent);
		this.addEquipEvent(this::onEquip);
	}
	
	private void onEquip(LivingEntity entity, Ability ability) {
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Use only toggles continuity; the start, tick and end handlers are attached where
	 * continuousComponent is built.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		continuousComponent.triggerContinuity(entity);
	}

	/**
	 * A swing counts only when field_72995_K is false and continuity is active. The pitch is 1.0
	 * plus a random value up to a quarter, so it falls in [1.0, 1.25), and the volume is 2.0.
	 */
	private void onSwing(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K && continuousComponent.isContinuous()) {
			stackComponent.addStacks(entity, this, -1);
			projectileComponent.shoot(entity, 5.0F, 0.0F);
			entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F + entity.func_70681_au().nextFloat() / 4.0F);
		}
	}

	/**
	 * Sets the stack count to 4, so each use allows four blasts.
	 */
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		stackComponent.setStacks(entity, this, 4);
		
	}

	/**
	 * Worked trace: start sets 4 stacks, four swings bring them to 0, and the next tick stops
	 * continuity, which runs onContinuityEnd.
	 */
	private void duringContinuity(LivingEntity entity, IAbility ability) {
		if(stackComponent.getStacks() <= 0) {
			continuousComponent.stopContinuity(entity);
		}
	}

	/**
	 * Reverts the stacks so the next use starts from the component's default, then starts the
	 * cooldown.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		stackComponent.revertStacksToDefault(entity, this);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Builds a new projectile for each shot, dealing 30 damage with 0.5 armor piercing and a max
	 * life of 30.
	 */
	private AbilityProjectileEntity createProjectile(LivingEntity entity) {
		AmaterasuProjectile proj = new AmaterasuProjectile(entity.field_70170_p, entity);
		proj.setDamage(30);
		proj.setArmorPiercing(0.5F);
		proj.setMaxLife(30);
		return proj;
	}

	public static final AbilityCore<LightBlastsAbility> INSTANCE = new AbilityCore.Builder<>("Light Blasts", AbilityCategory.EQUIPMENT, LightBlastsAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setUnlockCheck(LightBlastsAbility::canUnlock)
			.setSourceElement(SourceElement.LIGHT)
			.build();
	
	private static boolean canUnlock(LivingEntity entity) {
		return (CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_GAUNTLETS.get()) && CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_BOOTS.get())) || hasArmorSetEquipped(entity);
	}
	
	/**
	 * Returns true only when the chest slot holds the gauntlets item and the feet slot holds the
	 * boots item; an empty slot or any other item gives false.
	 */
	private static boolean hasArmorSetEquipped(LivingEntity entity) {
		ItemStack arm = entity.func_184582_a(EquipmentSlotType.CHEST);
		if(arm.func_190926_b()) return false;
		if(arm.func_77973_b() == CartArmors.KAGERO_GAUNTLETS.get()) {
			ItemStack boot = entity.func_184582_a(EquipmentSlotType.FEET);
			if(boot.func_190926_b()) return false;
			if(boot.func_77973_b() == CartArmors.KAGERO_BOOTS.get()) return true;
		}
		return false;
	}
	
    /**
     * Connects continuity to its start, tick and end handlers, which drive the stack and cooldown
     * cycle.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addStartEvent(this::onContinuityStart).addTickEvent(this::duringContinuity).addEndEvent(this::onContinuityEnd);
    private final SwingTriggerComponent swingTriggerComponent = (new SwingTriggerComponent(this)).addSwingEvent(0, this::onSwing);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    /**
     * Built with a count of 4, the same value onContinuityStart sets.
     */
    private final StackComponent stackComponent = new StackComponent(this, 4);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ANTI_ADMIRAL_SUIT.get());

}
