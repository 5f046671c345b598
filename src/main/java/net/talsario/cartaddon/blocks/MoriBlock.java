package net.talsario.cartaddon.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The wood that the Mori Mori no Mi grows (Flower Field); a wooden block.
 */
public class MoriBlock extends Block {
    public MoriBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a));
    }
}
