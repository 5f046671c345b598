// Stand-in for net.minecraft.entity.player.ServerPlayerEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandSource;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity
{
    public ServerPlayNetHandler field_71135_a;
    public final PlayerInteractionManager field_71134_c;
    private final MinecraftServer server;
    private int containerCounter;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile)
    {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
        this.server = server;
        this.field_71135_a = new ServerPlayNetHandler(this);
        this.field_71134_c = new PlayerInteractionManager(world);
        this.field_71134_c.field_73090_b = this;
    }

    public MinecraftServer func_184102_h()
    {
        return this.server;
    }

    public ServerWorld func_71121_q()
    {
        return (ServerWorld) this.field_70170_p;
    }

    public CommandSource func_195051_bN()
    {
        // The permission level is always 4 here. The game uses the player's op level.
        return new CommandSource(this, this.func_71121_q(), this.server, 4);
    }

    // Opens the container the provider makes; there is no screen, so the container is simply kept as the open one.
    public OptionalInt func_213829_a(@Nullable INamedContainerProvider provider)
    {
        if (provider == null)
            return OptionalInt.empty();
        // The game closes the open container first and counts window ids 1 to 100. Here the 100th
        // opening gives 100 % 100 = 0.
        Container container = provider.createMenu(++this.containerCounter % 100, this.field_71071_by, this);
        if (container == null)
            return OptionalInt.empty();
        this.field_71070_bA = container;
        return OptionalInt.of(this.containerCounter % 100);
    }

    @Override
    public boolean func_175149_v()
    {
        return false;
    }
}
