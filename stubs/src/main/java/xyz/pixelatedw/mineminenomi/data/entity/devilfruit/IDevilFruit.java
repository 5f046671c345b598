// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public interface IDevilFruit
{
    Optional<ResourceLocation> getDevilFruit();

    void setDevilFruit(AkumaNoMiItem fruit);

    void setDevilFruit(AkumaNoMiItem fruit, ResourceLocation id);

    boolean hasDevilFruit(AkumaNoMiItem fruit);

    boolean hasAnyDevilFruit();

    void removeDevilFruit();

    boolean isLogia();

    void setLogia(boolean logia);

    boolean hasAwakenedFruit();

    void setAwakenedFruit(boolean awakened);

    String getZoanPoint();

    void setZoanPoint(String zoanPoint);

    Optional<MorphInfo> getCurrentMorph();

    void addMorph(MorphInfo morph);

    void removeMorph(MorphInfo morph);

    void clearMorphs();
}
