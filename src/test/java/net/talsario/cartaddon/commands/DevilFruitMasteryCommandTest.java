/*
 * Tests the dfmastery command, with its set, add, reset and check subcommands, run through the
 * test server. The tests use either the console or a player source at permission level 0. The
 * results are read back through the mastery helper and through the source's feedback and failure
 * messages.
 */
package net.talsario.cartaddon.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryHelper;

class DevilFruitMasteryCommandTest
{
    /**
     * Returns the newest message; an empty list makes get(-1) throw, which fails the test.
     */
    private static String last(List<ITextComponent> texts)
    {
        return texts.get(texts.size() - 1).getString();
    }

    @Test
    void setThenCheckReportsTheNewMastery() throws CommandSyntaxException
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Setter");
        CommandSource console = TestServer.console();

        // The player's name is given explicitly because the console has no player of its own.
        TestServer.execute("dfmastery set Setter 42.5", console);
        TestServer.execute("dfmastery check Setter", console);

        assertEquals(42.5F, DevilFruitMasteryHelper.getMastery(player));
        // Mastery is shown with two decimals and out of 100, so 42.5 appears as "42.50 / 100".
        assertEquals("Setter's Devil Fruit Mastery: 42.50 / 100", last(console.getFeedback()));
    }

    @Test
    void addAndResetChangeTheStoredMastery() throws CommandSyntaxException
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Adder");
        CommandSource console = TestServer.console();

        TestServer.execute("dfmastery add Adder 10", console);
        // The two adds stack: 10 + 5.5 = 15.5.
        TestServer.execute("dfmastery add Adder 5.5", console);
        assertEquals(15.5F, DevilFruitMasteryHelper.getMastery(player));

        TestServer.execute("dfmastery reset Adder", console);
        assertEquals(0.0F, DevilFruitMasteryHelper.getMastery(player));
    }

    @Test
    void amountsOutsideZeroToHundredAreRejected()
    {
        TestServer.joinPlayer("Bounded");
        // Both 150 and -1 fall outside 0 to 100, and the command rejects them with a syntax
        // exception instead of clamping them.
        assertThrows(CommandSyntaxException.class, () -> TestServer.execute("dfmastery set Bounded 150", TestServer.console()));
        assertThrows(CommandSyntaxException.class, () -> TestServer.execute("dfmastery add Bounded -1", TestServer.console()));
    }

    @Test
    void playersBelowLevelTwoMayOnlyCheckThemselves() throws CommandSyntaxException
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Plain");
        // The source has permission level 0, below the level 2 that the named forms of the command
        // need.
        CommandSource own = TestServer.sourceOf(player, 0);

        TestServer.execute("dfmastery check", own);
        assertEquals("Plain's Devil Fruit Mastery: 0.00 / 100", last(own.getFeedback()));

        // A level-0 player may neither set a value nor check by name, even when the name is its
        // own.
        assertThrows(CommandSyntaxException.class, () -> TestServer.execute("dfmastery set Plain 50", own));
        assertThrows(CommandSyntaxException.class, () -> TestServer.execute("dfmastery check Plain", own));
        // The rejected set left the stored mastery at its starting value of 0.
        assertEquals(0.0F, DevilFruitMasteryHelper.getMastery(player));
    }

    @Test
    void checkWithoutAPlayerFromTheConsoleFails() throws CommandSyntaxException
    {
        CommandSource console = TestServer.console();
        // A check without a player name from the console does not throw; it ends as a failure
        // message on the source.
        TestServer.execute("dfmastery check", console);
        assertEquals("This command must be used by a player.", last(console.getFailures()));
    }
}
