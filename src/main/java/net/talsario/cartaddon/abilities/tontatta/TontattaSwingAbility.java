/*
 * A concrete racial burst: it gives AreaBurstAbility a cooldown of 160, a 2.5-block radius, 20
 * damage, a push of 2.5 and a lift of 0.6. It uses afterBurst only to send the arm swing. Its core
 * is in the racial category with a physical source, and unlocking goes through the shared race and
 * doriki helper.
 */
package net.talsario.cartaddon.abilities.tontatta;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * The tiny but mighty Tontatta swings around with all its strength, hitting every opponent next
 * to it and sending them flying.
 */
public class TontattaSwingAbility extends AreaBurstAbility {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tontatta_swing",
            ImmutablePair.of("The user swings around with surprising strength, sending the opponents around them flying.", null));

    private static final float COOLDOWN = 160;
    private static final float RANGE = 2.5F;
    private static final float DAMAGE = 20;

    /**
     * The tooltips reuse COOLDOWN, RANGE and DAMAGE, so they match what the constructor passes;
     * push and lift are not shown.
     */
    public static final AbilityCore<TontattaSwingAbility> INSTANCE = new AbilityCore.Builder<TontattaSwingAbility>("Tontatta Swing", AbilityCategory.RACIAL, TontattaSwingAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(TontattaSwingAbility::canUnlock)
            .build();

    public TontattaSwingAbility(AbilityCore<TontattaSwingAbility> core) {
        // A hurt target gets a horizontal speed of 2.5 straight away from the user and an upward
        // speed of 0.6.
        super(core, COOLDOWN, RANGE, DAMAGE, 2.5, 0.6);
    }

    @Override
    protected void afterBurst(LivingEntity entity) {
        // The swing packet goes only from the server, to players tracking the entity; on the
        // client this method does nothing.
        if (!entity.field_70170_p.field_72995_K)
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
    }

    /**
     * Unlocking needs both the Tontatta race and at least 1000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        // Fixes the race and threshold for the shared helper, so an entity of that race with
        // exactly 1000 doriki qualifies.
        return canUnlock(entity, CartValues.TONTATTA, 1000);
    }
}
