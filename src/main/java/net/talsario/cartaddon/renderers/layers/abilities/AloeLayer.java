/*
 * Draws an AloeModel over a living entity while that entity's equipped AloeAbility reports
 * isAloeActive. Entities for which func_82150_aj holds are skipped, as are entities with no
 * ability data. The model is posed from the limb and head values the host renderer passes in. It
 * is then drawn with TEXTURE after a vertical offset and a uniform SCALE are applied inside a
 * func_227860_a_ / func_227865_b_ pair.
 */
package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.aro.AloeAbility;
import net.talsario.cartaddon.models.morphs.AloeModel;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class AloeLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/aloe.png");

    /**
     * The same factor is passed for all three axes, so the model grows evenly.
     */
    private static final float SCALE = 1.5F;
    /**
     * Multiplied by the entity's func_213302_cg value to get the vertical offset; a value of 1.8
     * gives 1.8 × -0.05 = -0.09.
     */
    private static final double HEIGHT_MULTIPLIER = -0.05D;

    /**
     * A single instance serves every entity this layer draws, so its pose is set again on each
     * call before drawing.
     */
    private final AloeModel<T> model = new AloeModel<>();

    public AloeLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.func_82150_aj()) return;

        IAbilityData abilityData = AbilityDataCapability.get(entity);
        if (abilityData == null) return;

        AloeAbility aloe = abilityData.getEquippedAbility(AloeAbility.INSTANCE);
        // A null result means the ability is not equipped; both that case and an inactive ability
        // leave the entity undrawn by this layer.
        if (aloe == null || !aloe.isAloeActive()) return;

        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(0.0D, entity.func_213302_cg() * HEIGHT_MULTIPLIER, 0.0D);
        matrixStack.func_227862_a_(SCALE, SCALE, SCALE);
        // The overlay comes from LivingRenderer.func_229117_c_ with 0 as its second argument, and
        // all four colour factors are 1.
        this.model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)),
                packedLight, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStack.func_227865_b_();
    }
}
