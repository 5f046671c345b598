/*
 * Gives the user an area attack that damages every target near them, and traps each one it hits.
 * The range, damage and pool components are built as fields, registered in the constructor, and
 * the use event is hooked up there too. On use, rangeComponent supplies the targets,
 * dealDamageComponent hurts each one, and each hit that lands adds a movement-blocking effect and
 * mochi particles. The cooldown then starts after every use, whatever happened.
 */
package net.talsario.cartaddon.abilities.mochi2;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Wraps every enemy around the user in a purse of mochi: each one takes damage and cannot move
 * while the mochi holds them.
 */
public class MochiGinchakuNewAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mochi_ginchaku",
        new Pair[] { ImmutablePair.of("The user wraps nearby enemies in a purse of mochi, trapping them in place.", null) });

    private static final int COOLDOWN = 400;
    private static final float DAMAGE = 20.0F;
    /**
     * The same value feeds the area tooltip and the radius passed to getTargetsInArea, so the
     * range shown to players matches the range actually searched.
     */
    private static final float RANGE = 8.0F;
    /**
     * How long, in ticks, a trapped target cannot move.
     */
    private static final int TRAP_TIME = 60;

    /**
     * The tooltip lines read DAMAGE, COOLDOWN and RANGE, so changing one of those constants
     * changes both what the ability does and what players are shown.
     */
    public static final AbilityCore<MochiGinchakuNewAbility> INSTANCE = new AbilityCore.Builder<MochiGinchakuNewAbility>("Mochi Ginchaku", AbilityCategory.DEVIL_FRUITS, MochiGinchakuNewAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN),
            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY);

    public MochiGinchakuNewAbility(AbilityCore<MochiGinchakuNewAbility> core) {
        super(core);
        super.isNew = true;

        super.addComponents(this.rangeComponent, this.dealDamageComponent, this.poolComponent);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Targets are gathered and hurt only when the world's field_72995_K is false.
        if (!entity.field_70170_p.field_72995_K) {
            for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
                // The trap and particles follow only when hurtTarget returns true, so a target
                // that the hit did not land on stays free to move.
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                    target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), TRAP_TIME, 1));
                    WyHelper.spawnParticleEffect((ParticleEffect) CartParticleEffects.MOCHI_GRAB.get(), target,
                        target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                }
            }
        }
        // This sits outside the branch, so the cooldown starts on every use, including when no
        // target is found or field_72995_K is true.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
