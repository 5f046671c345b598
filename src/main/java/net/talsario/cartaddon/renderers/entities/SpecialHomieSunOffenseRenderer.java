/*
 * Draws the special homie sun in its offense form and grows it with its owner's supernova charge.
 * scale fetches the owner's ability data and the equipped SolarSovereignSupernovaAbility. While
 * that ability is charging and in supernova mode, the model is scaled by eight times the charge
 * percentage; otherwise it keeps normal size. The model is then lifted 0.25 along Y and drawn
 * fully lit with a fixed texture.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.soru.SolarSovereignSupernovaAbility;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.models.abilities.SpecialHomieSunOffenseModel;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class SpecialHomieSunOffenseRenderer extends HumanoidRenderer<SpecialHomieSunEntity, SpecialHomieSunOffenseModel<SpecialHomieSunEntity>> 
{

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/special_homie_sun_offense.png");

	public SpecialHomieSunOffenseRenderer(EntityRendererManager renderManager) 
	{
		super(renderManager, new SpecialHomieSunOffenseModel<>(), "special_homie_sun_offense");
	}

	@Override
	public ResourceLocation func_110775_a(SpecialHomieSunEntity entity) 
	{
		return TEXTURE;
	}

	@Override
	public void scale(SpecialHomieSunEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		IAbilityData abilityProps = AbilityDataCapability.get(entity.getOwner());
		
	    SolarSovereignSupernovaAbility supernova = abilityProps.getEquippedAbility(SolarSovereignSupernovaAbility.INSTANCE);
	    // All three conditions must hold. A null ability, one that is not charging, or one outside
	    // supernova mode falls back to normal size.
	    if(supernova != null && supernova.isCharging() && supernova.isSupernovaMode())
	    {
	        // With a charge percentage of 0.5 the scale is 8 × 0.5 = 4. At 1 it is 8, and at 0 the
	        // model is scaled to nothing.
	        float scale = 8.0F * supernova.getChargePercentage();
	        matrixStack.func_227862_a_(scale, scale, scale);
	    }
	    else
	    {
	        matrixStack.func_227862_a_(1f, 1f, 1f);
	    }
	    
		// Applied after the scale, the 0.25 lift grows with it: at scale 4 the model rises 0.25 ×
		// 4 = 1 unit.
		matrixStack.func_227861_a_(0, .25D, 0);
	}

	@Override
	protected int func_225624_a_(SpecialHomieSunEntity entity, BlockPos pos) 
	{
		// Maximum block light, so the sun is drawn fully bright regardless of its surroundings.
		return 15;
	}
	
	public static class Factory implements IRenderFactory<SpecialHomieSunEntity> 
	{

		@Override
		public EntityRenderer<? super SpecialHomieSunEntity> createRenderFor(EntityRendererManager manager) 
		{
			return new SpecialHomieSunOffenseRenderer(manager);
		}
		
	}
}
