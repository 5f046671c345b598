/*
 * A water-bound hostile mob built on OPBossEntity that drives its own AI, movement and despawning,
 * and carries ten box-shaped part entities laid on a line through its position. initBoss registers
 * every goal and adds the mob to a crew group, so a mob never passed through it has no goals at
 * all. Each server update resets or advances a despawn counter, pulls the mob down when out of the
 * fluid tag, and removes blocks matching the two tags in isCoral around it; each func_70636_d call
 * repositions the parts from the parent's coordinates. Damage taken by any part is passed on to
 * the parent. A bite is signalled by func_226292_a_ broadcasting event byte 100, which the client
 * turns into a 20-update animation countdown.
 */
package net.talsario.cartaddon.entities.mobs.animals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.FindWaterGoal;
import net.minecraft.entity.ai.goal.FollowBoatGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.entity.PartEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.fishman.ReworkedMizuTaihoWrapperGoal;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers.FishSwimMoveController;
import xyz.pixelatedw.mineminenomi.entities.mobs.ai.controllers.LandFishLookController;
import xyz.pixelatedw.mineminenomi.entities.mobs.animals.FightingFishEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.animals.YagaraBullEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.AvoidBlockTagGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.AvoidCoatedBoatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.BreakBoatGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.MizuShuryudanWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.MurasameWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.mobs.goals.abilities.fishman.UchimizuWrapperGoal;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModTags;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SeaKingEntity extends OPBossEntity<SeaKingEntity> implements IMob
{
    public static final EntityPredicate TARGET_PREDICATE = new EntityPredicate().func_221013_a(20.0D).func_221011_b().func_221008_a();

    /**
     * A mutable ArrayList copy of six biome keys, so entries can be added or removed at runtime
     * without touching the backing array.
     */
    private static final List<RegistryKey<Biome>> SPAWN_BIOMES = new ArrayList<RegistryKey<Biome>>(Arrays.<RegistryKey<Biome>>asList(new RegistryKey[] {
            Biomes.field_76771_b, Biomes.field_150575_M, Biomes.field_203615_U, Biomes.field_203618_X, Biomes.field_203614_T, Biomes.field_203617_W }));

    private long lastBiteTime;
    /**
     * Client-side countdown for the bite animation: set to 20 by event byte 100 and lowered by one
     * per func_70636_d call, so 0 means no bite is playing.
     */
    private int clientBiteTime;

    /**
     * Every part is a 6 by 6 box; the name string is stored on the part and not read elsewhere in
     * this class.
     */
    private final SeaKingPartEntity snakeOne = new SeaKingPartEntity(this, "snakeOne", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeTwo = new SeaKingPartEntity(this, "snakeTwo", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeThree = new SeaKingPartEntity(this, "snakeThree", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeFour = new SeaKingPartEntity(this, "snakeFour", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeFive = new SeaKingPartEntity(this, "snakeFive", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeSix = new SeaKingPartEntity(this, "snakeSix", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeSeven = new SeaKingPartEntity(this, "snakeSeven", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeEight = new SeaKingPartEntity(this, "snakeEight", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeNine = new SeaKingPartEntity(this, "snakeNine", 6.0F, 6.0F);
    private final SeaKingPartEntity snakeTen = new SeaKingPartEntity(this, "snakeTen", 6.0F, 6.0F);
    /**
     * Index order matters: index i gets entity id pId + i + 1 in func_145769_d, and the
     * repositioning loop in func_70636_d pairs each part with the old position saved at the same
     * index.
     */
    private final SeaKingPartEntity[] subEntities = new SeaKingPartEntity[] { snakeOne, snakeTwo, snakeThree, snakeFour, snakeFive, snakeSix, snakeSeven, snakeEight, snakeNine, snakeTen };

    /**
     * Consecutive server updates without a live player target that passes func_213336_c; any
     * update with such a target resets it to 0.
     */
    private int noAggroTicks = 0;
    /**
     * Measured in updates of this entity, not in wall-clock time.
     */
    private static final int DESPAWN_TICKS = 200;

    /**
     * The fish move and look controllers replace the defaults before any goal is added, so every
     * goal from initBoss steers through them.
     */
    public SeaKingEntity(EntityType type, World world)
    {
        super(type, world);
        this.field_70765_h = new FishSwimMoveController(this);
        this.field_70749_g = new LandFishLookController(this, 10);
    }

    /**
     * Left empty on purpose: all goals are added in initBoss instead, which must be called for the
     * mob to act.
     */
    protected void func_184651_r()
    {
    }

    /**
     * Adds this mob to the world data as a temporary member of NPC_RAID_PIRATES, then registers
     * goals; lower priority numbers win when goals compete, so water-finding and avoidance at 0
     * come before melee and swimming at 1.
     */
    public void initBoss()
    {
        ExtendedWorldData worldData = ExtendedWorldData.get();
        worldData.addTemporaryCrewMember(CartNPCGroups.NPC_RAID_PIRATES, this);

        this.field_70714_bg.func_75776_a(0, new FindWaterGoal(this));
        this.field_70714_bg.func_75776_a(0, new AvoidBlockTagGoal(this, ModTags.Blocks.KAIROSEKI));
        this.field_70714_bg.func_75776_a(0, new AvoidCoatedBoatGoal(this));
        this.field_70714_bg.func_75776_a(1, new ImprovedMeleeAttackGoal(this, 1.5D, true));
        this.field_70714_bg.func_75776_a(1, new RandomSwimmingGoal(this, 1.0D, 10));
        this.field_70714_bg.func_75776_a(1, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(2, new LookAtGoal(this, PlayerEntity.class, 12.0F));
        this.field_70714_bg.func_75776_a(4, new FollowBoatGoal(this));
        this.field_70714_bg.func_75776_a(5, new BreakBoatGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<YagaraBullEntity>(this, YagaraBullEntity.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<FightingFishEntity>(this, FightingFishEntity.class, true));
        this.field_70714_bg.func_75776_a(4, new ReworkedMizuTaihoWrapperGoal(this));
        this.field_70714_bg.func_75776_a(4, new MizuShuryudanWrapperGoal(this));
        this.field_70714_bg.func_75776_a(4, new MurasameWrapperGoal(this));
        this.field_70714_bg.func_75776_a(4, new UchimizuWrapperGoal(this));
    }

    /**
     * Starts from the MobEntity defaults and overrides four vanilla attributes with 1.3, 105, 50
     * and 1250, plus the mod's attack range of 4 blocks.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes()
    {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233821_d_, 1.3D).func_233815_a_(Attributes.field_233819_b_, 105.0D)
                .func_233815_a_(Attributes.field_233823_f_, 50.0D).func_233815_a_(Attributes.field_233818_a_, 1250.0D)
                .func_233815_a_(ModAttributes.ATTACK_RANGE.get(), 4.0D);
    }

    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld pLevel, DifficultyInstance pDifficulty, SpawnReason pReason, @Nullable ILivingEntityData pSpawnData,
            @Nullable CompoundNBT pDataTag)
    {
        this.field_70125_A = 0;
        // The custom name is set only when the random value is exactly 0, so it is a rare, one-off
        // roll at spawn time.
        double r = WyHelper.randomWithRange(this.field_70146_Z, 0, 64);
        if (r == 0)
            this.func_200203_b(new StringTextComponent("Lord of the Coast"));
        IEntityStats props = EntityStatsCapability.get(this);
        // Doriki is set before the superclass call, so anything the superclass does during spawn
        // setup already sees 8500.
        props.setDoriki(8500);
        return super.func_213386_a(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    public int func_70646_bf()
    {
        return 1;
    }

    public int func_184649_cE()
    {
        return 1;
    }

    /**
     * On the date WyHelper.isAprilFirst reports, the superclass navigator is used instead of the
     * swimmer one, so pathing then no longer follows water.
     */
    protected PathNavigator func_175447_b(World level)
    {
        if (WyHelper.isAprilFirst())
            return super.func_175447_b(level);

        return new SwimmerPathNavigator(this, level);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Despawn tracking runs only when field_72995_K is false, so the client never removes the
        // entity by itself.
        if (!this.field_70170_p.field_72995_K)
        {
            LivingEntity target = this.func_70638_az();

            // All three checks must pass; a target that is not a player, such as a
            // YagaraBullEntity chosen by the targeting goals, still lets the counter climb.
            if (target instanceof PlayerEntity && target.func_70089_S() && this.func_213336_c(target))
            {
                this.noAggroTicks = 0;
            }
            else
            {
                this.noAggroTicks++;

                // Despawn after staying too long without a live, reachable player target
                if (noAggroTicks >= DESPAWN_TICKS)
                {
                    this.func_70106_y();
                    return;
                }
            }
        }

        // Outside the fluid tag field_206959_a the vertical motion is lowered by 0.01 on every
        // update, so a stranded mob keeps accelerating downward.
        if (!this.func_130014_f_().field_72995_K && !this.func_208600_a(FluidTags.field_206959_a))
            AbilityHelper.setDeltaMovement(this, this.func_213322_ci().func_72441_c(0.0D, -0.01D, 0.0D));

        if (!this.field_70170_p.field_72995_K && this.func_70090_H())
        {
            // Only done while func_70090_H is true, so blocks are removed only while the mob is in
            // water.
            this.destroyCoralInBoundingBox();
        }
    }

    /**
     * Grows the bounding box by 0.5 on every side and floors each bound, so the loops cover every
     * block column the grown box touches, bounds included; for example a box spanning x 10.2 to
     * 16.2 becomes 9.7 to 16.7 and scans x 9 to 16, eight columns.
     */
    private void destroyCoralInBoundingBox()
    {
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(0.5D);

        // One mutable position is reused for every block checked, so no position object is created
        // per block.
        BlockPos.Mutable pos = new BlockPos.Mutable();
        int minX = MathHelper.func_76128_c(box.field_72340_a);
        int minY = MathHelper.func_76128_c(box.field_72338_b);
        int minZ = MathHelper.func_76128_c(box.field_72339_c);
        int maxX = MathHelper.func_76128_c(box.field_72336_d);
        int maxY = MathHelper.func_76128_c(box.field_72337_e);
        int maxZ = MathHelper.func_76128_c(box.field_72334_f);

        for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = minZ; z <= maxZ; z++)
                {
                    pos.func_181079_c(x, y, z);
                    BlockState state = this.field_70170_p.func_180495_p(pos);
                    if (isCoral(state))
                    {
                        // The false argument is passed straight to func_217377_a for each matching
                        // block.
                        this.field_70170_p.func_217377_a(pos, false);
                    }
                }
    }

    private boolean isCoral(BlockState state)
    {
        return state.func_235714_a_(BlockTags.field_205598_B) || state.func_235714_a_(BlockTags.field_212742_K);
    }

    public void func_213352_e(Vector3d pTravelVector)
    {
        // While func_70613_aW is true and the mob is in water it moves itself: it adds input at
        // its current speed, moves, then keeps 0.9 of its velocity, so a speed of 0.5 falls to
        // 0.45 in one update if nothing is added.
        if (this.func_70613_aW() && this.func_70090_H())
        {
            this.func_213309_a(this.func_70689_ay(), pTravelVector);
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            AbilityHelper.setDeltaMovement(this, this.func_213322_ci().func_186678_a(0.9D));
            // With no target there is an extra 0.005 downward pull each update, making an idle mob
            // drift slowly down.
            if (this.func_70638_az() == null)
                AbilityHelper.setDeltaMovement(this, this.func_213322_ci().func_72441_c(0.0D, -0.005D, 0.0D));
        }
        else
        {
            super.func_213352_e(pTravelVector);
        }
    }

    /**
     * Parts take the ids right after the parent's; for example parent id 40 gives the parts ids 41
     * to 50, so the ten ids after the parent must not be given to other entities.
     */
    public void func_145769_d(int pId)
    {
        super.func_145769_d(pId);
        for (int i = 0; i < this.subEntities.length; ++i)
            this.subEntities[i].func_145769_d(pId + i + 1);
    }

    public void func_70636_d()
    {
        super.func_70636_d();

        if (this.clientBiteTime > 0)
            --this.clientBiteTime;

        // Positions are saved before any part moves, because the loop at the end of this method
        // needs where each part stood before this update.
        Vector3d[] oldPositions = new Vector3d[this.subEntities.length];

        for (int j = 0; j < this.subEntities.length; ++j)
            oldPositions[j] = new Vector3d(this.subEntities[j].func_226277_ct_(), this.subEntities[j].func_226278_cu_(), this.subEntities[j].func_226281_cx_());

        float headRot = MathHelper.func_219799_g(1.0F, this.field_70759_as, this.field_70761_aq);
        // The angle from func_219799_g is in degrees and is converted to radians before the two
        // MathHelper calls give the x and z factors.
        float rot = headRot * ((float) Math.PI / 180F);
        float x = MathHelper.func_76126_a(rot);
        float z = MathHelper.func_76134_b(rot);

        // Part k (1 to 10) sits 5 times k blocks along (x, -z) from the parent at the parent's
        // height; for example with x = 1 and z = 0, snakeFour lands 20 blocks along positive x.
        this.tickPart(this.snakeOne, (double) (x * 5.0F), 0.0D, (double) (-z * 5.0F));
        this.tickPart(this.snakeTwo, (double) (x * 10.0F), 0.0D, (double) (-z * 10.0F));
        this.tickPart(this.snakeThree, (double) (x * 15.0F), 0.0D, (double) (-z * 15.0F));
        this.tickPart(this.snakeFour, (double) (x * 20.0F), 0.0D, (double) (-z * 20.0F));
        this.tickPart(this.snakeFive, (double) (x * 25.0F), 0.0D, (double) (-z * 25.0F));
        this.tickPart(this.snakeSix, (double) (x * 30.0F), 0.0D, (double) (-z * 30.0F));
        this.tickPart(this.snakeSeven, (double) (x * 35.0F), 0.0D, (double) (-z * 35.0F));
        this.tickPart(this.snakeEight, (double) (x * 40.0F), 0.0D, (double) (-z * 40.0F));
        this.tickPart(this.snakeNine, (double) (x * 45.0F), 0.0D, (double) (-z * 45.0F));
        this.tickPart(this.snakeTen, (double) (x * 50.0F), 0.0D, (double) (-z * 50.0F));

        // The six position fields of each part are overwritten with the values saved before
        // tickPart, so they hold last update's place while the part's current position holds the
        // new one.
        for (int l = 0; l < this.subEntities.length; ++l)
        {
            this.subEntities[l].field_70169_q = oldPositions[l].field_72450_a;
            this.subEntities[l].field_70167_r = oldPositions[l].field_72448_b;
            this.subEntities[l].field_70166_s = oldPositions[l].field_72449_c;
            this.subEntities[l].field_70142_S = oldPositions[l].field_72450_a;
            this.subEntities[l].field_70137_T = oldPositions[l].field_72448_b;
            this.subEntities[l].field_70136_U = oldPositions[l].field_72449_c;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte id)
    {
        // Only event byte 100 is handled here; every byte, including 100, is still passed on to
        // the superclass.
        switch (id)
        {
        case 100:
            this.clientBiteTime = 20;
            break;
        default:
            break;
        }
        super.func_70103_a(id);
    }

    @OnlyIn(Dist.CLIENT)
    public float getBiteAnimationProgress(float partialTicks)
    {
        // Rises from 0 when the countdown is 20 toward 1 as it reaches 0; for example a countdown
        // of 10 with partialTicks 0.5 gives 0.525, and at 0 the result can go just past 1.
        return (20 - this.clientBiteTime + partialTicks) / 20.0F;
    }

    public void func_226292_a_(Hand hand, boolean updateSelf)
    {
        // The bite event is broadcast only when a target exists; the superclass call runs either
        // way.
        if (this.func_70638_az() != null)
            this.field_70170_p.func_72960_a(this, (byte) 100);

        super.func_226292_a_(hand, updateSelf);
    }

    private void tickPart(SeaKingPartEntity part, double offsetX, double offsetY, double offsetZ)
    {
        // Sets the part's position as an absolute placement relative to the parent each call, so
        // no offset builds up between updates.
        part.func_70107_b(this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
    }

    public static boolean checkSpawnRules(EntityType<SeaKingEntity> entity, IWorld world, SpawnReason spawnType, BlockPos pos, Random random)
    {
        // Spawning is refused when the position's y is at or above func_181545_F() minus 10; for
        // example if that returns 63, y 53 is refused and y 52 passes only if the fluid there
        // matches field_206959_a.
        return pos.func_177956_o() >= world.func_181545_F() - 10 ? false : world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a);
    }

    public boolean func_70648_aU()
    {
        return true;
    }

    /**
     * Returns false for every player, whoever calls it.
     */
    public boolean func_184652_a(PlayerEntity pPlayer)
    {
        return false;
    }

    public boolean func_70104_M()
    {
        return false;
    }

    public boolean isMultipartEntity()
    {
        return true;
    }

    @Nullable
    public PartEntity<?>[] getParts()
    {
        // Returns the internal array itself, so a caller that writes into it changes this mob's
        // own parts.
        return this.subEntities;
    }

    /**
     * Each part stores no state of its own and is moved entirely by the parent's func_70636_d.
     */
    private class SeaKingPartEntity extends PartEntity<SeaKingEntity>
    {
        public final SeaKingEntity parentMob;
        public final String name;
        private final EntitySize size;

        public SeaKingPartEntity(SeaKingEntity parent, String name, float width, float height)
        {
            super(parent);
            // The size is assigned before func_213323_x_ is called, since func_213305_a returns
            // this stored size for every pose.
            this.size = EntitySize.func_220314_b(width, height);
            this.func_213323_x_();
            this.parentMob = parent;
            this.name = name;
        }

        protected void func_70088_a()
        {
        }

        /**
         * Nothing is read or written for parts, so their placement comes only from the parent
         * after loading.
         */
        protected void func_70037_a(CompoundNBT pCompound)
        {
        }

        protected void func_213281_b(CompoundNBT pCompound)
        {
        }

        public boolean func_70067_L()
        {
            return true;
        }

        public boolean func_70097_a(DamageSource source, float amount)
        {
            // Damage is passed to the parent unless func_180431_b rejects the source, so a hit on
            // any part uses the parent's own damage handling and result.
            return !this.func_180431_b(source) && this.parentMob.func_70097_a(source, amount);
        }

        public boolean func_70028_i(Entity entity)
        {
            // A part counts as the same entity as itself and as its parent, so the parent and its
            // parts are not treated as separate entities by this check.
            return this == entity || this.parentMob == entity;
        }

        public EntitySize func_213305_a(Pose pPose)
        {
            return this.size;
        }
    }
}
