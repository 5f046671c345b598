// Stand-in for xyz.pixelatedw.mineminenomi.commands.AbilityCommand (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

/**
 * The host's "ability give <ability>" command: the ability, named by its registry id, is unlocked
 * for the player who runs the command.
 */
public class AbilityCommand
{
    // The host's own abilities that the mod names by id; the host registers them under its mod id.
    private static final AbilityCore<?>[] HOST_ABILITIES = { CommandAbility.INSTANCE };

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void register(CommandDispatcher<CommandSource> dispatcher)
    {
        IForgeRegistry<AbilityCore<?>> registry = RegistryManager.ACTIVE.getRegistry((Class) AbilityCore.class);
        for (AbilityCore<?> core : HOST_ABILITIES)
        {
            ResourceLocation id = new ResourceLocation("mineminenomi", core.getId());
            if (!registry.containsKey(id))
                ((ForgeRegistry<AbilityCore<?>>) registry).register(id, core);
        }
        ArgumentType<ResourceLocation> abilityId = reader -> new ResourceLocation(reader.readUnquotedString());
        dispatcher.register(Commands.func_197057_a("ability").requires(source -> source.func_197034_c(2))
            .then(Commands.func_197057_a("give")
                .then(Commands.func_197056_a("ability", abilityId)
                    .executes(context -> give(context.getSource(), registry.getValue(context.getArgument("ability", ResourceLocation.class)))))));
    }

    private static int give(CommandSource source, AbilityCore<?> core) throws CommandSyntaxException
    {
        if (core == null)
            throw new CommandSyntaxException("Unknown ability");
        ServerPlayerEntity player = source.func_197035_h();
        if (!AbilityDataCapability.get(player).addUnlockedAbility(core, AbilityUnlock.COMMAND))
            return 0;
        source.func_197030_a(new StringTextComponent(core.getName() + " given to " + player.func_200200_C_().getString()), true);
        return 1;
    }
}
