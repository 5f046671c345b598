package net.talsario.cartaddon.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part through the stand-in in stubs/: it loads the mod from ModMain as a dedicated
 * server does (with --client, as a client does), fills the registries and runs the setup, starts a
 * world with one player, then runs each line of standard input through the server's command
 * dispatcher, as a server console does, ticking the world between lines. It ends at the end of input.
 */
public final class ServerConsole
{
    public static void main(String[] args) throws Exception
    {
        boolean client = Arrays.asList(args).contains("--client");
        ModLoader loader = new ModLoader(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        loader.loadModsWithHost(Class.forName("net.talsario.cartaddon.ModMain"), "net.talsario.cartaddon");
        loader.finishLoading();
        loader.getErrors().forEach(error -> System.err.println("[load] " + error));

        MinecraftServer server = new MinecraftServer();
        ServerWorld world = server.func_241755_D_();
        CommandDispatcher<CommandSource> dispatcher = server.func_195571_aL().func_197054_a();
        loader.startServer(dispatcher, world);

        ServerPlayerEntity player = new ServerPlayerEntity(server, world, new GameProfile(UUID.randomUUID(), "Player"));
        world.func_217376_c(player);
        ModLoader.playerLoggedIn(player);

        CommandSource console = new CommandSource(null, world, server, 4);
        System.out.println("cartaddon loaded; type a command (without /), end input to stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null)
        {
            line = line.trim();
            if (line.isEmpty())
                continue;
            if (line.startsWith("/"))
                line = line.substring(1);
            int seen = console.getFeedback().size();
            int failed = console.getFailures().size();
            try
            {
                dispatcher.execute(line, console);
            }
            catch (CommandSyntaxException e)
            {
                System.out.println(e.getMessage());
            }
            console.getFeedback().subList(seen, console.getFeedback().size()).forEach(text -> print(text));
            console.getFailures().subList(failed, console.getFailures().size()).forEach(text -> print(text));

            ModLoader.serverTick(TickEvent.Phase.START);
            ModLoader.worldTick(world, TickEvent.Phase.START);
            world.func_72835_b(() -> true);
            ModLoader.worldTick(world, TickEvent.Phase.END);
            ModLoader.serverTick(TickEvent.Phase.END);
        }
    }

    private static void print(ITextComponent text)
    {
        System.out.println(text.getString());
    }
}
