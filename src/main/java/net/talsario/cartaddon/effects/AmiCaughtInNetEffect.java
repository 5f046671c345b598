/*
 * Harmful, non-removable net-capture effect that zeroes movement, swimming, jumping, attack speed
 * and mining speed. The amplifier doubles as an AmiNetType id, which picks both the body overlay
 * texture and any per-tick fire damage. Starting the effect sends the caught-in-net animation to
 * the entity and its trackers. When one tick or less remains, the effect removes itself and
 * re-enables devil fruit abilities. Stopping the effect sends the stop-animation packet and also
 * re-enables those abilities.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetType;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.packets.server.SToggleAnimationPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class AmiCaughtInNetEffect extends ModEffect implements ITextureOverlayEffect {

    public AmiCaughtInNetEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#181818").getRGB());
        // MULTIPLY_TOTAL scales the final value by (1 + amount), so -1 gives 1 - 1 = 0 and cancels
        // the attribute whatever else adds to it.
        this.func_220304_a(Attributes.field_233821_d_, "a6d0ed4d-3d85-40a7-9d5d-11e0b4b7c001", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(ForgeMod.SWIM_SPEED.get(), "a6d0ed4d-3d85-40a7-9d5d-11e0b4b7c002", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "a6d0ed4d-3d85-40a7-9d5d-11e0b4b7c003", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(Attributes.field_233825_h_, "a6d0ed4d-3d85-40a7-9d5d-11e0b4b7c004", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(ModAttributes.MINING_SPEED.get(), "a6d0ed4d-3d85-40a7-9d5d-11e0b4b7c005", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
    
    @Override 
    public boolean shouldUpdateClient() {return true;}	

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        EffectInstance instance = entity.func_70660_b(this);
        // Guards the duration read below against a missing instance.
        if (instance == null) {return;}
        
        AmiNetType type = AmiNetType.byId(amplifier);
        
        // At one tick or less the effect removes itself before normal expiry and returns early, so
        // no damage is dealt on that last tick.
        if (instance.func_76459_b() <= 1) {
            entity.func_195063_d(this);
            AbilityHelper.enableAbilities(entity, (ability) -> ability != null && ability.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
            return;
        }
        
        switch (type) {
		case BOILING:
			// Ticks existed modulo 20 fires this about once a second. BOILING sets 2 seconds of
			// fire and deals 2 fire damage, while FIRE sets 3 and deals 3.
			if (entity.field_70173_aa % 20 == 0) {
				entity.func_70015_d(2);
				entity.func_70097_a(DamageSource.field_76370_b, 2F);
			}
            break;
		case FIRE:
			if (entity.field_70173_aa % 20 == 0) {
                entity.func_70015_d(3);
                entity.func_70097_a(DamageSource.field_76370_b, 3F);
            }
            break;
		// Other net types only hold the entity and deal no damage.
		default:
			break;
        }
    }

    @Override
    public void startEffect(final LivingEntity entity, final EffectInstance instance) {
    	// The animation is sent to the entity and every tracking player, with the instance's
    	// duration, so all clients see it.
    	WyNetwork.sendToAllTrackingAndSelf(SToggleAnimationPacket.playAnimation(entity, ModAnimations.CAUGHT_IN_NET, instance.func_76459_b(), true), entity);
    }

    @Override
    public void stopEffect(final LivingEntity entity) {
        WyNetwork.sendToAllTrackingAndSelf(SToggleAnimationPacket.stopAnimation(entity, ModAnimations.CAUGHT_IN_NET), entity);
        // Abilities are re-enabled here as well as in the tick hook's early self-removal, so both
        // exit paths restore them.
        AbilityHelper.enableAbilities(entity, (ability) -> ability != null && ability.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
    }
    
    @Override
    public boolean isRemoveable() {
        return false;
    }
    
    @Override
    public boolean isBlockingSwings() {
        return true;
    }
    
    @Override
    public boolean isBlockingRotations() {
        return true;
    }
    
    @Override
    public ResourceLocation getBodyTexture(int duration, int amplifier) {
        return AmiNetType.byId(amplifier).getOverlayTexture();
    }
}
