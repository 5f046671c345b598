// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitBase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DevilFruitBase implements IDevilFruit
{
    private ResourceLocation devilFruit;
    private AkumaNoMiItem fruitItem;
    private boolean logia;
    private boolean awakened;
    private String zoanPoint = "";
    private final List<MorphInfo> morphs = new ArrayList<>();

    @Override
    public Optional<ResourceLocation> getDevilFruit()
    {
        return Optional.ofNullable(this.devilFruit);
    }

    @Override
    public void setDevilFruit(AkumaNoMiItem fruit)
    {
        ResourceLocation id = null;
        if (fruit != null)
        {
            id = fruit.getRegistryName() != null ? fruit.getRegistryName() : new ResourceLocation("mineminenomi", WyHelper.getResourceName(fruit.getDevilFruitName()));
        }
        this.setDevilFruit(fruit, id);
    }

    @Override
    public void setDevilFruit(AkumaNoMiItem fruit, ResourceLocation id)
    {
        this.fruitItem = fruit;
        this.devilFruit = id;
    }

    /** The fruit item eaten, or null. */
    public AkumaNoMiItem getDevilFruitItem()
    {
        return this.fruitItem;
    }

    @Override
    public boolean hasDevilFruit(AkumaNoMiItem fruit)
    {
        return fruit != null && fruit == this.fruitItem;
    }

    @Override
    public boolean hasAnyDevilFruit()
    {
        return this.devilFruit != null;
    }

    @Override
    public void removeDevilFruit()
    {
        this.devilFruit = null;
        this.fruitItem = null;
        this.logia = false;
        this.awakened = false;
    }

    @Override
    public boolean isLogia()
    {
        return this.logia;
    }

    @Override
    public void setLogia(boolean logia)
    {
        this.logia = logia;
    }

    @Override
    public boolean hasAwakenedFruit()
    {
        return this.awakened;
    }

    @Override
    public void setAwakenedFruit(boolean awakened)
    {
        this.awakened = awakened;
    }

    @Override
    public String getZoanPoint()
    {
        return this.zoanPoint;
    }

    @Override
    public void setZoanPoint(String zoanPoint)
    {
        this.zoanPoint = zoanPoint;
    }

    @Override
    public Optional<MorphInfo> getCurrentMorph()
    {
        return this.morphs.isEmpty() ? Optional.empty() : Optional.of(this.morphs.get(this.morphs.size() - 1));
    }

    @Override
    public void addMorph(MorphInfo morph)
    {
        this.morphs.add(morph);
    }

    @Override
    public void removeMorph(MorphInfo morph)
    {
        this.morphs.remove(morph);
    }

    @Override
    public void clearMorphs()
    {
        this.morphs.clear();
    }
}
