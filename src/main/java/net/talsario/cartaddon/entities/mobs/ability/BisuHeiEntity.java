/*
 * Defines a summoned fighter that is bound to one owner and copies that owner's faction, Busoshoku
 * Haki experience and unlocked haki abilities when it is created on the server. The owner
 * constructor calls setOwner, which adds targeting and haki goals, and then scales health and
 * attack from the owner's doriki. getOwner turns the stored ownerId back into a live entity after
 * loading from NBT or a spawn packet, and each server tick removes the entity once no owner
 * resolves. Only the owner can give it commands, and damage from a player owner is ignored.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.talsario.cartaddon.entities.mobs.abilities.bisu.BisuGuardWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.bisu.BisuProjectiles;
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
import xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class BisuHeiEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData
{
    /**
     * Only this id is saved and synced; owner is a cache that getOwner fills lazily from it.
     */
    @Nullable private UUID ownerId;
    @Nullable private LivingEntity owner;
    
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;
    
    //Constructor
    public BisuHeiEntity(EntityType type, World world) 
    {
		super(type, world);
	}
    /**
     * Server-side constructor for summoning; the EntityType comes from the registry object rather
     * than a parameter.
     */
    public BisuHeiEntity(World world, LivingEntity owner) 
    {
		super(BisuProjectiles.BISU_HEI.get(), world);
     	
		// Owner, stats and goals are only set up on the server side
		if (world == null || world.field_72995_K)
			return;
		
		this.setOwner(owner);
		this.setDetails();
        
        IEntityStats props = EntityStatsCapability.get(this);
        props.setHeart(false);
        props.setShadow(true);
        
        IHakiData ownerHakiProps = HakiDataCapability.get(owner);
        IHakiData hakiProps = HakiDataCapability.get(this);
        // Copied once at creation, so later gains in the owner's Busoshoku experience do not reach
        // this entity.
        hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

        // These base values replace the defaults from createAttributes for any entity built
        // through this constructor.
        this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(4D);

        this.func_110148_a(Attributes.field_233826_i_).func_111128_a(12D);
        this.func_110148_a(Attributes.field_233827_j_).func_111128_a(6D);
        this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3D);
        ((GroundPathNavigator) this.func_70661_as()).func_179688_b(false);

        BisuGuardWrapperGoal bisuGuardWrapperGoal = new BisuGuardWrapperGoal(this);
        this.field_70714_bg.func_75776_a(2, new BisuGuardWrapperGoal(this));
        this.field_70714_bg.func_75776_a(2, bisuGuardWrapperGoal);

        // Health and attack damage scale with the owner's doriki, capped from 10000 upward
        if (EntityStatsCapability.get(owner).getDoriki() < 10000D) {
            // Both stats rise linearly below 10000 doriki, for example 4000 doriki gives 100 + 40
            // = 140 health and 8 + 2 = 10 attack, and at 10000 the formula reaches exactly the
            // fixed 200 and 13 of the else branch.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(100D + EntityStatsCapability.get(owner).getDoriki() / 100);
            this.func_110148_a(Attributes.field_233823_f_).func_111128_a(8D + EntityStatsCapability.get(owner).getDoriki() / 2_000);
        } else {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200D);
            this.func_110148_a(Attributes.field_233823_f_).func_111128_a(13D);
        }
        // Health would otherwise stay at its value from before the new maximum was set, so it is
        // refilled to the new maximum here.
        this.func_70606_j(this.func_110138_aP());
	}
   
    /**
     * Runs from the superclass constructor, before setOwner adds its own target and haki goals, so
     * these goals exist on both sides; a lower number means a higher priority.
     */
    @Override
    protected void func_184651_r()
    {
    	CommandAbility.addCommandGoals(this);
    	this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
    	
        // Retaliation against whoever hurt it sits at priority 0, ahead of the faction goals that
        // setOwner adds at 1 and 2.
        this.field_70715_bh.func_75776_a(0, (new HurtByTargetGoal(this, new Class[0])));
        
    }

    //Attributes
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
	    // Defaults used when no owner scaling is applied, such as for entities built with the
	    // type-and-world constructor.
	    return OPEntity.createAttributes()
			    .func_233815_a_(Attributes.field_233819_b_, (double)64.0F) //FOLLOW_RANGE
			    .func_233815_a_(Attributes.field_233821_d_, 0.22D)   //MOVEMENT_SPEED
			    .func_233815_a_(Attributes.field_233823_f_, (double)18.0F)   //ATTACK_DAMAGE
			    .func_233815_a_(Attributes.field_233818_a_, (double)350.0F)   //MAX_HEALTH
			    .func_233815_a_(Attributes.field_233820_c_, (double)3.0F);   //ARMOR
    }

    // func_70088_a : registerData 
    @Override
    protected void func_70088_a() {
    	super.func_70088_a();
    }
    @Override
    public void remove(boolean keepData) {
    	super.remove(keepData);
    }

	// APPLY ATTACK - INCOMING ===================================================================================== 01
      // The owner cannot damage this entity
      @Override
      public boolean func_70097_a(DamageSource damageSource, float damageValue) {
          // Only a player owner is filtered; a non-player owner, or damage with no true source,
          // goes through to the normal handling.
          if (damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == this.getOwner()) {
              return false;
          }

          return super.func_70097_a(damageSource, damageValue);
      }

    /**
     * Melee hit: the attack attribute plus the enchantment bonus of the held item against the
     * target's creature type, with knockback taken from enchantments.
     */
    public boolean func_70652_k(Entity target) {
        float damage = (float)this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (target instanceof LivingEntity) {
           damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity)target).func_70668_bt());
           knockback += (int)EnchantmentHelper.func_77501_a(this);
        }

        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) {
           if (knockback > 0) {
              // Yaw is converted to radians, and sine and cosine push the target along the
              // attacker's facing direction at half the knockback level per block, plus a 0.1
              // lift.
              target.func_70024_g((double)(-MathHelper.func_76126_a(this.field_70177_z * ((float)Math.PI / 180F)) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.func_76134_b(this.field_70177_z * ((float)Math.PI / 180F)) * (float)knockback * 0.5F));
              // The attacker's own horizontal motion drops to 60% after landing a knockback hit,
              // while its vertical motion stays as it was.
              this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
           }
        }

        return hurt;
     }
    
    
    private void setDetails() {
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
        // After a reload, getOwner returns null until the owner is present in the world, so the
        // entity removes itself instead of running without one.
        if (!this.field_70170_p.field_72995_K && this.getOwner() == null) { //owner가 오프라인일 때
            this.func_70106_y();
            return;
        } else {
            super.func_70071_h_();
    }
    }
    
    //func_213305_a ======================================================================================
    @Override
    public EntitySize func_213305_a(Pose pose)
    {
        return super.func_213305_a(pose);
    }

	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		// Nothing is written without an id, and reading below then leaves ownerId unset, which
		// makes the next server tick remove the entity.
		if (this.ownerId != null) {
	         nbt.func_186854_a("ownerId", this.ownerId);
	     }
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("ownerId")) {
	         this.ownerId = nbt.func_186857_a("ownerId");
	     }
	}
	
	@Override
	public void writeSpawnData(PacketBuffer data) {
		// The client reads exactly one UUID in readSpawnData, so a UUID is always written even
		// when no owner id is set.
		data.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
	}
	@Override
	public void readSpawnData(PacketBuffer data) {
		this.ownerId = data.func_179253_g();
	}
	@Override
    public IPacket<?> func_213297_N() {
        // The Forge spawn packet is needed so that writeSpawnData and readSpawnData run at all; a
        // plain vanilla packet carries no extra data.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

	// setOwner
	public void setOwner(LivingEntity owner) {
		this.owner = owner;
		this.ownerId = owner.func_110124_au();
		IEntityStats stats = EntityStatsCapability.get(this);
		// The faction is copied before the enemy-faction predicate is built from this entity just
		// below.
		stats.setFaction(EntityStatsCapability.get(owner).getFaction());

		// With a null predicate, neither faction targeting goal is added, and only the retaliation
		// goal from registration remains.
		Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
		if (factionScope != null) {
			this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope));
		}

		// Uses the strongest Busoshoku Haki ability the owner has unlocked
		IAbilityData abilityProps = AbilityDataCapability.get(owner);
		// The checks are an if-else chain, so at most one haki wrapper goal is added, all at
		// priority 1.
		if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
			this.field_70714_bg
					.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		} else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
			this.field_70714_bg
					.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
		} else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
			this.field_70714_bg.func_75776_a(1,
					new BusoshokuHakiHardeningWrapperGoal(this));
		}
	}

	// getOwner
	@Nullable
	public LivingEntity getOwner() {
		// Resolves the cached owner only from an id, and keeps trying on later calls while the
		// lookup still returns null.
		if (this.owner == null && this.ownerId != null) {
			this.owner = this.field_70170_p.func_217371_b(this.ownerId);
		}
		return this.owner;
	}
	public boolean func_230270_dK_()
	   {
	      return true;
	   }
	
	// ===================================================================
	// Command Stuff
	// ===================================================================

	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender) {
		// Commands are accepted only from the resolved owner entity.
		return this.getOwner().equals(commandSender);
	}

	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
		// Stores the world's game time, so the value returned by getLastCommandTime can be
		// compared with later game times.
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
	
	protected boolean func_225511_J_() {
		return true;
	}
}
