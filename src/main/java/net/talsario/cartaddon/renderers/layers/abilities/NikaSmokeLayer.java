package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.abilities.gomu2.GearFourthAbility;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;

/**
 * Draws the steam that rises from the user's shoulders while Gear Fourth is active: white,
 * half-transparent puffs around the neck. Invisible entities are skipped.
 */
public class NikaSmokeLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private final SphereModel<T> model = new SphereModel<>();

    public NikaSmokeLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.func_82150_aj()) return;

        IAbilityData abilityData = AbilityDataCapability.get(entity);
        if (abilityData == null) return;

        // Null means Gear Fourth is not equipped; an equipped one counts only while it is held.
        GearFourthAbility gear = abilityData.getEquippedAbility(GearFourthAbility.INSTANCE);
        if (gear == null || !gear.isContinuous()) return;

        // Two puffs, one over each shoulder, that bob with the entity's age.
        for (int side = -1; side <= 1; side += 2) {
            float bob = (float) Math.sin((ageInTicks + side * 10) * 0.2F) * 0.05F;
            matrixStack.func_227860_a_();
            matrixStack.func_227861_a_(side * 0.3D, -0.1D + bob, 0.0D);
            matrixStack.func_227862_a_(0.4F, 0.4F, 0.4F);
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(ModRenderTypes.TRANSPARENT_COLOR), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 0.5F);
            matrixStack.func_227865_b_();
        }
    }
}
