/*
 * Defines the "winch_green" morph form, returning its id, a client-only WinchGreenRenderer factory
 * that receives this instance, and RaidSuitAbility's unlocalized name as display name.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.renderers.morphs.WinchGreenRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class WinchGreenMorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new WinchGreenRenderer.Factory<>(this);
    }

    @Override
    public String getForm() {
        return "winch_green";
    }

    @Override
    public String getDisplayName() {
        // The name is looked up through the ability's shared INSTANCE on every call rather than
        // stored in this class.
        return RaidSuitAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public MorphModel getModel() {
        return null;
    }

}
