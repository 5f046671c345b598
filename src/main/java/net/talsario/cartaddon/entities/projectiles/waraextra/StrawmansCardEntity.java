/*
 * Defines a floating, owner-bound combat summon that exists only while its owner is alive and has
 * StrawmansCardAbility equipped and continuous; otherwise it removes itself on the next server
 * tick. The owner constructor copies haki experience from the owner and scales two attributes from
 * the owner's doriki. The owner is held as a UUID, written to NBT and to the spawn packet, and
 * resolved lazily by getOwner, which the tick check, the goals and the command methods all use.
 * The goals follow or teleport to the owner, strike whoever hurts or is hit by the owner, and hunt
 * nearby enemies only under the ATTACK command; shouldAttack filters every target.
 */
package net.talsario.cartaddon.entities.projectiles.waraextra;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.waraextra.StrawmansCardAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.ConquerorOfThreeWorldsRagnarakuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.DestroyerOfDeathThunderBaguaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.StrikingSwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.ThunderBaguaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.VajraArrowWrapperGoal;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StrawmansCardEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    public static final float HITBOX_WIDTH = 5.0F;
    public static final float HITBOX_HEIGHT = 7.5F;

    public static final double CLOUD_PUFF_HEIGHT_PERCENT = 0.12D;
    public static final double CLOUD_PUFF_Y_OFFSET = 0.0D;
    public static final double CLOUD_PUFF_BACK_OFFSET = 1.15D;
    public static final double CLOUD_PUFF_SIDE_SPREAD = 0.45D;
    public static final int CLOUD_PUFF_INTERVAL_TICKS = 2;
    
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;
    private long lastCommandTime;
    @Nullable
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    public StrawmansCardEntity(EntityType<?> type, World world)
    {
        super((EntityType<? extends OPEntity>) type, world);
        this.field_70145_X = true;
        this.func_189654_d(true);
    }

    /**
     * Server-only setup: owner, stats, haki and attributes are assigned only when field_72995_K is
     * false, so a client copy gets its owner from readSpawnData instead.
     */
    public StrawmansCardEntity(World world, LivingEntity owner)
    {
        super((EntityType<? extends OPEntity>) WaraExtraProjectiles.STRAWMAN_CARD.get(), world);
        this.field_70145_X = true;
        this.func_189654_d(true);

        if (!world.field_72995_K)
        {
            this.setOwner(owner);

            IEntityStats props = (IEntityStats) EntityStatsCapability.get(this);
            if (props != null)
            {
                props.setHeart(false);
                props.setShadow(true);
            }

            IHakiData ownerHakiProps = (IHakiData) HakiDataCapability.get(owner);
            IHakiData hakiProps = (IHakiData) HakiDataCapability.get(this);
            if (ownerHakiProps != null && hakiProps != null)
                hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

            double ownerDoriki = 0.0D;
            IEntityStats ownerStats = (IEntityStats) EntityStatsCapability.get(owner);
            if (ownerStats != null)
                ownerDoriki = ownerStats.getDoriki();
            // Below 10000 doriki both values grow linearly: 0 gives 80 and 18, 1800 gives 80 + 100
            // = 180 and 18 + about 2.1 = about 20.1; at 10000 or more they are fixed at 500 and
            // 38, the same as the createAttributes defaults.
            if (ownerDoriki < 10000.0D) {
                this.safeSetAttribute(Attributes.field_233818_a_, 80.0D + ownerDoriki / 18.0D);
                this.safeSetAttribute(Attributes.field_233823_f_, 18.0D + ownerDoriki / 850.0D);
            } else {
                this.safeSetAttribute(Attributes.field_233818_a_, 500.0D);
                this.safeSetAttribute(Attributes.field_233823_f_, 38.0D);
            }
            this.safeSetAttribute(ModAttributes.FAUX_PROTECTION.get(), 8.0D);
            this.safeSetAttribute(Attributes.field_233826_i_, 24.0D);
            this.safeSetAttribute(Attributes.field_233827_j_, 16.0D);
            this.safeSetAttribute(ModAttributes.TOUGHNESS.get(), 8.0D);
            this.safeSetAttribute(Attributes.field_233821_d_, 1.0D);
            this.safeSetAttribute(ModAttributes.STEP_HEIGHT.get(), 5.0D);

            this.func_70606_j(func_110138_aP());
        }
    }

    /**
     * Writes a base value only when func_110148_a returns an instance; an attribute missing from
     * this entity's map is skipped silently rather than throwing.
     */
    private void safeSetAttribute(Attribute attribute, double value) {
        ModifiableAttributeInstance instance = func_110148_a(attribute);
        if (instance != null) instance.func_111128_a(value);
    }

    @Override
    public boolean func_230279_az_()
    {
    	return true;
    }
    
    @Override
    public boolean func_70027_ad()
    {
        return false;
    }

    public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
        return false;
    }
    

    /**
     * Rejects sources for which func_76347_k is true and any hit whose func_76346_g is the owner
     * when the owner is a player; every other source goes to the superclass.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (source.func_76347_k()) return false;
        if (source.func_76346_g() instanceof PlayerEntity && source.func_76346_g() == getOwner())
            return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70071_h_()
    {
        // The liveness checks run before super so that a summon whose owner is gone, dead, without
        // ability data, or without the ability running continuously is removed without running
        // another normal tick.
        if (!this.field_70170_p.field_72995_K)
        {
            LivingEntity owner = this.getOwner();
            if (owner == null || !owner.func_70089_S())
            {
                this.func_70106_y();
                return;
            }
            IAbilityData abilityProps = (IAbilityData) AbilityDataCapability.get(owner);
            if (abilityProps == null)
            {
                this.func_70106_y();
                return;
            }
            StrawmansCardAbility cardAbility = abilityProps.getEquippedAbility(StrawmansCardAbility.INSTANCE);
            if (cardAbility == null || !cardAbility.isContinuous())
            {
                this.func_70106_y();
                return;
            }
        }
      
        super.func_70071_h_();
        
    		if (!this.field_70170_p.field_72995_K) {
    			this.spawnLowerTailPuffs();
    		}
        
        
        // Near the floor the vertical velocity is lifted: with a current y of 0 it becomes (0 + 1)
        // * 0.25 = 0.25. This runs on both sides, unlike the checks above.
        double difference = DevilFruitHelper.getDifferenceToFloor((Entity) this);
        if (difference < 1.0D)
            func_213317_d(func_213322_ci().func_72441_c(0.0D, 1.0D, 0.0D).func_216372_d(1.0D, 0.25D, 1.0D));
    }
    
    /**
     * Emits one particle every CLOUD_PUFF_INTERVAL_TICKS ticks, behind the body along its yaw and
     * alternating left and right. With yaw 0 the back offset is (0, -1.15) and the side offset is
     * (0.45, 0). On ticks 0, 4, 8 sideFlip is +1, and on ticks 2, 6, 10 it is -1.
     */
    private void spawnLowerTailPuffs() {
        if ((this.field_70173_aa % CLOUD_PUFF_INTERVAL_TICKS) != 0) return;

        double yawRadians = Math.toRadians(this.field_70761_aq);
        double backX = Math.sin(yawRadians) * CLOUD_PUFF_BACK_OFFSET;
        double backZ = -Math.cos(yawRadians) * CLOUD_PUFF_BACK_OFFSET;

        double sideX = Math.cos(yawRadians) * CLOUD_PUFF_SIDE_SPREAD;
        double sideZ = Math.sin(yawRadians) * CLOUD_PUFF_SIDE_SPREAD;
        double sideFlip = ((this.field_70173_aa / CLOUD_PUFF_INTERVAL_TICKS) % 2 == 0) ? 1.0D : -1.0D;

        double x = this.func_226277_ct_() + backX + (sideX * sideFlip);
        // The y position sits CLOUD_PUFF_HEIGHT_PERCENT of func_213302_cg() above the base, for
        // example 0.9 when that value is 7.5.
        double y = this.func_226278_cu_() + (this.func_213302_cg() * CLOUD_PUFF_HEIGHT_PERCENT) + CLOUD_PUFF_Y_OFFSET;
        double z = this.func_226281_cx_() + backZ + (sideZ * sideFlip);

        WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.STRAWMAN_SPIRIT.get(), this, x, y, z);
	}

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
    {
        return ActionResultType.PASS;
    }

    @Override
    protected boolean func_184219_q(Entity passenger)
    {
        return false;
    }

    @Override
    public boolean isOffensive()
    {
        return false;
    }

    @Override
    public void setOffensive(boolean value)
    {
    }

    /**
     * The goals added by CommandAbility.addCommandGoals come first, then lower numbers win.
     * Swimming and following the owner take precedence over the five ability wrapper goals, and
     * plain melee is last. Target priority runs: owner's attacker, then owner's target, then
     * command-driven hunting.
     */
    @Override
    protected void func_184651_r()
    {
        CommandAbility.addCommandGoals(this);
        
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // Speed 1.1, a minimum distance of 10 and a maximum of 40 feed FollowOwnerFloatGoal.
        this.field_70714_bg.func_75776_a(1, new FollowOwnerFloatGoal(this, 1.1D, 10.0D, 40.0D));

        this.field_70714_bg.func_75776_a(2, new ConquerorOfThreeWorldsRagnarakuWrapperGoal(this));
        this.field_70714_bg.func_75776_a(3, new DestroyerOfDeathThunderBaguaWrapperGoal(this));
        this.field_70714_bg.func_75776_a(4, new ThunderBaguaWrapperGoal(this));
        this.field_70714_bg.func_75776_a(5, new VajraArrowWrapperGoal(this));
        this.field_70714_bg.func_75776_a(6, new StrikingSwingWrapperGoal(this));
        this.field_70714_bg.func_75776_a(7, new MeleeAttackGoal(this, 1.3D, true));

        
        field_70715_bh.func_75776_a(1, new OwnerHurtByTargetGoal(this));
        field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoal(this));
        field_70715_bh.func_75776_a(3, new CommandAttackGoal(this));
    }

    /**
     * Defaults registered for the type in WaraExtraProjectiles; the owner constructor overwrites
     * several of them per instance.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 72.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.95D)
                .func_233815_a_(Attributes.field_233818_a_, 500.0D)
                .func_233815_a_(Attributes.field_233823_f_, 38.0D)
                .func_233815_a_(Attributes.field_233820_c_, 3.0D)
                .func_233815_a_(Attributes.field_233826_i_, 24.0D)
                .func_233815_a_(Attributes.field_233827_j_, 16.0D)
                .func_233815_a_(ModAttributes.FAUX_PROTECTION.get(), 8.0D)
                .func_233815_a_(ModAttributes.TOUGHNESS.get(), 8.0D)
                .func_233815_a_(ModAttributes.STEP_HEIGHT.get(), 5.0D);
    }
   
    public void remove(boolean keepData)
    {
        super.remove(keepData);
    }
    
    /**
     * The owner is saved only as a UUID and the command by enum name; the owner reference is
     * rebuilt later by getOwner.
     */
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        if (this.ownerId != null)
            nbt.func_186854_a("ownerId", this.ownerId);
        nbt.func_74778_a("CurrentCommand", this.currentCommand.name());
    }
    
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("ownerId"))
            this.ownerId = nbt.func_186857_a("ownerId");
        // An unknown saved name falls back to IDLE; a missing key leaves the field at its IDLE
        // default.
        if (nbt.func_74764_b("CurrentCommand")) {
            try {
                this.currentCommand = NPCCommand.valueOf(nbt.func_74779_i("CurrentCommand"));
            } catch (IllegalArgumentException illegalArgumentException) {
                this.currentCommand = NPCCommand.IDLE;
            } 
        }
    }

    /**
     * readSpawnData always reads exactly one UUID, so a fallback built from two zero longs is
     * written when there is no owner, keeping the packet layout fixed.
     */
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
    }

    public void readSpawnData(PacketBuffer data) {
        this.ownerId = data.func_179253_g();
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
 
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
    }

    /**
     * Resolves the owner from ownerId through the world on first need and caches it; once cached
     * the reference is not looked up again, and it stays null while the UUID is unset or the
     * lookup finds nothing.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerId != null) {
            this.owner = (LivingEntity)this.field_70170_p.func_217371_b(this.ownerId);
        }
        return this.owner;
    }
    
    /**
     * Never targets null, the owner or itself, and refuses when either side lacks stats. A PIRATE
     * faction attacks any faction, its own included; any other faction attacks only different
     * factions, so two marines return false.
     */
    private boolean shouldAttack(LivingEntity target) {
        if (target == null || target == getOwner() || target == this) return false;
        IEntityStats myStats = (IEntityStats)EntityStatsCapability.get(this);
        IEntityStats theirStats = (IEntityStats)EntityStatsCapability.get(target);
        if (myStats == null || theirStats == null) return false;
        
        if (myStats.getFaction().equals(ModValues.PIRATE))
            return true; 
        return !myStats.getFaction().equals(theirStats.getFaction());
    }
    
    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender)
    {
      // Only the resolved owner may command; with no resolvable owner every sender is refused.
      LivingEntity owner = getOwner();
      return (owner != null && owner.equals(commandSender));
    }
  
    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command)
    {
      this.lastCommandTime = this.field_70170_p.func_82737_E();
      this.lastCommandSender = commandSender;
      this.currentCommand = (command == null) ? NPCCommand.IDLE : command;
    }
    
    @Override
    public NPCCommand getCurrentCommand() {
      return this.currentCommand;
    }
  
    @Override
    @Nullable
    public LivingEntity getLastCommandSender()
    {
      return this.lastCommandSender;
    }
  
    @Override
    public long getLastCommandTime() {
      return this.lastCommandTime;
    }
    
    /**
     * Flying follow driven by direct velocity changes rather than a path navigator; it claims only
     * the MOVE flag. The speed field is stored and never read.
     */
    static class FollowOwnerFloatGoal
    extends Goal {
        private final StrawmansCardEntity homie;
        private final double speed;
        private final double minDist;
        private final double maxDist;
      
        public FollowOwnerFloatGoal(StrawmansCardEntity homie, double speed, double minDist, double maxDist) {
          this.homie = homie;
          this.speed = speed;
          this.minDist = minDist;
          this.maxDist = maxDist;
          func_220684_a(EnumSet.of(Flag.MOVE));
        }
      
        /**
         * Starts when the owner is farther than minDist or when the FOLLOW command is active, even
         * if the owner is close.
         */
        public boolean func_75250_a() {
          LivingEntity owner = homie.getOwner();
          if (owner == null) return false; 
          double dist = homie.func_70032_d((Entity)owner);
          return (dist > minDist || homie.currentCommand == NPCCommand.FOLLOW);
        }
      
        public void func_75246_d() {
          LivingEntity owner = homie.getOwner();
          if (owner == null) {
            return;
          }
          double dist = homie.func_70032_d((Entity)owner);
          // Beyond maxDist (40) the summon jumps to 2 blocks above the owner; closer, it steers
          // toward that same point.
          if (dist > maxDist) {
            homie.func_70107_b(owner.func_226277_ct_(), owner.func_226278_cu_() + 2.0D, owner.func_226281_cx_());
          } else {
            Vector3d vector3d = new Vector3d(owner.func_226277_ct_() - homie.func_226277_ct_(), owner.func_226278_cu_() + 2.0D - homie.func_226278_cu_(), owner.func_226281_cx_() - homie.func_226281_cx_());
            // The length check avoids normalizing a zero vector. The direction is scaled to 0.3
            // and then by 0.6, so 0.18 is added to the velocity each tick before func_213315_a
            // moves it.
            if (vector3d.func_189985_c() > 1.0E-4D) {
              vector3d = vector3d.func_72432_b().func_186678_a(0.3D);
              homie.func_213317_d(homie.func_213322_ci().func_178787_e(vector3d.func_186678_a(0.6D)));
              homie.func_213315_a(MoverType.SELF, homie.func_213322_ci());
            } 
            // field_70143_R is reset each tick on this branch, never on the teleport branch.
            homie.field_70143_R = 0.0F;
          } 
          double dx = owner.func_226277_ct_() - homie.func_226277_ct_();
          double dz = owner.func_226281_cx_() - homie.func_226281_cx_();
          // atan2 gives the angle from +x in radians; converting to degrees and subtracting 90
          // aligns it with the yaw convention, so an owner straight along +z gives 90 - 90 = 0.
          // All three rotation fields get the same yaw.
          float yaw = (float)(Math.atan2(dz, dx) * 57.29577951308232D) - 90.0F;
          homie.field_70177_z = yaw;
          homie.field_70761_aq = yaw;
          homie.field_70759_as = yaw;
        }
      }

    /**
     * Targets whatever owner.func_70643_av returns, after shouldAttack approves it.
     */
    static class OwnerHurtByTargetGoal extends TargetGoal {
        private final StrawmansCardEntity homie;
        
      public OwnerHurtByTargetGoal(StrawmansCardEntity homie) {
        super(homie, false);
        this.homie = homie;
      }
      
      public boolean func_75250_a() {
        LivingEntity owner = this.homie.getOwner();
        if (owner == null) {
          return false;
        }
        LivingEntity attacker = owner.func_70643_av();
        return (attacker != null && this.homie.shouldAttack(attacker));
      }
      
      public void func_75249_e() {
        LivingEntity owner = this.homie.getOwner();
        if (owner != null) {
          LivingEntity attacker = owner.func_70643_av();
          if (attacker != null) {
            this.homie.func_70624_b(attacker);
          }
        }
        super.func_75249_e();
      }
    }

    /**
     * Targets whatever owner.func_110144_aD returns, filtered by shouldAttack like the goal above.
     */
    static class OwnerHurtTargetGoal extends TargetGoal {
        private final StrawmansCardEntity homie;
        
        public OwnerHurtTargetGoal(StrawmansCardEntity homie) {
          super(homie, false);
          this.homie = homie;
        }
        
        public boolean func_75250_a() {
          LivingEntity owner = this.homie.getOwner();
          if (owner == null) {
            return false;
          }
          LivingEntity target = owner.func_110144_aD();
          return (target != null && this.homie.shouldAttack(target));
        }
      
        public void func_75249_e() {
          LivingEntity owner = this.homie.getOwner();
          if (owner != null) {
            LivingEntity target = owner.func_110144_aD();
            if (target != null) {
              this.homie.func_70624_b(target);
            }
          } 
          super.func_75249_e();
        }
      }

    /**
     * Nearest-target search, filtered by shouldAttack, that can start or continue only while the
     * current command is ATTACK; switching commands ends it on the next continue check.
     */
    static class CommandAttackGoal
    extends NearestAttackableTargetGoal<LivingEntity> {
      private final StrawmansCardEntity homie;
      
      public CommandAttackGoal(StrawmansCardEntity homie) {
        super(homie, LivingEntity.class, 10, true, false, candidate -> homie.shouldAttack((LivingEntity)candidate));
        this.homie = homie;
      }
      
      public boolean func_75250_a() {
        if (this.homie.getCurrentCommand() != NPCCommand.ATTACK) return false; 
        return super.func_75250_a();
      }
      
      public boolean func_75253_b() {
        if (this.homie.getCurrentCommand() != NPCCommand.ATTACK) return false; 
        return super.func_75253_b();
      }
    }
}
