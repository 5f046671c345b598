// Stand-in for net.minecraft.world.server.ServerWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

// The server world: ticks its time, its due block ticks, its entities (dropping removed ones) and its tickable tile entities, and gives its players.
public class ServerWorld extends World implements ISeedReader
{
    @Nullable
    private final MinecraftServer server;
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider(this);
    private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
    private final long seed;

    public ServerWorld(@Nullable MinecraftServer server)
    {
        this(server, World.field_234918_g_, 0L);
    }

    public ServerWorld(@Nullable MinecraftServer server, RegistryKey<World> dimension, long seed)
    {
        super(false, dimension);
        this.server = server;
        this.seed = seed;
    }

    @Override
    public ServerWorld func_201672_e()
    {
        return this;
    }

    @Override
    public long func_72905_C()
    {
        return this.seed;
    }

    @Nullable
    @Override
    public MinecraftServer func_73046_m()
    {
        return this.server;
    }

    public ServerChunkProvider func_72863_F()
    {
        return this.chunkProvider;
    }

    public ServerChunkProvider getChunkProvider()
    {
        return this.chunkProvider;
    }

    public ServerChunkProvider getChunkSource()
    {
        return this.chunkProvider;
    }

    public DimensionSavedDataManager func_217481_x()
    {
        return this.savedData;
    }

    // One tick: time moves on, every entity that is not removed ticks (its riders after it), then the removed ones leave.
    public void func_72835_b(BooleanSupplier hasTimeLeft)
    {
        this.gameTime++;
        // Day time moves every tick here; the game holds it still when the daylight cycle rule is
        // off.
        this.dayTime++;
        // The block ticks that are due run on the block they were scheduled for.
        for (Object[] tick : this.func_205220_G_().takeDue())
            ((Block) tick[1]).func_225534_a_(this.func_180495_p((BlockPos) tick[0]), this, (BlockPos) tick[0], this.field_73012_v);
        for (Entity entity : new ArrayList<>(this.entitiesById.values()))
        {
            if (!entity.field_70128_L && entity.func_184187_bx() == null)
            {
                entity.func_70071_h_();
                for (Entity passenger : new ArrayList<>(entity.func_184188_bt()))
                {
                    if (!passenger.field_70128_L)
                    {
                        // Riders get a plain tick and riders of riders get none; the game gives
                        // each rider a riding tick, down every level.
                        passenger.func_70071_h_();
                        entity.func_184232_k(passenger);
                    }
                }
            }
        }
        for (Entity entity : new ArrayList<>(this.entitiesById.values()))
            if (entity.field_70128_L)
                this.removeEntity(entity);
        for (TileEntity tile : new ArrayList<>(this.tileEntities.values()))
            if (tile instanceof ITickableTileEntity)
                ((ITickableTileEntity) tile).func_73660_a();
    }

    @Override
    public List<ServerPlayerEntity> func_217369_A()
    {
        return this.func_217490_a(p -> true);
    }

    public List<ServerPlayerEntity> func_217490_a(Predicate<? super ServerPlayerEntity> filter)
    {
        List<ServerPlayerEntity> list = new ArrayList<>();
        for (Entity e : this.entitiesById.values())
            if (e instanceof ServerPlayerEntity && filter.test((ServerPlayerEntity) e))
                list.add((ServerPlayerEntity) e);
        return list;
    }

    @Nullable
    public ServerPlayerEntity func_217472_l_()
    {
        // Dead players count here; the game picks only among living ones.
        List<ServerPlayerEntity> players = this.func_217369_A();
        return players.isEmpty() ? null : players.get(this.field_73012_v.nextInt(players.size()));
    }

    public boolean func_217483_b_(BlockPos pos)
    {
        return false;
    }

    @Nullable
    public Entity func_217461_a(UUID uuid)
    {
        for (Entity e : this.entitiesById.values())
            if (e.func_110124_au().equals(uuid))
                return e;
        return null;
    }

    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed)
    {
        // Sends nothing and returns 0; the game sends to nearby players and returns how many got
        // it.
        return 0;
    }

    public <T extends IParticleData> boolean func_195600_a(ServerPlayerEntity player, T particle, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed)
    {
        // Always false; the game sends and returns true when the player is within 512 blocks if
        // longDistance, else 32.
        return false;
    }
}
