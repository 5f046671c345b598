/*
 * Describes the "stealth_black" morph form: its id comes from getForm, a client-side
 * StealthBlackRenderer factory is built around this instance, and its display name is
 * RaidSuitAbility's unlocalized name.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.renderers.morphs.StealthBlackRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class StealthBlackMorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new StealthBlackRenderer.Factory<>(this);
    }

    @Override
    public String getForm() {
        // This string is what tells the forms apart, since the display name below is shared with
        // the other form classes.
        return "stealth_black";
    }

    @Override
    public String getDisplayName() {
        return RaidSuitAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public MorphModel getModel() {
        return null;
    }

}
