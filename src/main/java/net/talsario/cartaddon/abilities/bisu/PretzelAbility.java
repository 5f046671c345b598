/*
 * Gives the user a biscuit sword for as long as a continuous ability stays active. Using it
 * triggers the continuity component. The start event has the item spawn component spawn a PRETZEL
 * weapon stack, and the end event has it despawn its items for the user, so the weapon exists only
 * between start and end. No can-use check and no cooldown are set here.
 */
package net.talsario.cartaddon.abilities.bisu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class PretzelAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pretzel", 
			Pair.of("The user creates a sword of biscuits.", null));
    public static final AbilityCore<PretzelAbility> INSTANCE = new AbilityCore.Builder<PretzelAbility>("Pretzel", 
    		AbilityCategory.DEVIL_FRUITS, PretzelAbility::new)
			.addDescriptionLine(DESCRIPTION)
    		.setSourceHakiNature(SourceHakiNature.IMBUING)
    		.setSourceType(SourceType.SLASH)
			.build();

	
    private final ContinuousComponent continuousComponent;
    private final ItemSpawnComponent itemSpawnComponent;
	
	
	
	public PretzelAbility(AbilityCore<PretzelAbility> core)
	{
		super(core);
		
		this.isNew = true;
		this.continuousComponent = new ContinuousComponent(this, true);
		this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
		// The spawn component holds the weapon between the start and end events, and both events
		// reach it through this field.
		this.itemSpawnComponent = new ItemSpawnComponent(this);
		
		this.addComponents(this.continuousComponent, this.itemSpawnComponent);
		this.addUseEvent(this::onUseEvent);
	}
	

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity);	
	}


	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// A fresh stack of the registered PRETZEL item is built on each start, so every activation
		// spawns a new weapon.
		itemSpawnComponent.spawnItem(entity, new ItemStack(CartWeapons.PRETZEL.get()));
	}
	
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		itemSpawnComponent.despawnItems(entity);
		
	}
}
