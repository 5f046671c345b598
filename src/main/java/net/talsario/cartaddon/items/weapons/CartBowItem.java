/*
 * Defines a bow item whose shot speed, damage, spread, draw time and cooldown are set through
 * chainable setters, with defaults that leave all four multipliers neutral. Starting to use it
 * only needs arrows or the infinite condition, and releasing it turns the held ticks into a power
 * value, spawns and aims an arrow on the server side, then spends ammo, durability and cooldown. A
 * bow built with an AbilityCore is tied to that ability: it cannot be enchanted, is taken from the
 * player's inventory once no equipped ability has an active item spawn component, and is removed
 * as soon as it lies dropped in the world.
 */
package net.talsario.cartaddon.items.weapons;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ItemSpawnComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class CartBowItem extends BowItem {

	/**
	 * Accepts any stack whose item is an ArrowItem; func_220004_b returns it as the ammo test for
	 * player.func_213356_f.
	 */
	public static final Predicate<ItemStack> ARROW_AMMO = (stack) -> {
	      return stack.func_77973_b() instanceof ArrowItem;
	};
	/**
	 * Null for the standalone bow; when set, it turns on the inventory check, the dropped-item
	 * removal and the enchantment lockout.
	 */
	@Nullable
	private final AbilityCore ability;
	
	private float damageMultiplier = 1.0F;
	private float arrowSpeedMultiplier = 1.0F;
	private float inaccuracy = 0.0F;
	private int shotCooldown = 0;
	/**
	 * Ticks of charge for full power; setDrawTime keeps it at least 1 because
	 * getCustomPowerForTime divides by it.
	 */
	private int drawTime = 20;

	public CartBowItem(int maxDamage) {
		// Only this constructor adds ModCreativeTabs.WEAPONS; the ability-bound one leaves the
		// group out.
		super(new Item.Properties().func_200916_a(ModCreativeTabs.WEAPONS).func_200917_a(1).func_200918_c(maxDamage));
		this.ability = null;
	}
	
	public CartBowItem(AbilityCore ability, int maxDamage) {
		super(new Item.Properties().func_200917_a(1).func_200918_c(maxDamage));
		this.ability = ability;
	}
	
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack bowStack = player.func_184586_b(hand);
	    boolean infinite = player.func_184812_l_() || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bowStack) > 0;
	    ItemStack arrowStack = player.func_213356_f(bowStack);

	    // With no arrow found and no infinite condition the use fails and charging never starts.
	    if (arrowStack.func_190926_b() && !infinite) {
			return new ActionResult<>(ActionResultType.FAIL, bowStack);
		}
		
		player.func_184598_c(hand);
		return new ActionResult<>(ActionResultType.SUCCESS, bowStack);
	}

	@Override
	public void func_77615_a(ItemStack bowStack, World world, LivingEntity entityLiving, int timeLeft) {
		if (!(entityLiving instanceof PlayerEntity)) {
			return;
		}
		
		PlayerEntity player = (PlayerEntity) entityLiving;
		boolean infinite = player.func_184812_l_() || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bowStack) > 0;
	    ItemStack arrowStack = player.func_213356_f(bowStack);

	    if (arrowStack.func_190926_b() && !infinite) {
			return;
		}
	    
	    // func_77626_a always returns 72000, so after 15 held ticks timeLeft is 71985 and charge
	    // is 15.
	    int charge = this.func_77626_a(bowStack) - timeLeft;
	    // The Forge arrow-loose event may change the charge, and a negative result cancels the
	    // shot before any ammo is used.
	    charge = ForgeEventFactory.onArrowLoose(bowStack, world, player, charge, !arrowStack.func_190926_b() || infinite);
	    
		if (charge < 0) {
			return;
		}
		
		float power = getCustomPowerForTime(charge);
		
		// With drawTime 20, a charge of 2 gives 0.07 and is dropped, while 3 gives 0.1075 and
		// fires.
		if (power < 0.1F) {
			return;
		}
		
	    // Reached only when the infinite condition holds, so a default stack stands in for the
	    // arrow to create.
	    if (arrowStack.func_190926_b()) {
	         arrowStack = new ItemStack(Items.field_151032_g);
	    }
	    
		// && binds tighter than ||, so the enchantment only makes the shot free when the stack
		// holds Items.field_151032_g.
		boolean infiniteArrow = player.func_184812_l_() || arrowStack.func_77973_b() == Items.field_151032_g && EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bowStack) > 0;
		
		if (!world.field_72995_K) {
			ArrowItem arrowItem = (ArrowItem) (arrowStack.func_77973_b() instanceof ArrowItem ? arrowStack.func_77973_b() : Items.field_151032_g);
			AbstractArrowEntity arrowEntity = arrowItem.func_200887_a(world, arrowStack, player);

	         // Position arrow to avoid visual offset
	         Vector3d look = player.func_70040_Z().func_72432_b();
	         // Starts the arrow 0.25 blocks along the look vector and 0.1 below the player's eye
	         // height.
	         arrowEntity.func_70107_b(
	        	 player.func_226277_ct_() + look.field_72450_a * 0.25,
	        	 player.func_226280_cw_() - 0.1 + look.field_72448_b * 0.25,
	        	 player.func_226281_cx_() + look.field_72449_c * 0.25
	         );
	         
	         // Set velocity cleanly
	         arrowEntity.func_70186_c(
	        	 look.field_72450_a,
	        	 look.field_72448_b,
	        	 look.field_72449_c,
	        	 power * 3.0F * arrowSpeedMultiplier,
	        	 inaccuracy
	         );

	         // Force rotation so the arrow model stays straight in flight
	         forceArrowRotation(arrowEntity);

	         // Apply damage multiplier and bow enchantment effects
	         arrowEntity.func_70239_b(arrowEntity.func_70242_d() * damageMultiplier);
	         
	         // This runs after the multiplier, so the bonus is not scaled: base 2.0 at multiplier
	         // 1.5 with level 2 gives 3.0 + 1.5 = 4.5.
	         int powerLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, bowStack);
	         if (powerLevel > 0) {
	        	 arrowEntity.func_70239_b(arrowEntity.func_70242_d() + powerLevel * 0.5 + 0.5);
	         }
	         
	         int punchLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, bowStack);
	         if (punchLevel > 0) {
	        	 arrowEntity.func_70240_a(punchLevel);
	         }
	         
	         if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, bowStack) > 0) {
	        	 arrowEntity.func_70015_d(100);
	         }

	         if (infiniteArrow) {
	        	 arrowEntity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
	         }
	         
	         // The arrow is added only on the server branch; the sound, ammo, durability and stat
	         // steps below run on both sides.
	         world.func_217376_c(arrowEntity);
		}
		
		// Pitch rises with power, from about 0.63 to 0.83 at power 0 up to about 1.13 to 1.33 at
		// full power.
		world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F,
				1.0F / (player.func_70681_au().nextFloat() * 0.4F + 1.2F) + power * 0.5F);

		// One arrow is spent unless the shot was free; an emptied stack is then removed from the
		// inventory.
		if (!infiniteArrow && !player.func_184812_l_()) {
			arrowStack.func_190918_g(1);
			
			if (arrowStack.func_190926_b()) {
				player.field_71071_by.func_184437_d(arrowStack);
			}
		}
		
	    bowStack.func_222118_a(1, player, (user) -> {
	    	user.func_213334_d(player.func_184600_cs());
	    });
		
		player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
		
		// A zero cooldown leaves the item free to fire again right away.
		if (this.shotCooldown > 0) {
			player.func_184811_cZ().func_185145_a(this, this.shotCooldown);
		}
	}
	
   /**
    * Derives yaw and pitch from the velocity just set, converting radians to degrees with 180 / π.
    */
   private void forceArrowRotation(AbstractArrowEntity arrow) {
	      Vector3d motion = arrow.func_213322_ci();
	      double horizontal = MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
	      
	      // Set yaw based on horizontal motion
	      arrow.field_70177_z = (float) (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / (float) Math.PI));
	      
	      // Set pitch based on vertical motion
	      arrow.field_70125_A = (float) (MathHelper.func_181159_b(motion.field_72448_b, horizontal) * (180F / (float) Math.PI));
	      
	      // Sync previous rotations so interpolation doesn't "lag" the arrow
	      arrow.field_70126_B = arrow.field_70177_z;
	      // Copying the new angles into the previous-rotation fields stops the first frame turning
	      // from the old angles.
	      arrow.field_70127_C = arrow.field_70125_A;
	    }

	/**
	 * Eases the draw ratio as (p² + 2p) / 3 and caps it at 1: with drawTime 20, charge 10 gives
	 * 0.4167 and charge 20 or more gives 1.
	 */
	public float getCustomPowerForTime(int charge) {	
		float power = (float) charge / (float) drawTime;
		power = (power * power + power * 2.0F) / 3.0F;

		if (power > 1.0F) {
			power = 1.0F;
		}

		return power;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected) {
		super.func_77663_a(itemStack, world, entity, itemSlot, isSelected);

		if (this.ability == null) {
			return;
		}

		if (!(entity instanceof PlayerEntity)) {
			return;
		}

		// The removal check runs only where world.field_72995_K is false.
		if (entity.field_70170_p.field_72995_K) {
			return;
		}

		PlayerEntity owner = (PlayerEntity) entity;
		IAbilityData abilityDataProps = AbilityDataCapability.get(owner);
		boolean deleteBow = true;

		// Null entries are skipped, and the first active item spawn component is enough to keep
		// the bow.
		for (IAbility ability : abilityDataProps.getEquippedAbilities()) {
			if (ability == null) {
				continue;
			}

			Optional<ItemSpawnComponent> itemSpawnComponent = ability.getComponent(ModAbilityKeys.ITEM_SPAWN);
			if (itemSpawnComponent.isPresent() && itemSpawnComponent.get().isActive()) {
				deleteBow = false;
				break;
			}
		}

		if (deleteBow) {
			owner.field_71071_by.func_184437_d(itemStack);
		}
	}

	@Override
	public boolean onEntityItemUpdate(ItemStack itemStack, ItemEntity entityItem) {
		// Only ability-bound bows are affected: a live dropped entity holding one has func_70106_y
		// called on it.
		if (this.ability != null && entityItem.func_70089_S()) {
			entityItem.func_70106_y();
		}

		// Returns true only for ability-bound bows, telling Forge to skip the normal dropped-item
		// update.
		return this.ability != null;
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return this.ability == null;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BOW;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		if (this.ability != null) {
			return false;
		}

		// Standalone bows accept only BOW and BREAKABLE enchantment types at the table.
		return enchantment.field_77351_y == EnchantmentType.BOW || enchantment.field_77351_y == EnchantmentType.BREAKABLE;
	}

	@Override
	public int func_77619_b() {
		// An ability-bound bow returns 0 and a standalone bow 1.
		return this.ability == null ? 1 : 0;
	}
	
	@Override
	public Predicate<ItemStack> func_220004_b() {
		return ARROW_AMMO;
	}
	
	public CartBowItem setDamageMultiplier(float damageMultiplier) {
		this.damageMultiplier = damageMultiplier;
		return this;
	}

	public CartBowItem setArrowSpeedMultiplier(float arrowSpeedMultiplier) {
		this.arrowSpeedMultiplier = arrowSpeedMultiplier;
		return this;
	}

	public CartBowItem setInaccuracy(float inaccuracy) {
		this.inaccuracy = inaccuracy;
		return this;
	}

	public CartBowItem setShotCooldown(int shotCooldown) {
		this.shotCooldown = shotCooldown;
		return this;
	}

	public CartBowItem setDrawTime(int drawTime) {
		// A drawTime of 0 or less becomes 1, so full power is reached after a single tick.
		this.drawTime = Math.max(1, drawTime);
		return this;
	}
	
}
