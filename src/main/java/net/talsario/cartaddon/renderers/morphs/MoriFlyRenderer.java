/*
 * Renders a player in the Mori fly morph on the client only, keeping the inherited held-item layer
 * and adding both Mori layers to the standard set. Unlike the arm renderer, it decides each frame
 * whether to hide the right arm. It reads the player's ability data and checks whether
 * MoriArmAbility is equipped and continuous, then writes the arm visibility flags either way
 * before delegating to the superclass. The nested Factory supplies the MorphInfo and the
 * small-hands flag.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.mori.MoriArmAbility;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.MoriArmLayer;
import net.talsario.cartaddon.renderers.layers.morphs.MoriFlyLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class MoriFlyRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> 
{
	public MoriFlyRenderer(EntityRendererManager renderManager, MorphInfo info, boolean isSmallHands)
	{
		// The superclass's held-item layer is left in place here, so held items remain visible in
		// this form.
		super(renderManager, info, isSmallHands);
		this.func_177094_a((LayerRenderer) new AuraLayer(this));
		this.func_177094_a((LayerRenderer) new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a((LayerRenderer) new CapeLayer(this));
		this.func_177094_a((LayerRenderer) new ElytraLayer(this));
		
		/* Custom Layers */
		this.func_177094_a(new MoriFlyLayer<>(this));
		// MoriArmLayer follows MoriFlyLayer, so its output is drawn after the fly layer's.
		this.func_177094_a(new MoriArmLayer<>(this));
		
		// The race and style feature layers are drawn over both Mori layers.
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a(new GiantRaceLayer<>(this));
		// Added last, so accessories end up on top of all other layers.
		this.func_177094_a((LayerRenderer) new CuriosLayer(this));
	}
	/**
	 * Each frame both visibility flags are assigned explicitly, one way or the other. This matters
	 * because the model object keeps its flags between frames, so without the else branch the arm
	 * would stay hidden after the ability stops.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
			IRenderTypeBuffer buffer, int packedLight) 
	{
		// The result is used without a null check, so the player must carry the ability data
		// capability when rendered.
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		// getEquippedAbility returns null when MoriArmAbility is not equipped, which the null test
		// below handles by showing the arm.
		MoriArmAbility moriArmAbility = abilityProps.getEquippedAbility(MoriArmAbility.INSTANCE);
		// Hide the right arm while the Mori arm ability is active
		if (moriArmAbility != null && moriArmAbility.isContinuous())
		{
			((PlayerModel) this.func_217764_d()).field_178723_h.field_78806_j = false;
			((PlayerModel) this.func_217764_d()).field_178732_b.field_78806_j = false;
		}
		else
		{
			((PlayerModel) this.func_217764_d()).field_178723_h.field_78806_j = true;
			((PlayerModel) this.func_217764_d()).field_178732_b.field_78806_j = true;
		}
		// The superclass render reads the flags just set, so it must come after the branch.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	/**
	 * Builds renderers from the MorphInfo and small-hands flag captured at construction.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		private boolean hasSmallHands;
		
		/**
		 * With this constructor hasSmallHands keeps its default of false, and createRenderFor
		 * passes that false on.
		 */
		public Factory(MorphInfo info)
		{
			this.info = info;
		}
		
		public Factory(MorphInfo info, boolean hasSmallHands)
		{
			this.info = info;
			this.hasSmallHands = hasSmallHands;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
		{
			// Constructed as a raw type, hence the unchecked suppression.
			return new MoriFlyRenderer(manager, this.info, this.hasSmallHands);
		}
	}
}
