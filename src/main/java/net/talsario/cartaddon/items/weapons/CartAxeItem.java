/*
 * Builds an axe weapon whose hit effects are switched on by chainable setters and read on every
 * hit: stack damage unless haki imbuing is continuous, a chance to put a held shield item on
 * cooldown, poison, fire, slowness that can stack, and frostbite. Each time func_77663_a runs for
 * an axe built with an ability core, the stack goes down the deletePicaxe path unless the player
 * has an equipped ability with an active item-spawn component. The same method writes isClone and
 * hasCloneTag into the stack's tag.
 */
package net.talsario.cartaddon.items.weapons;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.abilities.CartItemTier;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiImbuingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityItemTier;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class CartAxeItem extends AxeItem
{
	/**
	 * Only the AbilityCore constructor sets this; it stays null for the others, so the
	 * deletePicaxe check in func_77663_a never runs for them.
	 */
	private AbilityCore ability = null;
	
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		super.func_77663_a(itemStack, world, entity, itemSlot, isSelected);
		
		// Runs only for players; other entities skip straight to the tag handling.
		if (entity instanceof PlayerEntity && this.ability != null)
		{
			PlayerEntity owner = (PlayerEntity) entity;
			IAbilityData abilityDataProps = AbilityDataCapability.get(owner);
			
			boolean deletePicaxe = true;
			
			// Any single equipped ability with an active ITEM_SPAWN component keeps the axe; null
			// entries in the equipped list are skipped.
			for (IAbility ability : abilityDataProps.getEquippedAbilities())
			{
				if (ability != null)
				{
					Optional<ItemSpawnComponent> itemSpawnComponent = ability.getComponent(ModAbilityKeys.ITEM_SPAWN);
					if (itemSpawnComponent.isPresent() && itemSpawnComponent.get().isActive())
					{
						deletePicaxe = false;
					}
				}
			}
			
			if (deletePicaxe)
			{
				owner.field_71071_by.func_184437_d(itemStack);
			}
		}
		
		// The tag step runs only when field_72995_K is false.
		if (!world.field_72995_K) {
			CompoundNBT nbt = itemStack.func_196082_o();
			if (nbt.func_74767_n("isClone")) {
				// hasCloneTag makes the " (Replica)" suffix get added only once; without it the
				// suffix would be appended again on every call.
				if (!nbt.func_74767_n("hasCloneTag")) {
					itemStack.func_200302_a(new StringTextComponent(TextFormatting.RESET + itemStack.func_200301_q().getString() + " (Replica)"));
					nbt.func_74757_a("hasCloneTag", true);
				}
			} else if (!nbt.func_74764_b("isClone")) {
				nbt.func_74757_a("isClone", false);
			}
		}
	}
	
	@Override
	public boolean func_77616_k(ItemStack stack)
	{
		return false;
	}
	
	/**
	 * Only ability is set here; every field below keeps Java's default (false, 0, 0.0 or null), so
	 * the timers start at zero rather than the 100/10/100 the other constructors use.
	 */
	public CartAxeItem(AbilityCore ability, CartItemTier tier, int attackDamage, float attackSpeed)
	{
		super(tier, attackDamage, attackSpeed, new Item.Properties());
		this.ability = ability;
	}
	
	// CartAxeItem
	
	private boolean isBlunt;
	private boolean rustImmunity;
	private boolean independentImbuing;
	private Ingredient repairIngredient;
	
	public double damage;
	public double range;
	protected boolean isPoisonous;
	protected boolean isFireAspect;
	protected boolean isSlownessInducing;
	protected boolean isStackable;
	
	protected int poisonTimer;
	protected int fireAspectTimer;
	protected int slownessTimer;
	protected int frostBiteTimer;
	protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("06256896-00c1-45b4-bc71-514ee36310bd");
	
	/**
	 * Every field is given a default; damage is written as 1 first and then overwritten, so it
	 * ends at damage - 1 (8 gives 7).
	 */
	public CartAxeItem(Item.Properties props, int damage, float attackSpeed)
	{
		super(AbilityItemTier.WEAPON, damage, attackSpeed, props);
		this.damage = 1;
		range = 0.0;
		isPoisonous = false;
		isFireAspect = false;
		isSlownessInducing = false;
		isStackable = false;
		poisonTimer = 100;
		fireAspectTimer = 10;
		slownessTimer = 100;
		frostBiteTimer = 0;
		isBlunt = false;
		rustImmunity = false;
		independentImbuing = false;
		this.damage = damage - 1;
	}
	
	/**
	 * Uses a fixed attack speed of -2.4 and gives the same damage - 1 result as the delegated
	 * constructor.
	 */
	public CartAxeItem(int damage, int durability)
	{
		this(damage, -2.4f, durability);
		this.damage = damage - 1;
	}
	
	public CartAxeItem(int damage, float attackSpeed, int durability)
	{
		super(AbilityItemTier.WEAPON, damage, attackSpeed, new Item.Properties().func_200916_a(ModCreativeTabs.WEAPONS).func_200917_a(1).func_200915_b(durability));
		this.damage = 1;
		range = 0.0;
		isPoisonous = false;
		isFireAspect = false;
		isSlownessInducing = false;
		isStackable = false;
		poisonTimer = 100;
		fireAspectTimer = 10;
		slownessTimer = 100;
		frostBiteTimer = 0;
		isBlunt = false;
		rustImmunity = false;
		independentImbuing = false;
		this.damage = damage - 1;
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
	{
		// Only enchantments of the WEAPON or BREAKABLE type pass; all others are refused at the
		// table.
		return enchantment.field_77351_y == EnchantmentType.WEAPON || enchantment.field_77351_y == EnchantmentType.BREAKABLE;
	}
	
	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack book)
	{
		return true;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
	{
		// Returns PASS with the held stack unchanged, so using the axe does nothing itself.
		return new ActionResult(ActionResultType.PASS, player.func_184586_b(hand));
	}
	
	@Override
	public int func_77619_b()
	{
		return 14;
	}
	
	@Override
	public boolean func_77644_a(ItemStack itemStack, LivingEntity target, LivingEntity attacker)
	{
		IAbilityData abilityProps = AbilityDataCapability.get(attacker);
		BusoshokuHakiImbuingAbility ability = abilityProps.getEquippedAbility(BusoshokuHakiImbuingAbility.INSTANCE);
		// The ability counts only if it is equipped and continuous; on a non-null path the
		// isContinuous call decides.
		boolean hasBusoHaki = ability != null && ability.isContinuous();
		if (!hasBusoHaki)
		{
			// Clone stacks take 3 points of damage per hit and others take 1; when the stack runs
			// out, the callback passes MAINHAND to the attacker's func_213361_c.
			int damage = itemStack.func_196082_o().func_74767_n("isClone") ? 3 : 1;
			itemStack.func_222118_a(damage, attacker, (entity) -> { entity.func_213361_c(EquipmentSlotType.MAINHAND); });
		}
		// Shield handling runs with continuous haki or a blunt axe, and then only for player
		// targets holding field_185159_cQ in either hand and on a roll above 0.5, about half of
		// all hits.
		if (hasBusoHaki || this.isBlunt)
		{
			Item mainShield = target.func_184614_ca().func_77973_b();
			Item secondaryShield = target.func_184592_cb().func_77973_b();
			if (target instanceof PlayerEntity && Math.random() > 0.5D && (mainShield.equals(Items.field_185159_cQ) || secondaryShield.equals(Items.field_185159_cQ)))
			{
				((PlayerEntity) target).func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
				target.func_184602_cy();
				target.field_70170_p.func_72960_a(target, (byte) 30);
			}
		}
		if (this.isPoisonous) target.func_195064_c(new EffectInstance(Effects.field_76436_u, this.poisonTimer, 0));
		if (this.isFireAspect) AbilityHelper.setSecondsOnFireBy(target, this.fireAspectTimer, attacker);
		if (this.isSlownessInducing)
		{
			if (this.isStackable)
			{
				if (target.func_70644_a(Effects.field_76421_d))
				{
					// With stacking on, the remaining duration is added to slownessTimer: 60 ticks
					// left plus 100 gives a new 160-tick effect.
					int timer = target.func_70660_b(Effects.field_76421_d).func_76459_b();
					target.func_195064_c(new EffectInstance(Effects.field_76421_d, timer + this.slownessTimer, 0));
				}
				else target.func_195064_c(new EffectInstance(Effects.field_76421_d, this.slownessTimer, 0));
			}
			else {
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, this.slownessTimer, 0));
			}
		}
		// frostBiteTimer works only as an on/off switch: any positive value adds exactly one
		// frostbite stack per hit.
		if (this.frostBiteTimer > 0) AbilityHelper.addFrostbiteStacks(target, attacker, 1);
		return true;
	}
	
	/**
	 * Setters cast this to T so they can be chained from a subclass type; the cast is unchecked,
	 * so T must match the real class.
	 */
	public <T extends CartAxeItem> T setIsPoisonous()
	{
		this.isPoisonous = true;
		this.poisonTimer = 100;
		return (T) this;
	}
	
	public <T extends CartAxeItem> T setIsPoisonous(int timer)
	{
		this.isPoisonous = true;
		this.poisonTimer = timer;
		return (T) this;
	}
	
	public <T extends CartAxeItem> T setRepairIngredient(Ingredient ingredient)
	{
		this.repairIngredient = ingredient;
		return (T) this;
	}
	
	public Ingredient getRepairIngredient()
	{
		return repairIngredient;
	}
	
	public <T extends CartAxeItem> T setBlunt()
	{
		this.isBlunt = true;
		return (T) this;
	}
	
	public <T extends CartAxeItem> T setSharp()
	{
		this.isBlunt = false;
		return (T) this;
	}
	
	public boolean isBlunt()
	{
		return this.isBlunt;
	}
	
	public <T extends CartAxeItem> T setRustImmunity()
	{
		this.rustImmunity = true;
		return (T) this;
	}
	
	@Deprecated
	public boolean isRustImmune()
	{
		return this.rustImmunity;
	}
	
	public <T extends CartAxeItem> T setIsFireAspect()
	{
		this.isFireAspect = true;
		return (T) this;
	}
	
	/**
	 * The setter without a timer keeps the current fireAspectTimer, which is 10 from the int
	 * constructors and 0 from the AbilityCore one.
	 */
	public <T extends CartAxeItem> T setIsFireAspect(int timer)
	{
		this.isFireAspect = true;
		this.fireAspectTimer = timer;
		return (T) this;
	}
	
	public <T extends CartAxeItem> T setIsSlownessInducing()
	{
		this.isSlownessInducing = true;
		return (T) this;
	}
	
	public <T extends CartAxeItem> T setIsSlownessInducing(int timer)
	{
		this.isSlownessInducing = true;
		this.slownessTimer = timer;
		return (T) this;
	}
	
	public <T extends CartAxeItem> T setFrosbiteTimer(int timer)
	{
		this.frostBiteTimer = timer;
		return (T) this;
	}
	
	/**
	 * With isStackable false, each hit replaces the slowness with a fresh slownessTimer duration
	 * instead of extending it.
	 */
	public <T extends CartAxeItem> T setIsSlownessInducing(int timer, boolean isStackable)
	{
		this.isSlownessInducing = true;
		this.slownessTimer = timer;
		this.isStackable = isStackable;
		return (T) this;
	}
	
	/**
	 * Stores the extra range only; nothing shown here reads range.
	 */
	public <T extends CartAxeItem> T setExtraAttackRange(double range)
	{
		this.range = range;
		return (T) this;
	}
	
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		try
		{
			// repairIngredient is null unless set. Then no material repairs the axe and false is
			// returned.
			return this.repairIngredient != null && this.repairIngredient.test(repair);
		}
		catch(Exception ex)
		{
			// Any exception thrown by the ingredient test is printed and treated as no repair.
			ex.printStackTrace();
			return false;
		}
	}
	
	public boolean usesIndependentImbuing()
	{
		return independentImbuing;
	}
	
	/**
	 * Unlike the other setters, this returns void, so it cannot sit inside a chain.
	 */
	public void setIndependentImbuing()
	{
		this.independentImbuing = true;
	}
}
