/*
 * Checks, on a running world, that the addon's changes to the base mod and the game take effect:
 * abilities, weapons, a quest giver, faction ability lists, protected-area drops, a block's
 * redstone output, a cloud's wetness and item use. Tests share TestServer.WORLD and join players
 * through TestServer. Each test that places blocks or entities works at its own x coordinate,
 * apart from the others, so their blocks and entities do not meet. The two tests that only read
 * registries call TestServer.start instead of joining a player.
 */
package net.talsario.cartaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.talsario.cartaddon.abilities.aowrework.entities.AOWReworkEntities;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;
import net.talsario.cartaddon.abilities.bakuextra.BakuStomachAbility;
import net.talsario.cartaddon.abilities.bludgeon.StrikingSwingAbility;
import net.talsario.cartaddon.abilities.marineloyalty.PacifistaReinforcementsAbility;
import net.talsario.cartaddon.abilities.sniperextra.TenryuBoshiAbility;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.init.CartFactions;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.abilities.cyborg.ColaBackpackBonusAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GearFifthAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoDawnWhipAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoGigantAbility;
import xyz.pixelatedw.mineminenomi.api.charactercreator.FactionId;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.ProtectedArea;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.data.world.ProtectedAreasData;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SwordsmanTrainerEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModValues;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

/** The mod's jobs that run through its mixins on host classes, as the stand-in's launch applies them. */
class HostMixinsTest
{
    /**
     * Attacker and target stand three blocks apart along z at x -7000. The base mod's katana must
     * leave the ability off cooldown and the target unchanged, while the addon's morning star must
     * start the cooldown and lower the value in health.
     */
    @Test
    void aBludgeonAbilityTakesABluntWeaponOfTheModAndRefusesASword()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Bludgeoner");
        player.func_70012_b(-7000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("MaceTarget");
        target.func_70012_b(-7000.0D, 64.0D, 3.0D, 180.0F, 0.0F);
        StrikingSwingAbility swing = TestServer.equip(player, StrikingSwingAbility.INSTANCE);
        // Read once before both swings, so the second check compares against the starting value
        // the first swing must not have changed.
        float health = target.func_110143_aJ();

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModWeapons.KATANA.get()));
        swing.use(player);
        assertFalse(swing.isOnCooldown());
        assertEquals(health, target.func_110143_aJ());

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.MORNING_STAR.get()));
        swing.use(player);
        assertTrue(swing.isOnCooldown());
        assertTrue(target.func_110143_aJ() < health);
    }

    @Test
    void theHostSwordsmanTrainerHandsOutTheModsTrials()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Swordsman");
        // The fighting style is set before the interaction, and the trainer is then expected to
        // start ITTORYU_TRIAL_01.
        EntityStatsCapability.get(player).setFightingStyle(ModValues.SWORDSMAN);
        SwordsmanTrainerEntity trainer = new SwordsmanTrainerEntity(ModEntities.SWORDSMAN_TRAINER.get(), TestServer.WORLD);

        trainer.func_230254_b_(player, Hand.MAIN_HAND);

        assertTrue(QuestDataCapability.get(player).hasInProgressQuest(CartQuests.ITTORYU_TRIAL_01));
    }

    @Test
    void anAbilityTheModAddsToAHostStyleIsRegisteredWithItsText()
    {
        TestServer.start();

        // Tenryu Boshi is registered in the mineminenomi namespace, not cartaddon as
        // PacifistaReinforcementsAbility is below, and its key must resolve to the plain name.
        assertEquals(new ResourceLocation("mineminenomi", "tenryu_boshi"), TenryuBoshiAbility.INSTANCE.getRegistryName());
        assertEquals("Tenryu Boshi", new TranslationTextComponent(TenryuBoshiAbility.INSTANCE.getUnlocalizedName()).getString());
    }

    @Test
    void aBlockBrokenInARestoringAreaDropsItsLootOnTopOfTheHostsDrop()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("HeadBreaker");
        // The area is centred at x -6300 with size 8 and both destroy and restore enabled.
        // Breaking a head at -6250, 50 blocks away, gives one head; breaking it at -6300, inside,
        // gives two.
        ProtectedArea area = new ProtectedArea(-6300, 64, 0, 8);
        area.setDestroyBlocks(true);
        area.setRestoreBlocks(true);
        ProtectedAreasData.get(TestServer.WORLD).addProtectedArea(area);

        assertEquals(1, dropsOfBreaking(player, new BlockPos(-6250, 64, 0)));
        assertEquals(2, dropsOfBreaking(player, new BlockPos(-6300, 64, 0)));
    }

    /**
     * Places a head, has the player break it, which must report success, checks the spot is empty,
     * then sums the stack counts of head items found in the block's box, ignoring any other item
     * type.
     */
    private static int dropsOfBreaking(ServerPlayerEntity player, BlockPos pos)
    {
        TestServer.WORLD.func_175656_a(pos, CartBlocks.HEAD.get().func_176223_P());

        assertTrue(player.field_71134_c.func_180237_b(pos));

        assertTrue(TestServer.WORLD.func_175623_d(pos));
        int drops = 0;
        for (ItemEntity item : TestServer.WORLD.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos)))
            if (item.func_92059_d().func_77973_b() == CartBlocks.HEAD.get().func_199767_j())
                drops += item.func_92059_d().func_190916_E();
        return drops;
    }

    @Test
    void theColaBackpackBonusUnlocksWithTheModsReinforcedBackpack()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Backpacker");
        assertFalse(AbilityHelper.checkAndUnlockAbility(player, ColaBackpackBonusAbility.INSTANCE));

        // Without the reinforced backpack the unlock check fails; once it sits in the chest slot
        // the same check succeeds.
        player.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(CartArmors.R_COLA_BACKPACK.get()));

        assertTrue(AbilityHelper.checkAndUnlockAbility(player, ColaBackpackBonusAbility.INSTANCE));
    }

    @Test
    void theHostsFactionsGetTheModsAbilitiesWithTheirRegistryNames()
    {
        TestServer.start();
        IForgeRegistry<FactionId> factions = RegistryManager.ACTIVE.getRegistry(FactionId.class);

        // After start, the bounty hunter's bottom list must hold the black market perk and the
        // marine's top list PacifistaReinforcementsAbility, whose name is in the cartaddon
        // namespace.
        assertTrue(factions.getValue(ModValues.BOUNTY_HUNTER).getInfo().getBottomAbilities().contains(CartFactions.BLACK_MARKET_PERK));
        assertTrue(factions.getValue(ModValues.MARINE).getInfo().getTopAbilities().contains(PacifistaReinforcementsAbility.INSTANCE));
        assertEquals(new ResourceLocation("cartaddon", "pacifista_reinforcements"), PacifistaReinforcementsAbility.INSTANCE.getRegistryName());
    }

    @Test
    void redstoneWireJoinedToAMotherFlameGivesFullPower()
    {
        // The flame sits at x -6100 with wire at -6099, -6098 and -6096, leaving -6097 empty. Wire
        // at -6098 reaches the flame through -6099 and must read 15 each time; wire at -6096 is
        // cut off by the gap and reads 0.
        BlockPos flame = new BlockPos(-6100, 64, 0);
        BlockPos near = new BlockPos(-6099, 64, 0);
        BlockPos far = new BlockPos(-6098, 64, 0);
        BlockPos apart = new BlockPos(-6096, 64, 0);
        TestServer.WORLD.func_175656_a(flame, CartBlocks.MOTHER_FLAME.get().func_176223_P());
        BlockState wire = Blocks.field_150488_af.func_176223_P();
        for (BlockPos pos : new BlockPos[] { near, far, apart })
            TestServer.WORLD.func_175656_a(pos, wire);

        assertEquals(15, wire.func_177230_c().func_180656_a(wire, TestServer.WORLD, far, Direction.UP));
        assertEquals(15, wire.func_177230_c().func_176211_b(wire, TestServer.WORLD, far, Direction.UP));
        assertEquals(0, wire.func_177230_c().func_180656_a(wire, TestServer.WORLD, apart, Direction.UP));

        // Each call names the wire's position and the spot one block further along x; the stored
        // power checks below run only after these calls.
        TestServer.WORLD.func_190524_a(far, Blocks.field_150350_a, far.func_177982_a(1, 0, 0));
        TestServer.WORLD.func_190524_a(apart, Blocks.field_150350_a, apart.func_177982_a(1, 0, 0));
        assertEquals(15, TestServer.WORLD.func_180495_p(far).func_177229_b(BlockStateProperties.field_208136_ak));
        assertEquals(0, TestServer.WORLD.func_180495_p(apart).func_177229_b(BlockStateProperties.field_208136_ak));
    }

    @Test
    void twoMotherFlamesPlacedSideBySideBothStay()
    {
        // The flames go at x -6200 and -6199; both must still be mother flames afterwards, so
        // placing the second does not remove the first.
        BlockPos first = new BlockPos(-6200, 64, 0);
        BlockPos second = first.func_177982_a(1, 0, 0);
        TestServer.WORLD.func_175656_a(first, CartBlocks.MOTHER_FLAME.get().func_176223_P());
        TestServer.WORLD.func_175656_a(second, CartBlocks.MOTHER_FLAME.get().func_176223_P());

        assertEquals(CartBlocks.MOTHER_FLAME.get(), TestServer.WORLD.func_180495_p(first).func_177230_c());
        assertEquals(CartBlocks.MOTHER_FLAME.get(), TestServer.WORLD.func_180495_p(second).func_177230_c());
    }

    @Test
    void aHungryBakuUserEatsAnyItemWithTheEatingAnimation()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Baku");
        TestServer.equip(player, BakuStomachAbility.INSTANCE);
        // With the stomach ability equipped and this value set to 10, a diamond whose use action
        // starts as NONE must switch to EAT once used, with its use duration and the player's own
        // reading both at 32.
        player.func_71024_bL().func_75114_a(10);
        ItemStack diamond = new ItemStack(Items.field_151045_i);
        player.func_184611_a(Hand.MAIN_HAND, diamond);
        assertEquals(UseAction.NONE, diamond.func_77973_b().func_77661_b(diamond));

        player.field_71134_c.func_187250_a(player, TestServer.WORLD, diamond, Hand.MAIN_HAND);

        assertEquals(UseAction.EAT, diamond.func_77973_b().func_77661_b(diamond));
        assertEquals(32, diamond.func_77973_b().func_77626_a(diamond));
        assertEquals(32, player.func_184605_cv());
    }

    @Test
    void aLivingEntityUnderARainCloudIsWet()
    {
        ServerPlayerEntity soaked = TestServer.joinPlayer("Soaked");
        soaked.func_70012_b(-5900.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity dry = TestServer.joinPlayer("Dry");
        dry.func_70012_b(-5850.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        // The rain cloud sits at y 74, ten blocks above the soaked player at x -5900, while the
        // dry player is 50 blocks away along x. Both wetness checks must hold under the cloud, and
        // the first must fail for the other player.
        WeatherCloudReworkEntity cloud = new WeatherCloudReworkEntity(AOWReworkEntities.WEATHER_CLOUD_REWORK.get(), TestServer.WORLD);
        cloud.initFromTier(null);
        cloud.setForm(WeatherCloudReworkEntity.CloudForm.RAIN, false);
        cloud.func_70107_b(-5900.0D, 74.0D, 0.0D);
        TestServer.WORLD.func_217376_c(cloud);

        assertTrue(soaked.func_203008_ap());
        assertTrue(soaked.func_70026_G());
        assertFalse(dry.func_203008_ap());
    }

    @Test
    void aCyborgWearingTheSuperColaBackpackHoldsAtLeastAThousandCola()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("SuperCyborg");
        IEntityStats stats = EntityStatsCapability.get(player);
        // The race is set first and the maximum is read before the backpack goes on; the armor
        // tick is then called directly, and afterwards the maximum must be exactly 1000, up from a
        // value below 1000.
        stats.setRace(ModValues.CYBORG);
        int plain = stats.getMaxCola();
        ItemStack backpack = new ItemStack(CartArmors.SUPER_COLA_BACKPACK.get());
        player.func_184201_a(EquipmentSlotType.CHEST, backpack);

        backpack.func_77973_b().onArmorTick(backpack, TestServer.WORLD, player);

        assertTrue(plain < 1000);
        assertEquals(1000, stats.getMaxCola());
    }

    @Test
    void anEaterOfTheGomuFruitCanUnlockGigantDawnWhipAndAwakenedGearFifth()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("GomuEater");
        // Gigant and Dawn Whip need only the eaten Gomu fruit; Gear Fifth is checked only after
        // the awakened flag is set.
        DevilFruitCapability.get(player).setDevilFruit(ModAbilities.GOMU_GOMU_NO_MI);

        assertTrue(GomuGomuNoGigantAbility.INSTANCE.canUnlock(player));
        assertTrue(GomuGomuNoDawnWhipAbility.INSTANCE.canUnlock(player));
        DevilFruitCapability.get(player).setAwakenedFruit(true);
        assertTrue(GearFifthAbility.INSTANCE.canUnlock(player));
    }
}
