/*
 * Defines the "poison_pink" morph form, giving the client a PoisonPinkRenderer factory that holds
 * this instance and borrowing RaidSuitAbility's unlocalized name for display.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.renderers.morphs.PoisonPinkRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class PoisonPinkMorphInfo extends MorphInfo {

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new PoisonPinkRenderer.Factory<>(this);
    }

    @Override
    public String getForm() {
        return "poison_pink";
    }

    @Override
    public String getDisplayName() {
        // The other four form classes here return this same name too, so the display name does not
        // tell the forms apart.
        return RaidSuitAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public MorphModel getModel() {
        return null;
    }

}
