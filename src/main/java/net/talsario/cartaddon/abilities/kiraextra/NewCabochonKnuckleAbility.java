/*
 * Defines a one-shot empowered punch with the same flow as NewBrilliantPunkAbility. canActivate
 * checks the inherited continuous state and the held item, PunchAbility2 reads DAMAGE and COOLDOWN
 * through the getters, and onHitEffect throws the target along the user's look vector. The numbers
 * are larger: more damage, a longer cooldown, stronger knockback and more lift.
 */
package net.talsario.cartaddon.abilities.kiraextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

/**
 * The next punch lands with diamond knuckles; it hits harder than Brilliant Punk and throws the target further.
 */
public class NewCabochonKnuckleAbility extends PunchAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_cabochon_knuckle",
            ImmutablePair.of("The user hardens their knuckles into cut diamond and delivers a crushing blow that sends the enemy flying.", null));

    /**
     * Compared with Brilliant Punk, this has 45 against 30 damage, 300 against 200 cooldown and
     * 3.5 against 2.0 knockback. The tooltips read DAMAGE and COOLDOWN, so they follow any edit.
     */
    private static final float COOLDOWN = 300.0F;
    private static final float DAMAGE = 45.0F;
    private static final double KNOCKBACK = 3.5D;

    public static final AbilityCore<NewCabochonKnuckleAbility> INSTANCE = new AbilityCore.Builder<NewCabochonKnuckleAbility>("Cabochon Knuckle", AbilityCategory.DEVIL_FRUITS, NewCabochonKnuckleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .build();

    public NewCabochonKnuckleAbility(AbilityCore<NewCabochonKnuckleAbility> core)
    {
        super(core);
        this.isNew = true;
    }

    @Override
    public boolean onHitEffect(LivingEntity entity, LivingEntity target, ModDamageSource source)
    {
        // The user's look vector, not the target's position, sets the direction of the throw.
        Vector3d look = entity.func_70040_Z();
        // Look components are scaled by 3.5 and the middle argument is fixed at 0.6. A look of
        // (0.6, y, 0.8) gives (2.1, 0.6, 2.8), against (1.2, 0.3, 1.6) for Brilliant Punk.
        AbilityHelper.setDeltaMovement(target, look.field_72450_a * KNOCKBACK, 0.6D, look.field_72449_c * KNOCKBACK);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate()
    {
        // The punch is ready only while the inherited continuousComponent is on and the held-item
        // test passes.
        return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
    }

    @Override
    public float getPunchDamage()
    {
        return DAMAGE;
    }

    @Override
    public float getPunchCooldown()
    {
        return COOLDOWN;
    }

    @Override
    public int getUseLimit()
    {
        // A limit of 1 ties the knockback to a single punch.
        return 1;
    }
}
