/*
 * Draws an extra hover model over a living entity when three things hold: the equipped
 * TaktHoverAbility is continuous, DevilFruitHelper reports more than 0.2 between the entity and
 * the floor, and isInvisible is false. The model and texture are looked up in the shared MAP under
 * the key "takt_hover". The parent renderer's model is passed to func_217148_a with that model,
 * and then the model is posed and drawn with the texture for this frame.
 */
package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.opeextra.TaktHoverAbility;
import net.talsario.cartaddon.models.morphs.TaktHoverModel;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class TaktHoverLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M>
{
	/**
	 * Static, so one model instance is shared by every TaktHoverLayer, and each render poses it
	 * again for the current entity.
	 */
	private static final TaktHoverModel TAKT_HOVER_MODEL = new TaktHoverModel();
    private static final ResourceLocation TAKT_HOVER_TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/takt_dirt.png");
	
	/**
	 * A read-only lookup from a key to a model and texture pair; the render only reads the
	 * "takt_hover" entry, and any put on this map throws.
	 */
	public static final Map<String, Pair<BipedModel, ResourceLocation>> MAP;

	static
	{
		Map<String, Pair<BipedModel, ResourceLocation>> map = new HashMap<>();
		map.put("takt_hover", Pair.of(TAKT_HOVER_MODEL, TAKT_HOVER_TEXTURE));
		MAP = Collections.unmodifiableMap(map);
	}

	public TaktHoverLayer(IEntityRenderer renderer)
	{
		super(renderer);
	}
	
	@Override
	public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
		boolean isInvisible = entity.func_70644_a(Effects.field_76441_p);
    	IAbilityData abilityData = AbilityDataCapability.get(entity);
		TaktHoverAbility ability = abilityData.getEquippedAbility(TaktHoverAbility.INSTANCE);
		// Both conditions are needed: an ability that is equipped but not continuous draws
		// nothing.
		boolean hasAbility = (ability != null && ability.isContinuous());
		
        if (!isInvisible && hasAbility)
        {
            BipedModel model = null;
            ResourceLocation res = null;
    		// Height gate: a gap of 0.5 sets both model and res, while a gap of 0.2 or 0.1 leaves
    		// both null, so the draw below is skipped.
    		if(DevilFruitHelper.getDifferenceToFloor(entity) > 0.2)
    		{
            	model = MAP.get("takt_hover").getLeft();
                res = MAP.get("takt_hover").getRight();
    		}
            if(model != null && res != null)
            {
				((BipedModel) this.func_215332_c()).func_217148_a(model);
            	model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            	model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            	model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(res)), packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }
	
}
