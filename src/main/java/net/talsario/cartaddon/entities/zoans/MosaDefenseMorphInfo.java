/*
 * Describes the mosa_defense morph form to the MorphInfo framework. It gives a form key, borrows
 * its display name from MosaDefenseAbility's unlocalized name, and on the client hands this same
 * instance to a new renderer factory. It supplies no MorphModel of its own.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.mosa.MosaDefenseAbility;
import net.talsario.cartaddon.renderers.morphs.MosaDefenseRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MosaDefenseMorphInfo extends MorphInfo
{

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory<?> getRendererFactory(LivingEntity entity)
    {
        // A new factory is built on every call, and it is given this instance so the renderer can
        // read this form's settings.
        return new MosaDefenseRenderer.Factory<>(this);
    }

    @Override
    public String getForm()
    {
        return "mosa_defense";
    }

    @Override
    public String getDisplayName()
    {
        return MosaDefenseAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public MorphModel getModel()
    {
        return null;
    }
}
