/*
 * Defines a block with no behaviour beyond its constructor, which sets a material, the float pair
 * 5.0 and 8.0, a sound type and func_235861_h_.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class AntennaProcessorBlock extends Block {

    public AntennaProcessorBlock() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(5.0F, 8.0F)
                .func_200947_a(SoundType.field_185852_e)
                .func_235861_h_());
    }
}
