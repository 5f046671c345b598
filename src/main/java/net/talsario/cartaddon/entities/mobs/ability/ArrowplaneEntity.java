/*
 * Defines a flying mount tied to one owner by UUID. Each server tick it checks that the owner can
 * still be found and that the owner's equipped ArrowplaneAbility reports the plane active, and
 * otherwise calls func_70106_y on itself. Steering reads yaw, pitch and input values from the
 * passenger whose UUID equals ownerId and eases motion toward a target velocity. ownerId is the
 * shared state: it is saved to NBT, sent in spawn data, and decides both who may board and who
 * pilots.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.FlyingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.aro.ArrowplaneAbility;
import net.talsario.cartaddon.entities.projectiles.aro.AroProjectiles;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

public class ArrowplaneEntity extends FlyingEntity implements IEntityAdditionalSpawnData {
	
	/**
	 * Scales the target velocity per unit of input: with yaw 0 and full forward input the target z
	 * is 1.5.
	 */
	private static final float FLIGHT_SPEED = 1.5F;
	/**
	 * Fraction of the gap between current and target motion that is closed each tick.
	 */
	private static final float ACCELERATION = 0.25F;
	private static final double PASSENGER_BACK_OFFSET = 1.5D;
	/**
	 * Counts the pilot too, so at most one other player rides along.
	 */
	private static final int MAX_PASSENGERS = 2;
	
	/**
	 * Null unless the owner constructor, NBT or spawn data sets it; while it is null nobody can
	 * board and func_184179_bs returns null.
	 */
	@Nullable private UUID ownerId;
	
	public ArrowplaneEntity(EntityType<ArrowplaneEntity> type, World world) {
		super(type, world);
		this.func_189654_d(true);
		this.func_110163_bv();
		this.field_70138_W = 0.0F;
	}
	
	public ArrowplaneEntity(World world, PlayerEntity owner) {
		this(AroProjectiles.ARROWPLANE.get(), world);
		this.ownerId = owner.func_110124_au();
	}
	
	@Override
	protected void func_184651_r() {
	}
	
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return FlyingEntity.func_233666_p_() //
				.func_233815_a_(Attributes.field_233818_a_, 40.0F) //
				.func_233815_a_(Attributes.field_233821_d_, 0.6D) //
				.func_233815_a_(Attributes.field_233822_e_, 0.6D) //
				.func_233815_a_(Attributes.field_233819_b_, 16.0F);
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.func_189654_d(true);
		this.field_70143_R = 0.0F;
		
		if(!this.field_70170_p.field_72995_K) {
			// A null ownerId is handled the same way as an owner that cannot be found.
			PlayerEntity owner = this.ownerId == null ? null : this.field_70170_p.func_217371_b(this.ownerId);
			if(owner == null || !owner.func_70089_S()) {
				this.func_70106_y();
				return;
			}
			
			ArrowplaneAbility ability = AbilityDataCapability.get(owner).getEquippedAbility(ArrowplaneAbility.INSTANCE);
			if(ability == null || !ability.isPlaneActive()) {
				this.func_70106_y();
				return;
			}
		}
	}
	
	@Override
	public void func_213352_e(Vector3d input) {
		Entity controller = this.func_184179_bs();
		if(controller instanceof PlayerEntity) {
			PlayerEntity rider = (PlayerEntity) controller;
			float yaw = rider.field_70177_z;
			float pitch = rider.field_70125_A;
			float forward = rider.field_191988_bg;
			// Side input is reduced to 65 percent of the value read.
			float strafe = rider.field_70702_br * 0.65F;
			
			this.field_70177_z = yaw;
			this.field_70761_aq = yaw;
			this.field_70759_as = yaw;
			this.field_70125_A = pitch * 0.25F;
			
			if(this.func_184186_bw()) {
				float rad = 0.017453292F;
				// The sin and cos terms rotate the input into world axes: yaw 0, forward 1 and
				// strafe 0 give x 0 and z 1.5.
				double x = (-MathHelper.func_76126_a(yaw * rad) * forward + MathHelper.func_76134_b(yaw * rad) * strafe) * FLIGHT_SPEED;
				double z = (MathHelper.func_76134_b(yaw * rad) * forward + MathHelper.func_76126_a(yaw * rad) * strafe) * FLIGHT_SPEED;
				// Vertical target applies only while forward is positive: pitch 90 with forward 1
				// gives y -1.2, and otherwise y is 0.
				double y = forward > 0.0F ? (-MathHelper.func_76126_a(pitch * rad) * FLIGHT_SPEED * 0.80D * forward) : 0.0D;
				Vector3d target = new Vector3d(x, y, z);
				Vector3d motion = this.func_213322_ci();
				// Moves a quarter of the way toward the target each tick: from rest toward z 1.5,
				// motion becomes 0.375, then 0.65625.
				Vector3d next = motion.func_178787_e(target.func_178788_d(motion).func_186678_a(ACCELERATION));
				
				this.func_213317_d(next);
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				this.field_70143_R = 0.0F;
			}
			else {
				this.func_213317_d(Vector3d.field_186680_a);
			}
		}
		else {
			this.func_213317_d(Vector3d.field_186680_a);
		}
	}
	
	@Nullable
	@Override
	public Entity func_184179_bs() {
		// Only the passenger matching ownerId is returned as controller, so other riders never
		// steer.
		if(this.ownerId == null) {
			return null;
		}
		for(Entity passenger : this.func_184188_bt()) {
			if(this.ownerId.equals(passenger.func_110124_au())) {
				return passenger;
			}
		}
		return null;
	}
	
	@Override
	public boolean func_82171_bF() {
		return this.func_184179_bs() instanceof PlayerEntity;
	}
	
	@Override
	protected boolean func_184219_q(Entity passenger) {
		if(!(passenger instanceof PlayerEntity))
			return false;
		if(this.func_184188_bt().size() >= MAX_PASSENGERS)
			return false;
		if(this.ownerId == null)
			return false;
		
		if(this.ownerId.equals(passenger.func_110124_au())) {
			return true;
		}
		
		// Other players may only board once the owner is piloting
		return this.func_184179_bs() != null;
	}
	
	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		if(hand != Hand.MAIN_HAND) {
			return ActionResultType.PASS;
		}
		
		// Reuses the boarding rules, so a refused player gets FAIL and no riding call is made.
		if(!this.func_184219_q(player)) {
			return ActionResultType.FAIL;
		}
		
		// Only the server starts riding and returns CONSUME; the client returns SUCCESS.
		if(!this.field_70170_p.field_72995_K) {
			player.func_184205_a(this, true);
			return ActionResultType.CONSUME;
		}
		
		return ActionResultType.SUCCESS;
	}
	
	@Override
	public void func_184232_k(Entity passenger) {
		if(!this.func_184196_w(passenger)) {
			return;
		}
		
		// The pilot sits at the entity's position, and any other rider sits 1.5 behind along the
		// facing: with yaw 0, x is unchanged and z is 1.5 less.
		boolean pilot = this.ownerId != null && this.ownerId.equals(passenger.func_110124_au());
		double back = pilot ? 0.0D : PASSENGER_BACK_OFFSET;
		float yaw = this.field_70177_z * 0.017453292F;
		double x = this.func_226277_ct_() + MathHelper.func_76126_a(yaw) * back;
		double z = this.func_226281_cx_() - MathHelper.func_76134_b(yaw) * back;
		
		passenger.func_70107_b(x, this.func_226278_cu_() + this.func_70042_X(), z);
		passenger.field_70143_R = 0.0F;
	}
	
	@Override
	public double func_70042_X() {
		return 0.35D;
	}
	
	@Override
	public boolean func_225503_b_(float distance, float multiplier) {
		return false;
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}
	
	@Override
	public boolean func_70104_M() {
		return false;
	}
	
	@Override
	public boolean func_213397_c(double distance) {
		return false;
	}
	
	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		// Nothing is written for a null owner, and func_70037_a then leaves ownerId as it was.
		if(this.ownerId != null) {
			nbt.func_186854_a("ArrowplaneOwner", this.ownerId);
		}
	}
	
	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if(nbt.func_186855_b("ArrowplaneOwner")) {
			this.ownerId = nbt.func_186857_a("ArrowplaneOwner");
		}
	}
	
	@Override
	public void writeSpawnData(PacketBuffer buffer) {
		// A null UUID cannot be written, so a placeholder is sent that readSpawnData turns back
		// into null; both methods must use the same placeholder.
		buffer.func_179252_a(this.ownerId == null ? new UUID(0L, 0L) : this.ownerId);
	}
	
	@Override
	public void readSpawnData(PacketBuffer buffer) {
		UUID id = buffer.func_179253_g();
		this.ownerId = id.equals(new UUID(0L, 0L)) ? null : id;
	}
	
	@Nullable
	public UUID getOwnerId() {
		return this.ownerId;
	}
	
	@Override
	public IPacket<?> func_213297_N() {
		// Forge's spawning packet lets writeSpawnData and readSpawnData carry ownerId to clients,
		// where func_184179_bs and the boarding rules depend on it.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
