/*
 * Fires a one-shot forward gust on the server for player casters. It draws a streak of cloud
 * particles and collects living entities within 14 blocks. It damages and knocks back those that
 * lie inside a forward cone and pass a visibility check. After that it drains one stack tied to
 * CoolBallReworkAbility and starts a 10-second cooldown. The DealDamageComponent built in the
 * constructor is the one onUse uses for every hit.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.tempos;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.abilities.CoolBallReworkAbility;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GustSwordReworkAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "gust_sword",
            (Pair<String,?>[]) new Pair[]{ Pair.of(
                    "Unleashes a massive gust forward, blasting everything in front of the user back and dealing damage.",
                    null
            ) }
    );

    /**
     * COOLDOWN_TICKS is a compile-time constant, so the builder can read it even though it is
     * declared further down.
     */
    public static final AbilityCore<GustSwordReworkAbility> INSTANCE = new AbilityCore.Builder<>(
            "Gust Sword",
            AbilityCategory.STYLE,
            GustSwordReworkAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(GustSwordReworkAbility.COOLDOWN_TICKS))
            .setSourceElement(SourceElement.AIR)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setUnlockCheck(entity -> true)
            .build();

    /**
     * 200 ticks, or 10 seconds, started at the end of each server-side player use.
     */
    private static final int COOLDOWN_TICKS = 10 * 20; // 10 sec
    private static final float DAMAGE = 15.0F;
    private static final double RANGE = 14.0D;
    /**
     * Lowest dot product allowed between look and the unit direction to a target; 0.35 lets in
     * targets up to about 69.5 degrees off the look (acos 0.35).
     */
    private static final double CONE_DOT = 0.35D;     // forward cone
    private static final double KNOCKBACK_FORCE = 2.4D;
    /**
     * Added to the y of the push after the horizontal force is applied, so even a level look lifts
     * targets.
     */
    private static final double KNOCKBACK_UP = 0.35D; // slight launch
    private static final int PARTICLE_STEPS = 18;

    private final DealDamageComponent dealDamageComponent;

    public GustSwordReworkAbility(AbilityCore<GustSwordReworkAbility> core) {
        super(core);
        this.isNew = true;

        this.dealDamageComponent = new DealDamageComponent(this);
        this.addComponents(dealDamageComponent);

        this.addUseEvent(this::onUse);

        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        // Use is gated on requiresStacks(0, 1, 0); onUse later drains one stack through
        // drainStacksSafe.
        this.addCanUseCheck(AOWReworkEvents.requiresStacks(0, 1, 0));
    }

    private void onUse(LivingEntity caster, IAbility ability) {
        // Particles, hits, stack drain and cooldown all run only on the server.
        if (caster.field_70170_p.field_72995_K) return; // server authoritative

        // Non-player casters return here with no effect, no drain and no cooldown.
        if (!(caster instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) caster;

        // FX: a long particle streak
        spawnGustParticles((ServerWorld) player.field_70170_p, player);

        // Hit: everything in a forward cone
        Vector3d look = player.func_70040_Z().func_72432_b();
        Vector3d origin = player.func_213303_ch().func_72441_c(0, player.func_70047_e() * 0.6D, 0);

        // Candidates are all living entities within a 14-block radius of the player's position,
        // with the player left out; the cone test below narrows them.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(
                player.func_213303_ch(),
                player.field_70170_p,
                RANGE,
                t -> t != player
        );

        for (LivingEntity target : targets) {
            // The offset is normalized, so the dot test depends only on angle: a target 13 blocks
            // away passes as easily as one 2 blocks away.
            Vector3d toTarget = target.func_213303_ch().func_178788_d(player.func_213303_ch());
            Vector3d toNorm = toTarget.func_72432_b();

            // A target must be inside the cone and also pass func_70685_l against the player to be
            // hit.
            if (toNorm.func_72430_b(look) >= CONE_DOT && player.func_70685_l(target)) {
                // Deal damage using the component
                dealDamageComponent.hurtTarget(player, target, DAMAGE);

                // Shove targets back in the look direction
                Vector3d push = look.func_186678_a(KNOCKBACK_FORCE).func_72441_c(0, KNOCKBACK_UP, 0);
                // The push is added to the target's current motion, not set in its place; a level
                // look of (1, 0, 0) adds (2.4, 0.35, 0).
                target.func_213317_d(target.func_213322_ci().func_178787_e(push));
                target.field_70160_al = true;
                target.field_70143_R = 0;
            }
        }

        // One stack is drained after the sweep even when nothing was hit.
        AOWReworkEvents.drainStacksSafe(player, CoolBallReworkAbility.INSTANCE, 1);

        // Cooldown
        cooldownComponent.startCooldown(player, (float) COOLDOWN_TICKS);
    }

    private void spawnGustParticles(ServerWorld world, PlayerEntity player) {
        // Cloud bursts going forward
        Vector3d look = player.func_70040_Z().func_72432_b();
        Vector3d start = player.func_213303_ch().func_72441_c(0, player.func_70047_e() * 0.7D, 0);

        // 18 bursts spaced 0.65 apart reach from 0.65 to 11.7 along look from start, short of the
        // 14-block hit radius.
        for (int i = 1; i <= PARTICLE_STEPS; i++) {
            double step = i * 0.65D; // spacing
            Vector3d p = start.func_178787_e(look.func_186678_a(step));
            world.func_195598_a(
                    ParticleTypes.field_197613_f,
                    p.field_72450_a, p.field_72448_b, p.field_72449_c,
                    6,          // count per burst
                    0.20D, 0.12D, 0.20D, // spread
                    0.02D       // speed
            );
        }
    }
}
