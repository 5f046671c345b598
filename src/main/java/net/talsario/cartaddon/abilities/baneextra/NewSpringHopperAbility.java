/*
 * Launches the user along where they are looking in one instant step, then silences their fall
 * distance, plays a spring sound and starts a 40-tick cooldown.
 */
package net.talsario.cartaddon.abilities.baneextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * The user turns their legs into springs and bounces forward along their look direction. Momentum
 * abilities must be usable; the cooldown is short so the user can keep hopping.
 */
public class NewSpringHopperAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_spring_hopper",
            new Pair[]{ImmutablePair.of("Turns the user's legs into springs, launching them forward at high speed.", null)});

    /**
     * 40 ticks is 2 seconds between hops.
     */
    private static final float COOLDOWN = 40;
    /**
     * Multiplies the unit look vector, so each axis gets at most 3 blocks per tick.
     */
    private static final double SPEED = 3.0D;

    public static final AbilityCore<NewSpringHopperAbility> INSTANCE =
            new AbilityCore.Builder<NewSpringHopperAbility>("Spring Hopper", AbilityCategory.DEVIL_FRUITS, NewSpringHopperAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
                    .build();

    public NewSpringHopperAbility(AbilityCore<NewSpringHopperAbility> core)
    {
        super(core);
        this.isNew = true;
        // Refused whenever the momentum-ability check fails, before the use event runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The horizontal push follows the look vector; the upward part is at least 0.6 so the user
        // always leaves the ground.
        Vector3d look = entity.func_70040_Z();
        // Example: looking level north gives a look of (0, 0, -1), so motion becomes (0, 0.6, -3);
        // looking 30 degrees up gives y = 0.5 × 3 = 1.5, which beats the 0.6 floor, while looking
        // down always yields 0.6.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * SPEED, Math.max(0.6D, look.field_72448_b * SPEED), look.field_72449_c * SPEED);
        // Resetting the fall distance means any later fall damage is counted only from the hop
        // onward.
        entity.field_70143_R = 0;
        // A null player makes the spring sound audible to every nearby player, at volume 2.0 and
        // pitch 0.8.
        entity.field_70170_p.func_184133_a((PlayerEntity) null, entity.func_233580_cy_(), ModSounds.SPRING_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.8F);
        // The cooldown starts at once because there is no charge phase.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

}
