/*
 * Configures a shovel-harvested trap block with no drops, set up with damage, fall speeds and a
 * timed effect. Holders of the Numa fruit or the Marshy Road ability are exempt.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;
import net.talsario.cartaddon.abilities.numa.MarshyRoadAbility;
import net.talsario.cartaddon.init.CartAbilities;

import xyz.pixelatedw.mineminenomi.blocks.traps.TrapAbilityBlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;

public class SwampBlock extends TrapAbilityBlock {
	
	public SwampBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200948_a(5.0F, 3.0F).func_222380_e().harvestTool(ToolType.SHOVEL));
		this.setDamageDealt(5);
		this.setHorizontalFallSpeed(0.3D);
		this.setVerticalFallSpeed(0.15D);
        // The effect runs 80 ticks at amplifier 1, which is level II, with its three display flags
        // off.
        this.setPotionEffect(() -> new EffectInstance(Effects.field_76419_f, 80, 1, false, false, false));
	}
	
	public boolean check(LivingEntity entity) {
        // Either test returning true exempts the creature. For example, a player who has unlocked
        // MarshyRoadAbility without the fruit still passes.
        boolean hasFruit = DevilFruitCapability.get(entity).hasDevilFruit(CartAbilities.NUMA_NUMA_NO_MI);
        boolean hasAbility = AbilityDataCapability.get(entity).hasUnlockedAbility(MarshyRoadAbility.INSTANCE);

        return hasFruit || hasAbility;
	}
	
	public ResourceLocation getTexture() {
		// Returns the swamp texture path while getBlock is non-null, and null otherwise.
		return getBlock() != null ? new ResourceLocation("cartaddon", "textures/blocks/swamp_block.png") : null;
	}
	
}
