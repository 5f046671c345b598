/*
 * A mochi minion bound to a living owner. On the server, the two-argument constructor ties it to
 * the owner through setOwner, copies the owner's Busoshoku Haki experience and adds the mochi
 * ability goal. setOwner copies the owner's faction, adds faction-based targeting and picks one
 * haki goal from what the owner has unlocked. Only the owner id is saved and sent to clients;
 * getOwner resolves the owner from it when needed, and the server removes the entity on any tick
 * it cannot find one. Commands are stored with their sender and game time.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.talsario.cartaddon.entities.mobs.goals.abilities.mochi.KuriMochiWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiProjectiles;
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
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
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
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class KuriMochiEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {
	@Nullable
	private UUID ownerId;
	@Nullable
	private LivingEntity owner;
	/**
	 * These three fields are written together by setCurrentCommand; the command starts as IDLE.
	 */
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	private NPCCommand currentCommand = NPCCommand.IDLE;
	
	public KuriMochiEntity(EntityType type, World world) {
		super(type, world);
	}

	public KuriMochiEntity(World world, LivingEntity owner) {
        super((EntityType) MochiProjectiles.KURI_MOCHI.get(), world);
        // All setup is server-only. A client copy learns its owner id only through readSpawnData.
        if (world != null && !world.field_72995_K) {
            this.setOwner(owner);
            this.setDetails();
            this.func_184224_h(true);
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);
            ((GroundPathNavigator) this.func_70661_as()).func_179688_b(false);
            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            // The haki experience is copied once, at creation. Later gains by the owner do not
            // reach this entity.
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
            
            KuriMochiWrapperGoal kuriMochiWrapperGoal = new KuriMochiWrapperGoal(this);
			this.field_70714_bg.func_75776_a(2, new KuriMochiWrapperGoal(this));
			this.field_70714_bg.func_75776_a(2, kuriMochiWrapperGoal);
        }
    }
	
	/**
	 * Base goals added by the parent during construction. Compared with CartCloneEntity's list,
	 * there is no random walking goal here.
	 */
	@Override
    protected void func_184651_r() {
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0, true));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0f));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0f));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0f));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0f));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // HurtByTargetGoal hits back at whatever hurts it. The faction-based targeting goals are
        // added later, by setOwner, at priorities 1 and 2.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this, new Class[0]));
    }
	
	  /**
	   * Fixed values with no rolls: follow range 64, movement speed 0.26, attack damage 12, max
	   * health 100 and knockback resistance 200.
	   */
	  public static AttributeModifierMap.MutableAttribute createAttributes() {
	        return OPEntity.createAttributes()
	        		.func_233815_a_(Attributes.field_233819_b_, 64.0)
	        		.func_233815_a_(Attributes.field_233821_d_, 0.26)
	        		.func_233815_a_(Attributes.field_233823_f_, 12.0)
	        		.func_233815_a_(Attributes.field_233818_a_, 100)
	        		.func_233815_a_(Attributes.field_233820_c_, 200);
	    }

	    @Override
	    protected void func_70088_a() {
	        super.func_70088_a();
	    }
	    
	    @Override
	    public void remove(boolean keepData) {
	        super.remove(keepData);
	    }

	    // The owning player cannot hurt this entity
	    @Override
	    public boolean func_70097_a(DamageSource damageSource, float damageValue) {
	        // Only a player attacker that is the same object getOwner returns is refused; any
	        // other source goes through the normal damage handling.
	        if (damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == this.getOwner()) {
	            return false;
	        } else {
	            return super.func_70097_a(damageSource, damageValue);
	        }
	    }

	    /**
	     * Damage starts from the attack damage attribute, 12 by default. Against a living target
	     * it adds the held item's enchantment bonus for that target's creature type and counts the
	     * knockback enchantment level.
	     */
	    public boolean func_70652_k(Entity target) {
	        float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
	        int knockback = 0;

	        if (target instanceof LivingEntity) {
	            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity) target).func_70668_bt());
	            knockback += (float) EnchantmentHelper.func_77501_a(this);
	        }
	        // The hit is dealt as mob damage from this entity, and knockback is applied only when
	        // it lands.
	        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
	        if (hurt) {
	            if (knockback > 0) {
	                // The push follows the facing yaw. Example: yaw 90 gives sin 1 and cos 0, so
	                // knockback 2 pushes the target by (-1.0, 0.1, 0).
	                target.func_70024_g((double) (-MathHelper.func_76126_a(this.field_70177_z * 3.1415927f / 180.0f) * (float) knockback * 0.5f), 0.1, (double) (MathHelper.func_76134_b(this.field_70177_z * 3.1415927f / 180.0f) * (float) knockback * 0.5f));
	                // The attacker's own horizontal motion drops to 60% of what it was; vertical
	                // motion is kept.
	                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6, 1.0, 0.6));
	            }

	        }
	        return hurt;
	    }
	    
	    private void setDetails() {
	        
	    }
	    
	    @Override
	    public void func_70636_d() {
	        // Swing progress is advanced before the living tick so that melee swings animate.
	        this.func_82168_bl();
	        super.func_70636_d();
	    }
	    
	    @Override
	    public void func_70071_h_() {
	        // On the server, an owner that cannot be resolved (no id, or no player with that id in
	        // this world) removes the entity at once. The return skips the rest of the tick.
	        if (!this.field_70170_p.field_72995_K && this.getOwner() == null) {
	            this.func_70106_y();
	            return;
	        }
	        super.func_70071_h_();
	    }
	    
	    @Override
	    public EntitySize func_213305_a(Pose pose) {
	        return super.func_213305_a(pose);
	    }
	    
	    @Override
	    public void func_213281_b(CompoundNBT nbt) {
	        super.func_213281_b(nbt);
	        // Only the id is stored. The owner object is found again through getOwner after
	        // loading.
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
	    
	    public void writeSpawnData(PacketBuffer buffer) {
	        // One UUID is always written, even when ownerId is null, so it matches the single UUID
	        // readSpawnData reads.
	        buffer.func_179252_a(ownerId != null ? ownerId : new UUID(0L, 0L));
	    }
	    
	    public void readSpawnData(PacketBuffer data) {
	    	// On the client this is the only source of the owner id, since the constructor's setup
	    	// runs on the server alone.
	    	ownerId = data.func_179253_g();
	    }
	    
	    public IPacket<?> func_213297_N() {
	        return NetworkHooks.getEntitySpawningPacket(this);
	    }

	    /**
	     * Order matters: the faction is copied before getEnemyFactions reads it from this entity,
	     * and no targeting goals are added if it returns null. In the haki chain the first match
	     * wins, so full-body hardening and internal destruction both give the internal destruction
	     * goal. An owner with none of the four abilities gives no haki goal.
	     */
	    public void setOwner(LivingEntity owner) {
	        this.owner = owner;
	        // The owner is dereferenced here, so it must not be null.
	        this.ownerId = owner.func_110124_au();
	        IEntityStats stats = EntityStatsCapability.get(this);
	        stats.setFaction(EntityStatsCapability.get(owner).getFaction());
	        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
	        if (factionScope != null) {
	            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
	            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope));
	        }
	        IAbilityData abilityProps = AbilityDataCapability.get(owner);
	        if (abilityProps.hasUnlockedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE)) {
	            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
	        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
	            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
	        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
	            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
	        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
	            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
	        }
	    }

	    // Resolves the owner lazily from the stored UUID
	    @Nullable
	    public LivingEntity getOwner() {
	        // The lookup searches the world's players by UUID, and a found owner is cached in the
	        // field. While none is found, every call searches again.
	        if (this.owner == null && this.ownerId != null) {
	            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
	        }
	        return this.owner;
	    }
	    
	    /**
	     * Only a sender equal to the resolved owner may issue commands.
	     */
	    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
	        return this.getOwner().equals(commandSender);
	    }

	    @Override
	    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
	        // Each command replaces the previous one; the time recorded is world game time in
	        // ticks.
	        this.lastCommandTime = this.field_70170_p.func_82737_E();
	        this.lastCommandSender = commandSender;
	        this.currentCommand = command;
	    }

	    @Override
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

}
