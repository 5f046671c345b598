/*
 * Defines a summoned bison fighter that serves the living entity that creates it. It copies the
 * owner's faction, Busoshoku Haki experience and haki tier, and scales its health and attack from
 * the owner's doriki. The server-side constructor calls setOwner, which stores both the owner
 * reference and its UUID and adds faction targeting and at most one haki goal. getOwner later
 * resolves the UUID back to a player when only the id is known, as after loading from NBT or
 * receiving spawn data on the client. Each server tick checks the owner, and the bison removes
 * itself once the owner is gone, dead or no longer has the kirin ability.
 */
package net.talsario.cartaddon.entities.mobs.ability.kirin;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.ryukirin.KirinHelper;
import net.talsario.cartaddon.entities.mobs.ability.NightmareHoleEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.generic.ImprovedBellyFlopWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.ryukirin.KirinProjectiles;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.ability.NightmareSoldierEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.TailSpinWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class BisonMMAEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData
{
	@Nullable
	private UUID ownerId;
	/**
	 * Cached owner reference; null after loading or on the client until getOwner looks it up from
	 * ownerId.
	 */
	@Nullable
	private LivingEntity owner;
	/**
	 * World game time of the latest command, recorded in setCurrentCommand.
	 */
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	private NPCCommand currentCommand = NPCCommand.IDLE;
	
	public BisonMMAEntity(EntityType type, World world)
	{
		super(type, world);
	}
	
	public BisonMMAEntity(World world, LivingEntity owner) {
		super(KirinProjectiles.BISON_MMA.get(), world);
		// Client copies skip all setup and get the owner only as a UUID through readSpawnData, so
		// the stats, attributes and goals set below exist only on the server.
		if(world == null || world.field_72995_K)
			return;
		this.setOwner(owner);
		this.setDetails();
		IEntityStats props = EntityStatsCapability.get(this);
		props.setHeart(false);
		props.setShadow(true);
		IHakiData ownerHakiProps = HakiDataCapability.get(owner);
		IHakiData hakiProps = HakiDataCapability.get(this);
		hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
		// Toughness, armor, armor toughness and step height are fixed values, independent of the
		// owner.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8D);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15D);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10D);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3D);
		((GroundPathNavigator) this.func_70661_as()).func_179688_b(true);
		// Belly flop and tail spin share priority 2, so melee attack at priority 1 outranks both.
		this.field_70714_bg.func_75776_a(2, new ImprovedBellyFlopWrapperGoal(this));
    	this.field_70714_bg.func_75776_a(2, new TailSpinWrapperGoal(this));
    	// Below 10000 doriki the owner's doriki raises the base values: at 4000 doriki, max health
    	// is 200 + 40 = 240 and attack is 10 + 2 = 12. From 10000 upward they stay at 300 and 15,
    	// which matches the formula's result at exactly 10000.
    	if(EntityStatsCapability.get(owner).getDoriki() < 10000) {
    		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200 + (EntityStatsCapability.get(owner).getDoriki() / 100));
    		this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10 + (EntityStatsCapability.get(owner).getDoriki() / 2000));
    	}
    	else
    	{
    		this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300);
    		this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15);
    	}
    	// Health is set after the max health base value so the bison starts full at its new
    	// maximum rather than the default from createAttributes.
    	this.func_70606_j(this.func_110138_aP());
	}

	/**
	 * Runs from the parent constructor before setOwner, so only goals that need no owner are
	 * registered here; owner-based targeting and haki goals come later in setOwner.
	 */
	@Override
	protected void func_184651_r() {
		CommandAbility.addCommandGoals(this);
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
		this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
		this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8F));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8F));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8F));
		this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8F));
		this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
	}
	
	/**
	 * Registered defaults; on the server the constructor then overrides the health and attack base
	 * values.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
		.func_233815_a_(Attributes.field_233819_b_, 64.0D)
		.func_233815_a_(Attributes.field_233821_d_, 0.22D)
		.func_233815_a_(Attributes.field_233823_f_, 18.0D)
		.func_233815_a_(Attributes.field_233818_a_, 350.0D)
		.func_233815_a_(Attributes.field_233820_c_, 3.0D)
		;
	}
	
	@Override
    protected void func_70088_a() 
	{
		super.func_70088_a();
    }
	
    @Override
    public void remove(boolean keepData) 
	{
    	super.remove(keepData);
    }
    
	/**
	 * Damage is ignored only when its attacking entity is the owner and that owner is a player;
	 * every other source goes through normal damage handling.
	 */
	@Override
	public boolean func_70097_a(DamageSource damageSource, float damageValue)
	{
		if(damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && (damageSource.func_76346_g() == this.getOwner())) return false;
		return super.func_70097_a(damageSource, damageValue);
	}
	
    @Override
    public boolean func_70652_k(Entity target) {
        // Melee damage starts from the current attack attribute, which the constructor derived
        // from the owner's doriki.
        float damage = (float)this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (target instanceof LivingEntity) 
        {
           damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity) target).func_70668_bt());
           // Knockback starts at 0, so any push comes only from the bison's knockback enchantment
           // level.
           knockback = (int)((float)knockback + EnchantmentHelper.func_77501_a(this));
        }
        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) 
        {
           if (knockback > 0) 
           {
              // Push follows the bison's facing yaw at half a unit per knockback level plus 0.1
              // upward; level 2 gives a horizontal push of 1.0.
              target.func_70024_g((double)(-MathHelper.func_76126_a(this.field_70177_z * ((float)Math.PI / 180F)) * (float)knockback * 0.5F), 0.1, (double)(MathHelper.func_76134_b(this.field_70177_z * ((float)Math.PI / 180F)) * (float)knockback * 0.5F));
              // After a knockback hit the bison's own horizontal motion drops to 60 percent while
              // vertical motion is kept.
              this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
           }
           
        }
        // Returns whether the target accepted the damage, regardless of knockback.
        return hurt;
     }
    
    private void setDetails()
    {
    	
    }
    
	@Override
	public void func_70636_d() 
	{        
		// Advances the arm-swing progress before the parent's living update each tick.
		this.func_82168_bl();
        super.func_70636_d();
	}
	
	@Override
	public void func_70071_h_() {
		// Owner checks run only on the server, where removal is decided.
		if (!this.field_70170_p.field_72995_K) {
			// The bison disappears once its owner is gone or dead
			if (this.getOwner() == null || !this.getOwner().func_70089_S()) {
				this.func_70106_y();
				// Returning here skips the parent tick for a bison that has just been removed.
				return;
			}
			// Losing the kirin ability also removes the bison, though the parent tick still runs
			// this one time.
			if (!KirinHelper.hasKirin(this.getOwner()))
				this.func_70106_y();
		}
		super.func_70071_h_();
	}
	
	@Override
	public EntitySize func_213305_a(Pose pose) {
		return super.func_213305_a(pose);
	}
	
	/**
	 * Only the owner UUID is saved; the owner reference is rebuilt later by getOwner.
	 */
	@Override
	public void func_213281_b(CompoundNBT nbt)
	{
		super.func_213281_b(nbt);
		if (this.ownerId != null)
			nbt.func_186854_a("ownerId", this.ownerId);
	}

	@Override
	public void func_70037_a(CompoundNBT nbt)
	{
		super.func_70037_a(nbt);
		// The key is read only if present, leaving owner null so getOwner resolves it on demand.
		if (nbt.func_74764_b("ownerId"))
			ownerId = nbt.func_186857_a("ownerId");
	}

	@Override
	public void writeSpawnData(PacketBuffer buffer) {
		// The client always receives a UUID; when none is known a random one is sent, which will
		// not resolve to the real owner.
		buffer.func_179252_a(this.ownerId != null ? this.ownerId : UUID.randomUUID());
	}

	@Override
	public void readSpawnData(PacketBuffer data) {
		ownerId = data.func_179253_g();

	}

	
	@Override
	public IPacket<?> func_213297_N() {
		// The Forge spawn packet is what makes writeSpawnData and readSpawnData run when the bison
		// appears on clients.
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	/**
	 * Needs a non-null owner: it reads the owner's UUID, faction and abilities directly.
	 */
	public void setOwner(LivingEntity owner)
	{
		this.owner = owner;
		this.ownerId = owner.func_110124_au();
		IEntityStats stats = EntityStatsCapability.get(this);
		stats.setFaction(EntityStatsCapability.get(owner).getFaction());
		Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
		// Nightmare soldiers, nightmare holes and the owner are never chosen as nearest targets,
		// even when in an enemy faction.
		Predicate<Entity> notSame = entity -> !(entity instanceof NightmareSoldierEntity) && !(entity instanceof NightmareHoleEntity) && entity != this.getOwner();
		// With no enemy-faction predicate no faction targeting goals are added, leaving only the
		// HurtByTargetGoal from goal registration.
		if (factionScope != null) {
			this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
		}
		IAbilityData abilityProps = AbilityDataCapability.get(owner); 
		// Tiers are checked from internal destruction down to hardening, and only the first
		// unlocked one gets a goal.
		if(abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE))
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		else if(abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE))
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
		else if(abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE))
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
	}

	@Nullable
	public LivingEntity getOwner() {
		// The lookup searches only players in the world by UUID, so a non-player owner cannot be
		// recovered this way; once found, the reference is cached.
		if (this.owner == null && this.ownerId != null)
			this.owner = this.field_70170_p.func_217371_b(this.ownerId);
		return this.owner;
	}
	
	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender) {
		// Commands are accepted only from the entity that getOwner returns.
		return this.getOwner().equals(commandSender);
	}

	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
		// Each command overwrites the previous time, sender and command; no history is kept.
		this.lastCommandTime = this.field_70170_p.func_82737_E();
		this.lastCommandSender = commandSender;
		this.currentCommand = command;
	}

	@Override
	public NPCCommand getCurrentCommand() {
		return this.currentCommand;
	}

	@Nullable
	@Override
	public LivingEntity getLastCommandSender() {
		return this.lastCommandSender;
	}

	@Override
	public long getLastCommandTime() {
		return this.lastCommandTime;
	}
	
	@Override
	protected boolean func_225511_J_()
	{
		return true;
	}
}
