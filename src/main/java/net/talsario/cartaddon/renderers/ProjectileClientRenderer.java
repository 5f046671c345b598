/*
 * Replaces, once during client setup, each renderer in the entity renderer manager's map that is
 * an AbilityProjectileRenderer with a wrapper for the same entity type. The wrapper scales the
 * matrix stack by a float read from the entity's persistent data under "zaza_proj_scale", clamped
 * to [0.05, 8]. It then hands both drawing and the texture lookup to the original renderer.
 */
package net.talsario.cartaddon.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Wraps every AbilityProjectileRenderer to apply the projectile's scale to the rendered model.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ProjectileClientRenderer {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The swap runs as work queued through enqueueWork; it only overwrites values for keys
        // already in the map while iterating its entries.
        event.enqueueWork(() -> {
            EntityRendererManager mgr = Minecraft.func_71410_x().func_175598_ae();
            if (mgr == null || mgr.field_78729_o == null) return;

            for (Map.Entry<EntityType<?>, EntityRenderer<?>> e : mgr.field_78729_o.entrySet()) {
                // Only AbilityProjectileRenderer values are wrapped, and the wrapper is not one,
                // so running this again would not wrap a wrapper.
                if (!(e.getValue() instanceof AbilityProjectileRenderer)) continue;

                @SuppressWarnings("unchecked")
                EntityRenderer<AbilityProjectileEntity> original = (EntityRenderer<AbilityProjectileEntity>) e.getValue();
                EntityRenderer<AbilityProjectileEntity> wrap = new VisualScaledProjectileRenderer<>(mgr, original);

                mgr.field_78729_o.put(e.getKey(), wrap);
            }
        });
    }

    static final class VisualScaledProjectileRenderer<T extends AbilityProjectileEntity> extends EntityRenderer<T> {
        private final EntityRenderer<T> delegate;

        VisualScaledProjectileRenderer(EntityRendererManager mgr, EntityRenderer<T> delegate) {
            super(mgr);
            this.delegate = delegate;
        }

        public void render(T entity, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int light) {
            if (delegate == null) return;

            ms.func_227860_a_();

            float s = computeScale(entity);
            // A scale within 0.001 of 1 skips the scale call; 2.5 enlarges the model 2.5 times
            // around the current origin.
            if (Math.abs(s - 1.0f) > 1.0e-3f) {
                ms.func_227862_a_(s, s, s);
            }

            // The delegate draws inside the pushed entry, so the scale applies to everything it
            // emits, and the pop below restores the stack for the caller.
            delegate.func_225623_a_(entity, yaw, partialTicks, ms, buffer, light);

            ms.func_227865_b_();
        }

        @Override
        public ResourceLocation func_110775_a(T entity) {
            return delegate.func_110775_a(entity);
        }

        private float computeScale(T entity) {
            float s = 1.0f;

            try {
                CompoundNBT tag = entity.getPersistentData();
                // A missing key leaves the scale at 1, and so does any exception. The clamp turns
                // 0 into 0.05 and 20 into 8.
                if (tag.func_74764_b("zaza_proj_scale")) {
                    s = tag.func_74760_g("zaza_proj_scale");
                }
            } catch (Throwable ignored) {}

            return MathHelper.func_76131_a(s, 0.05f, 8.0f);
        }

        @Override
        public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int light) {
            // Forwards to render, which holds the scaling logic.
            render(entity, yaw, partialTicks, ms, buffer, light);
        }
    }
}
