/*
 * Draws a MomentumBoostModel over a living entity while its equipped MomentumBoostAbility reports
 * isContinuous. Entities where func_82150_aj holds, or that lack ability data, are skipped. Before
 * the model is posed, its leg-attack flag is set from isBlackLeg, which reads a fighting-style
 * value from the entity's stats capability by reflection through invoke and matches its text
 * loosely. No offset or scale is applied, so the model is drawn in whatever transform the caller's
 * stack holds.
 */
package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.lang.reflect.Method;
import java.util.Locale;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.abilities.aro.MomentumBoostAbility;
import net.talsario.cartaddon.models.abilities.MomentumBoostModel;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class MomentumBoostLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/momentum_boost.png");

    private final MomentumBoostModel<T> model = new MomentumBoostModel<>();

    public MomentumBoostLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.func_82150_aj()) return;

        IAbilityData abilityData = AbilityDataCapability.get(entity);
        if (abilityData == null) return;

        MomentumBoostAbility ability = abilityData.getEquippedAbility(MomentumBoostAbility.INSTANCE);
        if (ability == null || !ability.isContinuous()) return;

        // Set on every call because the single model instance is shared; without this, the flag
        // left by the previously drawn entity would carry over.
        this.model.setUseLegAttack(isBlackLeg(entity));
        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        this.model.func_225598_a_(matrixStack,
                buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)),
                packedLight,
                LivingRenderer.func_229117_c_(entity, 0.0F),
                1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Returns false when the stats object is null, when none of the three getters yields a value,
     * or when the normalised text lacks blackleg.
     */
    private static boolean isBlackLeg(LivingEntity entity) {
        Object stats = EntityStatsCapability.get(entity);
        if (stats == null) return false;

        // Names are tried in this order and the first non-null result wins; a later name is called
        // only if the earlier ones are missing, throw, or return null.
        Object value = invoke(stats, "getFightingStyle");
        if (value == null) value = invoke(stats, "getFightStyle");
        if (value == null) value = invoke(stats, "getCombatStyle");
        if (value == null) return false;

        // Makes case and separators irrelevant: a value printing as BLACK_LEG, Black Leg or
        // black-leg becomes blackleg.
        String s = String.valueOf(value).toLowerCase(Locale.ROOT)
                .replace("_", "")
                .replace("-", "")
                .replace(" ", "");

        // Uses contains, so text holding blackleg alongside other words also counts.
        return s.contains("blackleg");
    }

    /**
     * Calls a public no-argument method by name on o. Any exception, including a missing method or
     * one thrown by the target, is swallowed and returned as null, the same as a null return.
     */
    private static Object invoke(Object o, String methodName) {
        try {
            Method m = o.getClass().getMethod(methodName);
            return m.invoke(o);
        } catch (Exception ignored) {
            return null;
        }
    }
}
