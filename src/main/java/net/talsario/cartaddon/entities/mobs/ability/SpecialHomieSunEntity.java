/*
 * Defines a summoned combat companion that spawns at its owner's position, copies the owner's
 * faction and haki experience, and scales its health and damage from the owner's doriki. Each
 * server tick first checks the owner, then runs the normal entity update, then recomputes the
 * synced offensive flag and pushes the entity upward near the floor so it hovers. The entity also
 * removes itself when its owner is gone or when the owner's equipped SpecialHomieSunAbility is not
 * continuous. The nested AI goals follow the owner, take targets from whoever hurt the owner or
 * was hurt by it, and hunt nearby foes under an attack command, all filtered by shouldAttack. Only
 * the owner UUID is saved and sent to clients; the owner object is looked up lazily from it.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSunAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.soru.HeavenlyBonBonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.soru.StolenFeuerWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.soru.SoruProjectiles;
import net.talsario.cartaddon.init.CartItems;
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
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SpecialHomieSunEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    /**
     * Synced boolean, so clients can see whether the companion is in offensive mode; it starts
     * false in registerData and the server rewrites it every tick.
     */
    private static final DataParameter<Boolean> IS_OFFENSIVE = EntityDataManager.func_187226_a(SpecialHomieSunEntity.class, DataSerializers.field_187198_h);

    /**
     * Persisted key for the owner; owner below is only a cached reference that getOwner resolves
     * from it on demand.
     */
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;
    /**
     * Command state lives only in memory and is not written to NBT, so after a reload
     * currentCommand is back to IDLE.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    /**
     * Factory constructor with no owner; ownerId then comes later from NBT or spawn data.
     */
    public SpecialHomieSunEntity(EntityType<?> type, World world) {
        super((EntityType) type, world);
    }

    public SpecialHomieSunEntity(World world, LivingEntity owner) {
        super((EntityType<? extends OPEntity>) SoruProjectiles.SUN_HOMIE.get(), world);
        // Starts at the owner's position with the owner's yaw and pitch, and copies its body yaw
        // so the model faces the same way.
        this.func_70012_b(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), owner.field_70177_z, owner.field_70125_A);
        this.field_70761_aq = owner.field_70761_aq;
        
        // Owner, stats, haki and attributes are set only on the server side; clients learn the
        // owner through readSpawnData.
        if (!world.field_72995_K) {
            this.setOwner(owner);
            
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);
            
            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
            
            // Overrides the type defaults: armor 25, armor toughness 15, movement speed 0.9, plus
            // the mod's toughness, step height and faux protection.
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(25.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(15.0D);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(10.0D);
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.9D);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(5.0D);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(10.0D);
            
            // HP und damage basierend auf owner's doriki
            if(EntityStatsCapability.get(owner).getDoriki() < 10000.0D) {
                // Example: owner doriki 5000 gives max health 50 + 5000/25 = 250 with current
                // health filled to 250, and attack damage 15 + 5000/1000 = 20.
                double maxHealth = 50.0D + (EntityStatsCapability.get(owner).getDoriki() / 25.0D);
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealth);
                this.func_70606_j((float)maxHealth);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15.0D + (EntityStatsCapability.get(owner).getDoriki() / 1000.0D));
            } else {
                // At 10000 doriki or more, max health and attack damage are fixed at 450 and 25,
                // the same values as the type defaults.
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(450.0D);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(25.0D);
            }
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers the offensive flag with the data manager after the parent's own parameters.
        this.field_70180_af.func_187214_a(IS_OFFENSIVE, false);
    }

    @Override
    public boolean func_230279_az_() { return true; }

    @Override
    public boolean func_70027_ad() { return false; }

    /**
     * Fall damage is never taken, matching the hover behaviour in the tick.
     */
    @Override
    public boolean func_225503_b_(float forward, float strafe) { return false; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Fire damage is ignored, and so is any damage whose true source is the owner, when that
        // owner is a player.
        if (source.func_76347_k()) return false;
        if (source.func_76346_g() instanceof PlayerEntity && source.func_76346_g() == this.getOwner()) return false;
        return super.func_70097_a(source, amount);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // A successful melee hit marks the entity offensive at once, though the next server tick
        // recomputes the flag.
        boolean success = super.func_70652_k(target);
        if (success) this.setOffensive(true);
        return success;
    }

    @Override
    public void func_70071_h_() {
        // The owner check runs before the parent update, so a removed companion skips the rest of
        // the tick.
        if (!this.field_70170_p.field_72995_K) {
            LivingEntity owner = this.getOwner();
            if (owner == null || !owner.func_70089_S()) {
                this.func_70106_y();
                return;
            }
        }

        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            // Counts as attacking with a live attack target or while under the ATTACK command.
            boolean attacking = (this.func_70638_az() != null && this.func_70638_az().func_70089_S()) || this.getCurrentCommand() == NPCCommand.ATTACK;
            
            // The owner is non-null here because the check at the top of the tick returned early
            // otherwise.
            IAbilityData abilityProps = AbilityDataCapability.get(this.getOwner());
            SpecialHomieSunAbility sunAbility = abilityProps.getEquippedAbility(SpecialHomieSunAbility.INSTANCE);
            // The owner's equipped SpecialHomieSunAbility is checked each tick, and the companion
            // removes itself when that ability is not continuous.
            if (sunAbility != null && !sunAbility.isContinuous()) {
                this.func_70106_y();
            }
            setOffensive(attacking || SoulHelper.isHomieAttackAbilityActive(this));
        }

        // Hover lift: below one block above the floor, vertical motion gets +1 and is then scaled
        // by 0.25, e.g. -0.08 becomes (0.92)*0.25 = 0.23, while horizontal motion stays unchanged.
        double difference = DevilFruitHelper.getDifferenceToFloor(this);
        if (difference < 1.0D) {
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 1.0D, 0.0D).func_216372_d(1.0D, 0.25D, 1.0D));
        }
    }

    @Override
    public boolean func_70067_L() { return true; }

    @Override
    public boolean func_70104_M() { return false; }

    /**
     * Fall-state updates are ignored, so fall distance is not built up or applied through this
     * path.
     */
    @Override
    protected void func_184231_a(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public boolean func_241845_aY() { return true; }

    /**
     * No potion effect is applicable to this entity.
     */
    @Override
    public boolean func_70687_e(EffectInstance effect) { return false; }

    public boolean isOffensive() { return this.field_70180_af.func_187225_a(IS_OFFENSIVE); }
    public void setOffensive(boolean value) { this.field_70180_af.func_187227_b(IS_OFFENSIVE, value); }

    @Override
    protected void func_184651_r() {
        // The shared command goals from CommandAbility are registered before the entity's own
        // goals.
        CommandAbility.addCommandGoals(this);
        
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        // Lower numbers have higher priority: swimming first, then following the owner when more
        // than 10 blocks away or teleporting beyond 40, then melee at 1.3 speed that keeps chasing
        // without line of sight.
        this.field_70714_bg.func_75776_a(1, new FollowOwnerFloatGoal(this, 1.2D, 10.0D, 40.0D));
        this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.3D, true));
        this.field_70714_bg.func_75776_a(4, new HeavenlyBonBonWrapperGoal(this));
        this.field_70714_bg.func_75776_a(5, new StolenFeuerWrapperGoal(this));
        // Target goals take targets first from the owner's attacker, then from the owner's victim,
        // and only then search for targets under the attack command.
        this.field_70715_bh.func_75776_a(1, new OwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new CommandAttackGoal(this));
    }

    /**
     * Type-wide default attributes; the owner constructor overrides several of them on the server.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.9D)
                .func_233815_a_(Attributes.field_233818_a_, 450.0D)
                .func_233815_a_(Attributes.field_233826_i_, 25.0D)
                .func_233815_a_(Attributes.field_233827_j_, 15.0D)
                .func_233815_a_(Attributes.field_233823_f_, 35.0D)
                .func_233815_a_(Attributes.field_233820_c_, 3.0D);
    }

    @Override
    public void remove(boolean keepData) {
        super.remove(keepData);
    }

    // ── NBT-Persistenz ────────────────────

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        // Only the owner UUID is persisted; the cached owner object is resolved again by getOwner
        // after loading.
        super.func_213281_b(nbt);
        if (this.ownerId != null) nbt.func_186854_a("ownerId", this.ownerId);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_74764_b("ownerId")) {
            this.ownerId = nbt.func_186857_a("ownerId");
        }
    }

    /**
     * Always writes exactly one UUID, so that readSpawnData on the client reads the same number of
     * bytes.
     */
    @Override public void writeSpawnData(PacketBuffer data) { data.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L)); }
    @Override public void readSpawnData(PacketBuffer data) { this.ownerId = data.func_179253_g(); }
    /**
     * Uses Forge's spawn packet so writeSpawnData and readSpawnData are called.
     */
    @Override public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
    @Override public double func_70042_X() { return 1.0D; }
    /**
     * The first passenger, if any, counts as the controlling passenger.
     */
    @Override public Entity func_184179_bs() { return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0); }

    /**
     * Feeding a SOUL item heals 30 HP. On the server it also plays the heal particles, uses up one
     * item unless the player is in creative, and shows a status message.
     */
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack item = player.func_184586_b(hand);
        if (item.func_77973_b() == CartItems.SOUL.get()) {
            if (!this.field_70170_p.field_72995_K) {
                this.func_70691_i(30.0F);
                WyHelper.spawnParticleEffect(CartParticleEffects.HEAL.get(), this, this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_());
                if (!player.func_184812_l_()) item.func_190918_g(1);
                player.func_146105_b(new StringTextComponent("You healed the Homie Sun!"), true);
            }
            // Returns success on the client and consume on the server, so both sides treat the
            // interaction as handled.
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        return ActionResultType.PASS;
    }

    @Nullable
    public LivingEntity getOwner() {
        // Resolved lazily because the owner may not be loaded when the entity is read; the lookup
        // searches players by UUID in this world, and the result is cached.
        if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }
        return this.owner;
    }

    /**
     * Stores both the reference and the UUID, and copies the owner's faction, which shouldAttack
     * later compares against targets.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();

        IEntityStats myStats = EntityStatsCapability.get(this);
        IEntityStats yourStats = EntityStatsCapability.get(owner);
        myStats.setFaction(yourStats.getFaction());
        
        IAbilityData abilityProps = AbilityDataCapability.get(owner);
    }

    // ── Command-System (NPCCommand / ICommandReceiver) ──

    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Only the current owner may issue commands; with no resolvable owner, every sender is
        // refused.
        return this.getOwner() != null && this.getOwner().equals(commandSender);
    }

    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // Records the world game time and the sender with each command.
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }

    public NPCCommand getCurrentCommand() { return this.currentCommand; }
    @Nullable public LivingEntity getLastCommandSender() { return this.lastCommandSender; }
    public long getLastCommandTime() { return this.lastCommandTime; }

    private boolean shouldAttack(LivingEntity target) {
        // The owner and the companion itself are never targets.
        if (target == null || target == this.getOwner() || target == this) return false;
        IEntityStats myStats = EntityStatsCapability.get(this);
        IEntityStats theirStats = EntityStatsCapability.get(target);
        if (theirStats == null || myStats == null) return false;
        // A pirate-faction companion attacks any other living entity; other factions only attack
        // entities whose faction differs from their own.
        if (myStats.getFaction().equals(ModValues.PIRATE)) return true;
        return !myStats.getFaction().equals(theirStats.getFaction());
    }

    /**
     * Moves the companion toward a point two blocks above the owner by steering its motion
     * directly, rather than through pathfinding.
     */
    static class FollowOwnerFloatGoal extends Goal {
        private final SpecialHomieSunEntity homie;
        private final double speed;
        private final double minDist;
        private final double maxDist;

        public FollowOwnerFloatGoal(SpecialHomieSunEntity homie, double speed, double minDist, double maxDist) {
            this.homie = homie;
            this.speed = speed;
            this.minDist = minDist;
            this.maxDist = maxDist;
            // Claims only the MOVE flag, so targeting and melee goals can still run alongside.
            this.func_220684_a(EnumSet.of(Flag.MOVE));
        }

        public boolean func_75250_a() {
            LivingEntity owner = this.homie.getOwner();
            // Does not run while the companion is being ridden; otherwise runs beyond minDist, or
            // at any distance under the FOLLOW command.
            if (owner == null || this.homie.func_184207_aI()) return false;
            double dist = this.homie.func_70032_d(owner);
            return dist > this.minDist || this.homie.currentCommand == NPCCommand.FOLLOW;
        }

        public void func_75246_d() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null) return;
            double dist = this.homie.func_70032_d(owner);
            // Beyond maxDist it teleports to two blocks above the owner instead of flying there.
            if (dist > maxDist) {
                this.homie.func_70107_b(owner.func_226277_ct_(), owner.func_226278_cu_() + 2.0D, owner.func_226281_cx_());
            } else {
                Vector3d dir = new Vector3d(owner.func_226277_ct_() - this.homie.func_226277_ct_(),
                                            (owner.func_226278_cu_() + 2.0D) - this.homie.func_226278_cu_(),
                                            owner.func_226281_cx_() - this.homie.func_226281_cx_()).func_72432_b();
                // The unit direction is scaled by 0.3 and then by 0.6, adding 0.18 blocks per tick
                // to the current motion before moving; fall distance is then cleared.
                dir = dir.func_186678_a(0.3D);
                this.homie.func_213317_d(this.homie.func_213322_ci().func_178787_e(dir.func_186678_a(0.6D)));
                this.homie.func_213315_a(MoverType.SELF, this.homie.func_213322_ci());
                this.homie.field_70143_R = 0;
            }
            double dx = owner.func_226277_ct_() - this.homie.func_226277_ct_();
            double dz = owner.func_226281_cx_() - this.homie.func_226281_cx_();
            // Converts the horizontal offset to a yaw. Example: an owner straight along +z (dx 0,
            // dz 5) gives atan2 = 90 degrees, minus 90 gives yaw 0; body and head are set to the
            // same value.
            float yaw = (float)(Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            this.homie.field_70177_z = yaw;
            this.homie.field_70761_aq = yaw;
            this.homie.field_70759_as = yaw;
        }
    }

    /**
     * Picks as target whoever last hurt the owner, as long as shouldAttack accepts it.
     */
    static class OwnerHurtByTargetGoal extends TargetGoal {
        private final SpecialHomieSunEntity homie;

        public OwnerHurtByTargetGoal(SpecialHomieSunEntity homie) {
            super(homie, false);
            this.homie = homie;
        }

        @Override
        public boolean func_75250_a() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null) return false;
            LivingEntity attacker = owner.func_70643_av();
            return attacker != null && this.homie.shouldAttack(attacker);
        }

        @Override
        public void func_75249_e() {
            LivingEntity owner = this.homie.getOwner();
            if (owner != null) {
                LivingEntity attacker = owner.func_70643_av();
                // The attacker is read again here because it may have changed since the start
                // condition was checked.
                if (attacker != null) this.homie.func_70624_b(attacker);
            }
            super.func_75249_e();
        }
    }

    static class OwnerHurtTargetGoal extends TargetGoal {
        private final SpecialHomieSunEntity homie;

        public OwnerHurtTargetGoal(SpecialHomieSunEntity homie) {
            super(homie, false);
            this.homie = homie;
        }

        @Override
        public boolean func_75250_a() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null) return false;
            // Picks as target the entity the owner last attacked, as long as shouldAttack accepts
            // it.
            LivingEntity target = owner.func_110144_aD();
            return target != null && this.homie.shouldAttack(target);
        }

        @Override
        public void func_75249_e() {
            LivingEntity owner = this.homie.getOwner();
            if (owner != null) {
                LivingEntity target = owner.func_110144_aD();
                if (target != null) this.homie.func_70624_b(target);
            }
            super.func_75249_e();
        }
    }

    static class CommandAttackGoal extends NearestAttackableTargetGoal<LivingEntity> {
        private final SpecialHomieSunEntity homie;

        public CommandAttackGoal(SpecialHomieSunEntity homie) {
            // Searches living entities passing shouldAttack, with a random check interval of 10
            // and line of sight required.
            super(homie, LivingEntity.class, 10, true, false, e -> homie.shouldAttack(e));
            this.homie = homie;
        }

        @Override
        public boolean func_75250_a() {
            // Starts and keeps going only while the current command is ATTACK, so switching to
            // another command drops this target search on the next check.
            if (this.homie.getCurrentCommand() != NPCCommand.ATTACK) return false;
            return super.func_75250_a();
        }
        @Override
        public boolean func_75253_b() {
            if (this.homie.getCurrentCommand() != NPCCommand.ATTACK) return false;
            return super.func_75253_b();
        }
    }
}
