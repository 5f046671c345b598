/*
 * Implements a flying summoned cloud that serves the living entity that created it. The owner
 * constructor copies the owner's haki experience and scales health and attack from the owner's
 * doriki. On the server, each tick checks that the owner is alive and that the summoning ability
 * is still toggled on, and removes the cloud otherwise. The owner can ride and steer it, and any
 * player can heal it with soul items. Without a rider, its goals make it follow the owner, fight
 * whoever hurts or is hurt by the owner, and attack nearby targets on an attack command, all
 * filtered by shouldAttack.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.aowrework.abilities.WeatherEggReworkAbility;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.abilities.soru.SpecialHomieCloudAbility;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.mobs.goals.abilities.soru.IndraWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.soru.TenmanDaijizaiTenjinWrapperGoal;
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
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * ICommandReceiver lets the owner's command ability set currentCommand, and
 * IEntityAdditionalSpawnData carries ownerId in the spawn packet built by func_213297_N.
 */
public class SpecialHomieCloudEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    // synched for particles (client vs server)
    private static final DataParameter<Boolean> IS_OFFENSIVE =
            EntityDataManager.func_187226_a(SpecialHomieCloudEntity.class, DataSerializers.field_187198_h);

    /**
     * This is the persisted identity of the owner: it is saved to NBT and sent in spawn data,
     * which the owner field is not.
     */
    @Nullable private UUID ownerId;
    /**
     * Cached owner reference, written only by setOwner and by the lazy lookup in getOwner.
     */
    @Nullable private LivingEntity owner;
    /**
     * The command state is written only by setCurrentCommand. currentCommand starts as IDLE, so
     * the attack-command goal stays off until a command arrives.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    /**
     * flightSpeed scales horizontal motion while a player rides. acceleration is the fraction of
     * the gap between current and wanted motion that is closed each tick.
     */
    private final float flightSpeed = 0.5F;
    private final float acceleration = 0.25F;

    /**
     * The type constructor sets the same two flags as the owner constructor but no owner or stats.
     * The first server tick removes such a cloud unless NBT supplied an ownerId it can resolve.
     */
    public SpecialHomieCloudEntity(EntityType<?> type, World world) {
        super((EntityType) type, world);
        this.field_70145_X = true;
        this.func_189654_d(true);
    }

    // constructor for a cloud bound to an owner
    public SpecialHomieCloudEntity(World world, LivingEntity owner) {
        super((EntityType) SoruProjectiles.CLOUD_HOMIE.get(), world);
        this.field_70145_X = true;
        this.func_189654_d(true);

        // Owner binding and stat setup run only when this flag is false, the same condition that
        // guards the owner logic in func_70071_h_.
        if (!world.field_72995_K) {
            this.setOwner(owner);

            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);

            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            // Haki experience is copied once, at creation; later changes to the owner's haki do
            // not reach this cloud.
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

            // doriki-scaled stats, fixed values from 10000 doriki upwards
            if (EntityStatsCapability.get(owner).getDoriki() < 10_000) {
                // At 5000 doriki, health is 50 + 5000/25 = 250 and attack is 15 + 5000/1000 = 20.
                // The formulas give exactly 450 and 25 at 10000, so the else branch holds those
                // values for any higher doriki.
                double maxHealth = 50 + EntityStatsCapability.get(owner).getDoriki() / 25;
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealth);
                // Current health is filled to the new maximum, so the cloud starts at full health.
                this.func_70606_j((float) maxHealth);
                this.func_110148_a(Attributes.field_233823_f_)
                        .func_111128_a(15 + EntityStatsCapability.get(owner).getDoriki() / 1000);
            } else {
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(450);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(25);
            }

            // These attribute values are the same for every owner, whatever their doriki.
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(10);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(15.0D);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(10);
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(1.0D);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(5.0D);
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers the synced offensive flag with a default of false, so a new cloud starts in
        // its passive, puffing state until the server sets the flag.
        this.field_70180_af.func_187214_a(IS_OFFENSIVE, false);
    }

    @Override
    public boolean func_230279_az_() {
        return true; // immune to fire
    }

    @Override
    public boolean func_70027_ad() {
        return false;
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Sources passing this check are refused outright, before the owner check runs.
        if (source.func_76347_k()) {
            return false;
        }
        // Hits from the owner are ignored only when the owner is a player; an owner of any other
        // entity kind can still damage its cloud.
        if (source.func_76346_g() instanceof PlayerEntity
                && source.func_76346_g() == this.getOwner()) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70071_h_() {
        // The owner check runs before super, so a cloud without a live owner is removed without
        // running a normal tick. A null from getOwner also covers an owner that cannot be found by
        // UUID.
        if (!this.field_70170_p.field_72995_K) {
            LivingEntity owner = this.getOwner();
            if (owner == null || !owner.func_70089_S()) {
                this.func_70106_y();
                return;
            }
        }

        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            // passive puff particle while not attacking
            if (!this.isOffensive()) {
                WyHelper.spawnParticleEffect(
                        (ParticleEffect) CartParticleEffects.HOMIE_CLOUD_PUFF.get(),
                        this,
                        this.func_226277_ct_(),
                        this.func_226278_cu_(),
                        this.func_226281_cx_());
            }

            // Attacking means either a live current target or an ATTACK command, even when no
            // target has been chosen yet.
            boolean attacking = (this.func_70638_az() != null && this.func_70638_az().func_70089_S())
                    || this.getCurrentCommand() == NPCCommand.ATTACK;

            // despawn logic: if ability toggled off and owner is not a weather wizard, clean up
            IAbilityData abilityProps = AbilityDataCapability.get(this.getOwner());
            // getOwner is non-null here, because the earlier check returned otherwise. The cloud
            // is removed when the cloud ability is equipped but not continuous and the owner is
            // not a weather wizard. Otherwise, it is removed when the weather egg ability is
            // equipped but not continuous. With neither ability equipped, nothing is removed here.
            IEntityStats stats = EntityStatsCapability.get(this.getOwner());
            SpecialHomieCloudAbility cloudAbility = abilityProps.getEquippedAbility(
                    SpecialHomieCloudAbility.INSTANCE);
            if (cloudAbility != null && !cloudAbility.isContinuous()
                    && stats != null && !stats.isWeatherWizard()) {
                this.func_70106_y();
            } else {
                // check WeatherEggReworkAbility - if equipped but toggled off, despawn
                WeatherEggReworkAbility weatherEggReworkAbility = abilityProps.getEquippedAbility(
                        WeatherEggReworkAbility.INSTANCE);
                if (weatherEggReworkAbility != null && !weatherEggReworkAbility.isContinuous()) {
                    this.func_70106_y();
                }
            }

            // The flag is still written in a tick where the code above removed the cloud. It
            // combines the attacking state with the SoulHelper check, and on later ticks it
            // decides whether the puff particle spawns.
            this.setOffensive(attacking || SoulHelper.isHomieAttackAbilityActive(this));
        }

        // float off floor but allow upward/downward movement for flying
        double difference = DevilFruitHelper.getDifferenceToFloor(this);
        // This runs on both sides. With under one block of clearance, 1 is added to vertical
        // motion and the sum is scaled by 0.25, so from zero vertical motion the cloud rises at
        // 0.25. x and z are multiplied by 1 and pass through unchanged.
        if (difference < 1.0D) {
            this.func_213317_d(this.func_213322_ci()
                    .func_72441_c(0, 1.0D, 0)
                    .func_216372_d(1.0D, 0.25D, 1.0D));
        }
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        // Manual flight applies only when the controlling passenger from func_184179_bs is a
        // player; otherwise the normal travel logic runs.
        if (this.func_184207_aI() && this.func_184179_bs() instanceof PlayerEntity) {
            PlayerEntity rider = (PlayerEntity) this.func_184179_bs();

            // wasd movement plus sneak/look direction for vertical
            float forward = rider.field_191988_bg;
            float strafe = rider.field_70702_br;
            float yaw = rider.field_70177_z;
            float pitch = rider.field_70125_A;

            double vertical = 0D;

            // Sneaking wins over pitch. Pitch only counts while moving forward and beyond 10
            // degrees either way, so a small tilt holds height. Ascent (0.5) is faster than pitch
            // descent (0.3).
            if (rider.func_225608_bj_()) vertical -= 0.5D; // sneak to descend
            else if (forward > 0F && pitch < -10F) vertical += 0.5D; // looking up + forward to ascend
            else if (forward > 0F && pitch > 10F) vertical -= 0.3D; // looking down + forward to descend

            float moveSpeed = this.flightSpeed; // 0.5

            // Rotates the rider's input by yaw. With yaw 0, forward 1 and no strafe, xDir = 0 and
            // zDir = 0.5; strafe adds along the perpendicular axis.
            double xDir = (double) (-MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F)) * moveSpeed) * forward
                    + (double) (MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F)) * moveSpeed) * strafe;
            double zDir = (double) (MathHelper.func_76134_b(yaw * ((float) Math.PI / 180F)) * moveSpeed) * forward
                    + (double) (MathHelper.func_76126_a(yaw * ((float) Math.PI / 180F)) * moveSpeed) * strafe;
            double yDir = vertical;

            Vector3d targetMove = new Vector3d(xDir, yDir, zDir);
            Vector3d current = this.func_213322_ci();

            // smooth steering (acceleration)
            Vector3d steering = targetMove.func_178788_d(current);
            // Each tick moves motion a quarter of the way toward the target. From rest with a
            // target z of 0.5, z goes to 0.125, then 0.125 + 0.375 × 0.25 = 0.21875, approaching
            // 0.5.
            Vector3d newMove = current.func_178787_e(steering.func_186678_a(this.acceleration));

            this.field_70145_X = false;
            this.func_189654_d(true);

            this.field_70124_G = false;
            this.field_70122_E = false;

            // The blended motion is stored and then applied through a PLAYER-type move. After
            // that, the cloud's body and head turn to the rider's yaw.
            this.func_213317_d(newMove);
            this.func_213315_a(MoverType.PLAYER, this.func_213322_ci());

            this.field_70177_z = yaw;
            this.func_181013_g(yaw);
            this.func_70034_d(yaw);
            this.field_70143_R = 0.0F;

            // The rider takes on the cloud's resulting motion. Returning here skips super, so
            // normal travel does not move the cloud a second time this tick.
            rider.func_213317_d(this.func_213322_ci());
            return;
        }

        super.func_213352_e(travelVector);
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack item = player.func_184586_b(hand);

        // soul item healing
        if (item.func_77973_b() == CartItems.SOUL.get()) {
            // The soul item heals for 30 and shows a heal particle one block above the cloud. One
            // item is used up unless the player check above the shrink is true. This works for any
            // player, not just the owner, and takes priority over riding.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70691_i(30);
                WyHelper.spawnParticleEffect(
                        (ParticleEffect) CartParticleEffects.HEAL.get(),
                        this,
                        this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_());
                if (!player.func_184812_l_()) {
                    item.func_190918_g(1);
                }
                player.func_146105_b(new StringTextComponent("You healed the Homie Cloud!"), true);
            }
            // Returning here, on both sides, keeps a soul click from also reaching the riding code
            // below.
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // owner only riding
        if (hand == Hand.MAIN_HAND && this.field_70170_p.field_72995_K
                && this.ownerId != null && this.ownerId.equals(player.func_110124_au())) {
            // This branch trusts ownerId alone, which it received through readSpawnData. The
            // actual mount happens only in the branch below, which compares UUIDs against the
            // resolved owner.
            return ActionResultType.SUCCESS;
        }
        if (hand == Hand.MAIN_HAND && !this.field_70170_p.field_72995_K) {
            // Both sides of this comparison are UUIDs, so the owner entity object need not be the
            // same instance as the clicking player.
            if (this.getOwner() != null && player.func_110124_au().equals(this.getOwner().func_110124_au())) {
                player.func_184205_a(this, true);
                return ActionResultType.CONSUME;
            }
            // Other players get a message and FAIL. Off-hand clicks skip both branches and return
            // PASS.
            player.func_146105_b(new StringTextComponent(
                    "Only the Soru Soru no Mi user who created this cloud can ride it."), true);
            return ActionResultType.FAIL;
        }

        return ActionResultType.PASS;
    }

    @Override
    public double func_70042_X() {
        // One-block passenger offset, which func_184232_k also adds when placing the rider.
        return 1.0D;
    }

    @Override
    public void func_184232_k(Entity passenger) {
        if (this.func_184196_w(passenger)) {
            // Tontatta players sit 0.45 blocks higher: 1.0 + 0.45 = 1.45 above the cloud, instead
            // of 1.0 for everyone else.
            boolean isTontatta = passenger instanceof PlayerEntity
                    && AbilityLimits.isTontatta((PlayerEntity) passenger);
            passenger.func_70107_b(this.func_226277_ct_(),
                    this.func_226278_cu_() + this.func_70042_X() + (isTontatta ? 0.45D : 0.0D),
                    this.func_226281_cx_());
        }
    }

    @Override
    @Nullable
    public Entity func_184179_bs() {
        // The first passenger controls the cloud. With no passengers there is no controller, which
        // turns off manual flight in func_213352_e.
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

    /**
     * Reads the synced flag, so both sides see the value the server last wrote.
     */
    public boolean isOffensive() {
        return this.field_70180_af.func_187225_a(IS_OFFENSIVE);
    }

    public void setOffensive(boolean value) {
        this.field_70180_af.func_187227_b(IS_OFFENSIVE, value);
    }

    @Override
    protected void func_184651_r() {
        // Command goals are added first; among the rest, lower numbers take precedence. The follow
        // goal at 1 claims MOVE, so while it runs it keeps the melee goal at 2 from moving the
        // cloud. Target goals run separately in the target selector.
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new FollowOwnerFloatGoal(this, 1.1D, 10D, 40D));
        this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.3D, true));
        this.field_70714_bg.func_75776_a(4, new IndraWrapperGoal(this));
        this.field_70714_bg.func_75776_a(5, new TenmanDaijizaiTenjinWrapperGoal(this));
        this.field_70715_bh.func_75776_a(1, new OwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new CommandAttackGoal(this));
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // These are type-wide defaults. The owner constructor sets several of the same attributes
        // again per owner.
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.9D)
                .func_233815_a_(Attributes.field_233818_a_, 450.0D)
                .func_233815_a_(Attributes.field_233820_c_, 3.0D);
    }

    @Override
    public void remove(boolean keepData) {
        super.remove(keepData);
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // Only ownerId is added here. getOwner rebuilds the owner reference on demand after
        // loading, and the command fields are not written.
        if (ownerId != null) {
            nbt.func_186854_a("ownerId", ownerId);
        }
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // The key check leaves ownerId untouched for data saved without an owner.
        if (nbt.func_74764_b("ownerId")) {
            ownerId = nbt.func_186857_a("ownerId");
        }
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // When no owner is set, a UUID made of two zero longs is written instead. The buffer
        // therefore always holds one UUID, and readSpawnData can read it without a flag.
        buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0, 0));
    }

    @Override
    public void readSpawnData(PacketBuffer data) {
        // The received UUID becomes ownerId on the receiving side, and getOwner resolves the
        // entity from it later.
        this.ownerId = data.func_179253_g();
    }

    @Override
    public IPacket<?> func_213297_N() {
        // The Forge spawning packet is what causes writeSpawnData and readSpawnData to be used.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        // Setting both fields keeps the cache and the persisted UUID in step. owner must not be
        // null, since its UUID is read at once.
        this.ownerId = owner.func_110124_au();
    }

    @Nullable
    public LivingEntity getOwner() {
        // The lookup runs only while nothing is cached. A found reference is kept and not looked
        // up again here, so func_70071_h_ separately checks that the owner is still alive.
        if (this.owner == null && this.ownerId != null) {
            // On a server world, any entity with the UUID is found, but it is kept only if it is
            // living. The other branch asks the world for the entity by the same UUID.
            if (this.field_70170_p instanceof ServerWorld) {
                Entity found = ((ServerWorld) this.field_70170_p).func_217461_a(this.ownerId);
                if (found instanceof LivingEntity) {
                    this.owner = (LivingEntity) found;
                }
            } else {
                this.owner = this.field_70170_p.func_217371_b(this.ownerId);
            }
        }
        return this.owner;
    }

    private boolean shouldAttack(LivingEntity target) {
        // Returns false for null, for the owner, for the cloud itself, and when either stats
        // capability is missing. A pirate-faction cloud attacks anything else, while any other
        // faction attacks only targets from a different faction. The faction is read from the
        // cloud's own stats.
        if (target == null || target == getOwner() || target == this) return false;
        IEntityStats myStats = EntityStatsCapability.get(this);
        IEntityStats theirStats = EntityStatsCapability.get(target);
        if (theirStats == null || myStats == null) return false;
        if (myStats.getFaction().equals(ModValues.PIRATE)) return true;
        return !myStats.getFaction().equals(theirStats.getFaction());
    }

    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Only the resolved owner may give commands; when no owner is found, every sender is
        // refused.
        return this.getOwner() != null && this.getOwner().equals(commandSender);
    }

    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // The time and sender are kept for the getters below, and a null sender is accepted.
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

    // ===== inner goal classes =====

    static class FollowOwnerFloatGoal extends Goal {

        /**
         * FollowOwnerFloatGoal steers toward a point 2 blocks above the owner by adding to the
         * cloud's motion directly, not through path navigation.
         */
        private final SpecialHomieCloudEntity homie;
        private final double speed;
        private final double minDist;
        private final double maxDist;

        public FollowOwnerFloatGoal(SpecialHomieCloudEntity homie, double speed, double minDist, double maxDist) {
            this.homie = homie;
            this.speed = speed;
            this.minDist = minDist;
            this.maxDist = maxDist;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null || this.homie.func_184207_aI()) return false;
            double dist = this.homie.func_70032_d(owner);
            // Starts when the owner is more than minDist away (10 as registered), or at any
            // distance while the command is FOLLOW. It never starts while the cloud is being
            // ridden.
            return dist > this.minDist || this.homie.currentCommand == NPCCommand.FOLLOW;
        }

        @Override
        public void func_75246_d() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null) return;

            double dist = this.homie.func_70032_d(owner);

            // Beyond maxDist (40 as registered), the cloud is placed directly 2 blocks above the
            // owner instead of flying there.
            if (dist > this.maxDist) {
                this.homie.func_70107_b(owner.func_226277_ct_(), owner.func_226278_cu_() + 2.0D, owner.func_226281_cx_());
            } else {
                // move toward owner, hovering 2 blocks above them
                Vector3d dir = new Vector3d(
                        owner.func_226277_ct_() - this.homie.func_226277_ct_(),
                        (owner.func_226278_cu_() + 2.0D) - this.homie.func_226278_cu_(),
                        owner.func_226281_cx_() - this.homie.func_226281_cx_()
                ).func_72432_b().func_186678_a(0.3D);

                // The unit direction is scaled by 0.3 and then by 0.6, so each tick adds 0.18
                // toward the target point on top of the existing motion, which the move call then
                // applies.
                this.homie.func_213317_d(this.homie.func_213322_ci().func_178787_e(dir.func_186678_a(0.6D)));
                this.homie.func_213315_a(MoverType.SELF, this.homie.func_213322_ci());
                this.homie.field_70143_R = 0.0F;
            }

            // face owner
            double dx = owner.func_226277_ct_() - this.homie.func_226277_ct_();
            double dz = owner.func_226281_cx_() - this.homie.func_226281_cx_();
            // atan2 gives the angle from the x axis, and subtracting 90 converts it to this yaw.
            // For example, an owner straight along +z gives dx = 0 and dz > 0, so atan2 is 90
            // degrees and yaw is 0.
            float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
            this.homie.field_70177_z = yaw;
            this.homie.field_70761_aq = yaw;
            this.homie.field_70759_as = yaw;
        }
    }

    /**
     * Targets whoever last hurt the owner, if shouldAttack accepts them.
     */
    static class OwnerHurtByTargetGoal extends TargetGoal {

        private final SpecialHomieCloudEntity homie;

        public OwnerHurtByTargetGoal(SpecialHomieCloudEntity homie) {
            super(homie, false);
            this.homie = homie;
        }

        @Override
        public boolean func_75250_a() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null) return false;
            LivingEntity attacker = owner.func_70643_av();
            // The start method reads the attacker from the owner again rather than keeping the
            // value checked here.
            return attacker != null && this.homie.shouldAttack(attacker);
        }

        @Override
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
     * Works like the goal above, but uses the entity the owner last attacked.
     */
    static class OwnerHurtTargetGoal extends TargetGoal {

        private final SpecialHomieCloudEntity homie;

        public OwnerHurtTargetGoal(SpecialHomieCloudEntity homie) {
            super(homie, false);
            this.homie = homie;
        }

        @Override
        public boolean func_75250_a() {
            LivingEntity owner = this.homie.getOwner();
            if (owner == null) return false;
            LivingEntity target = owner.func_110144_aD();
            return target != null && this.homie.shouldAttack(target);
        }

        @Override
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
     * A nearest-target search that is active only under the ATTACK command. Both the start and
     * continue checks fail once the command changes, which ends the goal.
     */
    static class CommandAttackGoal extends NearestAttackableTargetGoal<LivingEntity> {

        private final SpecialHomieCloudEntity homie;

        public CommandAttackGoal(SpecialHomieCloudEntity homie) {
            // 10 is the base random interval between searches, true requires the target to be
            // visible, and shouldAttack filters the candidates.
            super(homie, LivingEntity.class, 10, true, false, (e) -> homie.shouldAttack(e));
            this.homie = homie;
        }

        @Override
        public boolean func_75250_a() {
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
