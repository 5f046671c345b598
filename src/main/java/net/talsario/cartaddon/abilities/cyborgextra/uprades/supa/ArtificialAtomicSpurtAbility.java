/*
 * Toggled skating ability for cyborgs that holds a skin overlay and drains cola while it stays
 * active. Starting the ability resets the drain counter and shows the overlay; ending it resets
 * the counter and hides the overlay. On every tick the server stops the ability if the upgrade
 * item is gone and otherwise advances the drain. Every 20 ticks the drain removes 10 cola and
 * sends the new amount to the player. The cola balance is read through reflection to decide
 * whether to stop, and both sides also stop once the regular use checks fail.
 */
package net.talsario.cartaddon.abilities.cyborgextra.uprades.supa;

import java.awt.Color;
import java.lang.reflect.Method;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.SlidingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.entities.SUpdateColaAmountPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class ArtificialAtomicSpurtAbility extends SlidingAbility
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "atomic_spurt",
            ImmutablePair.of("Allows the user to skate around using bladed feet", null));

    /**
     * Deducted once per COLA_DRAIN_INTERVAL ticks; 20 ticks is one second at the normal tick rate.
     * The same value is the minimum needed to start and the amount shown in the tooltip.
     */
    private static final int COLA_PER_SECOND = 10;

    private static final int COLA_DRAIN_INTERVAL = 20;

    /**
     * White tint at 0.6 alpha laid over the ATOMIC_SPURT texture while the ability is active.
     */
    private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(CartResources.ATOMIC_SPURT)
            .setColor(new Color(1.0F, 1.0F, 1.0F, 0.6F))
            .build();

    public static final AbilityCore<ArtificialAtomicSpurtAbility> INSTANCE =
            new AbilityCore.Builder<ArtificialAtomicSpurtAbility>("Artificial Atomic Spurt", AbilityCategory.EQUIPMENT,
                    ArtificialAtomicSpurtAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(),
                            CyborgHelper.getColaTooltip(COLA_PER_SECOND)
                    )
                    .setUnlockCheck(ArtificialAtomicSpurtAbility::canUnlock)
                    .build();

    private final SkinOverlayComponent skinOverlayComponent;

    /**
     * Ticks since the last deduction. It is per instance and reset on both start and end, so each
     * session's first charge comes a full 20 ticks after it begins.
     */
    private int colaDrainTimer = 0;

    public ArtificialAtomicSpurtAbility(AbilityCore<ArtificialAtomicSpurtAbility> core)
    {
        super(core);
        this.isNew = true;

        this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

        this.addComponents(this.skinOverlayComponent);
        this.addCanUseCheck(CyborgHelper.hasEnoughCola(COLA_PER_SECOND));
        this.addCanUseCheck(ArtificialAtomicSpurtAbility::canUseUpgrade);

        // The continuous component is inherited from SlidingAbility; these hooks attach the
        // overlay and the cola drain to its lifecycle.
        this.continuousComponent
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.colaDrainTimer = 0;
        this.skinOverlayComponent.showAll(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // Checked on the server each tick, so unequipping the upgrade ends an active session
            // instead of only blocking the next use.
            if (!canUnlock(entity))
            {
                this.continuousComponent.stopContinuity(entity);
                return;
            }

            this.drainCola(entity);
        }

        // Runs on both sides. Since the can-use checks include hasEnoughCola, dropping below 10
        // cola stops the skating even between drain steps.
        if (this.canUse(entity).isFail())
        {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    private void drainCola(LivingEntity entity)
    {
        // Trace: ticks 1 to 19 return early; on tick 20 the counter goes back to 0 and 10 cola are
        // charged. That gives 10 cola per 20 ticks.
        this.colaDrainTimer++;
        if (this.colaDrainTimer < COLA_DRAIN_INTERVAL) return;
        this.colaDrainTimer = 0;

        // The balance is checked just before deducting, so a player with 15 cola pays once and is
        // stopped on the following interval at 5.
        if (!hasEnoughColaNow(entity, COLA_PER_SECOND))
        {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        IEntityStats props = EntityStatsCapability.get(entity);
        props.alterCola(-COLA_PER_SECOND);

        if (entity instanceof ServerPlayerEntity)
        {
            WyNetwork.sendTo(new SUpdateColaAmountPacket(entity), (ServerPlayerEntity) entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.colaDrainTimer = 0;
        this.skinOverlayComponent.hideAll(entity);
    }

    @Override
    public double getMaxSpeed()
    {
        return 0.7D;
    }

    @Override
    public double getSlidingPower()
    {
        return 1.8D;
    }

    private static AbilityUseResult canUseUpgrade(LivingEntity user, IAbility ability)
    {
        return canUnlock(user) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    private static boolean canUnlock(LivingEntity user)
    {
        IEntityStats props = EntityStatsCapability.get(user);
        return props.isCyborg() && CartItemsHelper.hasItemInSlot(user, CartItems.SUPA_UPGRADE.get());
    }

    /**
     * With cola 15 and amount 10 the result is true; with 9 it is false. When no getter yields a
     * number, the result is true and draining goes on.
     */
    private static boolean hasEnoughColaNow(LivingEntity entity, int amount)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        Number cola = readNumber(props, "getCola", "getColaAmount", "getCurrentCola");

        // If the cola amount cannot be read, the drain is allowed to continue
        if (cola == null) return true;
        return cola.doubleValue() >= amount;
    }

    // Returns the first numeric result of the given no-argument getters, looked up reflectively
    private static Number readNumber(Object target, String... methods)
    {
        if (target == null) return null;

        for (String m : methods)
        {
            try
            {
                // getMethod finds only public methods, inherited ones included. A missing method
                // or a failed call is swallowed and the next name is tried; a non-numeric result
                // is skipped the same way.
                Method method = target.getClass().getMethod(m);
                Object v = method.invoke(target);
                if (!(v instanceof Number)) continue;

                return (Number) v;
            }
            catch (Exception e)
            {
            }
        }

        // Reached when no name produced a Number, and also for an empty name list.
        return null;
    }

}
