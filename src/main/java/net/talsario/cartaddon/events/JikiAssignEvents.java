/*
 * Pushes living entities that share an assignment owner toward or away from each other on the
 * server side. On each living update of an entity whose assignment is active, it spawns the
 * attract effect every tenth tick. It then gathers the other active entities near it that have the
 * same owner UUID and gives each pair equal and opposite horizontal pushes. Opposite poles
 * attract, matching poles repel, and the push grows as the pair gets closer.
 */
package net.talsario.cartaddon.events;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.jikiextra.JikiAssignHelper;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class JikiAssignEvents {

    private static final double INTERACT_RADIUS = 5.0D;
    private static final double ATTRACT_STRENGTH = 0.35D;
    private static final double REPEL_STRENGTH = 0.45D;
    private static final int PARTICLE_INTERVAL_TICKS = 10;

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
    {
        LivingEntity entity = event.getEntityLiving();
        // Stops for a null entity or world, or when the world's field_72995_K flag is set.
        if (entity == null || entity.field_70170_p == null || entity.field_70170_p.field_72995_K) {
            return;
        }

        if (!JikiAssignHelper.isAssignActive(entity)) {
            return;
        }

        // The effect fires when field_70173_aa is a multiple of 10. It runs before the owner
        // check, so an active entity with no owner UUID still shows it.
        if ((entity.field_70173_aa % PARTICLE_INTERVAL_TICKS) == 0) {
            JikiHelper.spawnAttractEffect(entity);
        }

        UUID ownerUuid = JikiAssignHelper.getAssignOwnerUuid(entity);
        if (ownerUuid == null) {
            return;
        }

        // The box is the entity's bounding box grown by 5, so it can hold entities farther than 5
        // away; the distance check below drops those.
        AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(INTERACT_RADIUS);
        List<LivingEntity> nearby = entity.field_70170_p.func_175647_a(LivingEntity.class, box, other ->
                other != entity
                        && JikiAssignHelper.isAssignActive(other)
                        && ownerUuid.equals(JikiAssignHelper.getAssignOwnerUuid(other)));

        for (LivingEntity other : nearby) {

            // Each pair is handled once, by the entity with the lower id
            if (entity.func_145782_y() >= other.func_145782_y()) {
                continue;
            }

            int pole1 = JikiAssignHelper.getPole(entity);
            int pole2 = JikiAssignHelper.getPole(other);
            boolean samePole = (pole1 == pole2);

            boolean attract = !samePole;

            Vector3d delta = other.func_213303_ch().func_178788_d(entity.func_213303_ch());
            double dist = delta.func_72433_c();
            // Pairs under 0.001 apart get no push, and neither do entities past INTERACT_RADIUS
            // that only fell inside the box.
            if (dist < 0.001D || dist > INTERACT_RADIUS) {
                continue;
            }

            Vector3d dir = delta.func_72432_b();

            double closeness = (INTERACT_RADIUS - dist) / INTERACT_RADIUS;
            double base = attract ? ATTRACT_STRENGTH : REPEL_STRENGTH;
            // Strength runs from 35% of base at the edge of the radius to the full base at zero
            // distance. For example, attracting at dist 2 gives closeness 0.6 and 0.35 * (0.35 +
            // 0.39) = 0.259.
            double strength = base * (0.35D + 0.65D * closeness);

            Vector3d knockEntity;
            Vector3d knockOther;

            // Both pushes come from the same dir with opposite signs, so each pair always gets
            // equal and opposite pushes; repelling only swaps which side gets the minus.
            if (attract) {
                knockEntity = dir.func_186678_a(strength);
                knockOther = dir.func_186678_a(-strength);
            } else {
                knockEntity = dir.func_186678_a(-strength);
                knockOther = dir.func_186678_a(strength);
            }

            Vector3d motionEnt = entity.func_213322_ci();
            Vector3d motionOther = other.func_213322_ci();

            // Only the first and third components get the push; the second component of the
            // current motion is passed through unchanged.
            AbilityHelper.setDeltaMovement(entity,
                    motionEnt.field_72450_a + knockEntity.field_72450_a,
                    motionEnt.field_72448_b,
                    motionEnt.field_72449_c + knockEntity.field_72449_c);

            AbilityHelper.setDeltaMovement(other,
                    motionOther.field_72450_a + knockOther.field_72450_a,
                    motionOther.field_72448_b,
                    motionOther.field_72449_c + knockOther.field_72449_c);

            entity.field_70143_R = 0;
            other.field_70143_R = 0;
        }
    }

}
