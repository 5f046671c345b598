package net.talsario.cartaddon.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

/**
 * The gold that the Goru Goru no Mi shapes (Golden Age, Golden Touch); a hard metal block.
 */
public class GoruBlock extends Block {
    public GoruBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(5.0F, 8.0F).func_200947_a(SoundType.field_185852_e));
    }
}
