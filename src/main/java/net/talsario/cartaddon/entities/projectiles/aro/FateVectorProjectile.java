/*
 * A nearly harmless projectile that, on hitting a living entity, turns it to face a direction
 * relative to its current yaw and shoves it that way. The mode picks forward, left, right or
 * backward; it defaults to FORWARD and is changed through setMode after construction. All turning
 * and pushing happens only on the server, and a server player is also sent a position packet so
 * their own client takes the new facing. The projectile removes itself on any block hit and after
 * a successful entity hit.
 */
package net.talsario.cartaddon.entities.projectiles.aro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.aro.FateVectorAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class FateVectorProjectile extends AbilityProjectileEntity
{
    /**
     * Horizontal speed of the shove. A unit direction is scaled by this value, so the push is 1.75
     * blocks per tick.
     */
    private static final double FORCE = 1.75D;

    private FateVectorAbility.Mode mode = FateVectorAbility.Mode.FORWARD;

    public FateVectorProjectile(EntityType type, World world)
    {
        super(type, world);
        this.field_70158_ak = true;
    }

    public FateVectorProjectile(World world, LivingEntity user, AbilityCore<?> ability)
    {
        super(AroProjectiles.FATE_VECTOR.get(), world, user, ability);
        this.field_70158_ak = true;
        // Damage is kept at a minimal 0.01, so the hit registers while the real effect is the
        // redirect.
        this.setDamage(0.01F);
        this.setMaxLife(100);
        this.setEntityCollisionSize(0.75D);
        this.func_189654_d(true);

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) hit -> this.func_70106_y();
    }

    private void onEntityImpactEvent(LivingEntity target)
    {
        // Client copies, null targets and the thrower are skipped. In that case the projectile is
        // not removed here.
        if (this.field_70170_p.field_72995_K || target == null || target == this.getThrower())
        {
            return;
        }

        float yaw = target.field_70177_z;
        // The new yaw is relative to the target's yaw. With a yaw of 30, LEFT gives -60, RIGHT
        // gives 120 and BACKWARD gives 210.
        switch (mode)
        {
            case LEFT:
                yaw = yaw - 90F;
                break;
            case RIGHT:
                yaw = yaw + 90F;
                break;
            case BACKWARD:
                yaw = yaw + 180F;
                break;
            case FORWARD:
            default:
                break;
        }
        // Wraps into the range -180 to 180, so 210 becomes -150.
        yaw = MathHelper.func_76142_g(yaw);

        target.field_70177_z = yaw;
        target.field_70126_B = yaw;
        // Body and head rotations, current and previous, are all set to the same value so the
        // model does not lerp or lag behind the new facing.
        target.field_70761_aq = yaw;
        target.field_70760_ar = yaw;
        target.field_70759_as = yaw;
        target.field_70758_at = yaw;

        if (target instanceof ServerPlayerEntity)
        {
            ServerPlayerEntity player = (ServerPlayerEntity) target;
            // A player's facing is driven by their own client, so it is teleported in place with
            // the new yaw and unchanged pitch.
            player.field_71135_a.func_147364_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), yaw, player.field_70125_A);
        }

        double radians = Math.toRadians(yaw);
        // Minecraft yaw 0 faces +Z, so (-sin, 0, cos) points along the facing: a yaw of 0 gives
        // (0, 0, 1) and a yaw of 90 gives (-1, 0, 0).
        Vector3d direction = new Vector3d(-Math.sin(radians), 0D, Math.cos(radians));
        // A grounded target gets a small 0.15 upward hop, and an airborne one keeps its current
        // vertical speed.
        double yMotion = target.func_233570_aj_() ? 0.15D : target.func_213322_ci().field_72448_b;
        AbilityHelper.setDeltaMovement(target, direction.field_72450_a * FORCE, yMotion, direction.field_72449_c * FORCE);
        // Flags the motion as changed so the server sends the new velocity, and clears fall
        // distance so the shove adds no stored fall damage.
        target.field_70133_I = true;
        target.field_70143_R = 0F;

        this.func_70106_y();
    }

    public void setMode(FateVectorAbility.Mode mode)
    {
        // A null mode is ignored, so the previous mode, FORWARD by default, stays in place.
        if (mode != null)
        {
            this.mode = mode;
        }
    }

    public FateVectorAbility.Mode getMode()
    {
        return this.mode;
    }
}
