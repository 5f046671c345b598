// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class MorphComponent extends AbilityComponent<IAbility>
{
    @Nullable
    private MorphInfo currentMorph;

    public MorphComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.MORPH);
    }

    /** Morphs the entity: the morph is recorded in its fruit data and its form becomes the zoan point, which MorphInfo.isActive reads. */
    public void startMorph(LivingEntity entity, MorphInfo morph)
    {
        if (this.currentMorph != null)
            DevilFruitCapability.get(entity).removeMorph(this.currentMorph);
        this.currentMorph = morph;
        if (morph != null)
        {
            DevilFruitCapability.get(entity).addMorph(morph);
            DevilFruitCapability.get(entity).setZoanPoint(morph.getForm());
        }
    }

    public void stopMorph(LivingEntity entity)
    {
        MorphInfo old = this.currentMorph;
        this.currentMorph = null;
        if (old != null)
            DevilFruitCapability.get(entity).removeMorph(old);
        if (old != null && old.getForm() != null && old.getForm().equals(DevilFruitCapability.get(entity).getZoanPoint()))
            DevilFruitCapability.get(entity).setZoanPoint("");
    }

    public boolean isMorphed()
    {
        return this.currentMorph != null;
    }

    @Nullable
    public MorphInfo getCurrentMorph()
    {
        return this.currentMorph;
    }

    @Override
    public void onRemove(LivingEntity entity)
    {
        if (this.isMorphed())
            this.stopMorph(entity);
    }
}
