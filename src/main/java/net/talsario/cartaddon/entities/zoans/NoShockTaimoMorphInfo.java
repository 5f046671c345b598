/*
 * Describes the no_shock_taimo morph form. It sets a 1.2-wide hitbox that is 3.6 tall standing and
 * 3.0 crouching, a raised eye height, a shadow size and a camera zoom. On the client it picks a
 * slim or standard renderer. The display name comes from NoShockTaimoAbility, and no MorphModel is
 * supplied.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.ami.NoShockTaimoAbility;
import net.talsario.cartaddon.renderers.morphs.NoShockTaimoRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class NoShockTaimoMorphInfo extends MorphInfo
{

    @OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory<?> getRendererFactory(LivingEntity entity)
    {
    	// isSlim is true only for a client player whose func_175154_l() value equals "slim". Any
    	// other entity, or a null value, leaves it false, because "slim".equals(null) is false.
    	boolean isSlim = false;
    	if(entity instanceof AbstractClientPlayerEntity)
    	{
    		AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) entity;
    		isSlim = "slim".equals(player.func_175154_l());
    	}
        return new NoShockTaimoRenderer.Factory<>(this, isSlim);
    }

    @Override
    public String getForm()
    {
        return "no_shock_taimo";
    }

    @Override
    public String getDisplayName()
    {
        return NoShockTaimoAbility.INSTANCE.getUnlocalizedName();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public MorphModel getModel()
    {
        return null;
    }

    @Override
    public double getEyeHeight()
    {
        // 3.24 is 90% of the 3.6 standing height set below.
        return 3.24;
    }

    @Override
    public float getShadowSize()
    {
        return 1f;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public double getCameraZoom(LivingEntity entity)
    {
        return 2D;
    }

    @Override
    public Map<Pose, EntitySize> getSizes()
    {
        // Only standing and crouching poses are mapped, and a new immutable map is built on every
        // call.
        ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE);

        return builder.build();
    }

    /**
     * These static finals are set when the class loads, so getSizes can use them even though they
     * are declared later. Crouching is 0.6 shorter than standing, at the same width.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.2F, 3.6F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.2F, 3.0F);
}
