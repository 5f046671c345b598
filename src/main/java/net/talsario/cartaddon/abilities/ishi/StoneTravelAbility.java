/*
 * Passive block-passing ability built on LogiaBlockBypassingAbility: canGoThrough admits blocks
 * carrying the Forge stone, cobblestone or sandstone tags, and the particle hook is overridden
 * with a no-op. It is registered under the vanilla ice texture as its icon.
 */
package net.talsario.cartaddon.abilities.ishi;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

import xyz.pixelatedw.mineminenomi.abilities.LogiaBlockBypassingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class StoneTravelAbility extends LogiaBlockBypassingAbility {

    public StoneTravelAbility(AbilityCore<StoneTravelAbility> core)
    {
        super(core);
    }

    /**
     * Replaces the base particle hook with an empty body, so this ability spawns none.
     */
    @Override
    public void spawnParticles(LivingEntity entity) {

    }

    @Override
    public boolean canGoThrough(BlockState blockState) {
        // A block in any of the three tags returns true, for example anything in
        // Tags.Blocks.STONE. An untagged block such as dirt returns false.
        return blockState.isIn(Tags.Blocks.STONE) || blockState.isIn(Tags.Blocks.COBBLESTONE) || blockState.isIn(Tags.Blocks.SANDSTONE);
    }
    /**
     * Registered as AbilityType.PASSIVE.
     */
    public static final AbilityCore<StoneTravelAbility> INSTANCE = new AbilityCore.Builder<>("Stone Travel", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, StoneTravelAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .setIcon(new ResourceLocation("minecraft", "textures/block/ice.png"))
            .build();

}
