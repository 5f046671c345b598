/*
 * Draws a sword held in the mouth for entities whose fighting style equals CartValues.SANTORYU,
 * with the stats capability read again on every render call. A SantoryuTrainerEntity has the stack
 * read from the entity itself drawn when it is a non-empty sword. A PlayerEntity instead has the
 * sword from slot 0 of the "mouth" slots drawn, read through CartItemsHelper. Both branches share
 * one transform sequence: push, the parent model's head-part transform, a translation, three
 * rotations, the item render and a pop.
 */
package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.IHasHead;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.entities.mobs.quests.givers.SantoryuTrainerEntity;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class SantoryuFeatureLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M>
{

    /**
     * The renderer passed here is the parent whose model is later read through func_215332_c and
     * cast to IHasHead, so its model must implement that interface.
     */
    public SantoryuFeatureLayer(IEntityRenderer renderer)
    {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        IEntityStats entityProps = EntityStatsCapability.get(entity);

        // This style check gates both branches, so entities with any other style draw nothing from
        // this layer.
        if(entityProps.getFightingStyle().equals(CartValues.SANTORYU))
        {
            if (entity instanceof SantoryuTrainerEntity)
            {
                // The push isolates the head-relative offset and rotations from later layers, and
                // the pop below must stay paired with it even when no sword is drawn.
                matrixStack.func_227860_a_(); // MatrixStack.push()
                ((IHasHead)this.func_215332_c()).func_205072_a().func_228307_a_(matrixStack);
                // The offset of 0.2, -0.075 and -0.3 is applied before the rotations, so the
                // rotations do not move it.
                matrixStack.func_227861_a_(0.2, -0.075, -0.3D);
                // The rotations of 90, 105 and 90 degrees about three different axes compose in
                // this order, so reordering them changes the final blade angle.
                matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(90.0F)); // Rotate
                matrixStack.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(105.0F)); // Rotate
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F)); // Rotate
                ItemStack stack = entity.func_184614_ca();
                // Only a non-empty stack that ItemsHelper accepts as a sword is drawn, using the
                // third-person right-hand transform as its base pose.
                if (!stack.func_190926_b() && ItemsHelper.isSword(stack) )
                {
                    Minecraft.func_71410_x().func_175599_af().func_229109_a_(entity, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, entity.field_70170_p, packedLight, OverlayTexture.field_229196_a_);
                }                
                matrixStack.func_227865_b_(); // MatrixStack.pop()
            }

            // This is a separate if rather than an else, and each branch has its own push and pop
            // pair.
            if (entity instanceof PlayerEntity)
            {
                matrixStack.func_227860_a_(); // MatrixStack.push()
                ((IHasHead)this.func_215332_c()).func_205072_a().func_228307_a_(matrixStack);
                matrixStack.func_227861_a_(0.2, -0.075, -0.3D);
                matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(90.0F)); // Rotate
                matrixStack.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(105.0F)); // Rotate
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F)); // Rotate
                // The sword comes from slot 0 of the "mouth" slots, not the hand, and the
                // transform is still pushed and popped when that slot is empty.
                if(CartItemsHelper.hasSwordInSlot(entity, "mouth", 0))
                {
                    ItemStack sword = CartItemsHelper.getSwordInSlot(entity, "mouth", 0);
                    Minecraft.func_71410_x().func_175599_af().func_229109_a_(entity, sword, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, entity.field_70170_p, packedLight, OverlayTexture.field_229196_a_);
                }
                matrixStack.func_227865_b_(); // MatrixStack.pop()
            }
        }
    }
}
