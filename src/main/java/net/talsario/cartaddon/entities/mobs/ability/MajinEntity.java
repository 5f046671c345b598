/*
 * Defines a summoned fighting mob bound to an owning living entity. The owner-taking constructor
 * copies the owner's Busoshoku haki experience and faction, scales two attributes with the owner's
 * doriki, equips a random sword and adds combat and ability goals. The owner is kept both as a
 * UUID and as a lazily resolved reference: the UUID is saved to NBT and sent in the spawn packet,
 * and getOwner looks the reference up again when it is missing. On each tick where the world's
 * field_72995_K flag is false, the entity removes itself once the owner cannot be found, and
 * otherwise emits a particle puff. Commands are accepted only from the owner.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.talsario.cartaddon.entities.mobs.goals.abilities.hoya.MajinCheappoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hoya.MajinSaidanWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.hoya.HoyaProjectiles;
import net.talsario.cartaddon.init.CartParticleEffects;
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
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.ItemStack;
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
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.bandits.AbstractBanditEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeProjectilesGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.DashDodgeTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.FactionHurtByTargetGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * ICommandReceiver lets command abilities drive this mob, and IEntityAdditionalSpawnData carries
 * ownerId to the client through writeSpawnData and readSpawnData.
 */
public class MajinEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    /**
     * The persistent link to the owner. It is the only owner data written to NBT and to the spawn
     * packet.
     */
    @Nullable
    private UUID ownerId;
    /**
     * A cache filled by setOwner or resolved from ownerId by getOwner, and never saved.
     */
    @Nullable
    private LivingEntity owner;
    /**
     * The world time at which setCurrentCommand was last called.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    /**
     * Starts as IDLE until a command is received.
     */
    private NPCCommand currentCommand = NPCCommand.IDLE;

    public MajinEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * The owner must be non-null whenever setup runs, because setOwner and the capability lookups
     * below read from it directly.
     */
    public MajinEntity(World world, LivingEntity owner) {

        this(HoyaProjectiles.MAJIN.get(), world);
        // All setup is skipped for a null world or when the world's field_72995_K flag is set.
        // This is the same check that tick uses before it checks the owner.
        if (world != null && !world.field_72995_K) {
            this.setOwner(owner);
            // This runs after setOwner, so the faction copied from the owner is already in place
            // when setDetails checks isMarine for the sword tint.
            setDetails();
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);

            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            // The owner's haki experience is copied once, at creation, and is not synced
            // afterwards.
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(24.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(8.0D);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(8.0D);

            ((GroundPathNavigator) this.func_70661_as()).func_179688_b(false);

            MajinSaidanWrapperGoal majinSaidanWrapperGoal = new MajinSaidanWrapperGoal(this);
            this.field_70714_bg.func_75776_a(3, new MajinSaidanWrapperGoal(this));
            this.field_70714_bg.func_75776_a(3, majinSaidanWrapperGoal);

            MajinCheappoWrapperGoal majinCheappoWrapperGoal = new MajinCheappoWrapperGoal(this);
            this.field_70714_bg.func_75776_a(3, new MajinCheappoWrapperGoal(this));
            this.field_70714_bg.func_75776_a(3, majinCheappoWrapperGoal);

            // The owner's doriki sets two attributes. At 5000 doriki the first becomes 250 +
            // 5000/50 = 350 and the second becomes 12 + 5000/1000 = 17. From 10000 upward they are
            // fixed at 450 and 22, which are the values both formulas reach at exactly 10000.
            if(EntityStatsCapability.get(owner).getDoriki() < 10000) {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(250 + (EntityStatsCapability.get(owner).getDoriki() / 50));
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(12 + (EntityStatsCapability.get(owner).getDoriki() / 1000));
            } else {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(450);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(22);
            }
            // This comes last because the value it copies depends on the attributes set above.
            this.func_70606_j(this.func_110138_aP());
        }
    }

    @Override
    protected void func_184651_r() {
        // Command goals are registered first, ahead of the standard goals below. The goal
        // selectors prefer lower priority numbers.
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        this.field_70714_bg.func_75776_a(0, new DashDodgeProjectilesGoal<OPEntity>(this, 250.0F, 2.5F));
        this.field_70714_bg.func_75776_a(0, new DashDodgeTargetGoal<OPEntity>(this, 250.0F, 2.5F));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // An empty class array means no attacker type is excluded from retaliation.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this, new Class[0]));
    }

    /**
     * These are the defaults for every majin. The owner-taking constructor then overrides
     * field_233818_a_ (650 here) and field_233823_f_ (22 here), so only majins built from the type
     * constructor keep these two values.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.55D)
                .func_233815_a_(Attributes.field_233823_f_, 22.0D)
                .func_233815_a_(Attributes.field_233818_a_, 650.0D)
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

    // The owning player cannot damage its own majin
    @Override
    public boolean func_70097_a(DamageSource damageSource, float damageValue) {
        // Only a source entity that is a PlayerEntity and is the owner is refused. An owner that
        // is not a player, and every other source, go through the normal damage handling.
        return (damageSource.func_76346_g() != null && damageSource.func_76346_g() instanceof PlayerEntity && damageSource.func_76346_g() == this.getOwner()) ? false : super.func_70097_a(damageSource, damageValue);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The base damage comes from the attribute, and a living target adds the enchantment bonus
        // of the held item against that target.
        float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        // This stays 0 for targets that are not living, so they get no extra push.
        int knockback = 0;

        if (target instanceof LivingEntity) {
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity) target).func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a(this);
        }
        boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) {
            // The push has a fixed vertical part of 0.1. Its horizontal direction comes from
            // field_70177_z, converted from degrees, and its size is knockback times 0.5. The
            // majin's own motion is then scaled by 0.6, 1.0, 0.6.
            if (knockback > 0) {
                target.func_70024_g((double) (-MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F)) * (float) knockback * 0.5F), 0.1D, (double) (MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F)) * (float) knockback * 0.5F));
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
            }

        }
        return hurt;
    }

    private void setDetails() {
        // The sword is drawn from MobsHelper.BRUTE_SWORDS. The marine color is written only when
        // the drawn item is an IDyeableArmorItem.
        ItemStack randomSword = this.getRandomSword(MobsHelper.BRUTE_SWORDS);
        if (this.getEntityStats().isMarine() && randomSword.func_77973_b() instanceof IDyeableArmorItem)
            randomSword.func_190925_c("display").func_74768_a("color", MobsHelper.MARINE_BLUE_COLOR.getRGB());
        this.func_184201_a(EquipmentSlotType.MAINHAND, randomSword);
    }

    @Override
    public void func_70636_d() {
        // This is called on every living update, before the superclass update runs.
        this.func_82168_bl();
        super.func_70636_d();
    }

    @Override
    public void func_70071_h_() {
        if (!this.field_70170_p.field_72995_K) {
            // getOwner resolves ownerId through the world. If no owner is found, the entity is
            // removed and the return skips the superclass tick for that call.
            if (this.getOwner() == null) {
                this.func_70106_y();
                return;
            } else {
                WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.MAJIN_PUFF.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
            }
        }
        super.func_70071_h_();
    }

    @Override
    public EntitySize func_213305_a(Pose pose)
    {
        return super.func_213305_a(pose);
    }

    @Override
    public void func_213281_b(CompoundNBT compoundNBT) {
        super.func_213281_b(compoundNBT);
        if (this.ownerId != null) {
            // The owner reference itself is not stored. After loading, getOwner rebuilds it from
            // this UUID.
            compoundNBT.func_186854_a("ownerId", this.ownerId);
        }
    }

    @Override
    public void func_70037_a(CompoundNBT compoundNBT) {
        super.func_70037_a(compoundNBT);
        // Data without the key leaves ownerId unchanged, so getOwner keeps returning any owner it
        // already holds.
        if (compoundNBT.func_74764_b("ownerId")) {
            this.ownerId = compoundNBT.func_186857_a("ownerId");
        }
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // Exactly one UUID is always written, so readSpawnData, which reads one UUID
        // unconditionally, stays aligned with the buffer.
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L));
    }

    @Override
    public void readSpawnData(PacketBuffer data) {
        this.ownerId = data.func_179253_g();
    }

    @Override
    public IPacket<?> func_213297_N() {
        // The Forge spawning packet is what makes writeSpawnData and readSpawnData run for this
        // entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Storing both the reference and the UUID lets getOwner answer without a lookup until the
     * entity is reloaded.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();

        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(owner).getFaction());

        // The enemy-faction targeting goals are added only when a predicate is returned for the
        // faction just copied.
        Predicate<Entity> factionScope = (Predicate<Entity>) ModEntityPredicates.getEnemyFactions(this);
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
            // This targets MobEntity instances that match the faction predicate. It checks with a
            // random interval of 10, and both boolean flags are set.
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope));
        }

        IAbilityData abilityProps = AbilityDataCapability.get(owner);

        // Only one haki goal is added, chosen in the order internal destruction, emission,
        // hardening. For example, an owner with both emission and hardening unlocked gives only
        // the emission wrapper. An owner with none unlocked gives no haki goal.
        if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE))
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiInternalDestructionWrapperGoal(this));
        else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE))
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiEmissionWrapperGoal(this));
        else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE))
            this.field_70714_bg.func_75776_a(1, new BusoshokuHakiHardeningWrapperGoal(this));
    }

    @Nullable
    public LivingEntity getOwner() {
        // The world lookup runs only while no reference is cached. A failed lookup leaves owner
        // null, so the next call tries again.
        if (this.owner == null && this.ownerId != null) {
            this.owner = (LivingEntity) this.field_70170_p.func_217371_b(this.ownerId);
        }
        return this.owner;
    }

    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Only the entity returned by getOwner is accepted, compared with equals.
        return this.getOwner().equals(commandSender);
    }

    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // The time, sender and command are recorded together, so the getters below always describe
        // the same command.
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
