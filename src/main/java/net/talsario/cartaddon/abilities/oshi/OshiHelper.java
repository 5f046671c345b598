/*
 * Provides static can-use checks for the oshi abilities. Each returns success or a failure
 * carrying the message shown to the user. One requires the equipped tunneling ability to be
 * continuous and pushing. The other requires the user to be at least CAVERN_MIN_DEPTH blocks below
 * the heightmap surface of their column.
 */
package net.talsario.cartaddon.abilities.oshi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.gen.Heightmap;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class OshiHelper {

    /**
     * Used by both the depth comparison and the failure message, so the two always agree.
     */
    public static final int CAVERN_MIN_DEPTH = 20;

    public static AbilityUseResult isFreeSwimming(LivingEntity entity, IAbility ability) {
        IAbilityData props = AbilityDataCapability.get(entity);
        // Null when the tunneling ability is not equipped, which fails the check just like a
        // stopped or non-pushing tunnel.
        OshiTunnelingAbility oshiTunneling = props.getEquippedAbility(OshiTunnelingAbility.INSTANCE);
        if(oshiTunneling != null && oshiTunneling.isContinuous() && oshiTunneling.isPushing())
            return AbilityUseResult.success();
        return AbilityUseResult.fail(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_MISSING_DEPENDENCY_SINGLE,
                                     ability.getCore().getLocalizedName().getString(),
                                     OshiTunnelingAbility.INSTANCE.getLocalizedName().getString()));
    }

    /**
     * @param entity
     * @return int, how many blocks the entity is below the ground surface.
     */
    public static int getDepthBelowSurface(LivingEntity entity) {
        // Surface height comes from the no-leaves motion-blocking heightmap at the floored column,
        // so tree canopies do not raise it. For example, surface 64 and feet at 40.7 give 64 - 40
        // = 24. The result is negative when the user is above the surface.
        int surfaceY = entity.field_70170_p.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(entity.func_226277_ct_()), (int) Math.floor(entity.func_226281_cx_()));
        return surfaceY - (int) entity.func_226278_cu_();
    }

    public static AbilityUseResult isDeepEnough(LivingEntity entity, IAbility ability) {
        // Depth 24 passes; depth 19 fails with the string message.
        if (OshiHelper.getDepthBelowSurface(entity) >= CAVERN_MIN_DEPTH)
            return AbilityUseResult.success();
        return AbilityUseResult.fail(new StringTextComponent("You must be at least " + CAVERN_MIN_DEPTH +" blocks underground!"));
    }
	
    
}
