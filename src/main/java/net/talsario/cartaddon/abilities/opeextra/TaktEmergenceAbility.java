/*
 * Charges briefly, then raises a spike projectile from the ground at a spot the user is looking at
 * inside their ROOM. Using the ability starts a charge. Each charge tick checks the ROOM on one
 * side, fixes the target once from a ray trace and the surface heightmap, shows an idle particle
 * there and reapplies a short effect to the user. When charging ends, the projectile is spawned
 * six blocks under the target heading upward, the cooldown starts and targetPos is cleared, since
 * that field is the only state carried between ticks.
 */
package net.talsario.cartaddon.abilities.opeextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
import net.talsario.cartaddon.entities.projectiles.opeextra.TaktEmergenceProjectile;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TaktEmergenceAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "takt_emergence", ImmutablePair.of("The user summons a spike within their ROOM.", null));

    private static final int COOLDOWN = 160;
    private static final int CHARGE_TIME = 10;
    
    public static final AbilityCore<TaktEmergenceAbility> INSTANCE = new AbilityCore.Builder<TaktEmergenceAbility>("Takt Emergence", 
    		AbilityCategory.DEVIL_FRUITS, TaktEmergenceAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(COOLDOWN), 
            		ChargeComponent.getTooltip(CHARGE_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);  
    
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * Stays null outside a charge; set on the first charge tick and cleared in the end event.
     */
    private Vector3d targetPos;

	public TaktEmergenceAbility(AbilityCore<TaktEmergenceAbility> core) {
		super(core);
        super.isNew = true;
        this.addComponents(projectileComponent, chargeComponent);
        this.addCanUseCheck(ReworkedOpeHelper::hasRoomActive);
        this.addUseEvent(this::useEvent);
	}
	
    private void useEvent(LivingEntity entity, IAbility ability) {
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {       	
    	if (!entity.field_70170_p.field_72995_K) {
            // A lost ROOM cancels the charge; the return skips targeting and the effect for that
            // tick.
            if (ReworkedOpeHelper.hasRoomActive(entity, this).isFail()) {
                this.chargeComponent.stopCharging(entity);
                return;
            }
    	}
		
		ReworkedRoomAbility roomAbility = AbilityDataCapability.get(entity).getEquippedAbility(ReworkedRoomAbility.INSTANCE);

		// The target is picked once per charge, on the surface where the user is looking, within the ROOM's range
		if (this.targetPos == null) {
			// The ray trace length is the ROOM size, so the spike cannot be placed beyond the
			// ROOM's reach.
			RayTraceResult rayTrace = WyHelper.rayTraceBlocksAndEntities(entity, roomAbility.getROOMSize());
			double targetX = rayTrace.func_216347_e().field_72450_a;
			double targetZ = rayTrace.func_216347_e().field_72449_c;
			// Flooring before the cast picks the correct column for negative coordinates, e.g.
			// targetX -3.4 gives column -4, where a bare cast would give -3.
			int targetY = entity.field_70170_p.func_201676_a(Heightmap.Type.WORLD_SURFACE, (int) Math.floor(targetX), (int) Math.floor(targetZ));
			targetPos = new Vector3d(targetX, targetY, targetZ);
		}
		
		if (!entity.field_70170_p.field_72995_K) {
			WyHelper.spawnParticleEffect(CartParticleEffects.TAKT_EMERGENCE_IDLE.get(), entity, targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c);
		}
		// Reapplied every charge tick with duration 2 and amplifier 1, so the effect lasts only
		// while charging continues.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// If no charge tick ran, targetPos is still null and no projectile is made, though the
		// cooldown below still starts.
		if (!entity.field_70170_p.field_72995_K && targetPos != null) {
			TaktEmergenceProjectile pillar = (TaktEmergenceProjectile) this.projectileComponent.getNewProjectile(entity);
			// Placed 6 below the surface height, e.g. surface 64 puts the spike at 58, so it
			// begins underground.
			pillar.func_70012_b(targetPos.field_72450_a, targetPos.field_72448_b-6.0D, targetPos.field_72449_c, 0f, 0f);
			// Passes the straight-up vector (0, 0.7, 0) with 1.4F and 0f, so no horizontal
			// component is given.
			pillar.func_70186_c(0D, 0.7D, 0D, 1.4F, 0f);
	        entity.field_70170_p.func_217376_c(pillar);
		}
		
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
		
		// Cleared so the next charge picks a new target instead of reusing this one.
		targetPos = null;
    }
    
    private TaktEmergenceProjectile createProjectile(LivingEntity entity) {
        return new TaktEmergenceProjectile(entity.field_70170_p, entity);
    }
	
}
