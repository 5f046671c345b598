/*
 * Turns a mob into a clone of a blood owner. It keeps the clone's identity and source stats in
 * seven synced data values. These values are written to NBT on save and into the additional spawn
 * packet, and read back from both. setCloneData, setCloneLineageId, setSourceStats and the NBT
 * load all lead into forceApplyCloneSetup. That method sets race stats, attributes and faction,
 * then adds ability goals for the race and the lineage. Tick repeats the setup until the stats
 * capability is found. The owner, stored as a UUID and resolved lazily, is kept out of every
 * damage, targeting, attack and retaliation path, and is the only accepted command sender.
 */
package net.talsario.cartaddon.entities.mobs.nomi;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ImprovedChargedPunchWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.EleclawWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.ElectricalMissileWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.ElectricalShowerWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.ElectricalTempestaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.SulongWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedKachiageHaisokuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedKarakusagawaraSeikenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedMizuShuryudanWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedSamehadaShoteiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedUchimizuWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.AndonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlameRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamesOnWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingSlashWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.FlamingTwisterWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.lunarian.KaryudonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.MeroMeroMellowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PerfumeFemurWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.PistolKissWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.mero.SlaveArrowWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.NikyuPushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.PadHoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.PuniWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nikyu.TsuppariPadHoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.OniAwakeningWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.PerceptionBlitzWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.SkullBasherWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.SmashingFistWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.ViciousRoarWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.rokushiki.RokuganWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk.AxeDialWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk.WarriorsSpiritWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.sui.SuiFreeSwimmingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.supa.AtomicRushWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.supa.ReworkedSparClawWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.supa.ReworkedSparklingDaisyWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.supa.ReworkedSpiderWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.supa.SpiralHollowWrapperGoal;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.entities.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.ability.ITamableEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.GeppoWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.KamieWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.RankyakuWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.ShiganWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.SoruWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.rokushiki.TekkaiWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class ClonedPlayerEntity extends OPEntity implements ICommandReceiver, ITamableEntity, IEntityAdditionalSpawnData {
    /**
     * Each synced value has a default set in func_70088_a. Empty strings mean "not set" for the
     * UUID and lineage values, and the parsing getters turn empty or malformed text into null or
     * HUMAN.
     */
    private static final DataParameter<String> BLOOD_OWNER_NAME = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> BLOOD_OWNER_UUID = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> CLONE_RACE = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> CLONE_LINEAGE = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187194_d);
    /**
     * OWNER_UUID is the string form of ownerId. setOwner, the NBT load and readSpawnData write
     * both together, and getOwnerUUID parses this string when ownerId is still null.
     */
    private static final DataParameter<String> OWNER_UUID = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187194_d);
    /**
     * A value of 0 in SOURCE_DORIKI or SOURCE_MAX_HEALTH means "no source stat". applyRaceFeatures
     * then uses 5000 doriki and the race health table instead.
     */
    private static final DataParameter<Float> SOURCE_DORIKI = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SOURCE_MAX_HEALTH = EntityDataManager.func_187226_a(ClonedPlayerEntity.class, DataSerializers.field_187193_c);

    /**
     * ownerId caches the parsed OWNER_UUID and is checked first by getOwnerUUID. owner caches the
     * resolved entity and is filled lazily by getOwner.
     */
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;
    /**
     * Fields filled by setCurrentCommand and exposed through getters. The class itself only reads
     * currentCommand back.
     */
    private long lastCommandTime;
    private LivingEntity lastCommandSender;
    private NPCCommand currentCommand = NPCCommand.IDLE;

    /**
     * These flags guard forceApplyCloneSetup, which runs many times. The two goal flags stop
     * ability goals from being added twice. raceSetupApplied stays false, and tick keeps retrying
     * the setup, until the stats capability was present.
     */
    private boolean raceGoalsAdded = false;
    private boolean lineageGoalsAdded = false;
    private boolean raceSetupApplied = false;

    public ClonedPlayerEntity(EntityType<? extends ClonedPlayerEntity> type, World world) {
        super(type, world);
        this.func_110163_bv();
    }

    @Override
    protected void func_184651_r() {
        // The base goals are registered here. Race and lineage ability goals come later, at
        // priority 2, from addRaceGoals and addLineageGoals. That places them after melee attack
        // at 1 and before wandering at 3.
        CommandAbility.addCommandGoals(this);
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.15D, true));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
        // Revenge targeting is kept, but the goal can never start when the entity returned by
        // func_70643_av is the owner. So an accidental hit from the owner does not turn the clone
        // against them.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this) {
            @Override
            public boolean func_75250_a() {
                return super.func_75250_a() && !ClonedPlayerEntity.this.isOwner(ClonedPlayerEntity.this.func_70643_av());
            }
        });
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The defaults describe an unconfigured clone: name "Unknown", no blood owner, race HUMAN,
        // no lineage, no owner, and zero source stats, which makes the race tables apply.
        this.field_70180_af.func_187214_a(BLOOD_OWNER_NAME, "Unknown");
        this.field_70180_af.func_187214_a(BLOOD_OWNER_UUID, "");
        this.field_70180_af.func_187214_a(CLONE_RACE, ModValues.HUMAN.toString());
        this.field_70180_af.func_187214_a(CLONE_LINEAGE, "");
        this.field_70180_af.func_187214_a(OWNER_UUID, "");
        this.field_70180_af.func_187214_a(SOURCE_DORIKI, 0.0F);
        this.field_70180_af.func_187214_a(SOURCE_MAX_HEALTH, 0.0F);
    }

    /**
     * Sets the identity values, then names the clone "<blood owner name> Clone". A null or empty
     * name becomes "Unknown", a null UUID is stored as "", and a null race becomes HUMAN. Only
     * when field_72995_K is false does it run the full setup straight away.
     */
    public void setCloneData(String bloodOwnerName, @Nullable UUID bloodOwnerUUID, ResourceLocation raceId) {
        this.field_70180_af.func_187227_b(BLOOD_OWNER_NAME, bloodOwnerName == null || bloodOwnerName.isEmpty() ? "Unknown" : bloodOwnerName);
        this.field_70180_af.func_187227_b(BLOOD_OWNER_UUID, bloodOwnerUUID == null ? "" : bloodOwnerUUID.toString());
        this.field_70180_af.func_187227_b(CLONE_RACE, raceId == null ? ModValues.HUMAN.toString() : raceId.toString());
        this.func_200203_b(new StringTextComponent(this.getBloodOwnerName() + " Clone"));
        this.func_174805_g(true);

        if (!this.field_70170_p.field_72995_K) {
            forceApplyCloneSetup();
        }
    }

    /**
     * Only the lineages accepted by isCloneUsableLineage are stored. A null id, or one whose path
     * part is anything else, clears the lineage to "". A stored lineage clears lineageGoalsAdded
     * so the next setup adds its goals.
     */
    public void setCloneLineageId(@Nullable ResourceLocation lineageId) {
        if (lineageId == null) {
            this.field_70180_af.func_187227_b(CLONE_LINEAGE, "");
            return;
        }

        // The path part of the id is what isCloneUsableLineage, getCloneLineageType and
        // addLineageGoals compare against names such as "mero".
        String lineageType = lineageId.func_110623_a();

        if (!isCloneUsableLineage(lineageType)) {
            this.field_70180_af.func_187227_b(CLONE_LINEAGE, "");
            return;
        }

        this.field_70180_af.func_187227_b(CLONE_LINEAGE, lineageId.toString());
        this.lineageGoalsAdded = false;

        if (!this.field_70170_p.field_72995_K) {
            forceApplyCloneSetup();
        }
    }

    /**
     * Negative inputs are clamped to 0, which then counts as "unset". For example,
     * setSourceStats(-5, 40) stores doriki 0 and max health 40. Setup then gives 5000 doriki and
     * sets the max-health attribute to 40.
     */
    public void setSourceStats(double doriki, double maxHealth) {
        this.field_70180_af.func_187227_b(SOURCE_DORIKI, (float) Math.max(0.0D, doriki));
        this.field_70180_af.func_187227_b(SOURCE_MAX_HEALTH, (float) Math.max(0.0D, maxHealth));

        if (!this.field_70170_p.field_72995_K) {
            forceApplyCloneSetup();
        }
    }

    public double getSourceDoriki() {
        return this.field_70180_af.func_187225_a(SOURCE_DORIKI);
    }

    public double getSourceMaxHealth() {
        return this.field_70180_af.func_187225_a(SOURCE_MAX_HEALTH);
    }

    /**
     * Parses the stored lineage each call. Empty text or text that ResourceLocation rejects gives
     * null, so callers never see an exception.
     */
    @Nullable
    public ResourceLocation getCloneLineageId() {
        String value = this.field_70180_af.func_187225_a(CLONE_LINEAGE);

        if (value == null || value.isEmpty()) {
            return null;
        }

        try {
            return new ResourceLocation(value);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns "" when there is no lineage. addLineageGoals relies on this to skip lineage goals.
     */
    public String getCloneLineageType() {
        ResourceLocation id = getCloneLineageId();

        if (id == null) {
            return "";
        }

        return id.func_110623_a();
    }

    /**
     * A null argument gives false rather than matching an empty lineage.
     */
    public boolean hasCloneLineage(String lineageType) {
        return lineageType != null && lineageType.equals(getCloneLineageType());
    }

    /**
     * The only four lineage names that setCloneLineageId keeps and that addLineageGoals has goal
     * sets for.
     */
    private static boolean isCloneUsableLineage(String lineageType) {
        return "mero".equals(lineageType) || "supa".equals(lineageType) || "nikyu".equals(lineageType) || "sui".equals(lineageType);
    }

    public void forceApplyCloneSetup() {
        // raceSetupApplied becomes true only once the stats capability was found; until then tick
        // calls this again. A clone at full health is healed to its new maximum; a damaged clone
        // keeps its health.
        this.raceSetupApplied = applyRaceFeatures(this.func_110143_aJ() >= this.func_110138_aP());
        // Goals come after the race features, but each goal method is guarded by its own flag. So
        // repeated setup calls from tick or setters add no goal twice.
        addRaceGoals();
        addLineageGoals();
    }

    /**
     * A null owner only clears the cached entity. ownerId and OWNER_UUID stay as they were, so
     * getOwner later resolves the same owner from the stored UUID again.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        if (owner != null) {
            this.ownerId = owner.func_110124_au();
            this.field_70180_af.func_187227_b(OWNER_UUID, this.ownerId.toString());

            // The faction is copied at once if the clone's stats exist. Otherwise it is set on the
            // next successful applyRaceFeatures, which also calls applyOwnerFaction.
            IEntityStats cloneStats = EntityStatsCapability.get(this);
            if (cloneStats != null) {
                applyOwnerFaction(cloneStats);
            }
        }
    }

    /**
     * Copies the owner's faction when the owner resolves and has stats. In every other case,
     * including no owner at all, the clone falls back to CIVILIAN.
     */
    private void applyOwnerFaction(IEntityStats cloneStats) {
        LivingEntity owner = this.getOwner();

        if (owner != null) {
            IEntityStats ownerStats = EntityStatsCapability.get(owner);
            if (ownerStats != null) {
                cloneStats.setFaction(ownerStats.getFaction());
                return;
            }
        }

        cloneStats.setFaction(ModValues.CIVILIAN);
    }

    @Nullable
    public LivingEntity getOwner() {
        UUID uuid = getOwnerUUID();
        // The world lookup runs only while the cache is empty. A failed lookup leaves owner null,
        // so the next call tries again, for example once the owner is loaded.
        if (this.owner == null && uuid != null && this.field_70170_p != null) {
            this.owner = this.field_70170_p.func_217371_b(uuid);
        }
        return this.owner;
    }

    /**
     * A malformed stored string returns null without caching, so it is parsed again on each call.
     * A valid one is cached in ownerId.
     */
    @Nullable
    public UUID getOwnerUUID() {
        if (this.ownerId != null) {
            return this.ownerId;
        }

        String uuid = this.field_70180_af.func_187225_a(OWNER_UUID);
        if (uuid != null && !uuid.isEmpty()) {
            try {
                this.ownerId = UUID.fromString(uuid);
                return this.ownerId;
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    public String getBloodOwnerName() {
        return this.field_70180_af.func_187225_a(BLOOD_OWNER_NAME);
    }

    /**
     * Parsed fresh on every call and never cached. Empty or malformed text gives null.
     */
    @Nullable
    public UUID getBloodOwnerUUID() {
        String uuid = this.field_70180_af.func_187225_a(BLOOD_OWNER_UUID);
        if (uuid != null && !uuid.isEmpty()) {
            try {
                return UUID.fromString(uuid);
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Never returns null: empty or unparsable race text falls back to HUMAN. So the race tables
     * and race checks always get a value.
     */
    public ResourceLocation getCloneRaceId() {
        String value = this.field_70180_af.func_187225_a(CLONE_RACE);
        if (value != null && !value.isEmpty()) {
            try {
                return new ResourceLocation(value);
            } catch (Exception ignored) {
                return ModValues.HUMAN;
            }
        }
        return ModValues.HUMAN;
    }

    /**
     * False when the clone has no owner or the entity is null. Every owner-protection override
     * below goes through this check.
     */
    private boolean isOwner(@Nullable Entity entity) {
        UUID uuid = getOwnerUUID();
        return uuid != null && entity != null && uuid.equals(entity.func_110124_au());
    }

    @Override
    public void func_70071_h_() {
        // Devil fruit data is cleared before the parent tick runs, so the parent tick never sees
        // it. This runs on every tick where field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) {
            sanitizeMmnmWeaknessData();
        }

        super.func_70071_h_();

        if (this.field_70170_p.field_72995_K) {
            return;
        }

        // Retries the setup once per tick until applyRaceFeatures finds the stats capability.
        // After that, tick does no more setup.
        if (!this.raceSetupApplied) {
            forceApplyCloneSetup();
        }
    }

    public void sanitizeMmnmWeaknessData() {
        clearRealDevilFruitData();
    }

    // Looked up reflectively so the clone carries no devil fruit data, whichever clearing method the library offers
    private void clearRealDevilFruitData() {
        // Every failure is swallowed. If the class, its static get(LivingEntity) or any clearing
        // method is absent, nothing changes and the tick goes on.
        try {
            Class<?> capabilityClass = Class.forName("xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability");
            Method getMethod = capabilityClass.getMethod("get", LivingEntity.class);

            Object data = getMethod.invoke(null, this);

            if (data == null) {
                return;
            }

            // Each call is tried on its own, so a missing method does not stop the ones after it.
            tryCallNoArg(data, "removeDevilFruit");
            tryCallNoArg(data, "clearDevilFruit");
            tryCallNoArg(data, "clear");

            // Every public one-argument setDevilFruit overload with an object parameter is called
            // with null. Primitive-parameter overloads are skipped because null cannot be passed
            // to them.
            for (Method method : data.getClass().getMethods()) {
                if (method.getName().equals("setDevilFruit") && method.getParameterCount() == 1 && !method.getParameterTypes()[0].isPrimitive()) {
                    try {
                        method.invoke(data, new Object[]{null});
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only public no-argument methods are found. A missing method or a thrown exception is
     * ignored.
     */
    private static void tryCallNoArg(Object target, String methodName) {
        try {
            Method method = target.getClass().getMethod(methodName);
            method.invoke(target);
        } catch (Exception ignored) {
        }
    }

    /**
     * Attributes are set even when stats is null. Only the return value tells the caller whether
     * the stats part ran.
     */
    private boolean applyRaceFeatures(boolean healToMax) {
        ResourceLocation race = getCloneRaceId();
        IEntityStats stats = EntityStatsCapability.get(this);

        if (stats != null) {
            stats.setRace(race);
            stats.setFightingStyle(ModValues.BRAWLER);
            applyOwnerFaction(stats);

            double sourceDoriki = getSourceDoriki();
            // A source value of 0, which includes negatives clamped by setSourceStats, gives 5000
            // doriki.
            setDoriki(sourceDoriki > 0.0D ? sourceDoriki : 5000.0D);
        }

        // The caller computes healToMax before the max-health attribute changes. For example, a
        // clone at 110 of 110 with source max health 200 ends at 200. A clone at 50 of 110 keeps
        // 50. A clone at 150 whose new maximum is 135 is clamped to 135.
        double sourceMaxHealth = getSourceMaxHealth();

        // The source max health wins when it is positive. Otherwise the race table is used, where
        // an Oni gets 180 and an unlisted race gets 110.
        setAttribute(Attributes.field_233818_a_, sourceMaxHealth > 0.0D ? sourceMaxHealth : getHealthForRace(race));
        setAttribute(Attributes.field_233823_f_, getDamageForRace(race));
        setAttribute(Attributes.field_233826_i_, getArmorForRace(race));
        setAttribute(Attributes.field_233820_c_, getKnockbackResistanceForRace(race));
        setModAttribute(ModAttributes.TOUGHNESS.get(), getToughnessForRace(race));

        // The caller passes true only when the clone was at full health, so saved damage is kept
        // after loading and health is only clamped to the new maximum.
        if (healToMax) {
            this.func_70606_j(this.func_110138_aP());
        } else if (this.func_110143_aJ() > this.func_110138_aP()) {
            this.func_70606_j(this.func_110138_aP());
        }

        // Only this result sets raceSetupApplied, so a missing capability keeps tick retrying.
        return stats != null;
    }

    /**
     * A goal whose constructor throws or returns null is skipped, and the goals after it are still
     * added.
     */
    private void addGoalSafely(int priority, Supplier<? extends Goal> supplier) {
        try {
            Goal goal = supplier.get();
            if (goal != null) {
                this.field_70714_bg.func_75776_a(priority, goal);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The flag is set before any goal is added, so a failing goal cannot cause the whole set to be
     * retried. setCloneData does not clear this flag, but the NBT load does.
     */
    private void addRaceGoals() {
        if (this.raceGoalsAdded) {
            return;
        }

        this.raceGoalsAdded = true;

        // Every clone gets the charged punch, whatever its race.
        addGoalSafely(2, () -> new ImprovedChargedPunchWrapperGoal(this));

        // The branches are exclusive and decided by getCloneRaceId. A race matching none of them,
        // such as MODIFIED_HUMAN, gets only the charged punch.
        if (isHuman()) {
            addGoalSafely(2, () -> new SoruWrapperGoal(this));
            addGoalSafely(2, () -> new GeppoWrapperGoal(this));
            addGoalSafely(2, () -> new TekkaiWrapperGoal(this));
            addGoalSafely(2, () -> new ShiganWrapperGoal(this));
            addGoalSafely(2, () -> new RankyakuWrapperGoal(this));
            addGoalSafely(2, () -> new KamieWrapperGoal(this));
            addGoalSafely(2, () -> new RokuganWrapperGoal(this));
        } else if (isMink()) {
            addGoalSafely(2, () -> new EleclawWrapperGoal(this));
            addGoalSafely(2, () -> new ElectricalMissileWrapperGoal(this));
            addGoalSafely(2, () -> new ElectricalShowerWrapperGoal(this));
            addGoalSafely(2, () -> new ElectricalTempestaWrapperGoal(this));
            addGoalSafely(2, () -> new SulongWrapperGoal(this));
        } else if (isFishman()) {
            addGoalSafely(2, () -> new ReworkedKachiageHaisokuWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedKarakusagawaraSeikenWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedMizuShuryudanWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedSamehadaShoteiWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedUchimizuWrapperGoal(this));
        } else if (isLunarian()) {
            addGoalSafely(2, () -> new FlamesOnWrapperGoal(this));
            addGoalSafely(2, () -> new FlamingSlashWrapperGoal(this));
            addGoalSafely(2, () -> new FlameRushWrapperGoal(this));
            addGoalSafely(2, () -> new FlamingTwisterWrapperGoal(this));
            addGoalSafely(2, () -> new KaryudonWrapperGoal(this));
            addGoalSafely(2, () -> new AndonWrapperGoal(this));
        } else if (isOni()) {
            addGoalSafely(2, () -> new SkullBasherWrapperGoal(this));
            addGoalSafely(2, () -> new SmashingFistWrapperGoal(this));
            addGoalSafely(2, () -> new ViciousRoarWrapperGoal(this));
            addGoalSafely(2, () -> new PerceptionBlitzWrapperGoal(this));
            addGoalSafely(2, () -> new OniAwakeningWrapperGoal(this));
        } else if (isSkyfolk()) {
            addGoalSafely(2, () -> new AxeDialWrapperGoal(this));
            addGoalSafely(2, () -> new WarriorsSpiritWrapperGoal(this));
        }
    }

    /**
     * Unlike the race flag, this flag is set only once a lineage exists. So a clone set up before
     * its lineage still gets lineage goals on a later setup.
     */
    private void addLineageGoals() {
        if (this.lineageGoalsAdded) {
            return;
        }

        String lineage = getCloneLineageType();

        if (lineage.isEmpty()) {
            return;
        }

        this.lineageGoalsAdded = true;

        if ("mero".equals(lineage)) {
            addGoalSafely(2, () -> new MeroMeroMellowWrapperGoal(this));
            addGoalSafely(2, () -> new PerfumeFemurWrapperGoal(this));
            addGoalSafely(2, () -> new PistolKissWrapperGoal(this));
            addGoalSafely(2, () -> new SlaveArrowWrapperGoal(this));
        } else if ("supa".equals(lineage)) {
            addGoalSafely(2, () -> new AtomicRushWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedSparClawWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedSparklingDaisyWrapperGoal(this));
            addGoalSafely(2, () -> new ReworkedSpiderWrapperGoal(this));
            addGoalSafely(2, () -> new SpiralHollowWrapperGoal(this));
        } else if ("nikyu".equals(lineage)) {
            addGoalSafely(2, () -> new NikyuPushWrapperGoal(this));
            addGoalSafely(2, () -> new PadHoWrapperGoal(this));
            addGoalSafely(2, () -> new PuniWrapperGoal(this));
            addGoalSafely(2, () -> new TsuppariPadHoWrapperGoal(this));
        } else if ("sui".equals(lineage)) {
            addGoalSafely(2, () -> new SuiFreeSwimmingWrapperGoal(this));
        }
    }

    /**
     * Each check parses the race again through getCloneRaceId, so a malformed value counts as
     * HUMAN.
     */
    private boolean isHuman() {
        return ModValues.HUMAN.equals(getCloneRaceId());
    }

    private boolean isFishman() {
        return ModValues.FISHMAN.equals(getCloneRaceId());
    }

    private boolean isMink() {
        return ModValues.MINK.equals(getCloneRaceId());
    }

    private boolean isOni() {
        return CartValues.ONI.equals(getCloneRaceId());
    }

    private boolean isLunarian() {
        return CartValues.LUNARIAN.equals(getCloneRaceId());
    }

    private boolean isSkyfolk() {
        return CartValues.SKY_FOLK.equals(getCloneRaceId());
    }

    /**
     * Does nothing for a null attribute or one the entity has no instance of. Otherwise it sets
     * the value through func_111128_a.
     */
    private void setAttribute(Attribute attribute, double value) {
        if (attribute != null && this.func_110148_a(attribute) != null) {
            this.func_110148_a(attribute).func_111128_a(value);
        }
    }

    private void setModAttribute(Attribute attribute, double value) {
        if (attribute != null && this.func_110148_a(attribute) != null) {
            this.func_110148_a(attribute).func_111128_a(value);
        }
    }

    /**
     * Used only when SOURCE_MAX_HEALTH is 0. The checks go in order, and any race not listed,
     * including HUMAN, gets 110, which is the same as the default in createAttributes.
     */
    private static double getHealthForRace(ResourceLocation race) {
        if (CartValues.ONI.equals(race)) {
            return 180.0D;
        }

        if (CartValues.LUNARIAN.equals(race)) {
            return 160.0D;
        }

        if (CartValues.MODIFIED_HUMAN.equals(race)) {
            return 145.0D;
        }

        if (ModValues.FISHMAN.equals(race)) {
            return 135.0D;
        }

        if (ModValues.MINK.equals(race)) {
            return 125.0D;
        }

        if (CartValues.SKY_FOLK.equals(race)) {
            return 115.0D;
        }

        return 110.0D;
    }

    /**
     * An unlisted race, including HUMAN and SKY_FOLK, gets 8.0, which is the same as the default
     * in createAttributes.
     */
    private static double getDamageForRace(ResourceLocation race) {
        if (CartValues.ONI.equals(race)) {
            return 13.0D;
        }

        if (CartValues.LUNARIAN.equals(race)) {
            return 11.0D;
        }

        if (CartValues.MODIFIED_HUMAN.equals(race)) {
            return 10.5D;
        }

        if (ModValues.FISHMAN.equals(race)) {
            return 10.0D;
        }

        if (ModValues.MINK.equals(race)) {
            return 9.5D;
        }

        return 8.0D;
    }

    /**
     * Only three races are above the 6.0 fallback. FISHMAN gets 8.0, and MINK, SKY_FOLK and HUMAN
     * all get 6.0.
     */
    private static double getArmorForRace(ResourceLocation race) {
        if (CartValues.LUNARIAN.equals(race)) {
            return 16.0D;
        }

        if (CartValues.ONI.equals(race)) {
            return 14.0D;
        }

        if (CartValues.MODIFIED_HUMAN.equals(race)) {
            return 12.0D;
        }

        if (ModValues.FISHMAN.equals(race)) {
            return 8.0D;
        }

        return 6.0D;
    }

    /**
     * Only ONI, MODIFIED_HUMAN and LUNARIAN differ from the 0.25 fallback.
     */
    private static double getKnockbackResistanceForRace(ResourceLocation race) {
        if (CartValues.ONI.equals(race)) {
            return 0.75D;
        }

        if (CartValues.MODIFIED_HUMAN.equals(race)) {
            return 0.60D;
        }

        if (CartValues.LUNARIAN.equals(race)) {
            return 0.50D;
        }

        return 0.25D;
    }

    /**
     * The fallback of 6.0 covers FISHMAN, MINK, SKY_FOLK and HUMAN.
     */
    private static double getToughnessForRace(ResourceLocation race) {
        if (CartValues.ONI.equals(race)) {
            return 16.0D;
        }

        if (CartValues.LUNARIAN.equals(race)) {
            return 14.0D;
        }

        if (CartValues.MODIFIED_HUMAN.equals(race)) {
            return 12.0D;
        }

        return 6.0D;
    }

    /**
     * The hit is refused, with no damage, when the owner is either entity the source reports,
     * func_76346_g or func_76364_f.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (isOwner(source.func_76346_g()) || isOwner(source.func_76364_f())) {
            return false;
        }

        return super.func_70097_a(source, amount);
    }

    /**
     * Prevents the clone from ever accepting its owner as a target.
     */
    @Override
    public boolean func_213336_c(LivingEntity target) {
        if (isOwner(target)) {
            return false;
        }

        return super.func_213336_c(target);
    }

    /**
     * An owner target is dropped silently. A null target passes the owner check and goes to the
     * parent, so clearing a target still works.
     */
    @Override
    public void func_70624_b(@Nullable LivingEntity target) {
        if (isOwner(target)) {
            return;
        }

        super.func_70624_b(target);
    }

    /**
     * After a non-owner attack, the living target is provoked whether or not the attack landed.
     */
    @Override
    public boolean func_70652_k(Entity target) {
        if (isOwner(target)) {
            return false;
        }

        boolean success = super.func_70652_k(target);

        if (target instanceof LivingEntity) {
            forceTargetToRetaliate((LivingEntity) target);
        }

        return success;
    }

    /**
     * Makes a mob target turn on this clone. The target is skipped when it is null, this clone,
     * not alive per func_70089_S, the owner, or a clone with the same non-null owner.
     */
    public void forceTargetToRetaliate(LivingEntity target) {
        if (target == null || target == this || !target.func_70089_S()) {
            return;
        }

        if (isOwner(target)) {
            return;
        }

        if (target instanceof ClonedPlayerEntity) {
            ClonedPlayerEntity otherClone = (ClonedPlayerEntity) target;
            UUID myOwner = getOwnerUUID();
            UUID otherOwner = otherClone.getOwnerUUID();

            // Two clones that both have no owner do not match here, so they still provoke each
            // other.
            if (myOwner != null && myOwner.equals(otherOwner)) {
                return;
            }
        }

        // Only mob targets are changed. Other living entities, such as players, are not.
        if (target instanceof MobEntity) {
            ((MobEntity) target).func_70624_b(this);
        }
    }

    /**
     * Only the owner's commands are accepted. A null sender, or any sender while the clone has no
     * owner, is refused.
     */
    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender) {
        return commandSender != null && isOwner(commandSender);
    }

    /**
     * The time is read from func_82737_E of the world, and each call overwrites the previous
     * sender and command.
     */
    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command) {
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

    public long getLastCommandTime() {
        return this.lastCommandTime;
    }

    /**
     * Saves the seven synced values under string keys. ownerId is also saved as a UUID entry when
     * it is set.
     */
    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);

        nbt.func_74778_a("BloodOwnerName", this.field_70180_af.func_187225_a(BLOOD_OWNER_NAME));
        nbt.func_74778_a("BloodOwnerUUID", this.field_70180_af.func_187225_a(BLOOD_OWNER_UUID));
        nbt.func_74778_a("CloneRace", this.field_70180_af.func_187225_a(CLONE_RACE));
        nbt.func_74778_a("CloneLineage", this.field_70180_af.func_187225_a(CLONE_LINEAGE));
        nbt.func_74778_a("OwnerUUID", this.field_70180_af.func_187225_a(OWNER_UUID));
        nbt.func_74776_a("SourceDoriki", this.field_70180_af.func_187225_a(SOURCE_DORIKI));
        nbt.func_74776_a("SourceMaxHealth", this.field_70180_af.func_187225_a(SOURCE_MAX_HEALTH));

        // On load this entry takes precedence over the OwnerUUID string.
        if (this.ownerId != null) {
            nbt.func_186854_a("ownerId", this.ownerId);
        }
    }

    /**
     * Restores the synced values and owner, then clears both goal flags so the next setup adds
     * goals again for the loaded race and lineage.
     */
    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);

        // Missing keys read as "" or 0. An empty race falls back to HUMAN in getCloneRaceId, but
        // an empty blood owner name stays empty here, unlike in setCloneData.
        this.field_70180_af.func_187227_b(BLOOD_OWNER_NAME, nbt.func_74779_i("BloodOwnerName"));
        this.field_70180_af.func_187227_b(BLOOD_OWNER_UUID, nbt.func_74779_i("BloodOwnerUUID"));
        this.field_70180_af.func_187227_b(CLONE_RACE, nbt.func_74779_i("CloneRace"));
        this.field_70180_af.func_187227_b(CLONE_LINEAGE, nbt.func_74779_i("CloneLineage"));
        this.field_70180_af.func_187227_b(OWNER_UUID, nbt.func_74779_i("OwnerUUID"));
        this.field_70180_af.func_187227_b(SOURCE_DORIKI, nbt.func_74760_g("SourceDoriki"));
        this.field_70180_af.func_187227_b(SOURCE_MAX_HEALTH, nbt.func_74760_g("SourceMaxHealth"));

        // The UUID entry wins and rewrites OWNER_UUID to match. Without it, the owner comes from
        // the OwnerUUID string, or from a value already in ownerId.
        if (nbt.func_186855_b("ownerId")) {
            this.ownerId = nbt.func_186857_a("ownerId");
            this.field_70180_af.func_187227_b(OWNER_UUID, this.ownerId.toString());
        } else {
            UUID uuid = getOwnerUUID();
            if (uuid != null) {
                this.ownerId = uuid;
            }
        }

        this.raceGoalsAdded = false;
        this.lineageGoalsAdded = false;

        // healToMax is computed from the health just loaded, so saved damage is kept and only
        // clamped to the new maximum.
        if (!this.field_70170_p.field_72995_K) {
            forceApplyCloneSetup();
        }
    }

    /**
     * The field order must match readSpawnData exactly: the owner flag, then the UUID if present,
     * four strings of at most 32767 chars, then two floats.
     */
    @Override
    public void writeSpawnData(PacketBuffer buffer) {
        UUID uuid = getOwnerUUID();

        // The flag tells readSpawnData whether a UUID follows. OWNER_UUID is not sent as a string
        // because the reader rebuilds it from this UUID.
        buffer.writeBoolean(uuid != null);

        if (uuid != null) {
            buffer.func_179252_a(uuid);
        }

        buffer.func_211400_a(this.field_70180_af.func_187225_a(BLOOD_OWNER_NAME), 32767);
        buffer.func_211400_a(this.field_70180_af.func_187225_a(BLOOD_OWNER_UUID), 32767);
        buffer.func_211400_a(this.field_70180_af.func_187225_a(CLONE_RACE), 32767);
        buffer.func_211400_a(this.field_70180_af.func_187225_a(CLONE_LINEAGE), 32767);
        buffer.writeFloat(this.field_70180_af.func_187225_a(SOURCE_DORIKI));
        buffer.writeFloat(this.field_70180_af.func_187225_a(SOURCE_MAX_HEALTH));
    }

    /**
     * Reads the fields in the same order as writeSpawnData. When the flag is false, ownerId and
     * OWNER_UUID are left as they are.
     */
    @Override
    public void readSpawnData(PacketBuffer buffer) {
        boolean hasOwner = buffer.readBoolean();

        if (hasOwner) {
            this.ownerId = buffer.func_179253_g();
            this.field_70180_af.func_187227_b(OWNER_UUID, this.ownerId.toString());
        }

        this.field_70180_af.func_187227_b(BLOOD_OWNER_NAME, buffer.func_150789_c(32767));
        this.field_70180_af.func_187227_b(BLOOD_OWNER_UUID, buffer.func_150789_c(32767));
        this.field_70180_af.func_187227_b(CLONE_RACE, buffer.func_150789_c(32767));
        this.field_70180_af.func_187227_b(CLONE_LINEAGE, buffer.func_150789_c(32767));
        this.field_70180_af.func_187227_b(SOURCE_DORIKI, buffer.readFloat());
        this.field_70180_af.func_187227_b(SOURCE_MAX_HEALTH, buffer.readFloat());
    }

    /**
     * The Forge spawning packet is what carries writeSpawnData's extra fields, so readSpawnData
     * receives them.
     */
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The race-dependent values here equal the fallbacks of the race tables: 8 damage, 110 health,
     * 6 armor and 0.25 knockback resistance. So a clone that was never set up matches a default
     * HUMAN. The two other attributes here are never changed by applyRaceFeatures.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return OPEntity.createAttributes()
                .func_233815_a_(Attributes.field_233819_b_, 60.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.30D)
                .func_233815_a_(Attributes.field_233823_f_, 8.0D)
                .func_233815_a_(Attributes.field_233818_a_, 110.0D)
                .func_233815_a_(Attributes.field_233826_i_, 6.0D)
                .func_233815_a_(Attributes.field_233820_c_, 0.25D);
    }
}
