// Stand-in for net.minecraft.command.CommandSource (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Who runs a command: an entity (or none), its world and server, and a permission level.
 * Feedback and failures it is sent are kept in lists that a run can read.
 */
public class CommandSource
{
    @Nullable
    private final Entity entity;
    @Nullable
    private final ServerWorld world;
    @Nullable
    private final MinecraftServer server;
    private final int permissionLevel;
    private final boolean feedbackDisabled;
    private final List<ITextComponent> feedback;
    private final List<ITextComponent> failures;

    public CommandSource(@Nullable Entity entity, @Nullable ServerWorld world, @Nullable MinecraftServer server, int permissionLevel)
    {
        this(entity, world, server, permissionLevel, false, new ArrayList<>(), new ArrayList<>());
    }

    private CommandSource(Entity entity, ServerWorld world, MinecraftServer server, int permissionLevel, boolean feedbackDisabled, List<ITextComponent> feedback, List<ITextComponent> failures)
    {
        this.entity = entity;
        this.world = world;
        this.server = server;
        this.permissionLevel = permissionLevel;
        this.feedbackDisabled = feedbackDisabled;
        this.feedback = feedback;
        this.failures = failures;
    }

    @Nullable
    public Entity func_197022_f()
    {
        return this.entity;
    }

    @Nullable
    public ServerWorld func_197023_e()
    {
        return this.world;
    }

    public List<ITextComponent> getFeedback()
    {
        return this.feedback;
    }

    public List<ITextComponent> getFailures()
    {
        return this.failures;
    }

    public boolean func_197034_c(int level)
    {
        return this.permissionLevel >= level;
    }

    public CommandSource func_197033_a(int level)
    {
        // Always builds a new source, even for an unchanged level, which real Minecraft returns as
        // is; copies share the feedback and failures lists.
        return new CommandSource(this.entity, this.world, this.server, level, this.feedbackDisabled, this.feedback, this.failures);
    }

    public CommandSource func_197031_a()
    {
        return new CommandSource(this.entity, this.world, this.server, this.permissionLevel, true, this.feedback, this.failures);
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException
    {
        if (!(this.entity instanceof ServerPlayerEntity))
            throw new CommandSyntaxException("A player is required to run this command here");
        return (ServerPlayerEntity) this.entity;
    }

    /**
     * The allowLogging flag is ignored: the message only goes into the feedback list, while real
     * Minecraft also relays a logged message to server operators.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging)
    {
        if (!this.feedbackDisabled)
            this.feedback.add(message);
    }

    public void func_197021_a(ITextComponent message)
    {
        if (!this.feedbackDisabled)
            this.failures.add(message);
    }
}
