/*
 * Deals one burst of damage and leaves an aftereffect projectile at each target it actually hurt.
 * The line form takes targets from getTargetsInLine over RANGE (8) with a width argument of 2.0F.
 * The full form takes everything within FULL_RANGE (5) from getTargetsInArea. The full form
 * applies once setFullForm has been called or while func_213453_ef is true for the user. Each
 * projectile is created with the user and this ability, placed at the target's position and
 * spawned. The 240-tick cooldown starts after every use, even when no target was found.
 */
package net.talsario.cartaddon.abilities.supaextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.supaextra.NewSparklingDaisyAftereffectProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Sweeps the bladed arms through the targets in front of the user; each one cut is followed by a
 * NewSparklingDaisyAftereffectProjectile that keeps blasting where it was. The full form cuts all
 * around the user instead; mobs always use it (setFullForm), players use it while crouching.
 */
public class NewSparklingDaisyAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sparkling_daisy",
            ImmutablePair.of("The user sweeps their bladed arms through their enemies, leaving explosive cuts behind. Crouching cuts all around the user.", null));

    private static final float COOLDOWN = 240;
    private static final float RANGE = 8;
    /**
     * FULL_RANGE (5) is shorter than the line RANGE (8), trading reach for coverage all around the
     * user. The tooltip shows only the line range.
     */
    private static final float FULL_RANGE = 5;
    private static final float DAMAGE = 20;

    public static final AbilityCore<NewSparklingDaisyAbility> INSTANCE = new AbilityCore.Builder<NewSparklingDaisyAbility>("Sparkling Daisy", AbilityCategory.DEVIL_FRUITS, NewSparklingDaisyAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.SLASH)
            .build();

    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    /**
     * Once set, this flag is never reset, so the ability stays in full form for its lifetime.
     */
    private boolean fullForm = false;

    public NewSparklingDaisyAbility(AbilityCore<NewSparklingDaisyAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Makes every later use cut all around the user.
     */
    public void setFullForm()
    {
        this.fullForm = true;
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // The full form is chosen again on every use, so a player gets it by crouching at the
            // moment of use.
            boolean full = this.fullForm || entity.func_213453_ef();
            List<LivingEntity> targets = full ? this.rangeComponent.getTargetsInArea(entity, FULL_RANGE) : this.rangeComponent.getTargetsInLine(entity, RANGE, 2.0F);
            for (LivingEntity target : targets)
            {
                // A target that hurtTarget reports as not hurt gets no aftereffect projectile.
                if (!this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    continue;
                // The ability itself is passed to the projectile, along with the user.
                NewSparklingDaisyAftereffectProjectile aftereffect = new NewSparklingDaisyAftereffectProjectile(entity.field_70170_p, entity, this);
                // The aftereffect is placed at the target's own coordinates with zero rotation, so
                // it stays at that spot even if the target moves.
                aftereffect.func_70012_b(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 0f, 0f);
                entity.field_70170_p.func_217376_c(aftereffect);
            }
        }
        // The cooldown starts on both sides and after every use, including uses that hurt nothing.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
