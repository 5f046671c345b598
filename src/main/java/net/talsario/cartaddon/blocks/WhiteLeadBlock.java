/*
 * Builds an ore-type block with hardness 3.0 that needs a pickaxe to harvest, where harvest level
 * 0 lets any pickaxe tier qualify.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public class WhiteLeadBlock extends OreBlock {
	public WhiteLeadBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).harvestTool(ToolType.PICKAXE).harvestLevel(0).func_200943_b(3.0f));
	}
}
