// Stand-in for net.minecraft.world.World (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.profiler.IProfiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.IWorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

// A plain world: its entities in a list, its blocks as a map of positions to states (absent = air),
// its biomes per column, its time, weather and difficulty as fields. Sounds and particles do nothing.
public abstract class World implements IWorld
{
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("overworld"));

    public final boolean field_72995_K;
    public final boolean isRemote;
    public final boolean isClientSide;
    public final Random field_73012_v = new Random();
    protected final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ITickList<Block> pendingBlockTicks = new ITickList<>(this);
    private final RegistryKey<World> dimension;
    protected long gameTime;
    protected long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean raining;
    private boolean thundering;
    private BlockPos spawnPos = BlockPos.field_177992_a;
    // The biomes the world generates, one per 4x4 cell of columns (x >> 2, z >> 2); a cell not set has the
    // world's biome, the game's plains. The world answers with the biomes its chunks keep, one chunk per position.
    private final Map<BlockPos, Biome> biomes = new HashMap<>();
    private Biome biome = DynamicRegistries.func_239770_b_().func_243612_b(Registry.field_239720_u_).func_82594_a(new ResourceLocation("plains"));
    private final Map<ChunkPos, Chunk> chunks = new HashMap<>();
    private final IProfiler profiler = new IProfiler()
    {
        @Override
        public void func_76320_a(String name)
        {
        }

        @Override
        public void func_76319_b()
        {
        }
    };

    protected World(boolean isRemote)
    {
        this(isRemote, field_234918_g_);
    }

    protected World(boolean isRemote, RegistryKey<World> dimension)
    {
        this.field_72995_K = isRemote;
        this.isRemote = isRemote;
        this.isClientSide = isRemote;
        this.dimension = dimension;
    }

    // ---- side, time, weather ----

    @Override
    public boolean func_201670_d()
    {
        return this.field_72995_K;
    }

    @Override
    public Random func_201674_k()
    {
        return this.field_73012_v;
    }

    public RegistryKey<World> func_234923_W_()
    {
        return this.dimension;
    }

    public long func_82737_E()
    {
        return this.gameTime;
    }

    public boolean func_72935_r()
    {
        long t = this.dayTime % 24000L;
        return t < 12300L || t > 23850L;
    }

    public boolean func_226690_K_()
    {
        return !this.func_72935_r();
    }

    public boolean func_72896_J()
    {
        return this.raining;
    }

    public boolean func_72911_I()
    {
        return this.thundering;
    }

    public float func_72867_j(float partialTicks)
    {
        // The game blends the previous and current rain strength by partialTicks; here the
        // argument is ignored and the value jumps between 0 and 1.
        return this.raining ? 1.0F : 0.0F;
    }

    public boolean func_175727_C(BlockPos pos)
    {
        // Unlike the game, no biome check is made, so a snowy or dry biome still counts as raining
        // at an open position.
        return this.raining && this.func_226660_f_(pos);
    }

    public void func_225605_c_(int flashTicks)
    {
    }

    public Difficulty func_175659_aa()
    {
        return this.difficulty;
    }

    @Override
    public DifficultyInstance func_175649_E(BlockPos pos)
    {
        // The game also feeds in the chunk's inhabited time and the moon phase; both are fixed at
        // zero here.
        return new DifficultyInstance(this.difficulty, this.dayTime, 0L, 0.0F);
    }

    @Override
    public IWorldInfo func_72912_H()
    {
        return new IWorldInfo()
        {
            @Override
            public int func_76079_c()
            {
                return World.this.spawnPos.func_177958_n();
            }

            @Override
            public int func_76075_d()
            {
                return World.this.spawnPos.func_177956_o();
            }

            @Override
            public int func_76074_e()
            {
                return World.this.spawnPos.func_177952_p();
            }
        };
    }

    public IProfiler func_217381_Z()
    {
        return this.profiler;
    }

    @Nullable
    @Override
    public MinecraftServer func_73046_m()
    {
        return null;
    }

    @Override
    public DynamicRegistries func_241828_r()
    {
        return DynamicRegistries.func_239770_b_();
    }

    // ---- blocks ----

    @Override
    public BlockState func_180495_p(BlockPos pos)
    {
        BlockState state = this.blockStates.get(pos);
        // The game gives void air for positions outside the build height; here every unset
        // position, at any height, is plain air.
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, BlockState state)
    {
        return this.func_180501_a(pos, state, 3);
    }

    // Replaces the state (the old block is told, then the new one), and makes the new block's tile entity.
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags)
    {
        // flags is ignored: no neighbour is notified and no client update is sent, though the game
        // does both for flag 3.
        BlockPos key = pos.func_185334_h();
        BlockState old = this.func_180495_p(key);
        if (old == state)
            return false;
        if (state.func_177230_c() == Blocks.field_150350_a)
            this.blockStates.remove(key);
        else
            this.blockStates.put(key, state);
        old.func_177230_c().func_196243_a(old, this, key, state, false);
        if (old.func_177230_c() != state.func_177230_c())
            this.tileEntities.remove(key);
        state.func_177230_c().func_220082_b(state, this, key, old, false);
        if (state.hasTileEntity() && !this.tileEntities.containsKey(key))
        {
            TileEntity tile = state.func_177230_c().createTileEntity(state, this);
            if (tile != null)
                this.func_175690_a(key, tile);
        }
        return true;
    }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving)
    {
        // The game leaves the position's fluid in place and uses isMoving; here the block always
        // becomes air.
        return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock)
    {
        return this.func_225521_a_(pos, dropBlock, null);
    }

    @Override
    public boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity)
    {
        // dropBlock and entity are ignored: nothing drops and no break effect plays, unlike the
        // game.
        if (this.func_175623_d(pos))
            return false;
        this.tileEntities.remove(pos.func_185334_h());
        return this.func_217377_a(pos, false);
    }

    @Override
    public boolean func_175623_d(BlockPos pos)
    {
        // Only a missing entry counts as air, so a stored cave air state reads as not air, though
        // the game treats it as air.
        return !this.blockStates.containsKey(pos);
    }

    @Override
    public boolean func_175667_e(BlockPos pos)
    {
        return true;
    }

    public boolean func_175660_a(PlayerEntity player, BlockPos pos)
    {
        return true;
    }

    @Override
    public boolean func_226660_f_(BlockPos pos)
    {
        return this.func_201676_a(Heightmap.Type.MOTION_BLOCKING, pos.func_177958_n(), pos.func_177952_p()) <= pos.func_177956_o();
    }

    // Height above the highest block of the column (0 when the column is empty).
    @Override
    public int func_201676_a(Heightmap.Type type, int x, int z)
    {
        // type is ignored: every stored block counts, so all heightmap types give the same answer.
        int top = 0;
        for (BlockPos pos : this.blockStates.keySet())
            if (pos.func_177958_n() == x && pos.func_177952_p() == z && pos.func_177956_o() + 1 > top)
                top = pos.func_177956_o() + 1;
        return top;
    }

    public int getMaxBuildHeight()
    {
        return this.func_217301_I();
    }

    @Override
    public int func_181545_F()
    {
        return 63;
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos)
    {
        return this.tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile)
    {
        BlockPos key = pos.func_185334_h();
        if (tile == null)
            this.tileEntities.remove(key);
        else
        {
            tile.func_226984_a_(this, key);
            this.tileEntities.put(key, tile);
        }
    }

    @Override
    public ITickList<Block> func_205220_G_()
    {
        return this.pendingBlockTicks;
    }

    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags)
    {
    }

    public void func_195593_d(BlockPos pos, Block block)
    {
        // Neighbours are told in the enum's order (down, up, north, south, west, east); the game
        // uses west, east, down, up, north, south.
        for (Direction dir : Direction.values())
        {
            BlockPos next = pos.func_177972_a(dir);
            BlockState state = this.func_180495_p(next);
            state.func_177230_c().func_220069_a(state, this, next, block, pos, false);
        }
    }

    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos)
    {
        BlockState state = this.func_180495_p(pos);
        state.func_177230_c().func_220069_a(state, this, pos, block, fromPos, false);
    }

    /**
     * Empty: comparators next to the position are not updated, as they are in the game.
     */
    public void func_175666_e(BlockPos pos, Block block)
    {
    }

    @Override
    public void func_217379_c(int type, BlockPos pos, int data)
    {
    }

    public RecipeManager func_199532_z()
    {
        return this.recipeManager;
    }

    @Override
    public Biome func_226691_t_(BlockPos pos)
    {
        Chunk chunk = this.func_212866_a_(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
        // The cell is read directly; the game's biome lookup first jitters the position between
        // neighbouring cells, so borders fall elsewhere.
        return chunk.func_225549_i_().func_225526_b_(pos.func_177958_n() >> 2, pos.func_177956_o() >> 2, pos.func_177952_p() >> 2);
    }

    // The stand-in's world generation: the biome of the column's cell at pos, in a chunk not made yet.
    public void setBiome(BlockPos pos, Biome biome)
    {
        if (this.chunks.containsKey(new ChunkPos(pos)))
            throw new IllegalStateException("The chunk at " + pos + " is already generated");
        this.biomes.put(new BlockPos(pos.func_177958_n() >> 2, 0, pos.func_177952_p() >> 2), biome);
    }

    // The chunk at the position, made the first time with the biomes generated for its cells at every height.
    @Override
    public Chunk func_212866_a_(int chunkX, int chunkZ)
    {
        return this.chunks.computeIfAbsent(new ChunkPos(chunkX, chunkZ), pos ->
        {
            Biome[] generated = new Biome[1024];
            for (int i = 0; i < generated.length; i++)
                generated[i] = this.biomes.getOrDefault(new BlockPos((chunkX << 2) + (i & 3), 0, (chunkZ << 2) + (i >> 2 & 3)), this.biome);
            return new Chunk(this, pos, new BiomeContainer(generated));
        });
    }

    // Steps along the ray and stops at the first block that is not air; the hit is where the ray enters that block.
    @Override
    public BlockRayTraceResult func_217299_a(RayTraceContext context)
    {
        Vector3d from = context.func_222253_b();
        Vector3d to = context.func_222250_a();
        Vector3d delta = to.func_178788_d(from);
        double length = delta.func_72433_c();
        // Four samples per block of length, ignoring block shapes and the context's modes, so a
        // corner can be stepped over; the game tests every crossed block's shape.
        int steps = Math.max(1, (int) Math.ceil(length * 4.0D));
        BlockPos last = new BlockPos(from);
        for (int i = 0; i <= steps; i++)
        {
            Vector3d at = from.func_178787_e(delta.func_186678_a((double) i / steps));
            BlockPos pos = new BlockPos(at);
            if (!this.func_175623_d(pos))
                return entryHit(from, delta, pos, faceBetween(last, pos, delta));
            last = pos;
        }
        Vector3d dir = delta;
        return BlockRayTraceResult.func_216352_a(to, Direction.func_176733_a(MathHelper.func_181159_b(-dir.x, dir.z) * 180.0D / Math.PI), new BlockPos(to));
    }

    // The point where the ray from `from` along `delta` enters the block's cube, on the face it crosses last
    // (the given face when the ray starts inside the cube).
    private static BlockRayTraceResult entryHit(Vector3d from, Vector3d delta, BlockPos pos, Direction face)
    {
        double enter = 0.0D;
        double[] start = { from.x, from.y, from.z };
        double[] dir = { delta.x, delta.y, delta.z };
        int[] low = { pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() };
        Direction[][] faces = { { Direction.WEST, Direction.EAST }, { Direction.DOWN, Direction.UP }, { Direction.NORTH, Direction.SOUTH } };
        for (int axis = 0; axis < 3; axis++)
        {
            if (dir[axis] == 0.0D)
                continue;
            double t = ((dir[axis] > 0.0D ? low[axis] : low[axis] + 1) - start[axis]) / dir[axis];
            if (t > enter)
            {
                enter = t;
                face = faces[axis][dir[axis] > 0.0D ? 0 : 1];
            }
        }
        return new BlockRayTraceResult(from.func_178787_e(delta.func_186678_a(enter)), face, pos, false);
    }

    private static Direction faceBetween(BlockPos from, BlockPos to, Vector3d delta)
    {
        if (from.func_177956_o() < to.func_177956_o())
            return Direction.DOWN;
        if (from.func_177956_o() > to.func_177956_o())
            return Direction.UP;
        if (from.func_177958_n() < to.func_177958_n())
            return Direction.WEST;
        if (from.func_177958_n() > to.func_177958_n())
            return Direction.EAST;
        if (from.func_177952_p() < to.func_177952_p())
            return Direction.NORTH;
        if (from.func_177952_p() > to.func_177952_p())
            return Direction.SOUTH;
        return delta.y < 0.0D ? Direction.UP : Direction.DOWN;
    }

    @Override
    public boolean func_226665_a__(@Nullable Entity entity, AxisAlignedBB box)
    {
        int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d);
        int y0 = MathHelper.func_76128_c(box.field_72338_b), y1 = MathHelper.func_76128_c(box.field_72337_e);
        int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f);
        // Any stored block inside the floored box counts, whatever its shape, and entities are not
        // checked; the game tests the collision shapes of both.
        for (BlockPos pos : this.blockStates.keySet())
        {
            if (pos.func_177958_n() >= x0 && pos.func_177958_n() <= x1 && pos.func_177956_o() >= y0 && pos.func_177956_o() <= y1 && pos.func_177952_p() >= z0 && pos.func_177952_p() <= z1)
                return false;
        }
        return true;
    }

    // ---- entities ----

    @Override
    public boolean func_217376_c(Entity entity)
    {
        if (entity.func_130014_f_() != this)
            entity.func_70029_a(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
            return false;
        this.entitiesById.put(entity.func_145782_y(), entity);
        entity.onAddedToWorld();
        return true;
    }

    public boolean addEntity(Entity entity)
    {
        return this.func_217376_c(entity);
    }

    public boolean addFreshEntity(Entity entity)
    {
        return this.func_217376_c(entity);
    }

    public void removeEntity(Entity entity)
    {
        if (this.entitiesById.remove(entity.func_145782_y()) != null)
            entity.onRemovedFromWorld();
    }

    public Iterable<Entity> func_241136_z_()
    {
        return new ArrayList<>(this.entitiesById.values());
    }

    @Nullable
    public Entity func_73045_a(int id)
    {
        return this.entitiesById.get(id);
    }

    public void func_72960_a(Entity entity, byte state)
    {
        entity.func_70103_a(state);
    }

    @Override
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box)
    {
        // Passes no filter, so spectators are returned; the game's overload filters them out.
        return this.func_175647_a(clazz, box, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter)
    {
        List<T> list = new ArrayList<>();
        for (Entity e : this.entitiesById.values())
        {
            if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test((T) e)))
                list.add((T) e);
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> clazz, AxisAlignedBB box)
    {
        return this.func_217357_a(clazz, box);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter)
    {
        return this.func_175647_a(clazz, box, filter);
    }

    @Override
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter)
    {
        List<Entity> list = new ArrayList<>();
        for (Entity e : this.entitiesById.values())
        {
            if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(e)))
                list.add(e);
        }
        return list;
    }

    @Override
    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box)
    {
        return this.func_175674_a(except, box, null);
    }

    @Override
    public List<? extends PlayerEntity> func_217369_A()
    {
        List<PlayerEntity> list = new ArrayList<>();
        for (Entity e : this.entitiesById.values())
            if (e instanceof PlayerEntity)
                list.add((PlayerEntity) e);
        return Collections.unmodifiableList(list);
    }

    @Nullable
    @Override
    public PlayerEntity func_217371_b(UUID uuid)
    {
        for (PlayerEntity player : this.func_217369_A())
            if (player.func_110124_au().equals(uuid))
                return player;
        return null;
    }

    // ---- sounds, particles, explosions ----

    @Override
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
    }

    public void playSound(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
        this.func_184133_a(player, pos, sound, category, volume, pitch);
    }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
    {
    }

    public void func_195590_a(IParticleData particle, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
    }

    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
    }

    public Explosion func_217385_a(@Nullable Entity exploder, double x, double y, double z, float size, Explosion.Mode mode)
    {
        return this.func_217398_a(exploder, x, y, z, size, false, mode);
    }

    public Explosion func_217398_a(@Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode)
    {
        // Only builds the explosion: no block or entity is hit, whereas the game runs both of its
        // explosion passes.
        return new Explosion(this, exploder, x, y, z, size, causesFire, mode);
    }
}
