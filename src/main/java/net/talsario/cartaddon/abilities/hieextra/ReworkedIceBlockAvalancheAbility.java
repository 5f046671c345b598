/*
 * Implements a charged ice-ball ability. Using it starts a 160-tick charge, which spawns a
 * projectile 35 blocks above the point the user looks at within 64 blocks. Each tick grows the
 * ball with the charge percentage, and when the charge ends the ball is sent straight down and the
 * 900-tick cooldown starts. The three charge events share the single proj field, so only the most
 * recently spawned ball is tracked and updated.
 */
package net.talsario.cartaddon.abilities.hieextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.hieextra.ReworkedIceBlockAvalancheProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedIceBlockAvalancheAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "reworked_ice_block_avalanche",
                    ImmutablePair.of("Creates a frozen ball that increases in size as it charges. When dropped, does massive damage to those below. (can be dropped early at 25% charge!)", null));

    /**
     * Tick counts, so at 20 ticks per second the cooldown is 45 seconds and a full charge is 8
     * seconds.
     */
    private static final int COOLDOWN = 900;
    private static final int CHARGE_TIME = 160;

    public static final AbilityCore<ReworkedIceBlockAvalancheAbility> INSTANCE = new AbilityCore.Builder<ReworkedIceBlockAvalancheAbility>("Ice Block: Avalanche", AbilityCategory.DEVIL_FRUITS, ReworkedIceBlockAvalancheAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.ICE)
            .setSourceType(SourceType.BLUNT)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The same component drives the charge lifecycle: startChargeEvent when charging begins,
     * tickChargeEvent on every tick, and stopChargeEvent when it ends.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::startChargeEvent).addTickEvent(100, this::tickChargeEvent).addEndEvent(100, this::stopChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    /**
     * Null until the first charge starts; it keeps pointing at the released ball afterwards so the
     * next charge can remove it.
     */
    private ReworkedIceBlockAvalancheProjectile proj;

    public ReworkedIceBlockAvalancheAbility(AbilityCore<ReworkedIceBlockAvalancheAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Repeated uses toggle the charge: a second use before 30 ticks of charging does nothing,
     * while one at tick 40 ends the charge and releases the ball.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TIME);

        // Using the ability again after 30 ticks of charging drops the ball early
        if (this.chargeComponent.getChargeTime() >= 30)
            this.chargeComponent.stopCharging(entity);
    }

    private void startChargeEvent(LivingEntity player, IAbility ability) {
        RayTraceResult ray = WyHelper.rayTraceBlocksAndEntities(player, (double) 64);
        // Removes a ball from an earlier cast that is still in the world, so a new cast never
        // leaves two balls behind.
        removeDuplicate();
        proj = (ReworkedIceBlockAvalancheProjectile) this.projectileComponent.getNewProjectile(player);
        // Place the ball high above the targeted point, motionless while charging
        proj.func_70107_b(ray.func_216347_e().func_82615_a(), ray.func_216347_e().func_82617_b() + 35, ray.func_216347_e().func_82616_c());
        // Zero velocity keeps the ball hovering in place for the whole charge.
        AbilityHelper.setDeltaMovement(proj, 0, 0, 0);
        player.field_70170_p.func_217376_c(proj);
    }
    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        // Runs only on even charge ticks, so particles appear every other tick at the ball's
        // current position.
        if(entity != null && proj != null && this.chargeComponent.getChargeTime() % 2 == 0 ) {
            WyHelper.spawnParticleEffect(ModParticleEffects.ICE_BLOCK_AVALANCHE.get(), entity, proj.func_226277_ct_(), proj.func_226278_cu_(), proj.func_226281_cx_());
        }
        // Passing the charge percentage on every tick is what grows the ball as the charge builds.
        if (proj != null) proj.setChargedAmount(this.chargeComponent.getChargePercentage());
    }
    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        if(proj != null) {
            // Marks the ball as released before it gets a downward velocity of 6 per tick.
            proj.finalized = true;
            AbilityHelper.setDeltaMovement(proj, 0, -6, 0);
            // The cooldown starts only if a ball exists, so ending a charge with no projectile
            // leaves the ability ready to use.
            this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    }
    private void removeDuplicate() {
        if(proj != null && proj.isAddedToWorld()) proj.func_70106_y();
    }
    /**
     * Factory that projectileComponent calls from getNewProjectile, creating the ball in the
     * user's world with the user as owner.
     */
    private ReworkedIceBlockAvalancheProjectile createProjectile(LivingEntity entity) {
        return new ReworkedIceBlockAvalancheProjectile(entity.field_70170_p, entity);
    }

}
