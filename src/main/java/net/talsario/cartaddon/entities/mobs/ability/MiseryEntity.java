/*
 * A summoned mob bound to an owning living entity. The two-argument constructor copies the owner's
 * Busoshoku experience, sets fixed attribute bases and scales health and attack from the owner's
 * doriki. setOwner copies the owner's faction and adds target goals and haki goals that match the
 * owner's unlocked abilities. The owner is held both as a reference and as a UUID, and getOwner
 * rebuilds the reference through func_217371_b when only the UUID is known, as after func_70037_a
 * or readSpawnData. Commands are accepted only from the resolved owner and are recorded with
 * sender and world time.
 */
package net.talsario.cartaddon.entities.mobs.ability;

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
import net.talsario.cartaddon.entities.mobs.goals.abilities.soru.HeavenlyBonBonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.soru.TenmanDaijizaiTenjinWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.soru.SoruProjectiles;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.brawler.ChargedPunchWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiFullbodyHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.HaoshokuHakiInfusionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class MiseryEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

	/**
	 * Written by func_213281_b and writeSpawnData and read back by func_70037_a and readSpawnData;
	 * the owner reference below is rebuilt from it on demand by getOwner.
	 */
	@Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;
    /**
     * World time taken from func_82737_E in setCurrentCommand; it stays 0 until the first command
     * arrives.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    /**
     * Starts at IDLE and changes only through setCurrentCommand.
     */
    private NPCCommand currentCommand = NPCCommand.IDLE;
    
	/**
	 * Sets no owner, stats or ability goals. Such an instance gets its ownerId only from
	 * func_70037_a or readSpawnData; without one, func_70071_h_ removes it where field_72995_K is
	 * false.
	 */
	public MiseryEntity(EntityType type, World world) {
		super(type, world);
	}	
	
	public MiseryEntity(World world, LivingEntity owner) {
		super((EntityType<? extends OPEntity>) SoruProjectiles.MISERY.get(), world);
		
        // When world is null or field_72995_K is true the constructor stops here, so that side
        // gets no owner, stats, attribute bases or ability goals from it; readSpawnData supplies
        // the ownerId there instead.
        if (world == null || world.field_72995_K) {
            return;
        }

        // setOwner copies the owner's faction before it builds the faction-based target goals from
        // ModEntityPredicates.getEnemyFactions, so the predicate sees the owner's faction.
        this.setOwner(owner);
        this.setDetails();

        IEntityStats props = EntityStatsCapability.get(this);
        
        props.setHeart(false);
        props.setShadow(true);

        
        // Only Busoshoku experience is copied, and only once at construction, so later changes to
        // the owner's haki are not carried over.
        IHakiData ownerHakiProps = HakiDataCapability.get(owner);
        IHakiData hakiProps = HakiDataCapability.get(this);
        hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
        
        // Fixed bases that do not depend on the owner; health and attack are set separately by the
        // doriki branch below.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(15.0);
        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(30.0);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(15.0);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(5.0);
        this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(10.0);
        ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
        
        
        // These ability goals sit at priority 2, after the priority-1 melee goal and haki goals in
        // selection order.
        this.field_70714_bg.func_75776_a(2, new ChargedPunchWrapperGoal(this));
        this.field_70714_bg.func_75776_a(2, new TenmanDaijizaiTenjinWrapperGoal(this));
        this.field_70714_bg.func_75776_a(2, new HeavenlyBonBonWrapperGoal(this));
        
        // Stats scale with the owner's doriki below 10000, fixed above
        if ((EntityStatsCapability.get(owner)).getDoriki() < 10000.0D) {
        	 // Example: doriki 5000 gives max health 250 + 5000/25 = 450 and attack 25 + 5000/1000
        	 // = 30. Near 10000 the formulas approach 650 and 35, the fixed values of the else
        	 // branch, so the two branches meet at the threshold.
        	 double maxHealth = 250.0D + (EntityStatsCapability.get(owner)).getDoriki() / 25.0D;
             this.func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealth);
             // Only this branch calls func_70606_j with the new maximum; the else branch raises
             // the base without touching the current value.
             this.func_70606_j((float)maxHealth);
             this.func_110148_a(Attributes.field_233823_f_).func_111128_a(25.0D + (EntityStatsCapability.get(owner)).getDoriki() / 1000.0D);
        } else {
             this.func_110148_a(Attributes.field_233818_a_).func_111128_a(650.0D);
             this.func_110148_a(Attributes.field_233823_f_).func_111128_a(35.0D); 
        }
    }

    /**
     * These goals do not depend on the owner; the owner-dependent target and haki goals are added
     * later by setOwner.
     */
    protected void func_184651_r() {
    	CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this, new Class[0]));
    }

    /**
     * Defaults layered on OPEntity's. Max health 650 matches the doriki branch at or above 10000,
     * and attack 25 matches what that branch yields at zero doriki.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
        				.func_233815_a_(Attributes.field_233819_b_, 64.0D)
        				.func_233815_a_(Attributes.field_233821_d_, 0.6D)
        				.func_233815_a_(Attributes.field_233823_f_, 25.0D)
        				.func_233815_a_(Attributes.field_233818_a_, 650.0D)
        				.func_233815_a_(Attributes.field_233820_c_, 3.0D);
    }

    protected void func_70088_a() {
        super.func_70088_a();
    }

    public void remove(boolean keepData) {
        super.remove(keepData);
    }
    
    /**
     * The instanceof check limits the guard to player owners; a non-player owner can still damage
     * the mob, and all other damage goes to the superclass.
     */
    public boolean func_70097_a(DamageSource damageSource, float damageValue) {
        // The owning player can't hurt it
        if (damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource
          .func_76346_g() == getOwner())
        {
        	return false;
        }
        return super.func_70097_a(damageSource, damageValue);
    }

    /**
     * Damage is this mob's func_233823_f_ value plus EnchantmentHelper.func_152377_a for the held
     * item against the target. Knockback comes only from EnchantmentHelper.func_77501_a, so with
     * none of it the push and the motion scaling below are skipped.
     */
    public boolean func_70652_k(Entity target) {
        float damage = (float)func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (target instanceof LivingEntity) {
        	damage += (float)EnchantmentHelper.func_152377_a(func_184614_ca(), ((LivingEntity)target).func_70668_bt());
        	knockback += EnchantmentHelper.func_77501_a(this);
        }        
        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        
        if (hurt && knockback > 0) {
          // field_70177_z is turned from degrees into radians. Push strength is 0.5 per knockback
          // level, plus a fixed 0.1 upward.
          target.func_70024_g(-MathHelper.func_76126_a(field_70177_z * 3.1415927F / 180.0F) * knockback * 0.5F, 0.1D, 
        		  MathHelper.func_76134_b(field_70177_z * 3.1415927F / 180.0F) * knockback * 0.5F);
          // After a successful push, this mob's own func_213322_ci vector is multiplied by 0.6 on
          // x and z and kept on y.
          func_213317_d(func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
        }
        return hurt;
    }

    public boolean func_230279_az_() { return true; }    
    
    private void setDetails() {
    }

    public void func_70636_d() {
    	// func_82168_bl runs before the superclass update on every call.
    	func_82168_bl();
        super.func_70636_d();
    }

    /**
     * Where field_72995_K is false, an unresolved owner or one failing func_70089_S makes the mob
     * call func_70106_y and skip the superclass tick entirely for that tick.
     */
    public void func_70071_h_() {
        if (!this.field_70170_p.field_72995_K && (
        		getOwner() == null || !getOwner().func_70089_S())) {
        	func_70106_y();
        	return;
        }
        super.func_70071_h_();
    }

    public EntitySize func_213305_a(Pose pose) {
    	return super.func_213305_a(pose);
    }

    /**
     * ownerId is the only field this class adds to the NBT; currentCommand, lastCommandSender and
     * lastCommandTime are not written, so after a reload currentCommand starts again at IDLE.
     */
    public void func_213281_b(CompoundNBT nbt) {
    	super.func_213281_b(nbt);
        if (this.ownerId != null) {
            nbt.func_186854_a("ownerId", this.ownerId);
        }
    }

    /**
     * Only the UUID is restored; the owner reference stays null until the next getOwner call looks
     * it up.
     */
    public void func_70037_a(CompoundNBT nbt) {
    	super.func_70037_a(nbt);
        if (nbt.func_74764_b("ownerId")) {
            this.ownerId = nbt.func_186857_a("ownerId");
        }
    }
    
    /**
     * When ownerId is null a UUID built from two zero longs is written, so readSpawnData always
     * has a value to read.
     */
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
    }

    public void readSpawnData(PacketBuffer data) {
        // Whatever UUID arrives is stored as is, so ownerId is never null on the receiving side
        // after spawn.
        this.ownerId = data.func_179253_g();
    }
    
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * owner must be non-null because its UUID is read at once. Each call adds new target and haki
     * goals alongside any added before; none are removed.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
        
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());
        
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
        // The nearest-target goal uses the enemy-faction predicate minus NightmareSoldierEntity,
        // but the hurt-by goal uses the faction predicate alone, so a NightmareSoldierEntity that
        // attacks can still become the target.
        Predicate<Entity> notSame = entity -> !(entity instanceof NightmareSoldierEntity); // <- those minions.
        // With a null predicate neither faction goal is added, which leaves only the
        // HurtByTargetGoal from func_184651_r for targeting.
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope,new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, 
            		MobEntity.class, 10, true, true, factionScope.and(notSame)));
        } 
        
        IAbilityData abilityProps = AbilityDataCapability.get(owner);
        if (abilityProps.hasUnlockedAbility(HaoshokuHakiInfusionAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new HaoshokuHakiInfusionWrapperGoal(this));
        }

        if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        }
        
        if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
        }
        
        // Full-body and plain hardening are exclusive: an owner with both gets only the full-body
        // goal.
        if (abilityProps.hasUnlockedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiFullbodyHardeningWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
        }
    }

    /**
     * Caches the first successful lookup. A failed lookup leaves owner null, so the next call
     * tries again.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }
        return this.owner;
    }

    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Compares the resolved owner to the sender with equals; no one else passes.
        return getOwner().equals(commandSender);
    }
    
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // Recording the world time lets getLastCommandTime report when the current command was
        // set.
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }
    
    public NPCCommand getCurrentCommand() {
        return this.currentCommand;
    }
    
    @Nullable
    public LivingEntity getLastCommandSender() {
        return this.lastCommandSender;
    }
    
    public long getLastCommandTime() {
        return this.lastCommandTime;
    }

    protected boolean func_225511_J_() {
        return true;
    }
}
