// Stand-in for net.minecraft.client.renderer.entity.model.BipedModel (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity.model;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

/**
 * Head, headwear, body, two arms and two legs. Rotation angles are set by a plain walk cycle and
 * head turn; rendering walks the parts and draws nothing.
 */
public class BipedModel<T extends LivingEntity> extends EntityModel<T> implements IHasArm, IHasHead
{
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;
    public boolean field_228270_o_;
    public float field_205061_a;

    public BipedModel(float modelSize)
    {
        this(RenderType::func_228640_c_, modelSize, 0.0F, 64, 32);
    }

    protected BipedModel(float modelSize, float yOffset, int textureWidth, int textureHeight)
    {
        this(RenderType::func_228640_c_, modelSize, yOffset, textureWidth, textureHeight);
    }

    public BipedModel(Function<ResourceLocation, RenderType> renderType, float modelSize, float yOffset, int textureWidth, int textureHeight)
    {
        super(renderType);
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, modelSize);
        this.field_78116_c.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_178720_f = new ModelRenderer(this, 32, 0);
        this.field_178720_f.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, modelSize + 0.5F);
        this.field_178720_f.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_78115_e.func_228301_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, modelSize);
        this.field_78115_e.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_178723_h = new ModelRenderer(this, 40, 16);
        this.field_178723_h.func_228301_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSize);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        this.field_178724_i = new ModelRenderer(this, 40, 16);
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_228301_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSize);
        this.field_178724_i.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
        this.field_178721_j = new ModelRenderer(this, 0, 16);
        this.field_178721_j.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSize);
        this.field_178721_j.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
        this.field_178722_k = new ModelRenderer(this, 0, 16);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSize);
        this.field_178722_k.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
    }

    /** The parts drawn by func_225598_a_, in order. */
    List<ModelRenderer> parts()
    {
        return Arrays.asList(this.field_78116_c, this.field_78115_e, this.field_178723_h, this.field_178724_i, this.field_178721_j, this.field_178722_k, this.field_178720_f);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        for (ModelRenderer part : this.parts())
        {
            if (part != null)
            {
                part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            }
        }
    }

    /**
     * Minecraft's version also poses arms for held items, riding, swimming and flying, adds an
     * idle arm sway from ageInTicks and mirrors the swing for a left main hand; this stub sets
     * only the walk, head and simple swing angles below.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        this.field_78116_c.field_78796_g = netHeadYaw * ((float) Math.PI / 180.0F);
        this.field_78116_c.field_78795_f = headPitch * ((float) Math.PI / 180.0F);
        this.field_78115_e.field_78796_g = 0.0F;
        float swing = limbSwing * 0.6662F;
        this.field_178723_h.field_78795_f = (float) Math.cos(swing + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
        this.field_178724_i.field_78795_f = (float) Math.cos(swing) * 2.0F * limbSwingAmount * 0.5F;
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178724_i.field_78808_h = 0.0F;
        this.field_178721_j.field_78795_f = (float) Math.cos(swing) * 1.4F * limbSwingAmount;
        this.field_178722_k.field_78795_f = (float) Math.cos(swing + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_178721_j.field_78796_g = 0.0F;
        this.field_178722_k.field_78796_g = 0.0F;
        this.field_178721_j.field_78808_h = 0.0F;
        this.field_178722_k.field_78808_h = 0.0F;
        // Minecraft adds this yaw to the arms instead of setting it and gives the swinging arm a
        // stronger pitch curve; here only the right arm's pitch drops, by sin(progress * PI) *
        // 1.2, e.g. 1.2 at progress 0.5.
        if (this.field_217112_c > 0.0F)
        {
            float body = (float) Math.sin(Math.sqrt(this.field_217112_c) * Math.PI * 2.0) * 0.2F;
            this.field_78115_e.field_78796_g = body;
            this.field_178723_h.field_78796_g = body;
            this.field_178724_i.field_78796_g = body;
            this.field_178723_h.field_78795_f -= (float) Math.sin(this.field_217112_c * Math.PI) * 1.2F;
        }
        // Minecraft also moves the leg and head rotation points when this flag is set; here only
        // the body and arm pitch change, the body to 0.5 and each arm by 0.4.
        if (this.field_228270_o_)
        {
            this.field_78115_e.field_78795_f = 0.5F;
            this.field_178723_h.field_78795_f += 0.4F;
            this.field_178724_i.field_78795_f += 0.4F;
        }
        else
        {
            this.field_78115_e.field_78795_f = 0.0F;
        }
        this.field_178720_f.func_217177_a(this.field_78116_c);
    }

    protected float func_205060_a(float from, float to, float progress)
    {
        float diff = (to - from) % ((float) Math.PI * 2.0F);
        if (diff < -(float) Math.PI)
        {
            diff += (float) Math.PI * 2.0F;
        }
        if (diff >= (float) Math.PI)
        {
            diff -= (float) Math.PI * 2.0F;
        }
        return from + progress * diff;
    }

    public void func_217148_a(BipedModel<T> model)
    {
        model.field_217112_c = this.field_217112_c;
        model.field_217113_d = this.field_217113_d;
        model.field_217114_e = this.field_217114_e;
        model.field_228270_o_ = this.field_228270_o_;
        model.field_205061_a = this.field_205061_a;
        model.field_78116_c.func_217177_a(this.field_78116_c);
        model.field_178720_f.func_217177_a(this.field_178720_f);
        model.field_78115_e.func_217177_a(this.field_78115_e);
        model.field_178723_h.func_217177_a(this.field_178723_h);
        model.field_178724_i.func_217177_a(this.field_178724_i);
        model.field_178721_j.func_217177_a(this.field_178721_j);
        model.field_178722_k.func_217177_a(this.field_178722_k);
    }

    public void func_178719_a(boolean visible)
    {
        this.field_78116_c.field_78806_j = visible;
        this.field_178720_f.field_78806_j = visible;
        this.field_78115_e.field_78806_j = visible;
        this.field_178723_h.field_78806_j = visible;
        this.field_178724_i.field_78806_j = visible;
        this.field_178721_j.field_78806_j = visible;
        this.field_178722_k.field_78806_j = visible;
    }

    protected ModelRenderer func_187074_a(HandSide side)
    {
        return side == HandSide.LEFT ? this.field_178724_i : this.field_178723_h;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack)
    {
        this.func_187074_a(side).func_228307_a_(matrixStack);
    }

    @Override
    public ModelRenderer func_205072_a()
    {
        return this.field_78116_c;
    }
}
