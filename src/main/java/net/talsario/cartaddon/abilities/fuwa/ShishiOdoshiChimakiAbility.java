/*
 * Defines a held ability that picks the nearest enemy-faction target, rings it with five tornadoes
 * and pulls them in for up to 100 ticks. The start event chooses the target and fills the
 * tornadoes array. Each tick steers every live tornado toward the target and hurts the target once
 * per live tornado. The end event removes the surviving tornadoes and starts the 500-tick
 * cooldown. The hold stops early when no target is found or the target dies.
 */
package net.talsario.cartaddon.abilities.fuwa;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShishiOdoshiChimakiAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shi_shi_odoshi_chimaki", 
    new Pair[]{ImmutablePair.of("The user summons 5 tornadoes that close in on the nearest target, stunning and damaging them.", null)}); 
    
    private static final int COOLDOWN = 500;
    public static final AbilityCore<ShishiOdoshiChimakiAbility> INSTANCE = new AbilityCore.Builder<ShishiOdoshiChimakiAbility>("Shi Shi Odoshi Chimaki", AbilityCategory.DEVIL_FRUITS, ShishiOdoshiChimakiAbility::new)
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE
    , CooldownComponent.getTooltip(COOLDOWN),ContinuousComponent.getTooltip(100))
    .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
        .addStartEvent(this::startEvent)
        .addTickEvent(this::tickEvent)
        .addEndEvent(this::endEvent);

    /**
     * Chosen once per use in startEvent, so the tornadoes keep homing on this entity even if a
     * closer one appears later.
     */
    private LivingEntity target;
    /**
     * Reused across uses. Entries left from a previous use stay in the array but are skipped once
     * they are no longer alive.
     */
    private TornadoEntity[] tornadoes = new TornadoEntity[5];

    public ShishiOdoshiChimakiAbility(AbilityCore<ShishiOdoshiChimakiAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, 100);
    }

    private void startEvent(LivingEntity entity, IAbility ability) {
        // Among entities within 25 horizontally and 6 vertically, excluding the caster, the one
        // closest to the caster wins. If none qualify, target stays null.
        target = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 25, 6, 25, ModEntityPredicates.getEnemyFactions(entity))
            .stream().filter(e -> e != entity).min((a, b) -> Double.compare(a.func_70032_d(entity), b.func_70032_d(entity))).orElse(null);
        if (target == null) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // Spawn the tornadoes in a circle around the target
        Vector3d targetPos = target.func_213303_ch();
        for (int i = 0; i < 5; i++) {
            // Spacing the angles 72 degrees apart gives five evenly spaced points. Example: i = 1
            // places a tornado about 1.85 along x and 5.71 along z from the target, 6 blocks away.
            double angle = Math.toRadians(72 * i);
            double radius = 6;
            double x = targetPos.field_72450_a + Math.cos(angle) * radius;
            double z = targetPos.field_72449_c + Math.sin(angle) * radius;
            TornadoEntity tornado = new TornadoEntity(entity.field_70170_p, entity);
            tornado.setMaxLife(120);
            tornado.setSize(10);
            tornado.setSpeed(1.5f);
            // Each tornado spawns at the target's height at that moment and keeps that height
            // while closing in, since the tick never changes y.
            tornado.func_70107_b(x, targetPos.field_72448_b, z);
            entity.field_70170_p.func_217376_c(tornado);
            tornadoes[i] = tornado;
        }
    }

    private void tickEvent(LivingEntity entity, IAbility ability) {
        if (target == null || !target.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        Vector3d targetPos = target.func_213303_ch();
        for (TornadoEntity tornado : tornadoes) {
            if (tornado != null && tornado.func_70089_S()) {
                // The direction is normalized in three dimensions before scaling, but only x and z
                // are applied. The horizontal step is 0.3 when level with the target and shorter
                // when the heights differ.
                Vector3d dir = targetPos.func_178788_d(tornado.func_213303_ch()).func_72432_b().func_186678_a(0.3);
                tornado.func_70107_b(tornado.func_226277_ct_() + dir.field_72450_a, tornado.func_226278_cu_(), tornado.func_226281_cx_() + dir.field_72449_c);
                // Damage and the effect are applied once per live tornado each tick. With five
                // tornadoes alive, that is five 10-damage hits per tick, however far away the
                // tornadoes still are.
                target.func_70097_a(ModDamageSource.causeAbilityDamage(entity, this), 10);
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 4, false, false));
            }
        }
    }

    private void endEvent(LivingEntity entity, IAbility ability) {
        for (TornadoEntity tornado : tornadoes) {
            if (tornado != null && tornado.func_70089_S()) {
                tornado.func_70106_y();
            }
        }
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
