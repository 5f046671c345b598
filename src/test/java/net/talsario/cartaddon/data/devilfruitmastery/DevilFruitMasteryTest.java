/*
 * Tests devil fruit mastery, in which a JSON definition per fruit sets the mastery that listed
 * abilities need. Mastery rises when a listed ability is used or while a zoan is morphed, and
 * mastery gates both unlocking at eating and later unlocks. Before each test the mastery system is
 * enabled and the mod's mochi definition is loaded into the manager. After each test the system is
 * disabled and the manager is emptied, so that no definitions carry over between tests. The
 * helpers make a player that has eaten a given fruit with a chosen starting mastery, and post
 * unlock events to read back their result.
 */
package net.talsario.cartaddon.data.devilfruitmastery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.mochi2.KuriMochiEntityAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiGinchakuNewAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.abilities.torifalcon.FalconFlyPointAbility;
import net.talsario.cartaddon.config.DevilFruitMasteryConfig;
import net.talsario.cartaddon.init.CartAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

class DevilFruitMasteryTest
{
    /**
     * The id under which the mochi definition is stored, which the parser test expects to be the
     * only one kept.
     */
    private static final ResourceLocation MOCHI = new ResourceLocation("cartaddon", "mochi_mochi_no_mi");

    @BeforeEach
    void enableMasteryAndLoadTheShippedDefinitions() throws Exception
    {
        TestServer.start();
        DevilFruitMasteryConfig.INSTANCE.ENABLE_MASTERY_SYSTEM.set(true);
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        files.put(MOCHI, shipped("mochi_mochi_no_mi"));
        reload(files);
    }

    @AfterEach
    void restore()
    {
        DevilFruitMasteryConfig.INSTANCE.ENABLE_MASTERY_SYSTEM.set(false);
        reload(Collections.emptyMap());
    }

    /**
     * Reads the definition from the test classpath as UTF-8; a missing resource fails inside the
     * reader's constructor.
     */
    private static JsonElement shipped(String name) throws Exception
    {
        try (Reader reader = new InputStreamReader(DevilFruitMasteryTest.class.getResourceAsStream("/data/cartaddon/devil_fruit_mastery/" + name + ".json"), StandardCharsets.UTF_8))
        {
            return new JsonParser().parse(reader);
        }
    }

    /**
     * Replaces all loaded definitions with the given map, the same way a data reload would.
     */
    private static void reload(Map<ResourceLocation, JsonElement> files)
    {
        DevilFruitMasteryManager.INSTANCE.func_212853_a_(files, null, null);
    }

    private static ServerPlayerEntity mochiUser(String name, float mastery)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        // Mastery is set before the fruit is eaten, so the unlock checks made at eating already
        // see this value.
        DevilFruitMasteryHelper.setMastery(player, mastery);
        ItemStack fruit = new ItemStack(CartAbilities.MOCHI_MOCHI_NO_MI);
        // The fruit stack is consumed on the player's behalf here, which hands out the fruit's
        // abilities.
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        return player;
    }

    private static Event.Result unlock(ServerPlayerEntity player, AbilityCore<?> core)
    {
        UnlockAbilityEvent event = new UnlockAbilityEvent(player, core);
        // The result is read from the event after every listener on the Forge bus has handled it.
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    @Test
    void usingAListedFruitAbilityGainsMastery()
    {
        ServerPlayerEntity player = mochiUser("MasteryUser", 75.0F);

        AbilityDataCapability.get(player).getEquippedAbility(ZanGiriMochiAbility.INSTANCE).use(player);

        // A single use adds exactly the configured ability-use gain to the starting 75.
        assertEquals(75.0F + DevilFruitMasteryConfig.INSTANCE.getAbilityUseMasteryGain(), DevilFruitMasteryHelper.getMastery(player));
    }

    @Test
    void eatingLeavesAListedAbilityLockedUntilItsMasteryIsReached()
    {
        ServerPlayerEntity player = mochiUser("Gated", 0.0F);
        // With 0 mastery, the listed zan giri ability stays locked at eating, while the unlisted
        // kuri mochi ability unlocks as usual.
        assertFalse(AbilityDataCapability.get(player).hasUnlockedAbility(ZanGiriMochiAbility.INSTANCE));
        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(KuriMochiEntityAbility.INSTANCE));

        // Raising mastery to 75 alone unlocks the ability, with no further eating or event posted
        // by the test.
        DevilFruitMasteryHelper.setMastery(player, 75.0F);

        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(ZanGiriMochiAbility.INSTANCE));
    }

    @Test
    void withMasteryAbilityUnlocksOffAListedAbilityUnlocksAtEating()
    {
        // With mastery-based unlocks turned off, the listed ability unlocks at eating even with 0
        // mastery.
        DevilFruitMasteryConfig.INSTANCE.ENABLE_ABILITY_UNLOCKS.set(false);
        try
        {
            ServerPlayerEntity player = mochiUser("Ungated", 0.0F);
            assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(ZanGiriMochiAbility.INSTANCE));
        }
        finally
        {
            // The option is restored in finally because the config instance is shared with later
            // tests.
            DevilFruitMasteryConfig.INSTANCE.ENABLE_ABILITY_UNLOCKS.set(true);
        }
    }

    @Test
    void aZoanGainsMasteryWhileMorphedOnly()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Falcon");
        ItemStack fruit = new ItemStack(CartAbilities.TORI_TORI_NO_MI_MODEL_FALCON);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        FalconFlyPointAbility flyPoint = AbilityDataCapability.get(player).getEquippedAbility(FalconFlyPointAbility.INSTANCE);
        int interval = DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryInterval();

        // The first use turns the morph on, and one full interval gives exactly one zoan morph
        // gain.
        flyPoint.use(player);
        TestServer.tick(interval);
        assertEquals(DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryGain(), DevilFruitMasteryHelper.getMastery(player));

        // The second use turns the morph off again, so another interval adds nothing and mastery
        // stays at one gain.
        flyPoint.use(player);
        TestServer.tick(interval);
        assertEquals(DevilFruitMasteryConfig.INSTANCE.getZoanMorphMasteryGain(), DevilFruitMasteryHelper.getMastery(player));
    }

    @Test
    void unlistedAbilitiesAndADisabledSystemGainNothing()
    {
        ServerPlayerEntity player = mochiUser("NoGain", 75.0F);

        // With the system off, a listed ability gives no gain.
        DevilFruitMasteryConfig.INSTANCE.ENABLE_MASTERY_SYSTEM.set(false);
        AbilityDataCapability.get(player).getEquippedAbility(ZanGiriMochiAbility.INSTANCE).use(player);
        assertEquals(75.0F, DevilFruitMasteryHelper.getMastery(player));

        DevilFruitMasteryConfig.INSTANCE.ENABLE_MASTERY_SYSTEM.set(true);
        // With the system back on, an unlisted ability still gives nothing.
        AbilityDataCapability.get(player).getEquippedAbility(KuriMochiEntityAbility.INSTANCE).use(player);
        assertEquals(75.0F, DevilFruitMasteryHelper.getMastery(player));
    }

    @Test
    void unlockOfAListedAbilityNeedsTheMasteryOnTheOwningFruit()
    {
        ServerPlayerEntity user = mochiUser("Unlocker", 0.0F);
        DevilFruitMasteryHelper.setMastery(user, 74.0F);
        // The threshold is inclusive: 74 is denied, 75 is allowed.
        assertEquals(Event.Result.DENY, unlock(user, ZanGiriMochiAbility.INSTANCE));
        DevilFruitMasteryHelper.setMastery(user, 75.0F);
        assertEquals(Event.Result.ALLOW, unlock(user, ZanGiriMochiAbility.INSTANCE));
        // An ability without a requirement leaves the event result at DEFAULT.
        assertEquals(Event.Result.DEFAULT, unlock(user, KuriMochiEntityAbility.INSTANCE));

        ServerPlayerEntity other = TestServer.joinPlayer("OtherFruit");
        ItemStack fruit = new ItemStack(CartAbilities.BISU_BISU_NO_MI);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, other);
        DevilFruitMasteryHelper.setMastery(other, 100.0F);
        // A player who ate a different fruit is denied the mochi ability even at full mastery 100,
        // because the requirement belongs to the owning fruit.
        assertEquals(Event.Result.DENY, unlock(other, ZanGiriMochiAbility.INSTANCE));
    }

    @Test
    void aNewMochiEatersMasteryRisesFromTheAbilitiesItStartsWith()
    {
        ServerPlayerEntity player = mochiUser("NewMochi", 0.0F);

        // Starting from 0, one use of an ability the fresh mochi eater already has must yield
        // exactly the ability-use gain.
        AbilityDataCapability.get(player).getEquippedAbility(MochiGinchakuNewAbility.INSTANCE).use(player);

        assertEquals(DevilFruitMasteryConfig.INSTANCE.getAbilityUseMasteryGain(), DevilFruitMasteryHelper.getMastery(player));
    }

    private static float masteryAfterRespawn(String name, boolean wasDeath)
    {
        ServerPlayerEntity player = mochiUser(name, 0.0F);
        DevilFruitMasteryHelper.setMastery(player, 40.0F);
        // The second argument is !wasDeath, so a death respawn passes false and a non-death return
        // such as leaving the End passes true.
        ServerPlayerEntity respawned = player.func_184102_h().func_184103_al().func_232644_a_(player, !wasDeath);
        return DevilFruitMasteryHelper.getMastery(respawned);
    }

    @Test
    void masteryIsKeptOnRespawnUnlessTheConfigResetsItOnDeath()
    {
        // With the reset-on-death option at its default, death drops mastery to 0, while a
        // non-death respawn keeps 40.
        assertEquals(0.0F, masteryAfterRespawn("Respawner", true));
        assertEquals(40.0F, masteryAfterRespawn("EndLeaver", false));
        DevilFruitMasteryConfig.INSTANCE.RESET_MASTERY_ON_DEATH.set(false);
        try
        {
            assertEquals(40.0F, masteryAfterRespawn("Survivor", true));
        }
        finally
        {
            DevilFruitMasteryConfig.INSTANCE.RESET_MASTERY_ON_DEATH.set(true);
        }
    }

    /**
     * Only the shipped mochi file is well formed here; each test file breaks the format in a
     * different way.
     */
    @Test
    void theParserDropsOnlyTheBadFiles() throws Exception
    {
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        files.put(MOCHI, shipped("mochi_mochi_no_mi"));
        // "no_fruit" lacks the "fruit" key, "out_of_range" needs 100.5, above 100, and "quoted"
        // gives the value as the string "50" instead of a number.
        files.put(new ResourceLocation("test", "no_fruit"), json("{\"abilities\": {\"test:a\": 10}}"));
        files.put(new ResourceLocation("test", "out_of_range"), json("{\"fruit\": \"test:range\", \"abilities\": {\"test:b\": 100.5}}"));
        files.put(new ResourceLocation("test", "quoted"), json("{\"fruit\": \"test:quoted\", \"abilities\": {\"test:c\": \"50\"}}"));

        reload(files);

        DevilFruitMasteryManager manager = DevilFruitMasteryManager.INSTANCE;
        // Only the mochi definition survives, so each bad file is dropped as a whole and does not
        // stop the good file from loading.
        assertEquals(Collections.singleton(MOCHI), manager.getDefinitions().keySet());
        // The shipped file sets the zan giri mochi requirement to 75.
        assertEquals(75.0F, manager.getAbilityRequirement(new ResourceLocation("cartaddon", "zan_giri_mochi")));
        assertFalse(manager.hasAbilityRequirement(new ResourceLocation("test", "a")));
        assertFalse(manager.hasAbilityRequirement(new ResourceLocation("test", "b")));
        assertFalse(manager.hasAbilityRequirement(new ResourceLocation("test", "c")));
        assertTrue(manager.getDefinition(MOCHI).hasAwakeningRequirement());
    }

    private static JsonElement json(String text)
    {
        return new JsonParser().parse(text);
    }
}
