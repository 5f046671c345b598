/*
 * Describes the morph form keyed "electric_shock_blue": on the client it hands out a renderer
 * factory built around this instance, and it takes its display name from RaidSuitAbility.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.renderers.morphs.ElectricShockBlueRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ElectricShockBlueMorphInfo extends MorphInfo {

    /**
     * Client-only under Forge, so this method is absent on a dedicated server and must only be
     * called client-side.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        return new ElectricShockBlueRenderer.Factory<>(this);
    }

    @Override
    public String getForm() {
        return "electric_shock_blue";
    }

    @Override
    public String getDisplayName() {
        return RaidSuitAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public MorphModel getModel() { return null; }

}
