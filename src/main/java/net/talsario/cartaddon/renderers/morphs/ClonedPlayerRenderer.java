package net.talsario.cartaddon.renderers.morphs;

import java.util.UUID;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;
import net.talsario.cartaddon.renderers.layers.CloneRaceFeaturesLayer;

/**
 * Draws a cloned player with the wide-arm player model and the skin of the player whose blood made
 * it, plus armor, held items and the clone's race features.
 */
@OnlyIn(Dist.CLIENT)
public class ClonedPlayerRenderer extends MobRenderer<ClonedPlayerEntity, PlayerModel<ClonedPlayerEntity>>
{

    public ClonedPlayerRenderer(EntityRendererManager renderManager)
    {
        // 0.5 is the player's own shadow size.
        super(renderManager, new PlayerModel<>(0.0F, false), 0.5F);
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
        this.func_177094_a(new HeldItemLayer<>(this));
        this.func_177094_a(new CloneRaceFeaturesLayer(this));
    }

    /**
     * The blood owner's own skin while that player is loaded on this client; otherwise the default
     * skin their UUID maps to (or the clone's own UUID when no owner is known).
     */
    @Override
    public ResourceLocation func_110775_a(ClonedPlayerEntity entity)
    {
        UUID ownerId = entity.getBloodOwnerUUID();
        if (ownerId != null)
        {
            PlayerEntity owner = entity.field_70170_p.func_217371_b(ownerId);
            if (owner instanceof AbstractClientPlayerEntity)
                return ((AbstractClientPlayerEntity) owner).func_110306_p();
            return DefaultPlayerSkin.func_177334_a(ownerId);
        }
        return DefaultPlayerSkin.func_177334_a(entity.func_110124_au());
    }
}
