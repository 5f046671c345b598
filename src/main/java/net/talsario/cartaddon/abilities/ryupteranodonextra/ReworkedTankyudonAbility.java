/*
 * Performs the whole dive in a single use. On the server it hurts every target found along a line
 * of length RANGE in front of the user, and knocks each target that took damage forward and up.
 * Then, on both sides, it launches the user along the look vector, clears their fall distance and
 * starts the cooldown. Both pteranodon forms satisfy the morph requirement.
 */
package net.talsario.cartaddon.abilities.ryupteranodonextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Dives headfirst the way the user looks and rams the targets on the way with the beak, knocking
 * them back. Needs a pteranodon form.
 */
public class ReworkedTankyudonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_tankyudon",
            ImmutablePair.of("The user dives headfirst at their enemies, ramming them with their beak.", null));

    /**
     * The cooldown starts on every use, whether or not anything was hit.
     */
    private static final float COOLDOWN = 160;
    private static final float RANGE = 8;
    /**
     * DAMAGE is dealt once to each target per use; RANGE is the line length passed to
     * getTargetsInLine.
     */
    private static final float DAMAGE = 25;

    public static final AbilityCore<ReworkedTankyudonAbility> INSTANCE = new AbilityCore.Builder<ReworkedTankyudonAbility>("Tankyudon", AbilityCategory.DEVIL_FRUITS, ReworkedTankyudonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .build();

    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, ModMorphs.PTERANODON_ASSAULT.get(), ModMorphs.PTERANODON_FLY.get());
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedTankyudonAbility(AbilityCore<ReworkedTankyudonAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.requireMorphComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // The look vector is read once, so the targets' knockback and the user's launch share the
        // same direction.
        Vector3d look = entity.func_70040_Z();
        // Damage and knockback are decided only on the server.
        if (!entity.field_70170_p.field_72995_K) {
            for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 1.5F)) {
                // Knockback applies only to targets that hurtTarget reports as damaged. The
                // horizontal push is twice the look vector and the upward speed is a fixed 0.5, so
                // a look of (0.6, -0.8, 0) sends a target off at (1.2, 0.5, 0).
                if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                    AbilityHelper.setDeltaMovement(target, look.field_72450_a * 2.0D, 0.5D, look.field_72449_c * 2.0D);
            }
        }
        // Runs on client and server alike; the look vector scaled by 3 keeps its vertical part, so
        // looking down makes the user dive downward.
        AbilityHelper.setDeltaMovement(entity, look.func_186678_a(3.0D));
        // Resetting fall distance keeps any fall built up before the dive from counting toward
        // fall damage.
        entity.field_70143_R = 0;
        // The cooldown of 160 starts even when the line held no targets.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
