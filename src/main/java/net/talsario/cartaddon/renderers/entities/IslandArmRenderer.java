/*
 * Draws an arm entity as one of two arm models, chosen by the entity's side, wearing the texture
 * of the entity's block state so the arm looks made of that block. Each frame the renderer scales
 * and turns the pose by the entity's arm scale and yaw, then tilts it per side. It takes a sprite
 * from the block's baked model and draws the model through a builder derived from that sprite.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.entities.mobs.ability.IslandArmEntity;
import net.talsario.cartaddon.models.abilities.MoriArmModel;
import net.talsario.cartaddon.models.morphs.MoriArmModelLeft;

/**
 * Holds one instance of each arm model, built once in the constructor and reused on every frame.
 */
public class IslandArmRenderer extends EntityRenderer<IslandArmEntity> {
    private final MoriArmModel rightModel;
    private final MoriArmModelLeft leftModel;
    private static final float RIGHT_X_ROTATION = 45F;
    private static final float LEFT_X_ROTATION = 135F;

    public IslandArmRenderer(EntityRendererManager renderManager) {
        super(renderManager);
        this.field_76989_e = 0F;
        this.rightModel = new MoriArmModel();
        this.leftModel = new MoriArmModelLeft();
    }
    
    @Override
    public void func_225623_a_(IslandArmEntity entity, float entityYaw, float partialTicks, 
            MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        
        // Paired with the call in the finally block, so an exception while drawing cannot leave
        // this entity's transforms on the shared stack for the next things drawn.
        matrixStack.func_227860_a_();
        
        try {
            // Scaling comes first, so later offsets are scaled too: with a scale of 2 the -0.5
            // shift below moves the arm by -1.0.
            float scale = entity.getArmScale();
            matrixStack.func_227862_a_(scale, scale, scale);
            // Turns by 90 minus the yaw, so a yaw of 0 gives 90 degrees and a yaw of 90 gives
            // none.
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F - entityYaw));
            
            // The arm is drawn with the sprite of the entity's block
            BlockState blockState = entity.getBlockState();
            IBakedModel blockModel = Minecraft.func_71410_x().func_175602_ab().func_184389_a(blockState);
            TextureAtlasSprite sprite = blockModel.func_177554_e();
            
            IVertexBuilder atlasBuilder = buffer.getBuffer(Atlases.func_228783_h_());
            // The arm models draw through this builder, which is derived from the block's sprite,
            // so they take the block's texture.
            IVertexBuilder spriteBuilder = sprite.func_229230_a_(atlasBuilder);
            
            // The two branches mirror each other, with angles of 75 and -30 against -75 and 30 and
            // the same downward offset, so left and right arms sit symmetrically.
            if (entity.isLeftArm()) {
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(75.0F));
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30F));
                matrixStack.func_227861_a_(0.0D, -0.5D, 0.0D);  
                this.leftModel.func_225598_a_(matrixStack, spriteBuilder, packedLight, 
                                            OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            } else {
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-75.0F));
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(30F));
                matrixStack.func_227861_a_(0.0D, -0.5D, 0.0D);  
                this.rightModel.func_225598_a_(matrixStack, spriteBuilder, packedLight, 
                                             OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        } finally {
            matrixStack.func_227865_b_();
        }
    }
    
    @Override
    public ResourceLocation func_110775_a(IslandArmEntity entity) {
        // Points at the block atlas, the same atlas the sprite above is taken from.
        return AtlasTexture.field_110575_b; // Block atlas
    }
}
