/*
 * Spawns a biscuit item for the user on each use, plays the BON animation and a particle burst,
 * then starts a fixed 30-tick cooldown. The use event looks up Bisu Armor to decide how high the
 * particles appear. It reads that ability's state but never changes it. createItemStack builds the
 * stack that is spawned, one BISU item per use.
 */
package net.talsario.cartaddon.abilities.bisu;

import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BisuCreationAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bisu_creation", new Pair[] {ImmutablePair.of("The user claps their hand, creating a biscuit.", null)});
	public static final AbilityCore<BisuCreationAbility> INSTANCE = new AbilityCore.Builder("Bisu Creation", AbilityCategory.DEVIL_FRUITS, BisuCreationAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(30.0F)}).build();
	
	/**
	 * This is the same 30 ticks passed to the tooltip in INSTANCE above.
	 */
	private static final float COOLDOWN = 30.0F;

	protected final ItemSpawnComponent itemSpawnComponent;
	private final AnimationComponent animationComponent;
	
	public BisuCreationAbility(AbilityCore<BisuCreationAbility> core) {
		super(core);
		itemSpawnComponent = new ItemSpawnComponent(this);
		animationComponent = new AnimationComponent(this);
		
		this.isNew = true;
		
		this.addComponents(new AbilityComponent[] {itemSpawnComponent, animationComponent});
		this.addUseEvent(200, this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// The item is spawned first in the event, and the cooldown starts last, whichever branch
		// the particles take.
		itemSpawnComponent.spawnItem(entity, createItemStack(entity));
		animationComponent.start(entity, ModAnimations.BON, 7);

		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		// Returns null when the user has not equipped Bisu Armor, which the next line guards
		// against.
		BisuArmorAbility bisuArmorAbility = abilityProps.getEquippedAbility(BisuArmorAbility.INSTANCE);
		// The armor counts as active only if it is both equipped and continuous. Otherwise the
		// particles stay at the user's position.
		boolean bisuActive = bisuArmorAbility != null && bisuArmorAbility.isContinuous();
		if(!bisuActive) {
		    // Particles are centred on the user's own coordinates.
		    WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.BISU_CREATION.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		} else {
			// Raised to match the larger armored form
		    WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.BISU_CREATION.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 5, entity.func_226281_cx_());
		}
		// The cooldown is the same 30 ticks whether or not the armored form is active.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	public ItemStack createItemStack(LivingEntity entity) {
		// A new stack is built on every call, holding a single BISU item since no count is given.
		return new ItemStack((IItemProvider) CartItems.BISU.get());
	}
}
