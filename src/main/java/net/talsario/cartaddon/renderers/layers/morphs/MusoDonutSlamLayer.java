/*
 * Draws a model with two counter-rotating donut parts and bent arms, unless the entity is
 * invisible. Each frame it checks whether the entity's equipped Kashiwa Mochi ability is charging.
 * If it is, the forearms are raised sharply; otherwise the forearms and upper arms take a resting
 * pose. The donuts turn about Z at 0.025 rad per tick, a third of the rate KashiwaMochiLayer uses.
 * The model is one field reposed on every call and returned by getPartialModel.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.abilities.mochi2.KashiwaMochiAbility;
import net.talsario.cartaddon.models.abilities.MusoDonutSlamModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MusoDonutSlamLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> 
{
	private MusoDonutSlamModel model = new MusoDonutSlamModel();

	//Base modified texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/muso_donut_slam.png");

	public MusoDonutSlamLayer(IEntityRenderer renderer) {
		super(renderer);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		if (!entity.func_82150_aj()) 
		{
			RenderType renderType = ModRenderTypes.func_228638_b_(MusoDonutSlamLayer.TEXTURE);

			matrixStack.func_227860_a_();

			KashiwaMochiAbility kashiwaMochiAbility = AbilityDataCapability.get(entity).getEquippedAbility(KashiwaMochiAbility.INSTANCE);
			// If no ability is equipped (null), the entity reads as not charging.
			boolean chargingClap = kashiwaMochiAbility != null && kashiwaMochiAbility.isCharging();
			
    		// ageInTicks 300 gives 7.5 rad, which wraps to about 1.217. The negated left value
    		// gives about -1.217, because % keeps the dividend's sign.
    		model.donutRight.field_78808_h = (ageInTicks * 0.025F) % 6.2831853071795864769252867665590057683943387987502116419498891846156328125724179972560696506842341359642961730265646132f;
    		model.donutLeft.field_78808_h = -(ageInTicks * 0.025F) % 6.2831853071795864769252867665590057683943387987502116419498891846156328125724179972560696506842341359642961730265646132f;
			
    		//Arms cross when in clap charging animation
    		if (chargingClap) {
    			// Only the forearms are set here. The upper arms keep the X angle they were last
    			// given, since the model field persists across frames.
    			model.rightForeArm.field_78795_f = -1.75f;
    			model.leftForeArm.field_78795_f = -1.75f;
    		} else if (!chargingClap) {
    			model.rightForeArm.field_78795_f = -0.35f;
    			model.leftForeArm.field_78795_f = -0.35f;
    			model.rightArm.field_78795_f = 0.375f;
    			model.leftArm.field_78795_f = 0.375f;
    		}
			
			model.func_225598_a_(matrixStack,  buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);

			matrixStack.func_227865_b_();
		}
	}

	public MusoDonutSlamModel getPartialModel() 
	{
		return this.model;
	}
}
