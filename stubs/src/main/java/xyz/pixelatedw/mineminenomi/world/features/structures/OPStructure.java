// Stand-in for xyz.pixelatedw.mineminenomi.world.features.structures.OPStructure (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.world.features.structures;

import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.event.world.BiomeLoadingEvent;

import xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper;

/**
 * A host structure: it decides in which biomes it generates and which faction lives in it.
 */
public abstract class OPStructure<C extends IFeatureConfig> extends Structure<C>
{
    public OPStructure(Object codec)
    {
        super(codec);
    }

    public boolean biomeCheck(BiomeLoadingEvent event)
    {
        return false;
    }

    public StructuresHelper.StructureFaction getFaction()
    {
        return null;
    }
}
