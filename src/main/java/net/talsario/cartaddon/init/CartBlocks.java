package net.talsario.cartaddon.init;

import net.talsario.cartaddon.blocks.GoruBlock;
import net.talsario.cartaddon.blocks.MochiBlock;
import net.talsario.cartaddon.blocks.MoriBlock;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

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
}
