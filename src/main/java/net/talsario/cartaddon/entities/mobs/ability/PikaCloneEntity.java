/*
 * A temporary clone mob that fights for the living entity passed to its second constructor. When
 * field_72995_K is false, that constructor binds the owner through setOwner, copies the owner's
 * haki experience and scales two attributes from the owner's doriki; setOwner also copies the
 * faction and adds faction-based targeting and at most one haki goal. Each tick the clone removes
 * itself once its owner is missing or fails func_70089_S, or once its age reaches maxAliveTicks.
 * The owner is kept as a UUID that is saved to NBT and sent in spawn data, and getOwner resolves
 * it to an entity lazily and caches it.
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
import net.talsario.cartaddon.entities.mobs.goals.abilities.pikaextra.YasakaniNoMagatamaWrapperGoal;
import net.talsario.cartaddon.entities.projectiles.pikaclone.PikaExtraProjectiles;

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
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiEmissionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiHardeningWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.haki.BusoshokuHakiInternalDestructionWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.marines.AbstractMarineEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AbstractPirateEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;

public class PikaCloneEntity extends OPEntity implements ICommandReceiver, IEntityAdditionalSpawnData {

    /**
     * Owner id that outlives the entity reference: written to NBT when non-null and always sent in
     * spawn data, and getOwner resolves the owner from it.
     */
    @Nullable
    private UUID ownerId;
    /**
     * Cached owner entity, not saved; after loading it stays null until getOwner looks it up by
     * ownerId.
     */
    @Nullable
    private LivingEntity ownerEntity;

    /**
     * These three are written only by setCurrentCommand and read back through the getters;
     * commandTimestamp holds the world's func_82737_E value at that moment.
     */
    private long commandTimestamp;
    private LivingEntity commandSender;
    private NPCCommand currentCommand;

    /**
     * Lifetime cap compared against field_70173_aa in func_70071_h_; nothing here changes the 300.
     */
    private int maxAliveTicks = 300;

    /**
     * Constructor with no owner: only the command is set to IDLE. ownerId can come back later from
     * NBT or spawn data, but setOwner never runs for it, so faction, target goals and attribute
     * scaling stay unset.
     */
    public PikaCloneEntity(EntityType pType, World pLevel) {
        super(pType, pLevel);
        this.currentCommand = NPCCommand.IDLE;
    }
    
    public PikaCloneEntity(World pLevel, LivingEntity pOwner) {
        super(PikaExtraProjectiles.PIKA_CLONE.get(), pLevel);
        this.currentCommand = NPCCommand.IDLE;
        // Owner setup runs only with a non-null world whose field_72995_K is false. In that case
        // pOwner must be non-null, since setOwner and the capability lookups call into it
        // directly.
        if (pLevel != null && !pLevel.field_72995_K) {
            this.setOwner(pOwner);
            this.setDetails();
            IEntityStats props = EntityStatsCapability.get(this);
            props.setHeart(false);
            props.setShadow(true);
            IHakiData ownerHakiProps = HakiDataCapability.get(pOwner);
            IHakiData hakiProps = HakiDataCapability.get(this);
            hakiProps.setBusoshokuHakiExp(ownerHakiProps.getBusoshokuHakiExp());
            // Fixed base values, the same for every owner, laid over the defaults from
            // createAttributes.
            this.func_110148_a(ModAttributes.TOUGHNESS.get()).func_111128_a(6.0D);
            this.func_110148_a(Attributes.field_233826_i_).func_111128_a(8.0D);
            this.func_110148_a(Attributes.field_233827_j_).func_111128_a(6.0D);
            ((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
            // Health and damage scale with the owner's doriki up to a cap
            if (EntityStatsCapability.get(pOwner).getDoriki() < 10000) {
                // Below 10000 doriki the two bases grow linearly. For example, 5000 doriki gives
                // 30 + 5000/500 = 40 for field_233818_a_ and 10 + 5000/2000 = 12.5 for
                // field_233823_f_. At 9999 they reach about 50 and 15, matching the else branch,
                // so crossing the cap causes no jump.
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(30.0D + EntityStatsCapability.get(pOwner).getDoriki() / 500.0D);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(10.0D + EntityStatsCapability.get(pOwner).getDoriki() / 2000.0D);
            } else { 
                this.func_110148_a(Attributes.field_233818_a_).func_111128_a(50.0D);
                this.func_110148_a(Attributes.field_233823_f_).func_111128_a(15.0D);
            }
            // Comes after every base value above is set, so func_110138_aP is read once the
            // scaling is done.
            this.func_70606_j(this.func_110138_aP());
        }
    }

    @Override
    protected void func_184651_r() {
        // Command goals from CommandAbility are added first. Then come swimming and doors at 0,
        // melee at 1, the YasakaniNoMagatama goal at 2, wandering at 3 and looking at 5; a lower
        // number is the higher priority.
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(0, new OpenDoorGoal(this, false));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(2, new YasakaniNoMagatamaWrapperGoal(this));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractMarineEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractPirateEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, AbstractBanditEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // The only target goal added here. The faction target goals at priorities 1 and 2 come
        // from setOwner, so a clone built without an owner has just this one.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
    }

    /**
     * Default table for the type. The owner constructor later overrides the field_233818_a_ and
     * field_233823_f_ base values, so the 50 and 10 here hold only for clones made without an
     * owner.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 64.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.35D)
                .func_233815_a_(Attributes.field_233823_f_, 10D)
                .func_233815_a_(Attributes.field_233818_a_, 50.0D)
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

    // The owning player cannot hurt its own clone
    @Override
    public boolean func_70097_a(DamageSource pSource, float pAmount) {
        // Refusal needs the source entity to be a PlayerEntity and the very same object as
        // getOwner(). Any other attacker, or an owner that is not a player, goes through super.
        return (pSource.func_76346_g() != null && pSource.func_76346_g() instanceof PlayerEntity && pSource.func_76346_g() == this.getOwner()) ? false : super.func_70097_a(pSource, pAmount);
    }

    @Override
    public boolean func_70652_k(Entity pEntity) {
        // Damage starts at the current value of field_233823_f_. Only against a LivingEntity does
        // it add the held item's enchantment bonus for the target's func_70668_bt, and only then
        // is knockback taken from func_77501_a; otherwise both extras stay at zero.
        float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockback = 0;
        if (pEntity instanceof LivingEntity) {
            damage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((LivingEntity)pEntity).func_70668_bt());
            knockback = (int)(knockback + EnchantmentHelper.func_77501_a(this));
        }
        // The target's answer decides both the return value and whether knockback applies, so a
        // refused hit pushes nothing.
        boolean hurt = pEntity.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hurt) {
            // With knockback 2 and field_70177_z at 0, the push works out to (0, 0.1, 1.0); at 90
            // it is about (-1.0, 0.1, 0.0).
            if (knockback > 0) {
                // Pushes the target by half the knockback level along the field_70177_z angle. It
                // then cuts the clone's own horizontal motion to 60%.
                pEntity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * (float)knockback * 0.5F, 0.1D, MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * (float)knockback * 0.5F);
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.6D, 1.0D, 0.6D));
            }
        }
        return hurt;
    }
   
    private void setDetails() {}

    @Override
    public void func_70636_d() {
        this.func_82168_bl();
        super.func_70636_d();
    }

    @Override
    public void func_70071_h_() {
        // Removal is checked only when field_72995_K is false. When it fires, func_70106_y runs
        // instead of the parent tick, so the clone does no normal update that tick. An owner
        // failing func_70089_S ends the clone at once, even at age 10.
        if (!this.field_70170_p.field_72995_K && (this.getOwner() == null || !this.getOwner().func_70089_S() || this.field_70173_aa >= this.maxAliveTicks)) {
            this.func_70106_y();
        } else { super.func_70071_h_(); } 
    }

    @Override
    public EntitySize func_213305_a(Pose pPose) { return super.func_213305_a(pPose); }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // Only ownerId is saved. ownerEntity and the command fields are not, so after a reload
        // currentCommand is the IDLE set by the constructor and the owner is looked up again on
        // demand.
        if (this.ownerId != null) { nbt.func_186854_a("ownerId", this.ownerId); }
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // The key is checked first, so NBT without an ownerId leaves the current value in place.
        if (nbt.func_74764_b("ownerId")) {
            this.ownerId = nbt.func_186857_a("ownerId");
        }
    }

    @Override
    public void writeSpawnData(PacketBuffer buffer) { buffer.func_179252_a(this.ownerId != null ? this.ownerId : new UUID(0L, 0L)); }

    @Override
    public void readSpawnData(PacketBuffer additionalData) {
        UUID id = additionalData.func_179253_g();
        this.ownerId = new UUID(0L, 0L).equals(id) ? null : id;
    }

    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

    /**
     * Needs a non-null pOwner. The faction is copied before getEnemyFactions(this) is called, so
     * the predicate is built after the clone carries the owner's faction. A null predicate adds
     * neither target goal; otherwise the nearest-target goal also skips NightmareSoldierEntity
     * instances.
     */
    public void setOwner(LivingEntity pOwner) {
        this.ownerEntity = pOwner;
        this.ownerId = pOwner.func_110124_au();
        IEntityStats stats = EntityStatsCapability.get(this);
        stats.setFaction(EntityStatsCapability.get(pOwner).getFaction());
        Predicate<Entity> factionScope = ModEntityPredicates.getEnemyFactions(this); 
        Predicate<Entity> notSame = entity -> !(entity instanceof NightmareSoldierEntity);
        if (factionScope != null) {
            this.field_70715_bh.func_75776_a(1, new FactionHurtByTargetGoal(this, factionScope, new Class[0]));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, MobEntity.class, 10, true, true, factionScope.and(notSame)));
        }
        // At most one haki goal is added, chosen in the order internal destruction, emission,
        // hardening. For example, an owner who unlocked all three gives the clone only the
        // internal destruction goal.
        IAbilityData abilityProps = AbilityDataCapability.get(pOwner);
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
        // Resolves ownerId through field_70170_p.func_217371_b on first use and caches the result.
        // If that lookup gives null, the next call tries again, and a null ownerId always gives
        // null.
        if (this.ownerEntity == null && this.ownerId != null) { 
            this.ownerEntity = this.field_70170_p.func_217371_b(this.ownerId);
        }
    	return this.ownerEntity;
    }

    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) { return this.getOwner().equals(commandSender); }

    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
        // Records the world time of the call along with the sender, which may be null, and the
        // command; the three getters below read them back.
        this.commandTimestamp = this.field_70170_p.func_82737_E();
        this.commandSender = commandSender;
        this.currentCommand = command;
    }

    public NPCCommand getCurrentCommand() { return this.currentCommand; }

    @Nullable
    public LivingEntity getLastCommandSender() { return this.commandSender; }

    public long getLastCommandTime() { return this.commandTimestamp; }
    
    @Override
    protected boolean func_225511_J_() { return true; }

    /**
     * Returns the raw id, which is null before an owner is set or after spawn data carried the
     * zero id.
     */
    public UUID getOwnerUUID() { return this.ownerId; }
}
