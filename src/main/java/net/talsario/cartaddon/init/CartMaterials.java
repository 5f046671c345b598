/*
 * Holds one shared block Material, built once from a fixed MaterialColor and two builder calls.
 */
package net.talsario.cartaddon.init;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;

public class CartMaterials
{
	public static final Material REWORKED_DARKNESS_MATERIAL = (new Material.Builder(MaterialColor.field_151646_E)).func_200502_b().func_200506_i(); 
}
