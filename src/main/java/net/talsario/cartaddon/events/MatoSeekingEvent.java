/*
 * Turns listed projectile types into homing shots for owners who have the mark ability equipped.
 * At the end of each server world tick it walks the world's entities and keeps those of a
 * whitelisted projectile type whose owner is a living entity with MarkAbility equipped. For each
 * one it looks for the nearest living entity carrying the MARKED effect within 100 blocks. That
 * projectile's velocity is re-aimed at the target with a little random jitter, and its two
 * rotation fields are set to match. Ability projectiles also get their impact handler wrapped, so
 * that a hit on the target removes them.
 */
package net.talsario.cartaddon.events;

import java.io.Serializable;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.abilities.mato.MarkAbility;
import net.talsario.cartaddon.entities.projectiles.brawlerextra.QueenPunchProjectile;
import net.talsario.cartaddon.entities.projectiles.castlebreaker.CartKingPunchProjectile;
import net.talsario.cartaddon.entities.projectiles.lunarian.AndonProjectile;
import net.talsario.cartaddon.entities.projectiles.lunarian.FlamingSlashProjectile;
import net.talsario.cartaddon.entities.projectiles.lunarian.KaryudonProjectile;
import net.talsario.cartaddon.entities.projectiles.lunarian.OmoriKayrudonProjectile;
import net.talsario.cartaddon.entities.projectiles.nitoryu.NanahyakunijuPoundHoProjectile;
import net.talsario.cartaddon.entities.projectiles.santoryu.HyakuhachiProjectile;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedSanbyakurokujuPoundHoProjectile;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.ReworkedYakkodoriProjectile;
import net.talsario.cartaddon.entities.projectiles.twinbarrel.DangiriganNormalBulletProjectile;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.ThrowingWeaponEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.GustSwordProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.CoupDeVentProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.FreshFireProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.StrongRightProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalLunaProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalShowerProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.AxeDialProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.CannonBallProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.MilkyDialProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MizuShuryudanProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.MizuTaihoProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.UchimizuProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.YarinamiProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.rokushiki.RankyakuProjectile;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MatoSeekingEvent {

    /**
     * RADIUS is the half-width of the search box. TURN is the share of each tick's new velocity
     * taken from the aim direction. SPEED is both the aimed speed and the cap on the result.
     */
    private static final double RADIUS = 100.0D;
    private static final double TURN = 0.45D;
    private static final double SPEED = 1.9D;

    private MatoSeekingEvent() {}

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Runs once per tick in the END phase and only for ServerWorld instances, so client worlds
        // never steer projectiles.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;

        ServerWorld world = (ServerWorld) event.world;

        for (Entity ent : world.func_241136_z_()) {
            // The type and func_70089_S checks run first; the owner and ability lookups only run
            // for listed projectiles.
            if (!isProjectile(ent)) continue;
            if (!ent.func_70089_S()) continue;

            LivingEntity owner = getOwner(ent);
            if (owner == null) continue;
            if (!isMatoUser(owner)) continue;

            // The target is chosen again every tick, so a projectile switches to whichever marked
            // entity is nearest at that moment.
            LivingEntity target = findNearestMarked(world, ent, RADIUS);
            if (target == null) continue;

            Vector3d pos = ent.func_213303_ch();
            Vector3d to = target.func_174824_e(1.0F).func_178788_d(pos);
            // Each jitter component is uniform in [-0.2, 0.2), so the aim point around the
            // target's func_174824_e(1.0F) shifts slightly every tick.
            double jitterX = (ent.field_70170_p.field_73012_v.nextDouble() - 0.5D) * 0.4D;
            double jitterY = (ent.field_70170_p.field_73012_v.nextDouble() - 0.5D) * 0.4D;
            double jitterZ = (ent.field_70170_p.field_73012_v.nextDouble() - 0.5D) * 0.4D;
            to = to.func_72441_c(jitterX, jitterY, jitterZ);
            // When func_189985_c of the offset is under 1.0E-6, the projectile keeps its velocity
            // this tick.
            if (to.func_189985_c() < 1.0E-6D) continue;

            Vector3d desired = to.func_72432_b().func_186678_a(SPEED);
            Vector3d current = ent.func_213322_ci();

            // Steer the current velocity partway toward the target, capped at SPEED
            Vector3d blended = current.func_186678_a(1.0D - TURN).func_178787_e(desired.func_186678_a(TURN));
            double len = blended.func_72433_c();
            // Only a blend faster than SPEED is rescaled. For example, current (3, 0, 0) with
            // desired (1.9, 0, 0) blends to length 2.505 and is scaled by 1.9 / 2.505 back to 1.9.
            // Slower blends keep their length, so a slow projectile aimed straight at its target
            // gains speed over several ticks toward 1.9.
            if (len > SPEED && len > 1.0E-6D) blended = blended.func_186678_a(SPEED / len);

            ent.func_213317_d(blended);

            // The first rotation field is the func_181159_b angle of the third and first velocity
            // components, turned into degrees and offset by 90. The next line computes the second
            // field from the second component against the horizontal length.
            ent.field_70177_z = (float) (MathHelper.func_181159_b(blended.field_72449_c, blended.field_72450_a) * (180.0D / Math.PI)) + 90.0F;
            ent.field_70125_A = (float) (MathHelper.func_181159_b(blended.field_72448_b, Math.sqrt(blended.field_72450_a * blended.field_72450_a + blended.field_72449_c * blended.field_72449_c)) * (180.0D / Math.PI));

            // Wraps the impact handler every tick. The new handler first runs the one it wraps, so
            // the projectile's own impact still happens once per hit, then removes the projectile
            // when it hits the target chosen on this tick (or, through the wrapped handlers, on an
            // earlier tick). The intersection cast makes the lambda Serializable as well.
            if (ent instanceof AbilityProjectileEntity) {
                // The chain grows by one wrapper for every tick the projectile is steered, so one
                // steered for 40 ticks carries 40 nested handlers, each checking the target of its
                // own tick.
                AbilityProjectileEntity.IOnEntityImpact impact = ((AbilityProjectileEntity) ent).onEntityImpactEvent;
                ((AbilityProjectileEntity) ent).onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) hit -> {
                    impact.onImpact(hit);
                    if (hit == target) ent.func_70106_y();
                };
            }
        }
    }

    /**
     * A projectile qualifies when it is an instance of any listed type, subclasses included. A new
     * type added here only homes if getOwner can also read a living owner from it.
     */
    private static boolean isProjectile(Entity entity) {
        return entity instanceof ThrowingWeaponEntity
                ||  entity instanceof ArrowEntity
                ||  entity instanceof CannonBallProjectile
                ||  entity instanceof YarinamiProjectile
                ||  entity instanceof MizuShuryudanProjectile
                ||  entity instanceof MizuTaihoProjectile
                ||  entity instanceof UchimizuProjectile
                ||  entity instanceof ReworkedSanbyakurokujuPoundHoProjectile
                ||  entity instanceof ReworkedYakkodoriProjectile
                ||  entity instanceof GustSwordProjectile
                ||  entity instanceof QueenPunchProjectile
                ||  entity instanceof CartKingPunchProjectile
                ||  entity instanceof RankyakuProjectile
                ||  entity instanceof AxeDialProjectile
                ||  entity instanceof StrongRightProjectile
                ||  entity instanceof CoupDeVentProjectile
                ||  entity instanceof FreshFireProjectile
                ||  entity instanceof ElectricalShowerProjectile
                ||  entity instanceof ElectricalLunaProjectile
                ||  entity instanceof KaryudonProjectile
                ||  entity instanceof FlamingSlashProjectile
                ||  entity instanceof OmoriKayrudonProjectile
                ||  entity instanceof AndonProjectile
                ||  entity instanceof MilkyDialProjectile
                ||  entity instanceof HyakuhachiProjectile
                ||  entity instanceof NanahyakunijuPoundHoProjectile
                ||  entity instanceof DangiriganNormalBulletProjectile;
    }

    /**
     * Returns the entity nearest to from by squared distance, among those for which func_70089_S
     * holds, func_175149_v does not, and the MARKED effect is present; returns null when none
     * qualify. The search area is from's bounding box grown by range on every axis, a box rather
     * than a sphere, so an entity in a corner can be farther than range. On equal distances the
     * first entity in list order is kept.
     */
    private static LivingEntity findNearestMarked(ServerWorld world, Entity from, double range) {
        AxisAlignedBB box = from.func_174813_aQ().func_72314_b(range, range, range);
        List<LivingEntity> list = world.func_175647_a(LivingEntity.class, box, e ->
                e.func_70089_S()
                        && !e.func_175149_v()
                        && e.func_70644_a(CartEffects.MARKED.get())
        );

        double best = Double.MAX_VALUE;
        LivingEntity bestTarget = null;

        for (LivingEntity e : list) {
            double dsq = e.func_70068_e(from);
            if (dsq < best) {
                best = dsq;
                bestTarget = e;
            }
        }
        return bestTarget;
    }

    /**
     * True exactly when getEquippedAbility returns a non-null MarkAbility from the entity's
     * ability data; a null entity gives false.
     */
    private static boolean isMatoUser(LivingEntity e) {
        if (e == null) return false;
        IAbilityData abilityProps = AbilityDataCapability.get(e);
        MarkAbility markAbility = abilityProps.getEquippedAbility(MarkAbility.INSTANCE);
        if (markAbility == null) {
            return false;
        }
        return true;
    }

    /**
     * Tries the owner accessors in a fixed order: ProjectileEntity, AbstractArrowEntity,
     * ThrowableEntity, then AbilityProjectileEntity. It returns the first result that is a
     * LivingEntity, and a type that matches several branches is tried by each in turn. Any
     * Throwable ends the search with null, as does a missing or non-living owner, and either way
     * the caller skips the projectile.
     */
    private static LivingEntity getOwner(Entity ent) {
        try {
            if (ent instanceof ProjectileEntity) {
                Entity o = ((ProjectileEntity) ent).func_234616_v_();
                if (o instanceof LivingEntity) return (LivingEntity) o;
                try {
                    Entity o2 = ((ProjectileEntity) ent).func_234616_v_();
                    if (o2 instanceof LivingEntity) return (LivingEntity) o2;
                } catch (Throwable ignored) { }
            }
            if (ent instanceof AbstractArrowEntity) {
                Entity o = ((AbstractArrowEntity) ent).func_234616_v_();
                if (o instanceof LivingEntity) return (LivingEntity) o;
                try {
                    Entity o2 = ((AbstractArrowEntity) ent).func_234616_v_();
                    if (o2 instanceof LivingEntity) return (LivingEntity) o2;
                } catch (Throwable ignored) { }
            }
            if (ent instanceof ThrowableEntity) {
                Entity o = ((ThrowableEntity) ent).func_234616_v_();
                if (o instanceof LivingEntity) return (LivingEntity) o;
            }
            // For ability projectiles, a null func_234616_v_ falls back to getThrower.
            if (ent instanceof AbilityProjectileEntity) {
                Entity o = ((AbilityProjectileEntity) ent).func_234616_v_();
                if (o == null) {
                    o = ((AbilityProjectileEntity) ent).getThrower();
                }
                if (o instanceof LivingEntity) return (LivingEntity) o;
            }
        } catch (Throwable ignored) { }
        return null;
    }
}
