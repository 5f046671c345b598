/*
 * Defines the Tontatta racial passive. The constructor pushes four fixed attribute modifiers as
 * static attributes: more punch damage, more fall resistance, more jump height and a smaller size.
 * A passive event checks fluid and riding conditions and reissues a BUBBLY_CORAL effect when they
 * hold. getCheck supplies TONTATTA_CHECK, and the unlock check tests the same race-and-doriki
 * condition.
 */
package net.talsario.cartaddon.abilities.tontatta;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.talsario.cartaddon.entities.MiniMerryEntity;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.StrikerEntity;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class TontattaPassiveAbility extends PassiveStatBonusAbility {
    /**
     * All four modifiers use ADDITION, so their amounts are added straight to the base value: +4
     * punch damage, -0.65 size, +10 fall resistance and +3.5 jump height.
     */
    private static final AttributeModifier TONTATTA_DAMAGE = new AttributeModifier(UUID.fromString("a46633c5-63d9-4d39-894b-725984cdc35c"), "Tontatta Damage Bonus",
                      4.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier TONTATTA_SIZE = new AttributeModifier(UUID.fromString("2a972463-95f1-41c1-a00c-74d11f5ea4a9"), "Tontatta Size Bonus",
                      -0.65D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier TONTATTA_FALL = new AttributeModifier(UUID.fromString("427c05a3-b5a6-44bc-8597-79deeed7d6f3"), "Tontatta Fall Resistance Bonus",
                      10.0D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier TONTATTA_JUMP = new AttributeModifier(UUID.fromString("5ca1330c-3eef-4a9f-9828-1258fcb987b6"), "Tontatta Jump Bonus",
                      3.5D, AttributeModifier.Operation.ADDITION);
    /**
     * doriki >= 0 fails only for a negative doriki value, so for any non-negative doriki the race
     * equality alone decides the result.
     */
    private static final Predicate<LivingEntity> TONTATTA_CHECK = (entity) -> {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.TONTATTA);
        boolean doriki = props.getDoriki() >= 0;
        return race && doriki;
    };

    public static final AbilityCore<TontattaPassiveAbility> INSTANCE = new AbilityCore.Builder<>("Tontatta Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, TontattaPassiveAbility::new)
                      .setIcon(ModResources.PERK_ICON)
                      .addDescriptionLine(ChangeStatsComponent.getTooltip())
                      .setUnlockCheck(TontattaPassiveAbility::canUnlock)
                      .build();

    public TontattaPassiveAbility(AbilityCore<TontattaPassiveAbility> core) {
        super(core);

        this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), TONTATTA_DAMAGE);
        this.pushStaticAttribute(CartAttributes.SIZE, TONTATTA_SIZE);
        this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), TONTATTA_FALL);
        this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), TONTATTA_JUMP);

        this.addDuringPassiveEvent(this::duringPassiveEvent);
    }

    private void duringPassiveEvent(LivingEntity entity) {
        // All three parts must hold: the fluid-tag test on FluidTags.field_206959_a,
        // func_184218_aH, and the object returned by func_184187_bx being a BoatEntity,
        // StrikerEntity or MiniMerryEntity. When they hold, each call reissues a BUBBLY_CORAL
        // instance lasting 60 ticks at amplifier 0, with both boolean flags false.
        if (entity.func_208600_a(FluidTags.field_206959_a)
                && (entity.func_184218_aH()
                        && (entity.func_184187_bx() instanceof BoatEntity || entity.func_184187_bx() instanceof StrikerEntity|| entity.func_184187_bx() instanceof MiniMerryEntity)))
            entity.func_195064_c(new EffectInstance(ModEffects.BUBBLY_CORAL.get(), 60, 0, false, false));
    }

    /**
     * Returns the shared static predicate, so every instance reports the same condition.
     */
    public Predicate<LivingEntity> getCheck() {
        return TONTATTA_CHECK;
    }

    /**
     * Repeats the TONTATTA_CHECK condition, so unlocking and getCheck agree: any Tontatta with
     * non-negative doriki qualifies, and other races never do.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        boolean race = props.getRace().equals(CartValues.TONTATTA);
        boolean doriki = props.getDoriki() >= 0;
        return race && doriki;
    }
}
