/*
 * Registers a devil fruit ability whose use sets off one explosion on the user's own position and
 * then starts a cooldown. Everything happens inside the single use event. It builds an explosion
 * of radius SIZE through AbilityHelper, configures it, fires it, and only then starts the
 * cooldown. The ability adds no components of its own and relies on the base class's cooldown
 * component.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

/**
 * The user fills their hands with gas and ignites it with a clap: an explosion centred on the user
 * that does not hurt the user.
 */
public class ReworkedGastanetAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_gastanet",
            ImmutablePair.of("The user fills their hands with gas and ignites it with a clap, causing an explosion around them.", null));

    private static final float COOLDOWN = 160;
    /**
     * Explosion size and the AOE range in the tooltip. Changing it changes both together.
     */
    private static final float SIZE = 4;

    public static final AbilityCore<ReworkedGastanetAbility> INSTANCE = new AbilityCore.Builder<ReworkedGastanetAbility>("Gastanet", AbilityCategory.DEVIL_FRUITS, ReworkedGastanetAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(SIZE, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.FIRE)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    public ReworkedGastanetAbility(AbilityCore<ReworkedGastanetAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Centred at the user's x, feet-level y and z, with the user passed as the explosion's
        // source entity.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SIZE);
        explosion.setExplosionSound(true);
        // Excludes the user from the damage. The explosion sits on the user's own position, so
        // without this the user would take a direct hit.
        explosion.setDamageOwner(false);
        // Both blocks and nearby entities are affected, and fire is left behind after the blast.
        explosion.setDestroyBlocks(true);
        explosion.setFireAfterExplosion(true);
        // The 3 passed to the smoke effect is used as-is.
        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
        explosion.setDamageEntities(true);
        // All settings above must be made before this call, because the explosion happens here.
        explosion.doExplosion();

        // The cooldown starts after the explosion, so a failed explosion call would leave the
        // ability off cooldown.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
