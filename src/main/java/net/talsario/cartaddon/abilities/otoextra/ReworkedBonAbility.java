/*
 * Turns one use into a sound explosion at the point the user is aiming at. The client and server
 * both start a 10-tick animation. Only the server ray traces up to RANGE blocks along the user's
 * view and sets off an explosion of size 3 at the hit point. That explosion deals a fixed DAMAGE,
 * destroys no blocks and leaves no fire. The cooldown then starts on both sides.
 */
package net.talsario.cartaddon.abilities.otoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Plays a beat that bursts as an explosion of sound where the user is looking.
 */
public class ReworkedBonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_bon",
            ImmutablePair.of("The user plays a beat that explodes at the spot they are looking at.", null));

    private static final float COOLDOWN = 140;
    /**
     * Reach of the aiming ray trace, which also feeds the LINE range tooltip.
     */
    private static final float RANGE = 30;
    private static final float DAMAGE = 20;

    public static final AbilityCore<ReworkedBonAbility> INSTANCE = new AbilityCore.Builder<ReworkedBonAbility>("Bon", AbilityCategory.DEVIL_FRUITS, ReworkedBonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .build();

    /**
     * Plays the animation only. Damage comes from the explosion, not from a damage component.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedBonAbility(AbilityCore<ReworkedBonAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.BON, 10);
        // The ray trace and explosion happen on the server alone, so the blast happens once and is
        // not duplicated on the client.
        if (!entity.field_70170_p.field_72995_K) {
            RayTraceResult hit = WyHelper.rayTraceBlocksAndEntities(entity, RANGE);
            // The explosion is centred on the exact hit point, which can be on a block face or on
            // an entity, not on the user.
            Vector3d pos = hit.func_216347_e();
            ExplosionAbility explosion = AbilityHelper.newExplosion(entity, entity.field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 3.0F);
            // The damage is set directly to DAMAGE rather than taken from the explosion's own
            // damage.
            explosion.setStaticDamage(DAMAGE);
            // With block destruction and fire turned off, the blast only hurts entities and leaves
            // the world unchanged.
            explosion.setDestroyBlocks(false);
            explosion.setFireAfterExplosion(false);
            explosion.doExplosion();
        }
        // Placed outside the server check, so both sides start the same cooldown for each use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
