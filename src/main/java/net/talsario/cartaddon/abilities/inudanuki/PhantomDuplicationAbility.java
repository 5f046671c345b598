/*
 * On use, spawns two clone entities around the user and then starts the cooldown. Each clone is
 * placed at a random whole-number offset in x and z from the user, tied to the user as owner, told
 * to use the owner's texture and given copies of every equipment slot the user has, before it is
 * added to the user's world. The morph component ties the ability to the two danuki morphs listed.
 */
package net.talsario.cartaddon.abilities.inudanuki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.ability.PhantomCloneEntity;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PhantomDuplicationAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "phantom_duplication", 
			new Pair[] { ImmutablePair.of("The user creates copies of themself", null)});
	private static final float COOLDOWN = 800;

	public static final AbilityCore<PhantomDuplicationAbility> INSTANCE = new AbilityCore.Builder<PhantomDuplicationAbility>("Phantom Duplication", AbilityCategory.DEVIL_FRUITS, PhantomDuplicationAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.build();
	/**
	 * Lists the two danuki morphs this ability is bound to; the constructor registers it with
	 * addComponents.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.DANUKI_WALK.get(), CartMorphs.DANUKI_BRAIN.get());
	
	public PhantomDuplicationAbility(AbilityCore<PhantomDuplicationAbility> core)
	{
		super(core);
		this.isNew = true;
        this.addComponents(this.requireMorphComponent);
		this.addUseEvent(this::oneUseEvent);
	}
	
	private void oneUseEvent(LivingEntity player, IAbility ability)
	{
		// Runs twice, so each use yields exactly two clones, each with its own random offsets.
		for (int i = 0; i < 2; i++)
		{
			// The offsets are cast to int, so clones sit at whole-block offsets within the -2 to 2
			// range. The y coordinate is the user's own, and both offsets can be zero, which puts
			// a clone on the user's spot.
			int offsetX = (int) WyHelper.randomWithRange(-2, 2);
			int offsetZ = (int) WyHelper.randomWithRange(-2, 2);			
			PhantomCloneEntity clone = new PhantomCloneEntity(player.field_70170_p, player);
			// Yaw 180 and pitch 0 are fixed here, not copied from the user.
			clone.func_70012_b(player.func_226277_ct_() + offsetX, player.func_226278_cu_(), player.func_226281_cx_() + offsetZ, 180.0F, 0.0F);
			clone.setOwner(player);
			clone.func_70604_c(player);
			clone.setUseOwnerTexture();
			for (EquipmentSlotType slot : EquipmentSlotType.values())
			{
				ItemStack stack = player.func_184582_a(slot);		            
		        // Each stack is copied, so the clone holds its own ItemStack and changes to its
		        // gear do not touch the user's items.
		        clone.func_184201_a(slot, stack.func_77946_l());
			}
			player.field_70170_p.func_217376_c(clone);
		}
		// The cooldown of 800 starts only after both clones have been added to the world.
		this.cooldownComponent.startCooldown(player, COOLDOWN);
	}
}
