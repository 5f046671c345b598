/*
 * Describes the Corna Dio punk morph. It has a single 3.0-by-3.1 standing size, and that size
 * drives both the hitbox map and the eye height. It also sets a fixed 2.0 shadow and blocks
 * mounting, and draws with ReworkedPunkCornaDioRenderer.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkCornaDioAbility;
import net.talsario.cartaddon.renderers.morphs.ReworkedPunkCornaDioRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ReworkedPunkCornaDioMorphInfo extends MorphInfo {

	/**
	 * This is the standing size (width 3.0, height 3.1). getEyeHeight and getSizes both read it,
	 * so changing it moves the eyes along with the hitbox.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(3.0F, 3.1F);

	@OnlyIn(Dist.CLIENT)
    @Override
	public IRenderFactory<?> getRendererFactory(LivingEntity p_entity) {
        return new ReworkedPunkCornaDioRenderer.Factory<>(this);
    }

	@Override
	public String getForm() {
		return "punk_corna_dio";
	}

	@Override
	public String getDisplayName() {
		return ReworkedPunkCornaDioAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel() {
		return null;
	}
	
	@Override
    public double getEyeHeight() {
        // Eye height is 85% of the standing height: 3.1 × 0.85 ≈ 2.635.
        return STANDING_SIZE.field_220316_b * 0.85F;
    }
    
    @Override
    public float getShadowSize() {
        return 2.0F;
    }
	
	@Override
	public boolean canMount() {
		return false;
	}
	
	@Nullable
    @Override
    public Map<Pose, EntitySize> getSizes() {
        // A new map is built on each call, and only STANDING is mapped, so no other pose gets a
        // size from this morph.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).build();
    }
}
