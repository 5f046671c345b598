// Stand-in for xyz.pixelatedw.mineminenomi.init.ModBlocks (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModBlocks
{
    public static final RegistryObject<Block> AXE_DIAL = register("Axe Dial");
    public static final RegistryObject<Block> BARRIER = register("Barrier");
    public static final RegistryObject<Block> BREATH_DIAL = register("Breath Dial");
    public static final RegistryObject<Block> CUSTOM_SPAWNER = register("Custom Spawner");
    public static final RegistryObject<Block> DARKNESS = register("Darkness");
    public static final RegistryObject<Block> DEN_DEN_MUSHI = register("Den Den Mushi");
    public static final RegistryObject<Block> EISEN_DIAL = register("Eisen Dial");
    public static final RegistryObject<Block> FLAME_DIAL = register("Flame Dial");
    public static final RegistryObject<Block> FLASH_DIAL = register("Flash Dial");
    public static final RegistryObject<Block> IMPACT_DIAL = register("Impact Dial");
    public static final RegistryObject<Block> KAIROSEKI = register("Kairoseki Block");
    public static final RegistryObject<Block> MANGROVE_SAPLING = register("Mangrove Sapling");
    public static final RegistryObject<Block> MILKY_DIAL = register("Milky Dial");
    public static final RegistryObject<Block> OIL_SPILL = register("Oil Spill");
    public static final RegistryObject<Block> REJECT_DIAL = register("Reject Dial");
    public static final RegistryObject<Block> SKY_BLOCK = register("Sky Block");
    public static final RegistryObject<Block> WANTED_POSTER = register("Wanted Poster");
    public static final RegistryObject<Block> WANTED_POSTER_PACKAGE = register("Wanted Poster Package");

    private static RegistryObject<Block> register(String name)
    {
        // Every block in this stub is the same plain stone-material Block with no behaviour of its
        // own, unlike the host mod, whose dials, spawner and poster blocks each run their own
        // logic.
        return WyRegistry.registerBlock(name, () -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)));
    }
}
