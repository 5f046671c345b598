/*
 * The Zan Giri Mochi model is drawn beside the entity and animated from the state of
 * ZanGiriMochiAbility. While the ability is charging, wholeArm spins about one axis, and the spin
 * speeds up once charge time reaches 40. Otherwise it is set to a fixed angle whose sign depends
 * on whether continue time is under 60. After the pose is set, five haki abilities are checked,
 * and any one continuous swaps in the haki texture before drawing.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.models.abilities.ZanGiriMochiNewModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class ZanGiriMochiNewLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * There is one model per layer, built in the constructor. Its wholeArm angles are written here
     * each frame and remain on the instance.
     */
    private ZanGiriMochiNewModel model;

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi.png");
	public static final ResourceLocation TEXTURE_HAKI = new ResourceLocation("cartaddon", "textures/models/zoanmorph/zan_giri_mochi_haki.png");

    public ZanGiriMochiNewLayer(IEntityRenderer renderer)
    {
        super(renderer);
        this.model = new ZanGiriMochiNewModel();
    }

	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		
		// This becomes true only when the ability is equipped and charging, and the lookup result
		// itself is reused by the branches below.
		boolean zanGiriActive = false;
		
		boolean hasHardeningActive = false; // HAKI
		boolean hasHardeningFullActive = false; // HAKI
		boolean hasInternalActive = false; // HAKI
		boolean hasEmissionActive = false; // HAKI
		boolean hasInfusionActive = false; // HAKI

		boolean onEnd = false;
		
        if (!entity.func_82150_aj())
        {
            // The render type starts from the base texture and is replaced only if a haki check
            // below passes.
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);

        	matrixStack.func_227860_a_();
            {
                // The offsets are -1.2, 0.2 and 0.0 on the three axes. They are applied before the
                // pose is set and the model is drawn.
                matrixStack.func_227861_a_(-1.2, 0.2, 0.0);
                
        		ZanGiriMochiAbility zanGiriMochibility = AbilityDataCapability.get(entity).getEquippedAbility(ZanGiriMochiAbility.INSTANCE);
        		zanGiriActive = zanGiriMochibility != null && zanGiriMochibility.isCharging();
        		     
        		if(zanGiriActive) // Compruebo si la habilidad está activa para colocar el brazo
        		{
        			// A charge time of 40 or more selects the fast spin; anything below 40 takes
        			// the slow one.
        			if(zanGiriMochibility.isCharging() && zanGiriMochibility.getChargeComponent(entity).getChargeTime() >= 40.0F) 
        			{
                    	// For non-negative ticks, the modulo keeps the angle within one turn. At
                    	// ageInTicks 10 the raw value is 20, and 20 % 6.283 is about 1.150
                    	// radians.
                    	model.wholeArm.field_78796_g = (ageInTicks * 2.0F) % ((float) Math.PI * 2F);
        			} 
        			else if(zanGiriMochibility.isCharging())
        			{
                    	// This runs at a quarter of the fast rate. At ageInTicks 10 it gives 5.0
                    	// radians, since 5 is already under one turn.
                    	model.wholeArm.field_78796_g = (ageInTicks * 0.5F) % ((float) Math.PI * 2F);
        			}
           		}
           		else
           		{
           			// This is reached when the ability is not charging. A continue time under 60
           			// takes this branch, and 60 or more takes the one below.
           			if(zanGiriMochibility.getContinuousComponent(entity).getContinueTime() < 60.0F && !onEnd) 
           			{
           				model.wholeArm.field_78796_g = 0.0F;
           				// Within this method the charging branches assign only field_78796_g, so
           				// this field_78808_h value stays on wholeArm while the ability charges.
           				model.wholeArm.field_78808_h = -300.0F;
           			}
           			else
           			{
           				onEnd = true;
           				model.wholeArm.field_78796_g = 0.0F;
           				// The spin angle is zeroed as above, but field_78808_h gets the opposite
           				// sign.
           				model.wholeArm.field_78808_h = 300.0F;
           			}
                }

            	/* HAKI - BEGIN */
        		BusoshokuHakiHardeningAbility busoHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiHardeningAbility.INSTANCE);
        		// A null lookup counts as off, and so does an equipped ability that is not
        		// continuous.
        		hasHardeningActive = busoHaki != null && busoHaki.isContinuous();
        		BusoshokuHakiFullBodyHardeningAbility busoBodyHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE);
        		hasHardeningFullActive = busoBodyHaki != null && busoBodyHaki.isContinuous();
        		BusoshokuHakiInternalDestructionAbility internalHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE);
        		hasInternalActive = internalHaki != null && internalHaki.isContinuous();
        		BusoshokuHakiEmissionAbility emissionHaki = AbilityDataCapability.get(entity).getEquippedAbility(BusoshokuHakiEmissionAbility.INSTANCE);
        		hasEmissionActive = emissionHaki != null && emissionHaki.isContinuous();
        		HaoshokuHakiInfusionAbility infusionAbility = AbilityDataCapability.get(entity).getEquippedAbility(HaoshokuHakiInfusionAbility.INSTANCE);
        		hasInfusionActive = infusionAbility != null && infusionAbility.isContinuous();
        		// Any one of the five being continuous is enough for TEXTURE_HAKI, which uses the
        		// same culling render type as the base texture.
        		if(hasHardeningActive || hasHardeningFullActive || hasInternalActive || hasEmissionActive || hasInfusionActive ) 
        		{
        			renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE_HAKI);
            }
                /* HAKI - END */
                
        		this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
            // This closes the block opened before the offset, on the same visible path.
            matrixStack.func_227865_b_();
        }
	}

    /**
     * This returns the live model, whose wholeArm angles are the ones this layer wrote last.
     */
    public ZanGiriMochiNewModel getPartialModel() {
        return this.model;
    }
}
