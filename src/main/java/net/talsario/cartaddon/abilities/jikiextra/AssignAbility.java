/*
 * Adds a devil fruit ability that tags one living entity in the user's view with a north or south
 * pole for DURATION ticks. The current alt mode picks the pole and the three-stage ray search
 * picks the target. JikiAssignHelper stores the owner, pole and expiry in the target's persistent
 * data, where other code reads them back. The cooldown starts only after a successful assignment,
 * and a chat message is sent only when the user passes the func_225608_bj_ check.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@SuppressWarnings("deprecation")
public class AssignAbility extends Ability 
{
	public enum Mode 
	{
		NORTH, SOUTH
	}
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "assign",
			new Pair[] {ImmutablePair.of("Assign someone either a north or south pole to make them attract or repel from other entities.", null)});
	/**
	 * DURATION is 12 * 50 = 600 and goes to setAssign as durationTicks; COOLDOWN is 5 * 20 = 100.
	 */
	private static final int DURATION = 12 * 50;
	private static final int COOLDOWN = 5 * 20;
	private static final double RANGE = 30D;
	
	public static final AbilityCore<AssignAbility> INSTANCE = new AbilityCore.Builder<AssignAbility>("Assign", AbilityCategory.DEVIL_FRUITS, AssignAbility::new)
            .addAdvancedDescriptionLine((entity, abl) -> new StringTextComponent(
            	"Assign someone either a north or south pole to make them attract or repel from other entities."
            	), 
            AbilityDescriptionLine.NEW_LINE,
		    CooldownComponent.getTooltip(COOLDOWN))
		    .build();
	
	/**
	 * Starts in NORTH; the mode at the moment of use decides the pole.
	 */
	private final AltModeComponent<Mode> altModeComponent = new AltModeComponent<>(this, Mode.class, Mode.NORTH);
	
	public AssignAbility(AbilityCore<AssignAbility> core) {
		super(core);
		this.isNew = true;
	    this.addComponents(this.altModeComponent);
	    
        this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity user, IAbility ability) 
	{
		World level = user.field_70170_p;
		// When this flag is set, the use does nothing: no search, no tag and no cooldown.
		if (level.field_72995_K)
			return;

		LivingEntity target = rayTraceLiving(user, RANGE);

		// A miss or a self hit ends the use without a cooldown, so the user can try again at once.
		if (target == null || target == user) 
		{
			if (user.func_225608_bj_())
				user.func_145747_a(new StringTextComponent("[Assign] No target found."), Util.field_240973_b_);
			return;
		}

		// NORTH maps to POLE_NORTH (0), and any other mode maps to POLE_SOUTH (1).
		int pole = (this.altModeComponent.getCurrentMode() == Mode.NORTH) 
				? JikiAssignHelper.POLE_NORTH 
				: JikiAssignHelper.POLE_SOUTH;

		// Overwrites any earlier assignment on the target, including one by another owner, and
		// restarts its expiry from the current game time.
		JikiAssignHelper.setAssign(target, user, pole, DURATION);
    	JikiHelper.spawnAttractEffect(target);

		if (user.func_225608_bj_()) 
		{
			String poleName = (pole == JikiAssignHelper.POLE_NORTH) ? "NORTH" : "SOUTH";
			user.func_145747_a(new StringTextComponent("[Assign] Assigned " + target.func_200200_C_().getString() + " -> " + poleName), Util.field_240973_b_);
		}

    	this.cooldownComponent.startCooldown(user, COOLDOWN);
	}

	/**
	 * Finds a living target in three stages and returns the first that succeeds: the WyHelper ray,
	 * the vanilla entity ray up to distance, and then the candidate nearest the view ray inside
	 * the swept box. Returns null when all three fail.
	 */
	private LivingEntity rayTraceLiving(LivingEntity user, double distance) 
	{
	    // 1) Try WyHelper first
	    EntityRayTraceResult mmnRay = WyHelper.rayTraceEntities(user, 1.5D);
	    // Stage one uses a fixed 1.5D argument rather than distance; a hit counts only if it is
	    // living, is not the user and passes the func_70089_S check.
	    if (mmnRay != null && mmnRay.func_216348_a() instanceof LivingEntity && mmnRay.func_216348_a() != user) {
	        LivingEntity hit = (LivingEntity) mmnRay.func_216348_a();
	        if (hit.func_70089_S()) return hit;
	    }

	    // 2) Vanilla projectile raytrace within max range
	    Vector3d start = user.func_174824_e(1.0F);
	    Vector3d look  = user.func_70040_Z();
	    // Normalising makes lookN a unit vector, so lookN * distance reaches exactly distance
	    // blocks, and the dot products below measure blocks along the ray.
	    Vector3d lookN = look.func_72432_b();
	    Vector3d end = start.func_72441_c(lookN.field_72450_a * distance, lookN.field_72448_b * distance, lookN.field_72449_c * distance);

	    // Sweeps the user's bounding box along the full ray and grows it by 2 on every side; both
	    // later searches are bounded by this box.
	    AxisAlignedBB box = user.func_174813_aQ()
	            .func_216361_a(lookN.func_186678_a(distance))
	            .func_186662_g(2.0D);

	    Predicate<Entity> filter = candidate ->
	            candidate instanceof LivingEntity
	                    && candidate.func_70089_S()
	                    && candidate != user;

	    EntityRayTraceResult result = ProjectileHelper.func_221269_a(user.field_70170_p, user, start, end, box, filter);
	    if (result != null && result.func_216348_a() instanceof LivingEntity) {
	        return (LivingEntity) result.func_216348_a();
	    }

	    // 3) Fallback: gather candidates in the inflated box and pick the one closest to the ray
	    java.util.List<LivingEntity> candidates = user.field_70170_p.func_175647_a(
	            LivingEntity.class,
	            box,
	            candidate -> candidate != user && candidate.func_70089_S()
	    );

	    if (candidates.isEmpty()) return null;

	    LivingEntity best = null;
	    double bestDistSqToRay = Double.MAX_VALUE;
	    double bestAlong = -1.0D;

	    // Keeps the candidate with the smallest squared distance to the ray. Example: one centre 1
	    // block off the ray (1.0) and one 0.5 off (0.25): the second wins whatever its along
	    // value, and along only decides exact ties.
	    for (LivingEntity e : candidates) {
	        Vector3d center = e.func_174824_e(1.0F);

	        // project center onto the ray direction
	        Vector3d toCenter = center.func_178788_d(start);
	        double along = toCenter.func_72430_b(lookN); // dot with normalized look
	        // Skips centres behind the user or beyond distance; a centre 5 blocks ahead along the
	        // view has along = 5.
	        if (along < 0.0D || along > distance) continue;

	        Vector3d closestPointOnRay = start.func_178787_e(lookN.func_186678_a(along));
	        // This is a squared distance, so the 4.0 limit below means within 2 blocks of the ray.
	        double distSqToRay = center.func_72436_e(closestPointOnRay);

	        // require being reasonably close to the ray (prevents picking random mobs inside a wide box)
	        if (distSqToRay > 4.0D) continue;

	        // prefer the one closest to the ray; tie-breaker prefer farther along (i.e., more "in front")
	        if (distSqToRay < bestDistSqToRay || (distSqToRay == bestDistSqToRay && along > bestAlong)) {
	            bestDistSqToRay = distSqToRay;
	            bestAlong = along;
	            best = e;
	        }
	    }

	    return best;
	}

}
