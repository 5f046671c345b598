/*
 * Grants minks a hidden racial passive whose only job is a client-side gauge. The gauge's renderer
 * draws the Sulong ability icon above its position whenever CartElectroHelper.canTransform reports
 * that the player can transform, and draws nothing otherwise.
 */
package net.talsario.cartaddon.abilities.electroextra;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.RendererHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class CartSulongCheckAbility extends PassiveAbility2 {
    /**
     * Built without an icon, so the only visible output of this ability is what its gauge draws.
     */
    public static final AbilityCore<CartSulongCheckAbility> INSTANCE = new AbilityCore.Builder<CartSulongCheckAbility>
           ("Sulong Check", AbilityCategory.RACIAL, AbilityType.PASSIVE, CartSulongCheckAbility::new)
           .setUnlockCheck(CartSulongCheckAbility::canUnlock)
           .setHidden()
           .build();

    public CartSulongCheckAbility(AbilityCore<CartSulongCheckAbility> core) {
        super(core);
        // The gauge is added only on the client, because renderGauge is client-only; on the server
        // the ability has no components.
        if(super.isClientSide()) {
            // The gauge hands back the ability it renders as the base type, so the lambda casts it
            // to this class before delegating to renderGauge.
            GaugeComponent gaugeComponent = new GaugeComponent(this, (player, matrixStack, posX, posY, ability) -> this.renderGauge(player, matrixStack, posX, posY, (CartSulongCheckAbility) ability));
            this.addComponents(gaugeComponent);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderGauge(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, CartSulongCheckAbility ability) {
        // Blending is switched on just for this draw and switched off again below, so later
        // rendering is unaffected.
        RenderSystem.enableBlend();
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(ModResources.WIDGETS);
        // The icon is drawn 38 pixels above the gauge at 32 by 32, so a gauge at posY 200 puts the
        // icon's origin at 162.
        if(CartElectroHelper.canTransform(player.field_70170_p, player)) {
            RendererHelper.drawAbilityIcon(CartSulongAbility.INSTANCE, matrixStack, posX, posY - 38, 0, 32.0f, 32.0f);
        }
        RenderSystem.disableBlend();
    }

    /**
     * Unlocks for every mink, whatever its sub-race or doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.isMink();
    }
}
