/*
 * Defines a summoned fighter that is bound to one owning LivingEntity and takes the owner's
 * faction, Busoshoku haki experience and haki goals from it. The owner constructor sets this up
 * only when world.field_72995_K is false: it calls setOwner, sets the attributes and scales health
 * and damage from the owner's doriki. The owner is stored as a UUID, which is saved to NBT and
 * sent in spawn data, and as a cached reference that getOwner fills in lazily. Each tick on the
 * non-field_72995_K side, the entity removes itself once the owner is gone, no longer alive, or
 * fails KirinHelper.hasKirin. The ICommandReceiver methods record the current command, its sender
 * and the world time it was set.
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
import net.minecraft.entity.ai.attributes.Attribute;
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

public class AxolotlMMAEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    /**
     * The one owner link that is persisted: it is written to NBT and the spawn packet and read
     * back from both, and getOwner resolves it into a live entity.
     */
    @Nullable
    private UUID ownerId;
    /**
     * A cache filled by setOwner or by getOwner's lookup. It is not saved, so after loading it
     * starts null until getOwner resolves ownerId.
     */
    @Nullable
    private LivingEntity owner;
    /**
     * The value of field_70170_p.func_82737_E() at the last setCurrentCommand call, together with
     * the sender and command below.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    public AxolotlMMAEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * The world null check comes first because the setup calls below use the owner's capabilities.
     * On the field_72995_K side, none of this runs, and ownerId arrives only through
     * readSpawnData.
     */
    public AxolotlMMAEntity(World world, LivingEntity owner) {
        super((EntityType) (Object) KirinProjectiles.ALLOSAUR_MMA.get(), world);
        if (world != null && !world.field_72995_K) {
            // setOwner runs before the stats block. It copies the owner's faction into this
            // entity's stats and registers the target and haki goals, which depend on that
            // faction.
            this.setOwner(owner);
            this.setDetails();
            // Entity Stats
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);

            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            // The haki experience is copied once at construction, so later gains by the owner do
            // not carry over.
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

            // Attributes
            this.func_110148_a((Attribute) (Object) ModAttributes.TOUGHNESS.get()).func_111128_a(8.0D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(15.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(10.0D);
            this.func_110148_a((Attribute) (Object) ModAttributes.STEP_HEIGHT.get()).func_111128_a(3.0D);
            ((GroundPathNavigator)(Object) this.func_70661_as()).func_179688_b(true);
            // Goals
            this.field_70714_bg.func_75776_a(2, new ImprovedBellyFlopWrapperGoal(this));
            // These goals share priority 2 and are added only when an owner is given, so entities
            // built with the EntityType-only constructor never get them.
            this.field_70714_bg.func_75776_a(2, new TailSpinWrapperGoal(this));
            // Scaling
            if(EntityStatsCapability.get(owner).getDoriki() < 10000) {
                // The base values scale linearly below 10000 doriki, for example 4000 doriki gives
                // 200 + 40 = 240 health and 10 + 2 = 12 damage. From 10000 upward they are fixed
                // at 300 and 15. These values replace the 350 and 18 defaults from
                // createAttributes.
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a( 200D+(EntityStatsCapability.get(owner).getDoriki()/100) );
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a( 10D+(EntityStatsCapability.get(owner).getDoriki()/2000) );
            }
            else {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(300D);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a( 15D);
            }
            // This must come after the scaling so that the value set comes from the already scaled
            // func_110138_aP().
            this.func_70606_j(this.func_110138_aP());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void func_184651_r() {
        // Command goals are registered before the fixed goals below. In a GoalSelector, lower
        // priority numbers win, so the swim and door goals at 0 outrank melee at 1 and wandering
        // at 3.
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

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // These are the defaults for the registered type. The owner constructor later overrides
        // the base values of field_233818_a_ and field_233823_f_.
        return OPEntity.createAttributes().func_233815_a_(Attributes.field_233819_b_, 64.0D)
                //Speed
                .func_233815_a_(Attributes.field_233821_d_, 0.22D)
                //Damage
                .func_233815_a_(Attributes.field_233823_f_, 18.0D)
                //Health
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
        // Damage is refused only when the attacking entity is a PlayerEntity and is the same
        // object that getOwner() returns. Every other source, including a non-player owner, goes
        // on to the normal handling.
        return damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == this.getOwner() ? false : super.func_70097_a(damageSource, damageValue);
    }

    public boolean func_70652_k(Entity target) {
        // The damage starts from the current value of the field_233823_f_ attribute, so the doriki
        // scaling applies. Enchantment bonuses are added only for LivingEntity targets.
        float damage = (float)this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (target instanceof LivingEntity) {
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity)target).func_70668_bt());
            knockback = (int)((float)knockback + EnchantmentHelper.func_77501_a(this));
        }

        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) {
            if (knockback > 0) {
                // The yaw in degrees is converted to radians to push the target along this
                // entity's facing. For example, with knockback 2 and yaw 0, sin is 0 and cos is 1,
                // which gives a push of (0, 0.1, 1.0). Only after a knockback hit is this entity's
                // own horizontal motion cut to 60 percent.
                target.func_70024_g((double)(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * (float)knockback * 0.5F), 0.1, (double)(MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * (float)knockback * 0.5F));
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6, 1.0, 0.6));
            }
        }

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
        // An owner that is missing or not alive causes removal and an early return, so super's
        // tick is skipped. A missing Kirin on the owner also causes removal, but super still runs
        // for that tick.
        if (!this.field_70170_p.field_72995_K) {
            if (this.getOwner() == null
                    || !this.getOwner().func_70089_S()) {
                this.func_70106_y();
                return;
            }
            if (!KirinHelper.hasKirin(getOwner())) {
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
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        if (this.ownerId != null) {
            // The key is written only when an ownerId exists, and reading restores it only when
            // the key is present, so an ownerless entity stays ownerless after a reload.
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
        // When ownerId is null, a fresh random UUID is written instead, because readSpawnData
        // always reads one UUID. The client's ownerId then matches no owner.
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : UUID.randomUUID());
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
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this);
        // The target filter excludes the Nightmare soldier and hole entities and the owner, and is
        // combined with the enemy-faction scope. When getEnemyFactions returns null, neither
        // targeting goal is added, and only the HurtByTargetGoal from func_184651_r remains.
        Predicate<Entity> notSame = (entity) -> !(entity instanceof NightmareSoldierEntity)
                && !(entity instanceof NightmareHoleEntity)
                && entity != this.getOwner();
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
        }

        IAbilityData abilityProps = AbilityDataCapability.get(owner);

        // The checks run from the strongest haki form to the weakest, so at most one haki wrapper
        // goal is added. For example, an owner with both Emission and Hardening unlocked gets only
        // the Emission goal.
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
        // The lookup is retried on every call while it returns null. Once it finds the owner, the
        // cached reference is returned without looking it up again.
        if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }

        return this.owner;
    }

    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Only the owner may issue commands. The result of getOwner() is dereferenced directly, so
        // the owner is expected to be resolvable when this is called.
        return this.getOwner().equals(commandSender);
    }

    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // The sender may be null. The time, sender and command are all replaced together, so the
        // getters below always describe the same command.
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
