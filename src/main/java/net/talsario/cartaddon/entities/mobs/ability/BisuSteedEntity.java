/*
 * Defines a rideable summon tied to one owner, who can mount it, heal it with a food item, command
 * it and have it fight for them. The owner constructor copies faction, haki experience and stat
 * flags from the creator and sets attribute bases on the server. ownerId is saved in NBT and sent
 * in the spawn packet, so getOwner can re-resolve the owner on either side. Each server tick
 * removes the steed once getOwner yields nothing living. The three target goals share
 * shouldAttack, and CommandAttackGoal runs only while the command set through the ICommandReceiver
 * methods is ATTACK.
 */
package net.talsario.cartaddon.entities.mobs.ability;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.entities.projectiles.bisu.BisuProjectiles;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BisuSteedEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    /**
     * Persisted identity of the owner; unlike the reference below, it survives saving and is sent
     * to clients.
     */
    @Nullable
    private UUID ownerId;
    /**
     * Cached owner object, filled by setOwner or lazily by getOwner from ownerId.
     */
    @Nullable
    private LivingEntity owner;
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    /**
     * Starts at IDLE, so CommandAttackGoal stays inactive until an ATTACK command arrives.
     */
    private NPCCommand currentCommand = NPCCommand.IDLE;

    public BisuSteedEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    /**
     * Setup runs on the server only. setOwner goes first so the faction is copied, then the stat
     * flags, the owner's haki experience and the attribute bases are applied. On the client,
     * ownerId comes from readSpawnData instead.
     */
    public BisuSteedEntity(World world, LivingEntity owner) {
        super(BisuProjectiles.BISU_STEED.get(), world);
        if (!world.field_72995_K) {
            this.setOwner(owner);
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);

            IHakiData ownerHakiProps = HakiDataCapability.get(owner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());

            // Attributes
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(250);
            this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15);
            this.func_110148_a(ModAttributes.FAUX_PROTECTION.get()).func_111128_a(6);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(20);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(15);
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(10);
            // This base replaces the 0.6 default from createAttributes, so owner-made steeds use
            // 0.4; travel reads the same attribute for the ridden speed.
            this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.4);
            this.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_111128_a(2);
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    /**
     * Damage is refused only when its source is a PlayerEntity equal to getOwner; if the owner
     * can't be resolved, nothing is refused.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // ignore damage from the owner player
        if (source.func_76346_g() instanceof PlayerEntity && source.func_76346_g() == this.getOwner()) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70071_h_() {
        // On the server, a missing or dead owner removes the steed and skips the rest of the tick.
        // After an NBT load the owner is first looked up here by ownerId; if nothing is found, the
        // steed is removed on its first tick.
        if (!field_70170_p.field_72995_K) {
            LivingEntity owner = this.getOwner();
            if (owner == null || !owner.func_70089_S()) {
                this.func_70106_y();
                return;
            }
        }
        super.func_70071_h_();
    }

    public boolean func_230270_dK_() {
        return true;
    }

    @Override
    public void func_213352_e(Vector3d travelVector) {
        this.func_189654_d(false);
        // While ridden, the steed copies the rider's yaw to its body and head. It moves by the
        // rider's strafe and forward input, keeping only the vertical part of travelVector.
        if (this.func_70089_S() && this.func_184179_bs() instanceof LivingEntity) {
            LivingEntity rider = (LivingEntity) this.func_184179_bs();

            this.field_70177_z = rider.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70761_aq;

            float strafe = rider.field_70702_br;
            float forward = rider.field_191988_bg;
            // Backward input is cut to a quarter, e.g. forward -1.0 becomes -0.25; zero stays zero
            // and positive input is unchanged.
            if (forward <= 0.0F) {
                forward *= 0.25F;
            }

            // Ridden speed comes from the attribute the constructor sets, 0.4 for owner-made
            // steeds.
            this.func_70659_e((float) this.func_233637_b_(Attributes.field_233821_d_));
            super.func_213352_e(new Vector3d(strafe, travelVector.field_72448_b, forward));

        } else {
            super.func_213352_e(travelVector);
        }
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack item = player.func_184586_b(hand);

        // The food item is checked before riding, so a player holding it in the used hand heals
        // the steed instead of mounting.
        if (item.func_77973_b() == CartItems.BAKED_LARGE_BISU.get()) {
            if (!field_70170_p.field_72995_K) {
                // Heals 50 and shrinks the held stack by one, except when the player check on the
                // next line skips that.
                this.func_70691_i(50.0F);
                if (!player.func_184812_l_()) item.func_190918_g(1);
                player.func_146105_b(new StringTextComponent("You healed the Bisu Steed!"), true);
            }
            // Both sides report the use as handled, so the interaction ends here; the healing
            // itself only runs on the server.
            return ActionResultType.func_233537_a_(field_70170_p.field_72995_K);
        }

        // Riding is decided only on the server and only for the main hand; other clicks fall
        // through to PASS.
        if (hand == Hand.MAIN_HAND && !field_70170_p.field_72995_K) {
            // Only allows the bisu-bisu mi user who spawned the steed to ride it
            if (this.getOwner() == null || !player.func_110124_au().equals(this.getOwner().func_110124_au())) {
                player.func_146105_b(new StringTextComponent(
                        "Only the Bisu Bisu no Mi user who created this steed can ride it."), true);
                return ActionResultType.FAIL;
            }

            player.func_184205_a(this, true);
            return ActionResultType.CONSUME;
        }

        return ActionResultType.PASS;
    }

    /**
     * Passenger height offset used by the positioning method below.
     */
    @Override
    public double func_70042_X() {
        return 0.7D;
    }

    @Override
    public void func_184232_k(Entity passenger) {
        // Accepted passengers are kept at the steed's x and z, raised by the 0.7 offset.
        if (this.func_184196_w(passenger)) {
            passenger.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + this.func_70042_X(), this.func_226281_cx_());
        }
    }

    /**
     * The first passenger, if any, is the one whose input travel uses.
     */
    @Nullable
    @Override
    public Entity func_184179_bs() {
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

    /**
     * Command goals come from CommandAbility first. The target goals then rank the entity from the
     * owner's func_70643_av (1) over the one from func_110144_aD (2), over the ATTACK-gated
     * nearest scan (3).
     */
    @Override
    protected void func_184651_r() {
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.3D, true));
        this.field_70715_bh.func_75776_a(1, new OwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new CommandAttackGoal(this));
    }

    /**
     * Defaults for every instance, including ones built by the type-only constructor; the owner
     * constructor later overrides some base values.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.6D)
                .func_233815_a_(Attributes.field_233818_a_, 250.0D);
    }

    @Override
    public void remove(boolean keepData) {
        super.remove(keepData);
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // Only ownerId is stored; getOwner re-resolves the owner reference after loading.
        if (ownerId != null) nbt.func_186854_a("ownerId", ownerId);
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // A missing key leaves ownerId unchanged.
        if (nbt.func_74764_b("ownerId")) this.ownerId = nbt.func_186857_a("ownerId");
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        // Always writes exactly one UUID, so readSpawnData reads the same amount.
        buffer.func_179252_a(ownerId != null ? ownerId : new UUID(0, 0));
    }

    @Override
    public void readSpawnData(PacketBuffer data) {
        // Gives the client ownerId, which getOwner needs to find the owner there.
        this.ownerId = data.func_179253_g();
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawning packet is what makes writeSpawnData and readSpawnData run.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Stores both the reference and its UUID and copies the owner's faction, which shouldAttack
     * compares. The copy is taken once, so later changes to the owner's faction aren't followed.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.func_110124_au();

        IEntityStats stats = EntityStatsCapability.get(this);
        IEntityStats ownerStats = EntityStatsCapability.get(owner);
        stats.setFaction(ownerStats.getFaction());
    }

    @Nullable
    public LivingEntity getOwner() {
        // The owner is looked up through the world by ownerId. A non-null result is cached and not
        // checked again, while a null result is retried on the next call.
        if (this.owner == null && this.ownerId != null) {
            this.owner = this.field_70170_p.func_217371_b(this.ownerId);
        }
        return this.owner;
    }

    /**
     * Rejects null, the owner, itself, and any case where either stats capability is missing.
     * Otherwise it accepts only targets whose faction differs from the steed's, which setOwner
     * copied from the owner.
     */
    private boolean shouldAttack(LivingEntity target) {
        if (target == null || target == this.getOwner() || target == this) {
            return false;
        }
        IEntityStats myStats = EntityStatsCapability.get(this);
        IEntityStats theirStats = EntityStatsCapability.get(target);
        if (theirStats == null || myStats == null) {
            return false;
        }
        return !myStats.getFaction().equals(theirStats.getFaction());
    }


    // ---- ICommandReceiver ----

    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        // Only the resolved owner may command; while it is unresolved, every sender is refused.
        return this.getOwner() != null && this.getOwner().equals(commandSender);
    }

    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // The world time and sender are recorded with the command; goals in this class read only
        // the command.
        this.lastCommandTime = this.field_70170_p.func_82737_E();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }

    @Override
    public NPCCommand getCurrentCommand() {
        return currentCommand;
    }

    @Nullable
    @Override
    public LivingEntity getLastCommandSender() {
        return lastCommandSender;
    }

    @Override
    public long getLastCommandTime() {
        return lastCommandTime;
    }


    // ---- Target Goals ----

    static class OwnerHurtByTargetGoal extends TargetGoal {
        private final BisuSteedEntity steed;

        public OwnerHurtByTargetGoal(BisuSteedEntity steed) {
            super(steed, false);
            this.steed = steed;
        }

        @Override
        public boolean func_75250_a() {
            // The owner is re-read on each check; the candidate from func_70643_av must pass
            // shouldAttack.
            LivingEntity owner = steed.getOwner();
            if (owner == null) return false;
            LivingEntity attacker = owner.func_70643_av();
            return attacker != null && this.steed.shouldAttack(attacker);
        }

        @Override
        public void func_75249_e() {
            // The entity is fetched again rather than reused from func_75250_a, and set as the
            // steed's target before the base start runs.
            LivingEntity owner = steed.getOwner();
            if (owner != null) {
                LivingEntity attacker = owner.func_70643_av();
                if (attacker != null) {
                    this.steed.func_70624_b(attacker);
                }
            }
            super.func_75249_e();
        }
    }

    static class OwnerHurtTargetGoal extends TargetGoal {
        private final BisuSteedEntity steed;

        public OwnerHurtTargetGoal(BisuSteedEntity steed) {
            super(steed, false);
            this.steed = steed;
        }

        @Override
        public boolean func_75250_a() {
            // Same pattern as the goal above, but the candidate comes from the owner's
            // func_110144_aD.
            LivingEntity owner = steed.getOwner();
            if (owner == null) return false;
            LivingEntity target = owner.func_110144_aD();
            return target != null && this.steed.shouldAttack(target);
        }

        @Override
        public void func_75249_e() {
            LivingEntity owner = steed.getOwner();
            if (owner != null) {
                LivingEntity target = owner.func_110144_aD();
                if (target != null) {
                    this.steed.func_70624_b(target);
                }
            }
            super.func_75249_e();
        }
    }

    static class CommandAttackGoal extends NearestAttackableTargetGoal<LivingEntity> {
        private final BisuSteedEntity steed;

        public CommandAttackGoal(BisuSteedEntity steed) {
            // Scans for the nearest LivingEntity, and every candidate must pass shouldAttack.
            super(steed, LivingEntity.class, 10, true, false, e -> steed.shouldAttack(e));
            this.steed = steed;
        }

        @Override
        public boolean func_75250_a() {
            // Starting and continuing both require ATTACK, so any other command ends this goal at
            // its next continue check.
            if (steed.getCurrentCommand() != NPCCommand.ATTACK) return false;
            return super.func_75250_a();
        }

        @Override
        public boolean func_75253_b() {
            if (steed.getCurrentCommand() != NPCCommand.ATTACK) return false;
            return super.func_75253_b();
        }
    }
}
