package net.talsario.cartaddon.tileentities;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.blocks.HeadBlockModel;

/**
 * Renders every head with the one shared model; only the texture changes per tile, picked from the
 * owner id.
 */
public class HeadTileEntityRenderer extends TileEntityRenderer<HeadTileEntity> {
    private final HeadBlockModel model = new HeadBlockModel();

    public HeadTileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(HeadTileEntity tile, float partialTicks, MatrixStack matrixStack,
                               IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
        ResourceLocation texture = this.getSkinTexture(tile.getOwnerId());

        // Each matrix-stack call here is paired with the one after the render, so the stack depth
        // is the same after every tile.
        matrixStack.func_227860_a_();
        this.model.render(matrixStack, buffer.getBuffer(RenderType.func_228640_c_(texture)), packedLight);
        matrixStack.func_227865_b_();
    }

    /**
     * Fallback order: the owner's player-list entry, then a default skin from the owner id; heads
     * without an owner use the local player's skin, then a fixed default.
     */
    private ResourceLocation getSkinTexture(UUID ownerId) {
        Minecraft mc = Minecraft.func_71410_x();
        // func_147114_u is checked for null before it is used for the lookup.
        if (ownerId != null && mc.func_147114_u() != null) {
            NetworkPlayerInfo info = mc.func_147114_u().func_175102_a(ownerId);
            if (info != null) {
                return info.func_178837_g();
            }
        }

        // Only a head without an owner gets the local player's skin; an owner missing from the
        // player list falls through to the owner-id default below.
        if (ownerId == null && mc.field_71439_g instanceof AbstractClientPlayerEntity) {
            return ((AbstractClientPlayerEntity)mc.field_71439_g).func_110306_p();
        }

        if (ownerId != null) {
            return DefaultPlayerSkin.func_177334_a(ownerId);
        }

        // nameUUIDFromBytes is deterministic, so unowned heads always get the same default skin.
        return DefaultPlayerSkin.func_177334_a(UUID.nameUUIDFromBytes("cartaddon_head".getBytes()));
    }
}
