/*
 * Draws an item for a curio slot on a living entity, swapping in a "_sheathed" registry variant of
 * whatever stack the entity holds when the lookup finds one. The render method first decides which
 * stack to draw. It then opens a matrix scope and, when the renderer exposes a biped model,
 * attaches the scope to one model part. Next it applies an offset and rotation chosen by the slot
 * identifier, then a shared turn and scale, and finally hands the stack to the game's item
 * renderer.
 */
package net.talsario.cartaddon.integrations.curios.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.integrations.curios.renderers.ICurioRenderer;

public class SheathCurioRenderer implements ICurioRenderer {

    @Override
    public void render(
            String identifier, int index, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int light, LivingEntity entity,
            float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch,
            ItemStack stack) {

        // Nothing is drawn when the curio stack's item has no registry key.
        ResourceLocation equippedId = ForgeRegistries.ITEMS.getKey(stack.func_77973_b());
        if (equippedId == null) return;

        ItemStack main = entity.func_184614_ca();
        ItemStack off  = entity.func_184592_cb();
        // held is main unless main reports empty, in which case off is used, so main wins when
        // both are filled.
        ItemStack held = (!main.func_190926_b()) ? main : off;

        // Show the sheathed variant of the held weapon when one is registered
        ItemStack renderStack = stack;
        if (!held.func_190926_b()) {
            ResourceLocation heldId = ForgeRegistries.ITEMS.getKey(held.func_77973_b());
            if (heldId != null) {
                // The variant id keeps the held id's namespace and appends "_sheathed" to its
                // path, e.g. ns:blade looks up ns:blade_sheathed; renderStack switches only when
                // that lookup gives a non-null item.
                String sheathedName = heldId.func_110623_a() + "_sheathed";
                Item sheathedItem = ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(heldId.func_110624_b(), sheathedName)
                );
                if (sheathedItem != null) {
                    renderStack = new ItemStack(sheathedItem);
                    // A tag taken from the curio stack is set on the new stack, so the drawn
                    // variant carries the worn item's data.
                    if (stack.func_77942_o()) {
                        CompoundNBT nbt = stack.func_77978_p().func_74737_b();
                        renderStack.func_77982_d(nbt);
                    }
                }
            }
        }

        // Opened here and closed by the matching matrixStack call after the block, so the
        // transforms in between apply only to this item render.
        matrixStack.func_227860_a_();
        {
            EntityModel<?> model;
            EntityRenderer<? super LivingEntity> renderer =
                    Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity);

            // When the renderer is a LivingRenderer with a BipedModel, the offsets below start
            // from that model part's transform; otherwise they start from the matrix the caller
            // passed in.
            if (renderer instanceof LivingRenderer) {
                model = ((LivingRenderer<?, ?>) renderer).func_217764_d();
                if (model instanceof BipedModel) {
                    BipedModel<?> attachModel = (BipedModel<?>) model;
                    attachModel.field_78115_e.func_228307_a_(matrixStack);
                }
            }

            // Slot placement tests the item actually drawn, so a sheathed variant gets the special
            // "sword_1" placement only if it is itself WADO_ICHIMONJI or YORU.
            Item item = renderStack.func_77973_b();

            switch (identifier) {
                // In "sword_1" only those two weapons are moved; any other item gets just the
                // shared steps after the switch.
                case "sword_1":
                    if (item == ModWeapons.WADO_ICHIMONJI.get()) {
                        matrixStack.func_227861_a_(0.3, 0.5, -0.3);
                        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(85F));
                    }
                    if (item == ModWeapons.YORU.get()) {
                        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-25F));
                    }
                    break;
                case "sword_2":
                    matrixStack.func_227861_a_(0.25, 0.65, -0.25);
                    matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90F));
                    break;
                case "sword_3":
                    matrixStack.func_227861_a_(0.25, 0.5, -0.35);
                    matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(95F));
                    break;
                // Any identifier other than the three sword slots lands here; a null identifier
                // throws in the switch before any case runs.
                default:
                    matrixStack.func_227861_a_(0, 0.25, 0.25);
                    matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(135F));
                    break;
            }

            // Applied after every slot's own offset: a 15 degree turn, then a uniform 0.75 scale,
            // so an offset such as sword_2's (0.25, 0.65, -0.25) is set before the shrink and is
            // not scaled by it.
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(15F));
            matrixStack.func_227862_a_(0.75F, 0.75F, 0.75F);
            // Draws with the third-person right-hand transform whatever the slot, using the
            // caller's buffer and light.
            Minecraft.func_71410_x().func_175597_ag().func_228397_a_(
                    entity,
                    renderStack,
                    ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND,
                    false,
                    matrixStack,
                    buffer,
                    light
            );
        }
        matrixStack.func_227865_b_();
    }
}
