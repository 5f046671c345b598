/*
 * Implements an item-creating ability whose alternate mode selects which candy item the user
 * receives: staff, axe, pickaxe or bow. Mode changes arrive through the alt-mode component's
 * change event, which swaps the ability's display icon and name. createItemStack reads the current
 * mode whenever a stack is requested. A short cooldown starts each time continuity ends. Names and
 * icon paths are registered once as static constants and shared by every instance.
 */
package net.talsario.cartaddon.abilities.peroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.ItemAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class CandyToolsAbility extends ItemAbility2
{   
    private static final ITextComponent[] DESCRIPTION =
			AbilityHelper.registerDescriptionText("cartaddon", "candy_tools",
					new Pair[] {ImmutablePair.of("User can create tools, or weapons using their candy", null)});

    /**
     * Cooldown started in endContinuityEvent and shown in the tooltip.
     */
    private static final float COOLDOWN = 10;

    /**
     * Starts in CANDY_STAFF mode. The change listener casts the generic mode value to this class's
     * Mode enum before passing it to onAltModeChange.
     */
    private final AltModeComponent altModeComponent = new AltModeComponent(this, CandyToolsAbility.Mode.class, CandyToolsAbility.Mode.CANDY_STAFF).addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode)mode));
    
	/**
	 * Registered once at class load; each setDisplayName call reuses these shared text components.
	 */
	private static final TranslationTextComponent CANDY_SWORD_NAME = new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.candy_staff", "Candy Staff"));
	private static final TranslationTextComponent CANDY_AXE_NAME = new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.candy_axe", "Candy Axe"));
    private static final TranslationTextComponent CANDY_PICKAXE_NAME = new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.candy_pickaxe", "Candy Pickaxe"));
    private static final TranslationTextComponent CANDY_BOW_NAME = new TranslationTextComponent(CartRegistry.registerName("item.cartaddon.candy_bow", "Candy Bow"));
	private static final ResourceLocation CANDY_SWORD_ICON = new ResourceLocation("cartaddon", "textures/items/candy_staff.png");
    private static final ResourceLocation CANDY_AXE_ICON = new ResourceLocation("cartaddon", "textures/items/candy_axe.png");
    private static final ResourceLocation CANDY_PICKAXE_ICON = new ResourceLocation("cartaddon", "textures/items/candy_pickaxe.png");
    private static final ResourceLocation CANDY_BOW_ICON = new ResourceLocation("cartaddon", "textures/items/candy_bow.png");
    
    public CandyToolsAbility(AbilityCore<CandyToolsAbility> core)
	{
		super(core);
		// Hooks onto the continuous component from the superclass, passing 100 as the first
		// argument, so the cooldown starts whenever continuity ends.
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
		this.addComponents(this.altModeComponent);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	public ItemStack createItemStack(LivingEntity entity)
	{
		// Defaults to the candy sword item, which is what staff mode returns. Each later check
		// replaces the stack only for its own mode, and since only one mode is current, at most
		// one replacement happens. Example: in CANDY_PICKAXE mode the axe check fails, the pickaxe
		// check swaps in a pickaxe stack, the bow check fails, and the pickaxe stack is returned.
		ItemStack itemStack = new ItemStack(CartWeapons.CANDY_SWORD.get()); 
		if (this.altModeComponent.getCurrentMode() == Mode.CANDY_AXE)
		{
			itemStack = new ItemStack(CartWeapons.CANDY_AXE.get());
		}
        if (this.altModeComponent.getCurrentMode() == Mode.CANDY_PICKAXE)
		{
			itemStack = new ItemStack(CartWeapons.CANDY_PICKAXE.get());
		}
        if (this.altModeComponent.getCurrentMode() == Mode.CANDY_BOW)
		{
			itemStack = new ItemStack(CartWeapons.CANDY_BOW.get());
		}
		return itemStack;
	}

	/**
	 * Starts at -1. The axe branch sets it to 0, the pickaxe and bow branches set it to 1, and the
	 * staff branch leaves it untouched.
	 */
	private int lastMode = -1;

	private void onAltModeChange(LivingEntity livingEntity, IAbility iAbility, Mode mode)
	{
		// Each branch sets both the icon and the name, so the displayed pair matches whichever of
		// the four modes was chosen last.
		if (mode == Mode.CANDY_STAFF)
		{
			super.setDisplayIcon(CANDY_SWORD_ICON);
			super.setDisplayName(CANDY_SWORD_NAME);
		}
		else if (mode == Mode.CANDY_AXE)
		{
			super.setDisplayIcon(CANDY_AXE_ICON);
			super.setDisplayName(CANDY_AXE_NAME);
			this.lastMode = 0;
        }
        else if (mode == Mode.CANDY_PICKAXE)
		{
			super.setDisplayIcon(CANDY_PICKAXE_ICON);
			super.setDisplayName(CANDY_PICKAXE_NAME);
			this.lastMode = 1;
        }
        else if (mode == Mode.CANDY_BOW)
		{
			super.setDisplayIcon(CANDY_BOW_ICON);
			super.setDisplayName(CANDY_BOW_NAME);
			this.lastMode = 1;
		}
	}

    
	/**
	 * Registers the ability with the constructor as its factory and the imbuing haki nature. The
	 * tooltip shows the cooldown and continuity lines.
	 */
	public static final AbilityCore<CandyToolsAbility> INSTANCE = new AbilityCore.Builder<CandyToolsAbility>("Candy Tools", AbilityCategory.DEVIL_FRUITS, CandyToolsAbility::new)
            .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .build();




    /**
     * Both createItemStack and onAltModeChange branch on these constants. A new constant needs a
     * branch in each, or it will get the sword item and leave the display unchanged.
     */
    public static enum Mode {
        CANDY_STAFF, CANDY_AXE, CANDY_PICKAXE, CANDY_BOW;
    }
}
