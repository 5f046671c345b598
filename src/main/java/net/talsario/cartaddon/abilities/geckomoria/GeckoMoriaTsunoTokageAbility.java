/*
 * Aims a shadow pillar at a spot on the ground and fires it upward from below. Use starts a
 * 10-tick charge. On its first charge tick the ability ray-traces up to 64 from the user and
 * stores the hit's x and z with the world-surface height of that column. Each charge tick then
 * shows particles there and pins the user in place. When the charge ends, a pillar spawns under
 * that spot and shoots upward, the cooldown starts and the stored target is cleared for the next
 * use.
 */
package net.talsario.cartaddon.abilities.geckomoria;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.gen.Heightmap;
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
import xyz.pixelatedw.mineminenomi.entities.projectiles.kage.TsunoTokagePillarEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GeckoMoriaTsunoTokageAbility extends Ability
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "tsuno_tokage",
			ImmutablePair.of("The user creates a lizard-like shadow under his opponent, which pierces them from below", null));
	/**
	 * Used both for the tooltip and for the cooldown started at the end of the charge.
	 */
	private static final float COOLDOWN = 200;

	public static final AbilityCore<GeckoMoriaTsunoTokageAbility> INSTANCE = new AbilityCore.Builder<>("Gecko Moria Tsuno Tokage",
			AbilityCategory.DEVIL_FRUITS, GeckoMoriaTsunoTokageAbility::new)
					.addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
					.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
					.setSourceHakiNature(SourceHakiNature.IMBUING).build();

	private final ProjectileComponent projectileComponent;
	private final ChargeComponent chargeComponent;

	/**
	 * Null means no target has been chosen yet. It is filled on the first charge tick or by
	 * setTargetPos, and reset at the end of each charge.
	 */
	private Vector3d targetPos;

	public GeckoMoriaTsunoTokageAbility(AbilityCore<GeckoMoriaTsunoTokageAbility> core)
	{
		super(core);
		this.isNew = true;

		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.chargeComponent = new ChargeComponent(this).addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);

		this.addComponents(this.projectileComponent, this.chargeComponent);

		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		this.chargeComponent.startCharging(entity, 10);
	}

	private void duringChargeEvent(LivingEntity entity, IAbility ability)
	{
		// Aiming happens only once per charge, so the target stays fixed even if the user turns
		// while charging.
		if (this.targetPos == null)
		{
			RayTraceResult trace = WyHelper.rayTraceBlocksAndEntities(entity, 64);
			double x = trace.func_216347_e().field_72450_a;
			double z = trace.func_216347_e().field_72449_c;
			// The coordinates are floored, so x = -3.7 reads column -4.
			int y = entity.field_70170_p.func_201676_a(Heightmap.Type.WORLD_SURFACE, (int) Math.floor(x), (int) Math.floor(z));

			// The height comes from the heightmap, not the hit point, so a trace that hits an
			// entity or a wall still targets the top of the ground column.
			this.targetPos = new Vector3d(x, y, z);
		}

		if (!entity.field_70170_p.field_72995_K)
		{
			WyHelper.spawnParticleEffect(CartParticleEffects.TSUNO_TOKAGE.get(), entity, this.targetPos.field_72450_a, this.targetPos.field_72448_b, this.targetPos.field_72449_c);
		}

		// The effect lasts 2 ticks and is renewed every charge tick, so the user can move again
		// right after the charge stops.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1, false, false));
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			// The pillar starts below the surface and is shot upwards through the target
			TsunoTokagePillarEntity proj = (TsunoTokagePillarEntity) this.projectileComponent.getNewProjectile(entity);
			// Six blocks below the target, so the pillar rises out of the ground rather than
			// appearing at the surface.
			proj.func_70012_b(this.targetPos.field_72450_a, this.targetPos.field_72448_b - 6, this.targetPos.field_72449_c, 0F, 0F);
			// Direction is straight up, at speed 1.4 with no spread.
			proj.func_70186_c(0, 0.7, 0, 1.4F, 0);

			entity.field_70170_p.func_217376_c(proj);
		}

		// Runs on both client and server, unlike the spawn above.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		this.targetPos = null;
	}

	/**
	 * A target set here before the charge ticks skips the ray trace entirely.
	 */
	public void setTargetPos(Vector3d vec)
	{
		this.targetPos = vec;
	}

	private TsunoTokagePillarEntity createProjectile(LivingEntity entity)
	{
		TsunoTokagePillarEntity proj = new TsunoTokagePillarEntity(entity.field_70170_p, entity);
		// Every pillar from this ability deals a fixed 60 damage.
		proj.setDamage(60);
		return proj;
	}
}
