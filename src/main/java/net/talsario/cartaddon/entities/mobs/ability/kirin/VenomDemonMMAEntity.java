/*
 * Defines a summoned melee mob bound to an owning living entity. It copies the owner's faction,
 * Busoshoku Haki experience and highest unlocked haki ability, and scales its health and attack
 * from the owner's doriki. The owner constructor does that setup only on the server. The owner is
 * then kept as a UUID that travels through NBT and the spawn packet and is resolved lazily by
 * getOwner. Each server tick removes the mob once the owner is missing, dead or fails
 * KirinHelper.hasKirin; it takes NPC commands only from the owner and ignores damage from an owner
 * that is a player.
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

public class VenomDemonMMAEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

	/**
	 * Persisted in NBT and sent in spawn data; this is what identifies the owner, since the entity
	 * reference below is never saved.
	 */
	@Nullable
	private UUID ownerId;
	/**
	 * Cache set by setOwner or by the first getOwner call after a load or spawn; null until then.
	 */
	@Nullable
	private LivingEntity owner;
	/**
	 * Set together with lastCommandSender and currentCommand in setCurrentCommand; none of the
	 * three is written to NBT.
	 */
	private long lastCommandTime;
	private LivingEntity lastCommandSender;
	private NPCCommand currentCommand = NPCCommand.IDLE;


	public VenomDemonMMAEntity(final EntityType type, final World world) {
		super(type, world);
	}


	/**
	 * Builds an owned mob; on the server owner must be non-null, since setOwner and the capability
	 * lookups read from it.
	 */
	public VenomDemonMMAEntity(final World world, LivingEntity owner) {
		super(KirinProjectiles.VENOM_DEMON_MMA.get(), world);
        // When world is null or the flag is set (the side the tick treats as not the server),
        // return with no owner, stats, attributes or extra goals; such an instance gets ownerId
        // only from spawn data.
        if(world == null || world.field_72995_K)
            return;

        this.setOwner(owner);
        this.setDetails();

		IEntityStats props = EntityStatsCapability.get((LivingEntity)this);
		props.setHeart(false); 
		props.setShadow(true);

		// Copies the owner's Busoshoku Haki experience once at spawn; later gains by the owner are
		// not carried over.
		IHakiData ownerHakiProps = HakiDataCapability.get(owner);
		IHakiData hakiProps = HakiDataCapability.get((LivingEntity)this);
		hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
		

		// These fixed bases are set only on this path; instances made with the type-and-world
		// constructor keep the values from createAttributes.
		this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8.0);
		this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15.0);
		this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0);
		this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3);
		
        ((GroundPathNavigator) (Object) func_70661_as()).func_179688_b(true);
		
		// Belly flop and tail spin goals are added only in this constructor, both at priority 2.
		this.field_70714_bg.func_75776_a(2, new ImprovedBellyFlopWrapperGoal(this));
		this.field_70714_bg.func_75776_a(2, new TailSpinWrapperGoal(this));
		 
		// Health and damage scale with the owner's doriki up to a cap
		if(EntityStatsCapability.get(owner).getDoriki()<10000) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200 + EntityStatsCapability.get(owner).getDoriki()/100); // Max Health Calculation
			this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10 + EntityStatsCapability.get(owner).getDoriki()/2000); //ATTACK DAMAGE
		} else { 
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300); // Max Health Calculation
			this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15); //ATTACK DAMAGE
		}
		this.func_70606_j(this.func_110138_aP());
	}


	@Override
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
		// Retaliates against whatever hurt it, alongside the faction targeting that setOwner may
		// add.
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
	}


	/**
	 * Type defaults; for owned spawns the constructor overrides the health and attack bases, so
	 * 350 and 18 apply only to instances that skip that setup.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return OPEntity.createAttributes()
            .func_233815_a_(Attributes.field_233819_b_, 64.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.22D) // Movement Base Speed
			.func_233815_a_(Attributes.field_233823_f_, 18)
            .func_233815_a_(Attributes.field_233818_a_, 350)
            .func_233815_a_(Attributes.field_233820_c_, 3.0D);
	}
	



	@Override
	protected void func_70088_a() {
		super.func_70088_a();
	}

	@Override
	public void remove(boolean keepData) {
		super.remove(keepData);
		
	}

	// The owner cannot damage its own demon
	@Override
	public boolean func_70097_a(final DamageSource damageSource, final float damageValue) {
		// Only a player owner is excluded: the source's entity must be non-null, a PlayerEntity
		// and the same object as getOwner(). Any other source, including a non-player owner, goes
		// to super.
		return (damageSource.func_76346_g() != null) && (damageSource.func_76346_g() instanceof PlayerEntity)
				&& (damageSource.func_76346_g() == this.getOwner()) ? false : super.func_70097_a(damageSource, damageValue);
	}

	@Override // Melee Attack effect / Damage applied.
    public boolean func_70652_k(final Entity target) {
        // Damage starts from the current attack attribute value, so it follows the doriki-based
        // base set in the constructor.
        float damage = (float) func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;

        // Enchantment bonus and knockback level are taken only for living targets; other entities
        // get the bare attribute damage and no knockback.
        if (target instanceof LivingEntity) {
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity)target).func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a((LivingEntity)(Object)this);
        }

        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) {
            if (knockback > 0) {
                // field_70177_z is converted from degrees to radians (times 3.1415927/180) and fed
                // to the two MathHelper functions. Each horizontal part is scaled by knockback ×
                // 0.5, so knockback 2 gives a factor of 1.0, and the vertical part is a fixed 0.1.
                target.func_70024_g((double)(-MathHelper.func_76126_a((this.field_70177_z * 3.1415927F / 180F)) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180F) * (float)knockback * 0.5F));
                // The attacker's own motion is then multiplied by 0.6 on both horizontal axes and
                // left unchanged vertically.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
            }
        }

        // Returns whether the target accepted the damage; when it did not, knockback was skipped
        // too.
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
		// Server side: despawn when the owner is missing or dead
		if(!this.field_70170_p.field_72995_K) {
			if(this.getOwner() == null || !this.getOwner().func_70089_S()) {
				this.func_70106_y();
				return;
			}else if(!KirinHelper.hasKirin(getOwner())) {
				this.func_70106_y();
			}
		}
		super.func_70071_h_();
	}

	@Override
	public EntitySize func_213305_a(final Pose pose) {
		return super.func_213305_a(pose);
	}

	@Override
	public void func_213281_b(final CompoundNBT nbt) {
		super.func_213281_b(nbt);
		// Only ownerId is saved; the cached owner is resolved again by getOwner after loading.
		if (this.ownerId != null) {
			nbt.func_186854_a("ownerId", this.ownerId);
		}
	}

	@Override
	public void func_70037_a(final CompoundNBT nbt) {
		super.func_70037_a(nbt);
		// An absent key leaves ownerId null, so getOwner returns null and the next server tick
		// removes the mob.
		if (nbt.func_74764_b("ownerId")) {
			this.ownerId = nbt.func_186857_a("ownerId");
		}
	}

	public void writeSpawnData(PacketBuffer buffer)
	{
		// A UUID is always written so that readSpawnData, which reads one unconditionally, stays
		// in step; with no owner a random UUID is sent.
		buffer.func_179252_a(ownerId != null ? ownerId : UUID.randomUUID());
	}

	public void readSpawnData(PacketBuffer data)
	{
		ownerId = data.func_179253_g();
	}

	/**
	 * Forge's spawning packet is what carries writeSpawnData to the client; readSpawnData fills
	 * ownerId there from it.
	 */
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public void setOwner(final LivingEntity owner) {
		this.owner = owner;
		// The UUID is stored alongside the reference so the link survives saving and syncing.
		this.ownerId = owner.func_110124_au();
		final IEntityStats stats = EntityStatsCapability.get((LivingEntity) this);
		// Faction is copied before getEnemyFactions(this) is called, since that call takes this
		// entity and so sees the copied faction.
		stats.setFaction(EntityStatsCapability.get(owner).getFaction());
		final Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
		// Keeps the mob off nightmare soldiers, nightmare holes and its own owner even when they
		// fall in an enemy faction.
		final Predicate<Entity> notSame = entity -> !(entity instanceof NightmareSoldierEntity)
				&& !(entity instanceof NightmareHoleEntity)
				&& (entity != this.getOwner());
		// If no enemy-faction predicate comes back, neither targeting goal is added and the mob
		// only retaliates through HurtByTargetGoal.
		if (factionScope != null) {
			this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
			this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true,
					factionScope.and(notSame)));
		}
		// Use the strongest Busoshoku Haki ability the owner has unlocked
		final IAbilityData abilityProps = AbilityDataCapability.get(owner);
		// Checks run from the highest tier down, so exactly one haki goal is added, or none when
		// the owner has unlocked none of the three.
		if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
		} else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
		} else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
			this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
		}	
	}

	@Nullable
	public LivingEntity getOwner() {
		// Resolved through a world lookup by UUID; a null result is not cached, so the lookup
		// repeats on each call until the owner is found.
		if (this.owner == null && this.ownerId != null) {
			this.owner = this.field_70170_p.func_217371_b(ownerId);
		}
		return this.owner;
	}

	@Override
	public boolean canReceiveCommandFrom(final LivingEntity commandSender) {
		// Only the owner may give commands; getOwner must resolve here, since its result is
		// dereferenced.
		return this.getOwner().equals(commandSender);
	}

	@Override
	public void setCurrentCommand(@Nullable final LivingEntity commandSender, final NPCCommand command) {
		// Records the world time value together with the sender and the command, overwriting the
		// previous command.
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

	@Override
	public long getLastCommandTime() {
		return this.lastCommandTime;
	}

	@Override
	protected boolean func_225511_J_() {
        return true;
    }

}
