/*
 * Runs a held weather technique: using it starts a hold of HOLD_TIME ticks, and on the hold's
 * first tick a TornadoEntity is spawned two blocks ahead of the caster and pushed along a flat
 * direction. On each later tick the tornado is moved along its x/z motion, and any living entity
 * in its box other than the caster takes damage. When the tornado is gone the hold is stopped.
 * When the hold ends, a tornado that is still present is removed and the cooldown starts. The proj
 * field carries the tornado from the start handler, through the tick handler, to the end handler.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.tempos;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.TornadoEntity;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class CycloneTempoReworkAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "cyclone_tempo",
            (Pair<String,?>[]) new Pair[]{ Pair.of("The user launches a compressed sandstorm at the opponent, which sends them flying.", null) }
    );

    /**
     * 320 ticks is the noted 16 seconds at 20 ticks per second; it is started only in
     * endContinuityEvent, so it counts from the end of the hold, not from the press.
     */
    private static final int COOLDOWN = 32 * 10; // 16 sec
    /**
     * Hold length in ticks that useEvent passes to triggerContinuity.
     */
    private static final int HOLD_TIME = 5 * 20; // 5 sec

    public static final AbilityCore<CycloneTempoReworkAbility> INSTANCE = new AbilityCore.Builder<>(
            "Cyclone Tempo",
            AbilityCategory.STYLE,
            CycloneTempoReworkAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip((float) COOLDOWN),
                    ContinuousComponent.getTooltip(120.0F)
            )
            .setUnlockCheck(entity -> true)
            .build();

    private final ContinuousComponent continuityComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    /**
     * Tornado for the current hold; it is nulled at start, created on the first tick and read by
     * endContinuityEvent.
     */
    private TornadoEntity proj = null;

    public CycloneTempoReworkAbility(AbilityCore<CycloneTempoReworkAbility> core) {
        super(core);
        this.isNew = true;

        // All three checks must pass before useEvent runs: on ground, ClimaTact, and a WINDY
        // weather cloud.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);

        this.addComponents(continuityComponent);
        this.addUseEvent(this::useEvent);

        this.addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        this.addCanUseCheck(AOWReworkEvents.requiresWeather(WeatherCloudReworkEntity.CloudForm.WINDY));
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuityComponent.triggerContinuity(entity, (float) HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing the reference here makes the first tick spawn a new tornado instead of reusing
        // one from an earlier hold.
        this.proj = null;
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        if (this.proj == null) {
            this.proj = new TornadoEntity(entity.field_70170_p, entity);
            this.proj.setMaxLife(300);
            this.proj.setSize(10);
            this.proj.setSpeed(2);

            Vector3d look = entity.func_70040_Z().func_72432_b();
            // The y part of look is zeroed before func_72432_b, so the tornado starts and travels
            // level; a look of (0.6, -0.8, 0) keeps only (0.6, 0, 0) before that call.
            Vector3d horizontal = new Vector3d(look.field_72450_a, 0, look.field_72449_c).func_72432_b();
            // Spawn point is the caster's position plus two lengths of horizontal along the ground
            // plane.
            Vector3d startPos = entity.func_213303_ch().func_178787_e(horizontal.func_186678_a(2));

            this.proj.func_70107_b(startPos.field_72450_a, startPos.field_72448_b, startPos.field_72449_c);
            this.proj.func_213317_d(horizontal.func_186678_a(1.5D));
            entity.field_70170_p.func_217376_c(this.proj);
        }

        if (this.proj != null && this.proj.func_70089_S()) {
            Vector3d move = this.proj.func_213322_ci();
            // On top of the entity's own movement, the tornado is shifted each tick by its x/z
            // motion (horizontal times 1.5) while its y is kept; a pure east direction adds 1.5
            // blocks of x per tick.
            this.proj.func_70107_b(
                    this.proj.func_226277_ct_() + move.field_72450_a,
                    this.proj.func_226278_cu_(),
                    this.proj.func_226281_cx_() + move.field_72449_c
            );
            // Every LivingEntity inside the tornado's box except the caster takes 15 ability
            // damage, and this repeats on each tick of the hold.
            entity.field_70170_p.func_217357_a(LivingEntity.class, this.proj.func_174813_aQ()).forEach(target -> {
                if (target != entity) {
                    target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 15F);
                }
            });
        } else {
            // Once func_70089_S fails, the hold is stopped at once instead of running out
            // HOLD_TIME.
            continuityComponent.stopContinuity(entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Only a tornado that is still present is removed. The cooldown starts whether or not a
        // tornado was spawned.
        if (this.proj != null && this.proj.func_70089_S()) {
            this.proj.func_70106_y();
        }
        cooldownComponent.startCooldown(entity, (float) COOLDOWN);
    }

}
