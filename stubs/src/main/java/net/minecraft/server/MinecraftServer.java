// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.command.Commands;
import net.minecraft.loot.LootTableManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

// Holds its worlds by dimension; tasks given to execute run at once.
public class MinecraftServer implements Executor
{
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final LootTableManager lootTableManager = new LootTableManager();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer()
    {
        // Only the overworld exists here, so func_71218_a gives null for any other dimension,
        // unlike vanilla, which also loads the Nether and the End.
        this.worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_, 0L));
        net.minecraftforge.fml.server.ServerLifecycleHooks.setCurrentServer(this);
    }

    public ServerWorld func_241755_D_()
    {
        return this.worlds.get(World.field_234918_g_);
    }

    @Nullable
    public ServerWorld func_71218_a(RegistryKey<World> dimension)
    {
        return this.worlds.get(dimension);
    }


    public LootTableManager func_200249_aQ()
    {
        return this.lootTableManager;
    }

    public Commands func_195571_aL()
    {
        return this.commands;
    }

    public PlayerList func_184103_al()
    {
        return this.playerList;
    }

    @Override
    public void execute(Runnable task)
    {
        task.run();
    }
}
