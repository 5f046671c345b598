package net.talsario.cartaddon.init;

import net.talsario.cartaddon.blocks.AntennaProcessorBlock;
import net.talsario.cartaddon.blocks.AutoCookingMachineBlock;
import net.talsario.cartaddon.blocks.CloningMachineBlock;
import net.talsario.cartaddon.blocks.DnaSplicingMachineBlock;
import net.talsario.cartaddon.blocks.GoruBlock;
import net.talsario.cartaddon.blocks.HeadBlock;
import net.talsario.cartaddon.blocks.IcedDynastoneBlock;
import net.talsario.cartaddon.blocks.IslandACBlock;
import net.talsario.cartaddon.blocks.MochiBlock;
import net.talsario.cartaddon.blocks.MoriBlock;
import net.talsario.cartaddon.blocks.MotherFlameBlock;
import net.talsario.cartaddon.blocks.ReworkedYamiBlock;
import net.talsario.cartaddon.blocks.SwampBlock;
import net.talsario.cartaddon.blocks.ToroLiquidBlock;
import net.talsario.cartaddon.blocks.WhiteLeadOreBlock;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class CartBlocks
{

    /**
     * Calling this first loads the class. That runs every static field below, so all blocks are
     * queued before BLOCKS is attached to the bus.
     */
    public static void register(IEventBus bus)
    {
        CartRegistry.BLOCKS.register(bus);
    }

    public static final RegistryObject<Block> GORU_BLOCK = CartRegistry.registerBlock("Goru Block", GoruBlock::new);
    public static final RegistryObject<Block> MORI_BLOCK = CartRegistry.registerBlock("Mori Block", MoriBlock::new);
    /**
     * Material for the mochi block, built from a map colour. It is not registered itself.
     */
    public static final Material MOCHI_MATERIAL = new Material.Builder(MaterialColor.field_151670_w).func_200506_i();
    public static final RegistryObject<Block> MOCHI_BLOCK = CartRegistry.registerBlock("Mochi Block", MochiBlock::new);

    // Blocks of the later code
    public static final RegistryObject<Block> HEAD = CartRegistry.registerBlock("Head", HeadBlock::new);
    public static final RegistryObject<Block> ANTENNA_PROCESSOR = CartRegistry.registerBlock("Antenna Processor", AntennaProcessorBlock::new);
    public static final RegistryObject<Block> DNA_SPLICING_MACHINE = CartRegistry.registerBlock("DNA Splicing Machine", DnaSplicingMachineBlock::new);
    public static final RegistryObject<Block> CLONING_MACHINE = CartRegistry.registerBlock("Cloning Machine", CloningMachineBlock::new);
    public static final RegistryObject<Block> MOTHER_FLAME = CartRegistry.registerBlock("Mother Flame", MotherFlameBlock::new);
    public static final RegistryObject<Block> WHITE_LEAD_ORE = CartRegistry.registerBlock("White Lead Ore", WhiteLeadOreBlock::new);
    public static final RegistryObject<Block> ISLAND_AC = CartRegistry.registerBlock("Island AC", IslandACBlock::new);
    public static final RegistryObject<Block> AUTO_COOKING_MACHINE = CartRegistry.registerBlock("Auto Cooking Machine", AutoCookingMachineBlock::new);
    public static final RegistryObject<Block> ICED_DYNASTONE_BLOCK = CartRegistry.registerBlock("Iced Dynastone Block", IcedDynastoneBlock::new);

    // Blocks placed by abilities
    public static final RegistryObject<Block> SWAMP_BLOCK = CartRegistry.registerBlock("Swamp Block", SwampBlock::new);
    public static final RegistryObject<Block> TORO_BLOCK = CartRegistry.registerBlock("Toro Block", ToroLiquidBlock::new);
    public static final RegistryObject<Block> REWORKED_YAMI_BLOCK = CartRegistry.registerBlock("Reworked Yami Block", ReworkedYamiBlock::new);
    /**
     * The strings Ever White spreads over its area: they stop nothing and drop nothing.
     */
    public static final RegistryObject<Block> STRING_BLOCK = CartRegistry.registerBlock("String Block",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200943_b(0.5F).func_200942_a().func_222380_e()));

    /**
     * Drawn in the translucent layer (CartRenderers), so it is not a full solid block.
     */
    public static final RegistryObject<Block> BUBBLE_BLOCK = CartRegistry.registerBlock("Bubble Block",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200943_b(0.3F).func_226896_b_()));
    /**
     * A glowing block; Boot Boosters can fly above it as above a sky block.
     */
    public static final RegistryObject<Block> NEON_GREEN = CartRegistry.registerBlock("Neon Green",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(1.5F).func_235838_a_(state -> 15)));
    /**
     * The stone of the sandy rocks in the challenge arenas.
     */
    public static final RegistryObject<Block> SANDY_STONE = CartRegistry.registerBlock("Sandy Stone",
            () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.8F)));

    /*
     * Item forms of the blocks a player holds or places: the head (given by Stella Split), the
     * machines (a broken cloning machine drops its item) and the iced dynastone. Each is queued on the item register under
     * the block's own name and reads its block only when the item is built.
     */
    static
    {
        registerBlockItem("Head", HEAD);
        registerBlockItem("Antenna Processor", ANTENNA_PROCESSOR);
        registerBlockItem("DNA Splicing Machine", DNA_SPLICING_MACHINE);
        registerBlockItem("Cloning Machine", CLONING_MACHINE);
        registerBlockItem("Island AC", ISLAND_AC);
        registerBlockItem("Auto Cooking Machine", AUTO_COOKING_MACHINE);
        registerBlockItem("Iced Dynastone Block", ICED_DYNASTONE_BLOCK);
    }

    private static void registerBlockItem(String localizedName, RegistryObject<Block> block)
    {
        CartRegistry.registerItem(localizedName, () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(ModCreativeTabs.MISC)));
    }
}
