/*
 * Defines a melee mob bound to a living owner. The owner-taking constructor copies the owner's
 * faction, haki experience and unlocked haki abilities into this entity's stats and goals, and
 * scales two attribute bases from the owner's doriki. The owner is kept as a UUID that is saved to
 * NBT and sent in spawn data. getOwner resolves that UUID to an entity on demand, and the tick,
 * damage and command methods all consult it. Each tick where world.field_72995_K is false removes
 * the entity once the owner can't be resolved or is no longer func_70089_S.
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
import net.talsario.cartaddon.entities.mobs.goals.abilities.bisu.BisuGuardWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bisu.PretzelRollWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.bisu.BisuProjectiles;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.BellyFlopWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class AdvancedBisuHeiEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {
	
	/**
	 * The only owner state written to NBT and spawn data, so it is what survives a reload; the
	 * owner field below is rebuilt from it.
	 */
	@Nullable private UUID ownerId;
	/**
	 * Cache filled by setOwner or by the first successful lookup in getOwner; stays null while the
	 * owner entity can't be found in this world.
	 */
	@Nullable private LivingEntity owner;
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	/**
	 * Starts at IDLE and changes only through setCurrentCommand, which also updates
	 * lastCommandTime and lastCommandSender.
	 */
	private NPCCommand currentCommand = NPCCommand.IDLE;

	/**
	 * Sets no owner, so ownerId stays null unless func_70037_a or readSpawnData supplies one, and
	 * the attribute bases keep their createAttributes defaults.
	 */
	public AdvancedBisuHeiEntity(EntityType type, World world) {
		super(type, world);
	}
	
	public AdvancedBisuHeiEntity(World world, LivingEntity owner) {
		super(BisuProjectiles.ADVANCED_BISU_HEI.get(), world);

		// Owner-dependent setup runs only when world.field_72995_K is false. owner must be
		// non-null here because setOwner dereferences it at once.
		if (world != null && !world.field_72995_K) {
			this.setOwner(owner);
			this.setDetails();
			
			IEntityStats props = EntityStatsCapability.get(this);
			props.setHeart(false);
			props.setShadow(true);
			
			IHakiData ownerHakiProps = HakiDataCapability.get(owner);

			IHakiData hakiProps = HakiDataCapability.get(this);
			// Copied once at construction; nothing else in this class updates it later.
			hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

			this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(9D);
			this.func_110148_a(Attributes.field_233826_i_).func_111128_a(16D);
			this.func_110148_a(Attributes.field_233827_j_).func_111128_a(11D);
			this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(5D);
			((GroundPathNavigator) this.func_70661_as()).func_179688_b(true);

			this.field_70714_bg.func_75776_a(2, new BisuGuardWrapperGoal(this));
			this.field_70714_bg.func_75776_a(2, new PretzelRollWrapperGoal(this));
			this.field_70714_bg.func_75776_a(2, new BellyFlopWrapperGoal(this));
			
			// Below 10000 doriki both bases grow linearly, and at 10000 the formulas reach exactly
			// the capped values, so there is no jump. Example: doriki 5000 gives 175 + 50 = 225
			// and 10 + 2.5 = 12.5, while doriki 10000 or more gives 275 and 15.
			if (EntityStatsCapability.get(owner).getDoriki() < 10000) {
				this.func_110148_a(Attributes.field_233818_a_).func_111128_a(175D + EntityStatsCapability.get(owner).getDoriki() / 100D);
				this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10D + EntityStatsCapability.get(owner).getDoriki() / 2000D);
			} else {
				this.func_110148_a(Attributes.field_233818_a_).func_111128_a(275D);
				this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15D);
			}
			// Runs after the attribute changes above, so func_110138_aP is read once they are in
			// place.
			this.func_70606_j(this.func_110138_aP());
			
			this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(4D);
		}
	}
	
	@Override
	protected void func_184651_r() {
		// Command goals from CommandAbility are registered first, followed by fixed movement and
		// look goals. The owner-taking constructor and setOwner add ability goals at priorities 1
		// and 2 and faction-based goals to field_70715_bh.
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
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
	}
	
	/**
	 * The owner-taking constructor overrides the field_233823_f_ (18) and field_233818_a_ (350)
	 * bases with doriki-scaled values, so only instances built without an owner keep these two.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 64.0D).func_233815_a_(Attributes.field_233821_d_, 0.45D).func_233815_a_(Attributes.field_233823_f_, 18D).func_233815_a_(Attributes.field_233818_a_, 350D).func_233815_a_(Attributes.field_233820_c_, 3D);
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
	}
	
	@Override
	public void remove(boolean keepData) {
		super.remove(keepData);
	}
	
	@Override
	public boolean func_70097_a(DamageSource damageSource, float damageValue) {
		// Returns false only when the source's func_76346_g entity is a PlayerEntity and is the
		// owner. Damage from a non-player owner, or from anyone else, goes to super. getOwner may
		// resolve the owner from ownerId during this check.
		return damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == getOwner() ? false : super.func_70097_a(damageSource, damageValue);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean func_70652_k(Entity target) {
		// Damage starts from the field_233823_f_ value. Living targets also get the
		// EnchantmentHelper bonus for the held item against their func_70668_bt, while other
		// targets take the plain value and no knockback.
		float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
		int knockback = 0;

		if (target instanceof LivingEntity) {
			damage += EnchantmentHelper.func_152377_a(func_184614_ca(), ((LivingEntity) target).func_70668_bt());
			knockback = (int) (knockback + EnchantmentHelper.func_77501_a(this));
		}

		boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
		if (hurt) {
			if (knockback > 0) {
				// The push direction comes from field_70177_z, converted from degrees to radians,
				// with a horizontal factor of knockback × 0.5 and a fixed 0.1 vertical part, so
				// knockback 2 gives a factor of 1.0. Afterwards this entity's func_213322_ci
				// vector is multiplied by 0.6 on its first and third components and stored back.
				target.func_70024_g((double) (-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F), 0.1, (double) (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F));
				this.func_213317_d(func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
			}

		}

		// Knockback is applied only when the target accepted the damage, and that same boolean is
		// returned.
		return hurt;
	
	}
	
	private void setDetails() {
	}
	
	@Override
	public void func_70636_d() {
		this.func_82168_bl();
		super.func_70636_d();
	}
	
	@Override
	public void func_70071_h_() {
		// Returning before super means a removed entity skips the rest of this tick.
		if (!this.field_70170_p.field_72995_K) {
			if (getOwner() == null || !getOwner().func_70089_S()) {
				this.func_70106_y();
				return;
			}
		}

		super.func_70071_h_();
	}
	
	@Override
    public boolean func_230270_dK_() {
        return true;
    }
	
	@Override
	public EntitySize func_213305_a(Pose pose) {
		return super.func_213305_a(pose);
	}
	
	@Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // ownerId is written only when set, and func_70037_a reads it only when the key exists. An
        // entity saved without an owner therefore loads with ownerId null and is removed on its
        // next tick.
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
    public void writeSpawnData(PacketBuffer buffer) {
    	// A UUID is always written because readSpawnData reads one unconditionally; the two
    	// methods must stay in step or the spawn buffer is misread.
    	buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
    }

    @Override
    public void readSpawnData(PacketBuffer data) {
    	// Only the UUID is restored here; getOwner looks up the owner entity later.
    	this.ownerId = data.func_179253_g();
    }
	
	@Override
    public IPacket<?> func_213297_N() {
        // Uses the Forge spawning packet, which carries the extra data from writeSpawnData to
        // readSpawnData.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
	

	/**
	 * Copies the owner's faction into this entity's stats before asking ModEntityPredicates for
	 * enemy factions, so the predicate is built after that change.
	 */
	public void setOwner(LivingEntity owner) {
		this.owner = owner;
        this.ownerId = owner.func_110124_au();
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
        
        Predicate<Entity> notSame = entity -> !(entity instanceof NightmareSoldierEntity);
        // With no enemy-faction predicate, no faction-based target goal is added. The
        // nearest-target goal also skips NightmareSoldierEntity through notSame.
        if (factionScope != null) {
        	this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope));
        	this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
        }

        IAbilityData abilityProps = AbilityDataCapability.get(owner);
        // At most one haki goal is added, checked in the order internal destruction, emission,
        // hardening. An owner with all three unlocked yields only the internal destruction goal.
        if(abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
	        this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
        	this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
        }
	}
	
	@Nullable
	public LivingEntity getOwner() {
		// Resolves the cached owner from ownerId through the world's func_217371_b. While that
		// lookup returns null, each call tries again.
		if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }
		return this.owner;
	}
	
	@Override
	public boolean canReceiveCommandFrom(LivingEntity commandSender) {
		// Only the owner can command this entity; while the owner is unresolved, every sender is
		// refused.
		return getOwner() != null && getOwner().equals(commandSender);
	}

	@Override
	public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
		// Records the world's func_82737_E time with the command; commandSender may be null and is
		// stored as given.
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
	protected boolean func_225511_J_() {
		return true;
	}
}
