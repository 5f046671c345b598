/*
 * Describes the horn-point partial beetle form. Drawing is left to a KabutomushiPartialRenderer
 * factory that receives this info object, while getModel, getTexture and getSizes all return null
 * and preRenderCallback does nothing. Unlike the other partial forms, it keeps the first-person
 * hand visible. The devil fruit, form key, display name, eye height and shadow size are constants.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.mushikabumushi.KabutomushiHornPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.renderers.morphs.KabutomushiPartialRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class KabutomushiPartialMorphInfo extends MorphInfo
{

	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory()
    {
        // Passes this info object to the factory, so the renderer can read the form's values from
        // it.
        return new KabutomushiPartialRenderer.Factory<>(this);
    }
	
	/**
	 * Returns null for any entity; the texture is not supplied by this class.
	 */
	@Override public ResourceLocation getTexture(LivingEntity entity) { return null; }
	@OnlyIn(Dist.CLIENT)
	@Override public MorphModel getModel() { return null; }
	@OnlyIn(Dist.CLIENT)
	@Override public boolean shouldRenderFirstPersonHand() { return true; }

	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	@Override public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) { return; }

	@Override public AkumaNoMiItem getDevilFruit() { return CartAbilities.MUSHI_MUSHI_NO_MI_MODEL_KABUTOMUSHI; }
	@Override public String getForm() { return "kabutomushi_horn_point"; }
	@Override public String getDisplayName() { return KabutomushiHornPointAbility.INSTANCE.getUnlocalizedName(); }
	@Override public double getEyeHeight() { return 1.0; }
	@Override public float getShadowSize() { return 1.0F; }

	/**
	 * A null map means this form defines no hitbox sizes of its own.
	 */
	@Override public Map<Pose, EntitySize> getSizes() { return null; }
}
