/*
 * Draws a mob with a KuriMochiNewModel through the library's HumanoidRenderer, in the same way as
 * CartHumanoidRenderer but with a haki texture. Each frame it sets the model's visibility, sitting
 * and crouching flags from the entity before the parent draws, and it scales by a per-axis array.
 * func_110775_a picks the buso texture whenever the entity's ability data shows one of four
 * Busoshoku Haki abilities unlocked; otherwise it uses a build-time texture or one the entity
 * supplies. The nested Factory holds the model, scale and texture name for each renderer it
 * creates.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nullable;

import net.talsario.cartaddon.models.abilities.KuriMochiNewModel;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility;
import xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.mobs.IRandomTexture;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class KuriMochiRenderer<T extends  MobEntity, M extends KuriMochiNewModel<T>> extends HumanoidRenderer<T, M> {

	
    protected ResourceLocation texture;
    /**
     * The mineminenomi buso texture, used in place of the normal texture whenever any of the four
     * haki abilities checked in func_110775_a is unlocked.
     */
    protected ResourceLocation texture_haki = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/buso.png");
	
    /**
     * X, Y and Z factors read by func_225620_a_; the array needs at least three entries.
     */
    protected float[] scale;

    public KuriMochiRenderer(EntityRendererManager manager, M model) {
        // With no texture name the texture field stays null, which leaves the choice to the entity
        // in func_110775_a.
        this(manager, model, null);
    }

    public KuriMochiRenderer(EntityRendererManager manager, M model, String tex) {
        this(manager, model, new float[]{1.0F, 1.0F, 1.0F}, tex);
    }

    public KuriMochiRenderer(EntityRendererManager manager, M model, float[] scale, @Nullable String tex) {
        super(manager, model);
        this.scale = scale;
        // A name becomes a cartaddon path, e.g. "kuri_mochi" gives
        // cartaddon:textures/models/kuri_mochi.png.
        if (tex != null)
            this.texture = new ResourceLocation("cartaddon", "textures/models/" + tex + ".png");
    }

    public static class Factory implements IRenderFactory {
        protected KuriMochiNewModel model;
        private float[] scale;
        private String texture;

        public Factory(KuriMochiNewModel model, float scale) {
            // One factor is copied to all three axes, e.g. 2 gives {2, 2, 2}, and no texture name
            // is set.
            this(model, scale, scale, scale, null);
        }

        public Factory(KuriMochiNewModel model, float scale, String texture) {
            this(model, scale, scale, scale, texture);
        }

        public Factory(KuriMochiNewModel model, float scaleX, float scaleY, float scaleZ) {
            this(model, scaleX, scaleY, scaleZ, null);
        }

        public Factory(KuriMochiNewModel model, float scaleX, float scaleY, float scaleZ, String texture) {
            this.model = model;
            this.texture = texture;
            // Every renderer from this factory keeps this same array and the same model instance.
            this.scale = new float[]{scaleX, scaleY, scaleZ};
        }

        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            // Built as a raw type, so the model's generic type is not checked here.
            return new KuriMochiRenderer(manager, model, scale, texture);
        }


    }

    @Override
    public void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime) {
        matrixStack.func_227862_a_(this.scale[0], this.scale[1], this.scale[2]);
    }

    /**
     * The casts through Object let the model be handled as a BipedModel whatever type
     * KuriMochiNewModel declares; at run time the model must really be a BipedModel or the cast
     * throws. All parts are shown and then the headwear is hidden before the pose flags are set.
     */
    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Hides the hat layer
    	((BipedModel)(Object) field_77045_g).func_178719_a(true);
        ((BipedModel)(Object) field_77045_g).field_178720_f.field_78806_j = false;

        // The mob sits only while it is a passenger of a vehicle whose shouldRiderSit returns
        // true; the null check covers a passenger flag with no vehicle returned.
        boolean shouldSit = entity.func_184218_aH() && (entity.func_184187_bx() != null && entity.func_184187_bx().shouldRiderSit());
        ((BipedModel)(Object) field_77045_g).field_217113_d = shouldSit;

        ((BipedModel)(Object) field_77045_g).field_228270_o_ = entity.func_213453_ef();

        // The pose flags are set before this call because the parent draws the model with them.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected void setupRotations(T entityLiving, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.setupRotations(entityLiving, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
    	// Ability data is read on every call, so the texture choice is never cached between
    	// frames.
    	IAbilityData abilityProps = AbilityDataCapability.get(entity);
        // All four checks return the same texture. The first unlocked ability found ends the
        // search, and any one of them outranks the texture field.
        if (abilityProps.hasUnlockedAbility(BusoshokuHakiFullBodyHardeningAbility.INSTANCE)){
        	return texture_haki;
        }else if (abilityProps.hasUnlockedAbility(BusoshokuHakiInternalDestructionAbility.INSTANCE)){
            return texture_haki;
        }else if (abilityProps.hasUnlockedAbility(BusoshokuHakiEmissionAbility.INSTANCE)){
            return texture_haki;
        }else if (abilityProps.hasUnlockedAbility(BusoshokuHakiHardeningAbility.INSTANCE)){
            return texture_haki;
        }else if (this.texture == null && entity instanceof IRandomTexture || this.texture.equals(ModResources.NULL_ENTITY_TEXTURE)) {
            ResourceLocation texture = ((IRandomTexture) entity).getCurrentTexture();
            if (texture == null)
                texture = ((IRandomTexture) entity).getDefaultTexture();
            return texture;
        }

        return this.texture;
    }

    // Forwards the erased rotation setup to the typed override
    protected void func_225621_a_(T entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) {
        // Both casts apply to an entity already typed T, which extends MobEntity, so they change
        // nothing at run time.
        setupRotations((T) (MobEntity) entity, stack, ageInTicks, rotationYaw, partialTicks);
    }

}
