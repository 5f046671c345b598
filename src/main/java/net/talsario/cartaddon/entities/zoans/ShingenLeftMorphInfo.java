/*
 * Describes the left-side Shingen form shown for the Shingen no Ichigeki ability. It has no model
 * of its own: drawing goes entirely through ShingenLeftRenderer's factory. Sizes, eye height and
 * texture are not overridden, so they come from MorphInfo.
 */
package net.talsario.cartaddon.entities.zoans;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.guraextra.NewShingenNoIchigekiAbility;
import net.talsario.cartaddon.renderers.morphs.ShingenLeftRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ShingenLeftMorphInfo extends MorphInfo
{

    public ShingenLeftMorphInfo()
    {
        super();
    }

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory<?> getRendererFactory(LivingEntity entity)
    {
        // The renderer receives this info object. Because getModel returns null, this renderer is
        // the only source of what is drawn.
        return new ShingenLeftRenderer.Factory<>(this);
    }

    @Nullable
    public MorphModel getModel()
    {
        return null;
    }

    public String getForm()
    {
        return "shingen_left";
    }

    public String getDisplayName()
    {
        // Shares its display name with the right-side form.
        return NewShingenNoIchigekiAbility.INSTANCE.getUnlocalizedName();
    }

}
