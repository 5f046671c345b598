/*
 * Heals as a passive: the during-passive hook registered in the constructor checks a tick modulus
 * and compares two entity values, then calls func_70691_i and spawns blue-flame particles.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Passive: while hurt, the phoenix's blue flames heal the user one point every second.
 */
public class ReworkedFlamesOfRegenerationAbility extends PassiveAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_flames_of_regeneration",
            ImmutablePair.of("The blue flames of the phoenix slowly heal the user's wounds.", null));

    private static final int INTERVAL = 20;
    private static final float HEAL = 1.0F;

    public static final AbilityCore<ReworkedFlamesOfRegenerationAbility> INSTANCE = new AbilityCore.Builder<ReworkedFlamesOfRegenerationAbility>("Flames of Regeneration", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedFlamesOfRegenerationAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();

    public ReworkedFlamesOfRegenerationAbility(AbilityCore<ReworkedFlamesOfRegenerationAbility> core) {
        super(core);
        this.isNew = true;
        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        // Continues only when field_72995_K is false and field_70173_aa is a multiple of INTERVAL.
        // With INTERVAL 20, the values 20 and 40 pass, while 21 through 39 return early.
        if (entity.field_70170_p.field_72995_K || entity.field_70173_aa % INTERVAL != 0)
            return;
        // Once func_110143_aJ is no longer below func_110138_aP, neither the heal nor the
        // particles happen, so a full entity sees no effect.
        if (entity.func_110143_aJ() < entity.func_110138_aP()) {
            entity.func_70691_i(HEAL);
            WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
    }
}
