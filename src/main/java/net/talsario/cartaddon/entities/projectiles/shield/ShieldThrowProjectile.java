/*
 * Runs a thrown item as a projectile that flies out and comes back, with all decisions made on the
 * server. Each tick it either flies outward testing for hits, or homes on the thrower's eye
 * position and hands the carried stack back once within 1.6 blocks. The stack, return hand,
 * returning flag and damage are kept in synced data parameters. The tick counter stays server-side
 * and is saved to NBT along with them. Arrival, a missing or dead thrower, and removal each empty
 * the stack after handing it back or dropping it, so it is given out at most once.
 */
package net.talsario.cartaddon.entities.projectiles.shield;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

/**
 * A thrown item that flies outward for a short time, then homes back to the thrower.
 * The carried stack is handed back to the return hand (main hand by default, or off-hand),
 * and the thrower's persistent data is flagged once the item has returned.
 * If the thrower is gone, the stack is dropped instead.
 */
public class ShieldThrowProjectile extends AbilityProjectileEntity
{
	/**
	 * These are keys in the thrower's persistent data. When the item comes back, flagReturned sets
	 * the returned key true and the active key false.
	 */
	public static final String TAG_ACTIVE   = "cartaddon_thrown_item_active";
	public static final String TAG_RETURNED = "cartaddon_thrown_item_returned";

	/**
	 * These values go through the entity data manager so clients see them. Their defaults are
	 * registered in func_70088_a.
	 */
	private static final DataParameter<ItemStack>  THROWN_STACK     = EntityDataManager.func_187226_a(ShieldThrowProjectile.class, DataSerializers.field_187196_f);
	private static final DataParameter<Boolean>    RETURNING         = EntityDataManager.func_187226_a(ShieldThrowProjectile.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean>    OFFHAND           = EntityDataManager.func_187226_a(ShieldThrowProjectile.class, DataSerializers.field_187198_h);
	private static final DataParameter<Float>      PROJECTILE_DAMAGE = EntityDataManager.func_187226_a(ShieldThrowProjectile.class, DataSerializers.field_187193_c);

	/**
	 * Number of ticks the item flies outward before turning back on its own, counted by age on the
	 * server only.
	 */
	private static final int OUTBOUND_TICKS = 22;
	/**
	 * Base and per-block terms of the homing speed computed in the tick.
	 */
	private static final double RETURN_BASE_SPEED    = 0.55D;
	private static final double RETURN_SPEED_PER_BLOCK = 0.07D;
	private int age;
	
	/**
	 * Guards the removal override so the stack is given back or dropped only once, even if removal
	 * runs again.
	 */
	private boolean safetyReturnedOrDropped = false;

	public ShieldThrowProjectile(EntityType type, World world) {
		super(type, world);
		this.init();
	}

	public ShieldThrowProjectile(World world, LivingEntity thrower, AbilityCore<?> parent) {
		this((EntityType)ShieldProjectiles.THROWN_ITEM.get(), world, thrower, parent);
	}

	public ShieldThrowProjectile(EntityType type, World world, LivingEntity thrower, AbilityCore<?> parent) {
		super(type, world, thrower, parent);
		init();
	}

	/**
	 * Shared by both constructors. Damage goes through setProjectileDamage so the synced value and
	 * the parent's damage start equal at 10.
	 */
	private void init() {
		this.setMaxLife(200);
		this.setBlocksAffectedLimit(0);
		this.setProjectileDamage(10.0F);
		this.func_189654_d(true);
	}

	@Override
	public void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(THROWN_STACK, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(RETURNING, false);
		this.field_70180_af.func_187214_a(OFFHAND, false);
		this.field_70180_af.func_187214_a(PROJECTILE_DAMAGE, 10.0F);
	}

	/**
	 * Null is stored as the empty stack, so readers never get null.
	 */
	public void setThrownStack(ItemStack stack) {
		this.field_70180_af.func_187227_b(THROWN_STACK, stack == null ? ItemStack.field_190927_a : stack);
	}

	public ItemStack getThrownStack() {
		return this.field_70180_af.func_187225_a(THROWN_STACK);
	}

	/**
	 * Stored as one boolean: only OFF_HAND sets it, and any other hand returns to the main hand.
	 */
	public void setReturnHand(Hand hand) {
		this.field_70180_af.func_187227_b(OFFHAND, hand == Hand.OFF_HAND);
	}

	public Hand getReturnHand() {
		return this.field_70180_af.func_187225_a(OFFHAND) ? Hand.OFF_HAND : Hand.MAIN_HAND;
	}

	public boolean isReturning() {
		return this.field_70180_af.func_187225_a(RETURNING);
	}

	/**
	 * Turning back cuts the current motion to a quarter, e.g. (1.0, 0, 0.4) becomes (0.25, 0,
	 * 0.1). This runs once per flight, because both callers act only while the item is not yet
	 * returning.
	 */
	public void setReturning(boolean returning) {
		this.field_70180_af.func_187227_b(RETURNING, returning);
		this.field_70145_X = returning;
		this.func_189654_d(true);
		if (returning) {
			Vector3d dm = this.func_213322_ci();
			this.func_213293_j(dm.field_72450_a * 0.25D, dm.field_72448_b * 0.25D, dm.field_72449_c * 0.25D);
		}
	}

	/**
	 * Writes both the synced value, which the impact code reads, and the parent's damage.
	 */
	public void setProjectileDamage(float damage) {
		this.field_70180_af.func_187227_b(PROJECTILE_DAMAGE, damage);
		this.setDamage(damage);
	}

	public float getProjectileDamage() {
		return this.field_70180_af.func_187225_a(PROJECTILE_DAMAGE);
	}

	@Override
	public void func_70071_h_() {
		// Saves the previous position and rotation, advances the tick count and runs the base tick
		// directly, not the parent's tick, so all motion below is this class's own.
		this.field_70169_q = this.func_226277_ct_();
		this.field_70167_r = this.func_226278_cu_();
		this.field_70166_s = this.func_226281_cx_();
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		++this.field_70173_aa;
		super.func_70030_z();

		// Homing, hits and hand-back run only on the server; clients only apply the movement step
		// below.
		if (!this.field_70170_p.field_72995_K) {
			++this.age;
			LivingEntity thrower = (LivingEntity)this.getThrower();
			// A missing or dead thrower ends the flight by dropping the stack where the projectile
			// is.
			if (thrower == null || !thrower.func_70089_S()) {
				dropStackAndRemove();
				return;
			}
			if (!this.isReturning() && this.age >= OUTBOUND_TICKS) {
				this.setReturning(true);
			}
			if (!this.isReturning()) {
				// Hits are tested only on the outward leg, so a returning item damages nothing.
				RayTraceResult hit = ProjectileHelper.func_234618_a_(this, this::func_230298_a_);
				if (hit.func_216346_c() != RayTraceResult.Type.MISS) {
					handleImpact(hit);
				}
			}
			if (this.isReturning()) {
				// This is the vector from the projectile to the thrower's eye point; its length is
				// the remaining distance.
				Vector3d target = thrower.func_174824_e(1.0F).func_178788_d(this.func_213303_ch());
				double dist = target.func_72433_c();
				// On arrival the stack is already empty when the removal call runs, so the removal
				// override hands nothing out a second time.
				if (dist < 1.6D) {
					returnItemToThrower(thrower);
					flagReturned(thrower);
					this.func_70106_y();
					return;
				}
				Vector3d dir = target.func_72432_b();
				// For example, at 10 blocks the speed is 0.55 + 10 × 0.07 = 1.25. The 1.9 cap
				// applies from about 19.3 blocks. Speed is recomputed every tick, so the item
				// slows as it closes in.
				double speed = Math.min(1.9D, RETURN_BASE_SPEED + dist * RETURN_SPEED_PER_BLOCK);
				this.func_213317_d(dir.func_186678_a(speed));
			}
		}

		// Position advances by the current motion on both sides, then the rotation is turned
		// toward the direction of travel.
		Vector3d motion = this.func_213322_ci();
		this.func_70107_b(this.func_226277_ct_() + motion.field_72450_a, this.func_226278_cu_() + motion.field_72448_b, this.func_226281_cx_() + motion.field_72449_c);
		ProjectileHelper.func_188803_a(this, 0.2F);

		// Outward flight loses 1% of its speed per tick, so after 22 ticks about 0.99^22 ≈ 0.80 of
		// the launch speed remains. Homing motion is never damped.
		if (!this.isReturning()) {
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.99D));
		}
	}

	/**
	 * Damages only a living entity other than the thrower, with the thrower as the damage source's
	 * owner. Any hit, including a block, turns the item back at once.
	 */
	private void handleImpact(RayTraceResult result) {
		LivingEntity thrower = (LivingEntity)this.getThrower();
		if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
			Entity hit = ((EntityRayTraceResult)result).func_216348_a();
			if (hit != null && hit != thrower && hit instanceof LivingEntity) {
				DamageSource src = DamageSource.func_76356_a(this, (Entity)thrower);
				hit.func_70097_a(src, this.getProjectileDamage());
			}
		}
		this.setReturning(true);
	}

	@Override
	protected boolean func_230298_a_(Entity entity) {
		LivingEntity thrower = (LivingEntity)this.getThrower();
		if (entity == thrower) return false;
		return super.func_230298_a_(entity);
	}

	
	@Override
	public void func_70106_y() {
		// Client-side calls and repeat calls skip the hand-back.
		if (!this.field_70170_p.field_72995_K && !this.safetyReturnedOrDropped) {
			// If the projectile is removed while still carrying the item, give it back or drop it.
			this.safetyReturnedOrDropped = true;
			ItemStack stack = this.getThrownStack();
			if (!stack.func_190926_b()) {
				LivingEntity thrower = (LivingEntity)this.getThrower();
				if (thrower != null && thrower.func_70089_S()) {
					returnItemToThrower(thrower);
					flagReturned(thrower);
				} else {
					// With no living thrower, the stack drops at the projectile's position.
					this.func_199701_a_(stack);
					this.setThrownStack(ItemStack.field_190927_a);
				}
			}
		}
		super.func_70106_y();
	}

	/**
	 * A player gets the stack in the chosen hand, merged into a matching stack there, or in the
	 * inventory, and any excess is dropped; a non-player thrower drops it. The stack is then
	 * cleared so no other path can hand it out again.
	 */
	private void returnItemToThrower(LivingEntity thrower) {
		ItemStack stack = this.getThrownStack();
		if (stack.func_190926_b()) return;
		if (thrower instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity)thrower;
			Hand hand = this.getReturnHand();
			ItemStack inHand = player.func_184586_b(hand);
			if (inHand.func_190926_b()) {
				// Put directly into the hand
				player.func_184611_a(hand, stack);
			} else if (ItemStack.func_179545_c(inHand, stack) && ItemStack.func_77970_a(inHand, stack) && inHand.func_190916_E() < inHand.func_77976_d()) {
				// Stack into same item
				int canAdd = Math.min(stack.func_190916_E(), inHand.func_77976_d() - inHand.func_190916_E());
				// For example, with 60 in hand, a max of 64 and 10 returning, canAdd is 4: the
				// hand reaches 64 and the remaining 6 go to the inventory or are dropped.
				inHand.func_190917_f(canAdd);
				stack.func_190918_g(canAdd);
				if (!stack.func_190926_b() && !player.field_71071_by.func_70441_a(stack)) {
					player.func_71019_a(stack, false);
				}
			} else {
				// Try inventory, else drop
				if (!player.field_71071_by.func_70441_a(stack)) {
					player.func_71019_a(stack, false);
				}
			}
		} else {
			// Non-player: just drop
			thrower.func_199701_a_(stack);
		}
		this.setThrownStack(ItemStack.field_190927_a);
	}

	/**
	 * Drops the stack itself and then calls the parent's removal directly, bypassing this class's
	 * removal override.
	 */
	private void dropStackAndRemove() {
		ItemStack stack = this.getThrownStack();
		if (!stack.func_190926_b()) this.func_199701_a_(stack);
		this.setThrownStack(ItemStack.field_190927_a);
		super.func_70106_y();
	}

	/**
	 * The returned flag is set in both the arrival path and the removal path, each time right
	 * after the hand-back.
	 */
	private void flagReturned(LivingEntity thrower) {
		CompoundNBT data = thrower.getPersistentData();
		data.func_74757_a(TAG_RETURNED, true);
		data.func_74757_a(TAG_ACTIVE, false);
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		// ThrownStack is written only when the stack is not empty, so a missing key leaves the
		// empty default. Restoring age keeps a reloaded projectile at its place in the 22-tick
		// outward leg.
		if (nbt.func_74764_b("ThrownStack")) this.setThrownStack(ItemStack.func_199557_a(nbt.func_74775_l("ThrownStack")));
		this.field_70180_af.func_187227_b(RETURNING, nbt.func_74767_n("Returning"));
		this.field_70180_af.func_187227_b(OFFHAND, nbt.func_74767_n("Offhand"));
		this.field_70180_af.func_187227_b(PROJECTILE_DAMAGE, nbt.func_74760_g("ProjDamage"));
		this.age = nbt.func_74762_e("Age");
	}

	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		ItemStack stack = this.getThrownStack();
		if (!stack.func_190926_b()) {
			CompoundNBT s = new CompoundNBT();
			stack.func_77955_b(s);
			nbt.func_218657_a("ThrownStack", s);
		}
		nbt.func_74757_a("Returning", this.isReturning());
		nbt.func_74757_a("Offhand", this.field_70180_af.func_187225_a(OFFHAND));
		nbt.func_74776_a("ProjDamage", this.getProjectileDamage());
		nbt.func_74768_a("Age", this.age);
	}
}
