/*
 * Defines a devil-fruit punch ability that, when a hit lands, throws the target away from the user
 * with some lift and plays a spin sound at the target. The overrides supply the parent punch
 * framework with its settings: an activation predicate, damage of 20, a cooldown of 300 and a use
 * limit of 1. The static INSTANCE core builds the description and tooltip data, and it reuses
 * COOLDOWN so the shown value and the applied value agree.
 */
package net.talsario.cartaddon.abilities.guru;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class ToppuMatasaburoAbility extends PunchAbility2 {

    /**
     * This is declared above INSTANCE, so it is already set when the builder reads it during
     * static initialization.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "toppu_matasaburo", ImmutablePair.of("The user spins their head at the opponent to knock them back.", null));
    private static final float COOLDOWN = 300;

    public ToppuMatasaburoAbility(AbilityCore<ToppuMatasaburoAbility> core) {
        super(core);
    }
    
    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source) {
        Vector3d dirVec = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_216372_d(4, 1, 4);
        // Negating the x and z parts pushes the target opposite to dirVec, and the vertical speed
        // is 0.5 plus dirVec's y part. For example, a dirVec of (4, 0, 0) gives the target a
        // movement of (-4, 0.5, 0).
        AbilityHelper.setDeltaMovement(target, -dirVec.field_72450_a, 0.5 + dirVec.field_72448_b, -dirVec.field_72449_c);
        entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2, 1);
        return true;
    }
    
    @Override
    public Predicate<LivingEntity> canActivate() {
        // Both checks must pass. The continuous state comes from the inherited
        // continuousComponent, and the second condition is tested on the entity passed in, not on
        // this ability.
        return e -> this.continuousComponent.isContinuous() && e.func_184614_ca().func_190926_b();
    }

    @Override
    public int getUseLimit() {
        return 1;
    }

    @Override
    public boolean isParallel() {
        return true;
    }
    
    @Override
    public float getPunchDamage() {
        return 20;
    }

    @Override
    public float getPunchCooldown() {
        // This returns the same COOLDOWN constant that the INSTANCE tooltip shows, so changing it
        // updates both.
        return COOLDOWN;
    }

    public static final AbilityCore<ToppuMatasaburoAbility> INSTANCE = new AbilityCore.Builder<ToppuMatasaburoAbility>("Toppu Matasaburo", AbilityCategory.DEVIL_FRUITS, ToppuMatasaburoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

}
