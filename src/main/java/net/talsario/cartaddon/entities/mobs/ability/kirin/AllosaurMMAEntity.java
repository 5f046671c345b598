/*
 * Defines a summoned melee mob that fights for an owner and takes its strength from that owner.
 * The owner constructor does the setup only on the server. It copies the owner's haki experience
 * and sets attribute bases scaled by the owner's doriki. It then calls setOwner, which copies the
 * faction and adds the targeting goals and at most one haki goal. Each server tick removes the mob
 * once the owner is missing, dead, or fails KirinHelper.hasKirin. The owner is saved to NBT and
 * sent in spawn data only as a UUID, and getOwner resolves it lazily.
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
 * Takes NPC commands through ICommandReceiver and writes the owner id into the spawn packet
 * through IEntityAdditionalSpawnData, so the client copy also knows its owner.
 */
public class AllosaurMMAEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {
    /**
     * The owner's identity as it is saved to NBT and synced to clients. getOwner turns it back
     * into an entity.
     */
    @Nullable
    private UUID ownerId;
    /**
     * A cached owner reference. After a load it stays null until getOwner finds the entity again
     * from ownerId.
     */
    @Nullable
    private LivingEntity owner;
    /**
     * World time of the last setCurrentCommand call, read through getLastCommandTime.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand;

    /**
     * Factory constructor, used when the mob is created without an owner. ownerId is filled in
     * later by func_70037_a on the server or by readSpawnData on the client.
     */
    public AllosaurMMAEntity(EntityType type, World world) {
        super(type, world);
        this.currentCommand = NPCCommand.IDLE;
    }

    /**
     * Summoning constructor. The owner must be non-null, because setOwner and the capability
     * lookups below read from it.
     */
    public AllosaurMMAEntity(World worldIn, LivingEntity owner) {
        super(KirinProjectiles.ALLOSAUR_MMA.get(), worldIn);
        this.currentCommand = NPCCommand.IDLE;
        // The setup runs only when field_72995_K is false. The client copy gets its owner id
        // through readSpawnData instead.
        if (worldIn != null && !worldIn.field_72995_K) {
            this.setOwner(owner);
            this.setDetails();
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);
            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            // The haki experience is copied once at creation. Later changes to the owner's
            // experience are not picked up.
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(8.0D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0D);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(3.0D);
            ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
            // These ability goals share priority 2, below the haki goal and the melee goal at
            // priority 1.
            this.field_70714_bg.func_75776_a(2, new ImprovedBellyFlopWrapperGoal(this));
            this.field_70714_bg.func_75776_a(2, new TailSpinWrapperGoal(this));
              // Below 10000 doriki both bases grow linearly with the owner's doriki. At 5000
              // doriki they are 250 and 12.5. The ramps reach the fixed values used at 10000 and
              // above, 300 and 15, so there is no jump between the branches.
              if (EntityStatsCapability.get(owner).getDoriki() < 10000.0D) {
                    this.func_110148_a(Attributes.field_233818_a_).func_111128_a(200.0D + (EntityStatsCapability.get(owner).getDoriki() / 100.0D));
                    this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10.0D + (EntityStatsCapability.get(owner).getDoriki() / 2000.0D));
                } else {
                    this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300.0D);
                    this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15.0D);
                }
              // This must follow the attribute changes so that the value is taken from the new
              // bases.
              this.func_70606_j(this.func_110138_aP());
        }

    }

    /**
     * Lower numbers take precedence. setOwner later adds more target goals at priorities 1 and 2,
     * behind the HurtByTargetGoal at 0.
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
     * The registered defaults. The owner constructor overrides some of these bases per instance,
     * for example 350 becomes 200 to 300 depending on doriki.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 64.0D).func_233815_a_(Attributes.field_233821_d_, 0.22D).func_233815_a_(Attributes.field_233823_f_, 18.0D).func_233815_a_(Attributes.field_233818_a_, 350.0D).func_233815_a_(Attributes.field_233820_c_, 3.0D);
    }

    protected void func_70088_a() {
        super.func_70088_a();
    }

    public void remove(boolean keepData) {
        super.remove(keepData);
    }

    /**
     * Damage is cancelled only when its source entity is a player who is also the owner. A
     * non-player owner, or any other source, goes on to the normal handling.
     */
    public boolean func_70097_a(DamageSource damageSource, float damageValue) {
        return damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == this.getOwner() ? false : super.func_70097_a(damageSource, damageValue);
    }

    /**
     * Damage is the attribute value plus any enchantment bonus against the target's creature
     * attribute. Knockback comes from enchantments and applies only to living targets that were
     * actually hurt.
     */
    public boolean func_70652_k(Entity target) {
        float damage = (float)this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (target instanceof LivingEntity) {
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity)target).func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a(this);
        }

        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) {
            if (knockback > 0) {
                // The push follows the mob's yaw. With yaw 0 and knockback 1 it is 0 on x, 0.1 up
                // and 0.5 on z. After that the mob's own horizontal motion is cut to 60%.
                target.func_70024_g((double)(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * (float)knockback * 0.5F), 0.1D, (double)(MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * (float)knockback * 0.5F));
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
            }
        }

        return hurt;
    }

    private void setDetails() {
        
    }

    public void func_70636_d() {
        this.func_82168_bl();
        super.func_70636_d();
    }

    public void func_70071_h_() {
        // Owner checks run on the server only.
        if (!this.field_70170_p.field_72995_K) {
            if (this.getOwner() != null && this.getOwner().func_70089_S()) {
                // When the owner is alive but fails the kirin check, the mob is removed and this
                // tick still runs super. A missing or dead owner returns early and skips it.
                if (!KirinHelper.hasKirin(this.getOwner())) {
                    this.func_70106_y();
                }
            } else {
                this.func_70106_y();
                return;
            }
        }

        super.func_70071_h_();
    }

    public EntitySize func_213305_a(Pose pose) {
        return super.func_213305_a(pose);
    }

    /**
     * Only the UUID is saved. The live reference is rebuilt by getOwner after loading.
     */
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        if (this.ownerId != null) {
            nbt.func_186854_a("ownerId", this.ownerId);
        }

    }

    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // Old saves without the key keep whatever ownerId is already set.
        if (nbt.func_74764_b("ownerId")) {
            this.ownerId = nbt.func_186857_a("ownerId");
        }

    }

    /**
     * When no owner is set, a random UUID is written so that readSpawnData always has a value to
     * read. That id matches no owner.
     */
    public void writeSpawnData(PacketBuffer buffer) {
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : UUID.randomUUID());
    }

    public void readSpawnData(PacketBuffer data) {
        this.ownerId = data.func_179253_g();
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Besides storing the owner, this copies the faction first, because getEnemyFactions reads
     * this mob's stats.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
        // Keeps the mob from targeting Nightmare soldiers and holes or its own owner, even when
        // faction rules would allow it.
        Predicate<Entity> notSame = (entity) -> {
            return !(entity instanceof NightmareSoldierEntity) && !(entity instanceof NightmareHoleEntity) && entity != this.getOwner();
        };
        // When the predicate is null, no faction targeting is added and the mob retaliates only
        // through the HurtByTargetGoal.
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
        }

        IAbilityData abilityProps = AbilityDataCapability.get(owner);
        // The checks run in order and at most one goal is added: internal destruction, then
        // emission, then hardening.
        if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)) {
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)) {
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
        } else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)) {
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
        }

    }

    /**
     * Resolves the cached owner from ownerId by asking the world. If the lookup finds nothing, the
     * result stays null and is retried on the next call.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }

        return this.owner;
    }

    /**
     * Only the resolved owner may issue commands, and the comparison uses equals.
     */
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        return this.getOwner().equals(commandSender);
    }

    /**
     * Records the sender, the command and the world time together, so the getters below describe
     * the same command.
     */
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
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
