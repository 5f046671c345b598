/*
 * Deprecated harmful effect that, once every 20 ticks of remaining duration, disables a player's
 * abilities except haki ones; it does nothing to non-players. It is hidden from the inventory view
 * but shown on the HUD.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@Deprecated
public class DisabledAbilityEffect extends ModEffect {
 
    public DisabledAbilityEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // With 100 ticks left the callback fires at 100, 80, 60, 40 and 20, not on every tick.
        return ((duration%20) == 0);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if(entity instanceof PlayerEntity){
            AbilityHelper.disableAbilities(entity, 30, (ability) -> {
                // The filter picks out non-null abilities outside the haki category for disabling.
                if(ability != null && ability.getCore().getCategory() != AbilityCategory.HAKI)
                    return true;
                return false;
            });
        }
        
    }

    @Override
    public boolean shouldRender(EffectInstance effect) {
        return false;
    }

    @Override
    public boolean shouldRenderHUD(EffectInstance effect) {
        return true;
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
