/*
 * A charged stone-spike ability with two modes, chosen through the alt-mode component. Using it
 * starts a 10 charge. Each charge tick either fixes one target point on the ground surface at the
 * user's ray-trace hit (CHARLESTONE) or marks every nearby enemy with particles (STONE_SKEWER),
 * and in both modes it reapplies a short effect to the user. When the charge ends, a
 * CharlestoneProjectile pillar is spawned six blocks below the chosen point, or below each enemy,
 * and shot upward. Then the cooldown starts and the stored point is cleared. targetPos is the
 * state carried from the tick handler to the end handler.
 */
package net.talsario.cartaddon.abilities.ishi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
import net.talsario.cartaddon.entities.projectiles.ishi.CharlestoneProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CharlestoneAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "charlestone", new Pair[]{
                                                        ImmutablePair.of("The user summons a spike of stone", null)});
    private static final int COOLDOWN = 160;
    private static final int CHARGE_TIME = 10;
    
    public static final AbilityCore<CharlestoneAbility> INSTANCE = (new AbilityCore.Builder<CharlestoneAbility>("Charlestone", AbilityCategory.DEVIL_FRUITS, CharlestoneAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),  ChargeComponent.getTooltip(CHARGE_TIME))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final ChargeComponent chargeComponent;
    private final ProjectileComponent projectileComponent;
    /**
     * The landing point chosen on the first CHARLESTONE charge tick and read by endChargeEvent.
     * Null means no point has been chosen for the current charge, and it is reset to null after
     * every release.
     */
    private Vector3d targetPos;
    private final AltModeComponent<Mode> altModeComponent;
    private final RangeComponent rangeComponent;

    public CharlestoneAbility(AbilityCore<CharlestoneAbility> core) {
        super(core);
        super.isNew = true;
        this.rangeComponent = new RangeComponent(this);
        // The mode starts as CHARLESTONE, and switchNormal and switchKatachi change it.
        this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.CHARLESTONE, true);
        // The projectile component calls createProjectile to build each pillar, so every pillar is
        // a new CharlestoneProjectile with the user as its owner.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.chargeComponent = (new ChargeComponent(this))
                .addStartEvent(this::startChargeEvent)
                .addTickEvent(this::duringChargeEvent)
                .addEndEvent(this::endChargeEvent);
        this.addComponents(new AbilityComponent[]{this.projectileComponent, this.chargeComponent, this.altModeComponent});

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity user, IAbility iAbility) {
        // Using the ability only starts charging. All of its effects come from the charge tick and
        // end handlers.
        this.chargeComponent.startCharging(user, (float) CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity user, IAbility iAbility) {

    }

    private void duringChargeEvent(LivingEntity user, IAbility iAbility) {
        
        if(this.altModeComponent.isMode(Mode.CHARLESTONE)) {
            // Only the first tick picks the point, so turning during the charge does not move the
            // spike.
            if(targetPos == null) {
            RayTraceResult mop = WyHelper.rayTraceBlocksAndEntities(user);
            double i = mop.func_216347_e().field_72450_a;
            double k = mop.func_216347_e().field_72449_c;
            // The ray-trace hit's x and z are kept, but y is replaced by the world-surface height
            // of that column. A hit on a wall or in the air therefore still puts the spike on the
            // ground. For example, a hit at (10.7, 70.2, -3.2) looks up column (10, -4).
            int y = user.field_70170_p.func_201676_a(Heightmap.Type.WORLD_SURFACE, (int)Math.floor(i), (int)Math.floor(k));
            targetPos = new Vector3d(i, y, k);
                // The marker particle is spawned only when not on the client side, and only once
                // per charge because it sits inside the null check.
                if (!user.field_70170_p.field_72995_K) {
                    WyHelper.spawnParticleEffect(CartParticleEffects.TAKT_EMERGENCE_IDLE.get(), user, targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c);
                }
            }
        } else {
            // Skewer mode fetches the enemy list again on every tick, so the particles follow
            // enemies as they move and mark any newcomers.
            for (LivingEntity entity : WyHelper.getNearbyLiving(user.func_213303_ch(), user.field_70170_p, 20.0D, 4.5D, 20.0D, ModEntityPredicates.getEnemyFactions(user))) {
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();
                WyHelper.spawnParticleEffect(CartParticleEffects.TAKT_EMERGENCE_IDLE.get(), user, x, y, z);
            }
        }
        // The effect lasts 2 ticks and is reapplied on every charge tick in both modes, so it runs
        // out shortly after charging stops.
        user.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
    }

    private void endChargeEvent(LivingEntity user, IAbility iAbility) {
        if(this.altModeComponent.isMode(Mode.STONE_SKEWER)) {
            // The enemy list is fetched again at release. A pillar goes under each enemy in the
            // area at that moment, whether or not it was marked during the charge.
            for (LivingEntity entity : WyHelper.getNearbyLiving(user.func_213303_ch(), user.field_70170_p, 20.0D, 4.5D, 20.0D, ModEntityPredicates.getEnemyFactions(user))) {
                
                double x = entity.func_226277_ct_();
                double y = entity.func_226278_cu_();
                double z = entity.func_226281_cx_();

                // The pillar starts below the target and is shot straight up
                CharlestoneProjectile pillar = (CharlestoneProjectile) this.projectileComponent.getNewProjectile(user);
                // The pillar is placed six blocks below the target's feet so that it rises out of
                // the ground into them.
                pillar.func_70012_b(x, y-6, z, 0, 0);
                // The direction (0, 0.7, 0) points straight up, and with speed 1.4 and zero spread
                // the pillar moves vertically.
                pillar.func_70186_c(0, 0.7, 0, 1.4F, 0.0F);
                user.field_70170_p.func_217376_c(pillar);
            }
        } 
        else {
            CharlestoneProjectile pillar = (CharlestoneProjectile) this.projectileComponent.getNewProjectile(user);
                // This is the same launch as in skewer mode, but there is only one pillar, and it
                // starts 6 below the surface point chosen during charging.
                pillar.func_70012_b(targetPos.field_72450_a, targetPos.field_72448_b-6, targetPos.field_72449_c, 0, 0);
                pillar.func_70186_c(0, 0.7, 0, 1.4F, 0.0F);
                user.field_70170_p.func_217376_c(pillar);
        }
        
        // The cooldown and the reset follow both branches, so the next charge picks a new target
        // point.
        this.cooldownComponent.startCooldown(user, COOLDOWN);
        targetPos = null;
    
    }

    private CharlestoneProjectile createProjectile(LivingEntity user) {
        return new CharlestoneProjectile(user.field_70170_p, user);
    }

    public void switchNormal(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.CHARLESTONE);
    }

    public void switchKatachi(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.STONE_SKEWER);
    }

    /**
     * CHARLESTONE aims one spike at the ray-traced point, and STONE_SKEWER sends one under each
     * nearby enemy.
     */
    public static enum Mode {
        CHARLESTONE,
        STONE_SKEWER;
    }
}
