/*
 * Draws the special homie cloud in its offense form as a humanoid, fully lit and with a fixed
 * texture, and sizes it each frame from its owner's ability state. scale reads the owner's ability
 * data and looks up the equipped SolarSovereignSupernovaAbility. It enlarges the model fourfold
 * while that ability is continuous but not in supernova mode, and otherwise keeps normal size. In
 * both cases the model is then lifted along Y.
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
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.models.abilities.SpecialHomieCloudOffenseModel;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class SpecialHomieCloudOffenseRenderer extends HumanoidRenderer<SpecialHomieCloudEntity, SpecialHomieCloudOffenseModel<SpecialHomieCloudEntity>> 
{

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/special_homie_cloud_offense.png");

	public SpecialHomieCloudOffenseRenderer(EntityRendererManager renderManager) 
	{
		super(renderManager, new SpecialHomieCloudOffenseModel<>(), "special_homie_sun_offense");
	}

	@Override
	public ResourceLocation func_110775_a(SpecialHomieCloudEntity entity) 
	{
		return TEXTURE;
	}

	@Override
	public void scale(SpecialHomieCloudEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// The size depends on the owner rather than on the cloud itself, so it follows the owner's
		// ability state.
		IAbilityData abilityProps = AbilityDataCapability.get(entity.getOwner());
		
		SolarSovereignSupernovaAbility supernova = abilityProps.getEquippedAbility(SolarSovereignSupernovaAbility.INSTANCE);
	    // If the lookup returns null, or the ability is not continuous, or it is in supernova
	    // mode, the else branch keeps normal size.
	    if(supernova != null && supernova.isContinuous() && !supernova.isSupernovaMode())
	    {
	    	float scale = 4.0F;
	        matrixStack.func_227862_a_(scale, scale, scale);
	    }
	    else
	    {
	        matrixStack.func_227862_a_(1f, 1f, 1f);
	    }

		// The lift comes after the scale, so it is measured in scaled units: 1.1 at normal size,
		// but 1.1 × 4 = 4.4 when enlarged.
		matrixStack.func_227861_a_(0, 1.1D, 0);
	}

	@Override
	protected int func_225624_a_(SpecialHomieCloudEntity entity, BlockPos pos) 
	{
		// 15 is the top of the block light range, so the cloud renders fully bright even in
		// darkness.
		return 15;
	}
	
	public static class Factory implements IRenderFactory<SpecialHomieCloudEntity> 
	{

		@Override
		public EntityRenderer<? super SpecialHomieCloudEntity> createRenderFor(EntityRendererManager manager) 
		{
			return new SpecialHomieCloudOffenseRenderer(manager);
		}
		
	}
}
