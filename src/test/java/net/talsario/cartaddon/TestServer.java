package net.talsario.cartaddon;

import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLLoader;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * The mod loaded once for all tests, as a dedicated server loads it (as a client, in the run of the
 * tests tagged "client": the side LaunchSession launched): ModMain through the stand-in's loader,
 * its registries and setup, and a started server with one world.
 */
public final class TestServer
{
    public static final ModLoader LOADER = new ModLoader(FMLLoader.getDist());
    static final MinecraftServer SERVER;
    public static final ServerWorld WORLD;
    static final CommandDispatcher<CommandSource> DISPATCHER;

    static
    {
        LOADER.loadModsWithHost(ModMain.class, "net.talsario.cartaddon");
        LOADER.setConfigDir(Paths.get("target", "config"));
        LOADER.finishLoading();
        SERVER = new MinecraftServer();
        WORLD = SERVER.func_241755_D_();
        DISPATCHER = SERVER.func_195571_aL().func_197054_a();
        LOADER.startServer(DISPATCHER, WORLD);
    }

    private TestServer()
    {
    }

    /** Makes sure the mod is loaded and the server started. */
    public static void start()
    {
    }

    public static ServerPlayerEntity joinPlayer(String name)
    {
        ServerPlayerEntity player = new ServerPlayerEntity(SERVER, WORLD, new GameProfile(UUID.randomUUID(), name));
        WORLD.func_217376_c(player);
        ModLoader.playerLoggedIn(player);
        return player;
    }

    public static CommandSource console()
    {
        return new CommandSource(null, WORLD, SERVER, 4);
    }

    public static CommandSource sourceOf(ServerPlayerEntity player, int permissionLevel)
    {
        return new CommandSource(player, WORLD, SERVER, permissionLevel);
    }

    public static int execute(String command, CommandSource source) throws CommandSyntaxException
    {
        return DISPATCHER.execute(command, source);
    }

    /** The last chat message the player was sent, or "" when none was. */
    public static String lastMessage(ServerPlayerEntity player)
    {
        List<ITextComponent> messages = player.getChatMessages();
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
    }

    /** The ability unlocked and equipped, as the player's ability screen does. */
    public static <A extends Ability> A equip(ServerPlayerEntity player, AbilityCore<A> core)
    {
        IAbilityData data = AbilityDataCapability.get(player);
        data.addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
        data.addEquippedAbility(core.createAbility());
        return data.getEquippedAbility(core);
    }

    /** A stone floor at y 63 under the square of the given radius around (x, z). */
    public static void floor(int x, int z, int radius)
    {
        for (int dx = -radius; dx <= radius; dx++)
            for (int dz = -radius; dz <= radius; dz++)
                WORLD.func_175656_a(new BlockPos(x + dx, 63, z + dz), Blocks.field_150348_b.func_176223_P());
    }

    public static void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            ModLoader.serverTick(TickEvent.Phase.START);
            ModLoader.worldTick(WORLD, TickEvent.Phase.START);
            WORLD.func_72835_b(() -> true);
            ModLoader.worldTick(WORLD, TickEvent.Phase.END);
            ModLoader.serverTick(TickEvent.Phase.END);
        }
    }
}
