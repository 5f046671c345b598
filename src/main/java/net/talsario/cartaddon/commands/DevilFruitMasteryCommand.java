/*
 * Registers a dfmastery command with check, set, add and reset branches that read and change a
 * player's Devil Fruit mastery through DevilFruitMasteryHelper. Brigadier parses the literals and
 * arguments, then calls one of the private handlers. Each handler makes one helper call and sends
 * a coloured message to the command source. Every branch except a bare check carries the
 * func_197034_c(2) requires test on the source. Each handler returns 1, except checkSelf, which
 * returns 0 when it cannot complete.
 */
package net.talsario.cartaddon.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryHelper;

public final class DevilFruitMasteryCommand {
    private DevilFruitMasteryCommand() {}

    /**
     * The amount argument is bounded from 0 to 100 by floatArg, so Brigadier rejects values such
     * as 150 or -5 before setMastery or addMastery sees them, which also means add can never
     * subtract. The player argument is resolved inside each executes lambda with
     * EntityArgument.func_197089_d under the name "player".
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(Commands.func_197057_a("dfmastery")
                .then(Commands.func_197057_a("check")
                        .executes(ctx -> checkSelf(ctx.getSource()))
                        .then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
                                .requires(src -> src.func_197034_c(2))
                                .executes(ctx -> checkPlayer(ctx.getSource(), EntityArgument.func_197089_d(ctx, "player")))
                        )
                )
                .then(Commands.func_197057_a("set")
                        .requires(src -> src.func_197034_c(2))
                        .then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
                                .then(Commands.func_197056_a("amount", FloatArgumentType.floatArg(0f, 100f))
                                        .executes(ctx -> setMastery(ctx.getSource(), 
                                                EntityArgument.func_197089_d(ctx, "player"), 
                                                FloatArgumentType.getFloat(ctx, "amount")))
                                )
                        )
                )
                .then(Commands.func_197057_a("add")
                        .requires(src -> src.func_197034_c(2))
                        .then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
                                .then(Commands.func_197056_a("amount", FloatArgumentType.floatArg(0f, 100f))
                                        .executes(ctx -> addMastery(ctx.getSource(), 
                                                EntityArgument.func_197089_d(ctx, "player"), 
                                                FloatArgumentType.getFloat(ctx, "amount")))
                                )
                        )
                )
                .then(Commands.func_197057_a("reset")
                        .requires(src -> src.func_197034_c(2))
                        .then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
                                .executes(ctx -> resetMastery(ctx.getSource(), 
                                        EntityArgument.func_197089_d(ctx, "player")))
                        )
                )
        );
    }

    /**
     * Uses the source itself as the player. Any exception, including one thrown inside
     * checkPlayer, lands in the catch, which sends the fixed message through func_197021_a and
     * returns 0 instead of 1.
     */
    private static int checkSelf(CommandSource source) {
        try {
            ServerPlayerEntity player = source.func_197035_h();
            return checkPlayer(source, player);
        } catch (Exception e) {
            source.func_197021_a(new StringTextComponent("This command must be used by a player."));
            return 0;
        }
    }

    /**
     * Builds the reply from four appended parts: a gold name, a yellow label, an aqua value at two
     * decimals and a gray fixed denominator. A mastery of 42.5 reads "42.50 / 100", since 100.0F
     * formatted with %.0f prints 100. This handler passes false to func_197030_a, while the three
     * handlers that change mastery pass true.
     */
    private static int checkPlayer(CommandSource source, ServerPlayerEntity player) {
        float mastery = DevilFruitMasteryHelper.getMastery(player);
        
        source.func_197030_a(
            new StringTextComponent("")
                .func_230529_a_(new StringTextComponent(player.func_200200_C_().getString()).func_240699_a_(TextFormatting.GOLD))
                .func_230529_a_(new StringTextComponent("'s Devil Fruit Mastery: ").func_240699_a_(TextFormatting.YELLOW))
                .func_230529_a_(new StringTextComponent(String.format("%.2f", mastery)).func_240699_a_(TextFormatting.AQUA))
                .func_230529_a_(new StringTextComponent(" / " + String.format("%.0f", 100.0F)).func_240699_a_(TextFormatting.GRAY)),
            false
        );
        
        return 1;
    }

    /**
     * Reports the value read back from the helper after setting, not the typed amount, so the
     * message shows exactly what getMastery returns after the call.
     */
    private static int setMastery(CommandSource source, ServerPlayerEntity player, float amount) {
        DevilFruitMasteryHelper.setMastery(player, amount);
        float newMastery = DevilFruitMasteryHelper.getMastery(player);
        
        source.func_197030_a(
            new StringTextComponent("Set " + player.func_200200_C_().getString() + "'s Devil Fruit Mastery to " + String.format("%.2f", newMastery) + ".")
                .func_240699_a_(TextFormatting.GREEN),
            true
        );
        
        return 1;
    }

    /**
     * The amount is echoed as typed while the total is read back. Adding 12.5 prints "Added 12.50
     * Devil Fruit Mastery to" the name, followed by "New mastery: " and whatever getMastery now
     * returns.
     */
    private static int addMastery(CommandSource source, ServerPlayerEntity player, float amount) {
        DevilFruitMasteryHelper.addMastery(player, amount);
        float newMastery = DevilFruitMasteryHelper.getMastery(player);
        
        source.func_197030_a(
            new StringTextComponent("Added " + String.format("%.2f", amount) + " Devil Fruit Mastery to " + player.func_200200_C_().getString() + ". New mastery: " + String.format("%.2f", newMastery))
                .func_240699_a_(TextFormatting.GREEN),
            true
        );
        
        return 1;
    }

    /**
     * Nothing is read back after the reset, so the message holds only the player's name and no
     * value.
     */
    private static int resetMastery(CommandSource source, ServerPlayerEntity player) {
        DevilFruitMasteryHelper.resetMastery(player);
        
        source.func_197030_a(
            new StringTextComponent("Reset " + player.func_200200_C_().getString() + "'s Devil Fruit Mastery.")
                .func_240699_a_(TextFormatting.GREEN),
            true
        );
        
        return 1;
    }
}
