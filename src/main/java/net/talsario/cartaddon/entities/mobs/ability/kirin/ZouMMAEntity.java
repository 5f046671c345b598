/*
 * A summoned melee mob, created from an owning entity, that fights for that owner and disappears
 * when the owner is gone. The owner-taking constructor runs only on the server; it copies the
 * owner's faction, Busoshoku haki experience and doriki-scaled stats, then adds combat and ability
 * goals. The owner is kept as a UUID plus a cached entity; that UUID is saved to NBT, sent in the
 * spawn packet and looked up lazily by getOwner. Each server tick checks the owner, and the
 * command fields record what the owner last ordered.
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

/**
 * Implements ICommandReceiver so the owner can direct it, and IEntityAdditionalSpawnData so the
 * owner UUID reaches the client with the spawn packet.
 */
public class ZouMMAEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    /**
     * The persistent link to the owner. It is written to NBT and the spawn buffer, and getOwner
     * uses it to resolve the owner again.
     */
    @Nullable private UUID ownerId;
    /**
     * Cached owner entity. It is null after loading or on the client until getOwner resolves it
     * from ownerId.
     */
    @Nullable private LivingEntity owner;
    /**
     * World game time of the last setCurrentCommand call.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;
    
    /**
     * Constructor for the entity type factory. It sets no owner, so an entity made this way relies
     * on ownerId being read from NBT or spawn data.
     */
    public ZouMMAEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Summoning constructor. The owner must be non-null on the server, because its capabilities
     * are read directly.
     */
    public ZouMMAEntity (World world, LivingEntity owner) {
        super(KirinProjectiles.ZOU_MMA.get(), world);
        // All setup is server-only. On the client, owner, stats and goals come from the spawn data
        // and server sync instead.
        if (world != null && !world.field_72995_K) {
            this.setOwner(owner);
            this.setDetails();
            IEntityStats entityStats = EntityStatsCapability.get(this);
            entityStats.setHeart(false);
            entityStats.setShadow(true);
            IHakiData ownerHakiData = HakiDataCapability.get(owner);
            IHakiData hakiData = HakiDataCapability.get(this);
            // Haki strength mirrors the owner at summon time and does not follow later changes.
            hakiData.setBusoshokuHakiExp(ownerHakiData.getBusoshokuHakiExp());
            // Fixed base values for toughness, armor, armor toughness and step height, whatever
            // the owner's strength.
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8.0D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0D);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3);
            ((GroundPathNavigator) this.func_70661_as()).func_179688_b(true);
            // Both ability goals share priority 2, below melee attack at 1 in the goal selector.
            this.field_70714_bg.func_75776_a(2, new ImprovedBellyFlopWrapperGoal(this));
            this.field_70714_bg.func_75776_a(2, new TailSpinWrapperGoal(this));
            // Health and attack scale with the owner's doriki up to a cap
            if (EntityStatsCapability.get(owner).getDoriki() < 10000) {
                // Below 10000 doriki, max health is 200 + doriki/100 and attack is 10 +
                // doriki/2000. For example, 6000 doriki gives 260 health and 13 attack; 10000 or
                // more is capped at 300 and 15.
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200 + EntityStatsCapability.get(owner).getDoriki() / 100);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10 + EntityStatsCapability.get(owner).getDoriki() / 2000);
            } else {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15);
            }
            // Max health has just changed, so current health is raised to the new maximum;
            // otherwise the summon would spawn at the old default health.
            this.func_70606_j(this.func_110138_aP());
        }
    }
    
    @Override
    protected boolean func_225511_J_() {
        return true;
    }
    
    @Override
    protected void func_184651_r() {
        // Runs from the mob constructor, before any owner is set, so only owner-independent goals
        // belong here; owner-dependent ones are added in setOwner.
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
        // Retaliates against any attacker. setOwner later adds the faction-aware target goals at
        // priorities 1 and 2.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this, new Class[0]));
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Defaults for the entity type. On summoned instances, the constructor overwrites the
        // health and attack values (350 and 18 here) with doriki-based ones.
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
    public void remove(boolean keepData) {
        super.remove(keepData);
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float damageValue) {
        // The owning player cannot hurt their own summon
        if (damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == this.getOwner())
            return false;
        // Every other damage source, including the owner when it is not a player, goes through
        // normal damage handling.
        return super.func_70097_a(damageSource, damageValue);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Melee damage starts from the current attack damage attribute, so the doriki scaling set
        // in the constructor applies here.
        float damage = (float)this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;

        if (target instanceof LivingEntity) {
           // Only living targets get the enchantment damage bonus for their creature type and
           // knockback levels from enchantments.
           damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity)target).func_70668_bt());
           knockback += EnchantmentHelper.func_77501_a(this);
        }

        // Knockback is applied only if the target actually took the hit.
        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);

        if (hurt) {
           if (knockback > 0) {
              // Pushes the target along the attacker's facing yaw, 0.5 per knockback level. At yaw
              // 0 with knockback 2, sin is 0 and cos is 1, so the push is 1.0 on +z plus 0.1
              // upward.
              target.func_70024_g((double)(-MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F) * (float)knockback * 0.5F));
              // Slows the attacker's own horizontal motion to 60% after landing a knockback hit.
              this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
           }
        }

        return hurt;
     }

    private void setDetails() {
    }

    @Override
    public void func_70636_d() {
        // Advances the arm swing progress each living tick so attack swings animate.
        this.func_82168_bl();
        super.func_70636_d();
    }

    @Override
    public void func_70071_h_() {
        // Owner checks run only on the server, where removal syncs to clients.
        if (!this.field_70170_p.field_72995_K) {
            // A missing owner ends the summon, including one that getOwner cannot resolve after a
            // reload.
            if (this.getOwner() == null || !this.getOwner().func_70089_S()) {
                this.func_70106_y();
                return;
            } else {
                // Also ends the summon once KirinHelper.hasKirin reports false for the owner;
                // super.tick still runs on this path.
                if (this.getOwner() != null && !KirinHelper.hasKirin(this.getOwner()))
                    this.func_70106_y();
            }
        }

        super.func_70071_h_();
    }

    @Override
    public EntitySize func_213305_a(Pose pose) {
        return super.func_213305_a(pose);
    }

    @Override
    public void func_213281_b (CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // An entity with no owner writes no key, and readAdditional then leaves ownerId untouched.
        if (this.ownerId != null)
            nbt.func_186854_a("ownerId", this.ownerId);
    }

    @Override
    public void func_70037_a (CompoundNBT nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("ownerId"))
            this.ownerId = nbt.func_186857_a("ownerId");
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // The client always reads a UUID, so something must be written even without an owner; a
        // random one matches no entity.
        buffer.func_179252_a(this.ownerId != null ? ownerId : UUID.randomUUID());
    }

    @Override
    public void readSpawnData(PacketBuffer data) {
        // Stores only the UUID on the client; getOwner resolves the entity later.
        this.ownerId = data.func_179253_g();
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawning packet is needed for writeSpawnData and readSpawnData to be used at
        // all.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void setOwner (LivingEntity owner) {
        this.owner = owner;
        // The owner must be non-null; both the UUID and the faction are read from it.
        this.ownerId = owner.func_110124_au();
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
        // Keeps the auto-targeting from picking Nightmare soldiers, Nightmare holes or the owner
        // itself.
        Predicate<Entity> notSame = (e) -> !(e instanceof NightmareSoldierEntity) && !(e instanceof NightmareHoleEntity) && e != this.getOwner();
        // Without enemy factions for this faction, no faction target goals are added, and only the
        // plain retaliation goal remains.
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
        }
        IAbilityData abilityData = AbilityDataCapability.get(owner);
        // Exactly one haki goal is added, for the highest unlocked tier, checked in order:
        // internal destruction, then emission, then hardening. If none is unlocked, no haki goal
        // is added.
        if (abilityData.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE))
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        else
        if (abilityData.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE))
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
        else
        if (abilityData.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE))
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
    }

    @Nullable
    public LivingEntity getOwner() {
        // Lazy lookup searches only players by UUID, so a non-player owner cannot be found again
        // once the cached reference is lost.
        if (this.owner == null && this.ownerId != null)
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        return this.owner;
    }

    @Override
    public boolean canReceiveCommandFrom (LivingEntity commandSender) {
        return this.getOwner().equals(commandSender);
    }
    
    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // Timestamps each command with world game time so getLastCommandTime can report when it
        // was given.
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }

    @Override
    public NPCCommand getCurrentCommand() {
        return this.currentCommand;
    }

    @Override
    @Nullable
    public LivingEntity getLastCommandSender() {
        return this.lastCommandSender;
    }

    @Override
    public long getLastCommandTime() {
        return this.lastCommandTime;
    }

}
