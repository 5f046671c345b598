/*
 * Runs a summoned brachiosaur fighter bound to an owning living entity. The owner constructor, on
 * the server only, copies the owner's faction, Busoshoku Haki experience and strongest unlocked
 * haki ability into it and scales its health and attack damage from the owner's doriki. Each
 * server tick removes it once the owner is gone, dead or no longer has Kirin. The owner is kept as
 * a cached entity plus a UUID; only the UUID is saved to NBT and sent to clients in the spawn
 * packet, and getOwner rebuilds the entity from it when needed.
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

public class BrachiosaurMMAEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

	@Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;
    
    /**
     * World game time of the latest command, set in setCurrentCommand; zero until a command
     * arrives.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    /**
     * Starting at IDLE means getCurrentCommand has a command to return before any command is
     * received.
     */
    private NPCCommand currentCommand = NPCCommand.IDLE;
    
	
	/**
	 * The entity type factory uses this form; it sets no owner, so such an instance learns its
	 * owner id only from NBT or spawn data.
	 */
	public BrachiosaurMMAEntity(EntityType type, World world) { super(type, world); }
	
    public BrachiosaurMMAEntity(World world, LivingEntity owner)  
    {
        super(KirinProjectiles.BRACHIOSAUR_MMA.get(), world);
        // Setup runs only on the server; a client copy keeps the createAttributes defaults and
        // gets its owner solely through readSpawnData.
        if (world != null && !world.field_72995_K)
        {
            this.setOwner(owner);
            this.setDetails();
            
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);
            
            // The summon fights with the owner's Busoshoku Haki experience rather than starting
            // from its own.
            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
            
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8.0);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0D);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3.0D);
            ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
            // func_184651_r already ran from the superclass constructor, so these goals join the
            // ones it added; at priority 2 they rank below the melee goal.
            this.field_70714_bg.func_75776_a(2, new ImprovedBellyFlopWrapperGoal(this));
            this.field_70714_bg.func_75776_a(2, new TailSpinWrapperGoal(this));
            // Health and damage scale with the owner's doriki up to a cap
            if(EntityStatsCapability.get(owner).getDoriki() < 10000)
            {
            // Below the cap, doriki 5000 gives 200 + 5000/100 = 250 health and 10 + 5000/2000 =
            // 12.5 damage; at 10000 the formulas reach exactly 300 and 15, so the capped branch
            // continues them without a jump.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200.0D + (EntityStatsCapability.get(owner).getDoriki() / 100.0));
            this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10.0D + EntityStatsCapability.get(owner).getDoriki() / 2000.0);
            }
            else
            {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300.0D);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15.0D);
            }
            // Sets current health to the newly computed maximum so the summon starts full under
            // the owner-scaled value.
            this.func_70606_j(this.func_110138_aP());
        }
    }
    
    @Override
    protected void func_184651_r() 
    {
        // The shared command goals are registered before this entity's own movement and combat
        // goals.
        CommandAbility.addCommandGoals(this);
        
    	this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        // The true flag keeps the melee goal chasing a target it can no longer see.
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // The empty class list means no attacker type is excluded from retaliation; the
        // faction-aware target goals come later from setOwner.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this, new Class[0]));
    }
    
	/**
	 * Base values for every instance; on the server the owner constructor overrides health and
	 * attack damage, so these stay unchanged on client copies and owner-less instances.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return OPEntity.createAttributes()
        		.func_233815_a_(Attributes.field_233819_b_, 64.0D)
        		.func_233815_a_(Attributes.field_233821_d_, 0.22D)
        		.func_233815_a_(Attributes.field_233823_f_, 18.0D)
        		.func_233815_a_(Attributes.field_233818_a_, 350.0D)
        		.func_233815_a_(Attributes.field_233820_c_, 3.0D);
    }
	
	@Override
    protected void func_70088_a() {
    	super.func_70088_a();
    }
	
	@Override
	public void remove(boolean keepData) 
	{
		super.remove(keepData);
	}
	
	@Override
	public boolean func_70097_a(DamageSource damageSource, float damageValue)
	{	
		// Damage from the owner is refused only when that owner is a player; a non-player owner
		// can still hurt it.
		if(damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && 
		   		  damageSource.func_76346_g() == this.getOwner()) { return false; }
		
		return super.func_70097_a(damageSource, damageValue);
	}
	
	@Override
	public boolean func_70652_k(Entity target) 
	{
		// Starting from the attack-damage attribute means the doriki scaling from the constructor
		// is already included.
		float damage = (float)this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
		int knockback = 0;
		
		if(target instanceof LivingEntity) 
		{
			// Adds the main-hand item's enchantment bonus against the target's creature attribute
			// and the enchantment knockback; non-living targets get neither.
			damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), 
					((LivingEntity)target).func_70668_bt());
			// The compound assignment narrows the float result back into the int knockback.
			knockback += (float)EnchantmentHelper.func_77501_a(this);
		}
		
		boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
		if(hurt)
		{
			if(knockback > 0) 
			{
				// Pushes the target along this entity's facing: at yaw 0 the sine term is 0 and
				// the cosine 1, so knockback 2 moves it 1.0 along +z and 0.1 up.
				target.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F) * 
						(float)knockback * 0.5F, 
						0.1D, MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F) * 
						(float)knockback * 0.5F);
                // Then cuts this entity's own horizontal motion to 60 percent, leaving vertical
                // motion as it was.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
			}
		}
		
		return hurt;

	}
	
	private void setDetails()
	{

	}

	@Override
	public void func_70636_d()
	{
		this.func_82168_bl();
		super.func_70636_d();
	}
	
	@Override
	public void func_70071_h_() 
	{
		if (!this.field_70170_p.field_72995_K) 
		{
			// A missing or dead owner removes the summon and skips the superclass tick for this
			// tick.
			if (this.getOwner() == null || !this.getOwner().func_70089_S())
			{
				this.func_70106_y();
				return;
			}

			// Despawn once the owner no longer has the Kirin ability
			if (this.getOwner() == null || !KirinHelper.hasKirin(this.getOwner())) 
			{
				// Unlike the check above, the superclass tick still runs once after removal here.
				this.func_70106_y();
			}
		}

		super.func_70071_h_();
	}
	
	@Override
	public EntitySize func_213305_a(Pose poseIn) 
	{
		return super.func_213305_a(poseIn);
	}
	
	@Override
    public void func_213281_b(CompoundNBT nbt) 
	{
		super.func_213281_b(nbt);
		// Only the id is saved; getOwner looks the owner entity up again after loading.
		if (this.ownerId != null)
			nbt.func_186854_a("ownerId", this.ownerId);
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) 
	{
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("ownerId"))
			this.ownerId = nbt.func_186857_a("ownerId");
	}

	@Override
	public void writeSpawnData(PacketBuffer buffer)
	{
		// Writes a random id when no owner is known, so readSpawnData always has a UUID to read.
		buffer.func_179252_a(this.ownerId != null ? this.ownerId : UUID.randomUUID());
	}

	@Override
	public void readSpawnData(PacketBuffer data) 
	{
		this.ownerId = data.func_179253_g();
	}
	
	@Override
	public IPacket<?> func_213297_N() 
	{
		// Forge's spawning packet is what carries writeSpawnData and readSpawnData to clients.
		return NetworkHooks.getEntitySpawningPacket(this);
    }
	
	public void setOwner(LivingEntity owner) 
	{
		this.owner = owner;
		this.ownerId = owner.func_110124_au();
		
		IEntityStats stats = EntityStatsCapability.get(this);
		// The faction is copied before getEnemyFactions builds its predicate from this entity.
		stats.setFaction(EntityStatsCapability.get(owner).getFaction());

		Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
		// Keeps nightmare soldiers, nightmare holes and the owner out of automatic targeting.
		Predicate<Entity> notSame = (entity) -> !(entity instanceof NightmareSoldierEntity )
				&& !(entity instanceof NightmareHoleEntity) && entity != this.getOwner();
				
		// Without an enemy-faction predicate no faction target goals are added, leaving only the
		// HurtByTargetGoal from func_184651_r.
		if (factionScope != null) {
			this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
			// Targets mobs only, with random interval 10, requiring sight and reachability, and
			// combines the enemy-faction test with the exclusions above.
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true,
					true, factionScope.and(notSame)));
		}

		IAbilityData abilityProps = AbilityDataCapability.get(owner);
		
	    // Only one haki goal is added, the first unlocked in the order internal destruction,
	    // emission, hardening.
	    if(abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE))
	        this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
	    else if(abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE))
	    	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
	    else if(abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE))
	    	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
	    
	}
	
	@Nullable
    public LivingEntity getOwner() 
	{
		// Resolves the owner from the id and caches it, as needed after NBT load or after
		// readSpawnData on a client; a null result is retried on the next call.
		if (this.owner == null && this.ownerId != null)
			this.owner = this.field_70170_p.func_217371_b(this.ownerId);

		return this.owner;
	}
	
    @Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender) 
	{
		// Only the owner may command it, compared with equals against the resolved owner.
		return this.getOwner().equals(commandSender);
	}

	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) 
	{
		// Stores game time, sender and command together; the three getters below return them as
		// stored.
		this.lastCommandTime = this.field_70170_p.func_82737_E();
		this.lastCommandSender = commandSender;
		this.currentCommand = command;
	}

	@Override
	public NPCCommand getCurrentCommand() 
	{
		return this.currentCommand;
	}

	@Nullable
	@Override
	public LivingEntity getLastCommandSender() 
	{
		return this.lastCommandSender;
	}

	@Override
	public long getLastCommandTime() 
	{
		return this.lastCommandTime;
	}
    
    protected boolean func_225511_J_()
    {
        return true;
    }
    
}
