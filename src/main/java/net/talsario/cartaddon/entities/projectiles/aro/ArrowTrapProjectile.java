/*
 * A weightless, wide-hitbox arrow that pins the entity it hits with one of two effects, chosen by
 * a TrapMode set at construction. On a valid server-side hit it clears both trap effects and then
 * applies either WRAP, which stores the target's position, or VICE, which stores X, Z and a height
 * 8 blocks up. The positions go into the target's persistent data under fixed keys, alongside the
 * effect that other code reads. Hitting a block, or any entity hit that gets past the null check,
 * removes the projectile.
 */
package net.talsario.cartaddon.entities.projectiles.aro;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;

public class ArrowTrapProjectile extends AbilityProjectileEntity
{
    /**
     * WRAP_DURATION and VICE_DURATION are in ticks: 100 is 5 seconds and 140 is 7 seconds.
     */
    private static final float HIT_DAMAGE = 8.0F;
    private static final double COLLISION_SIZE = 2.5D;
    public static final int WRAP_DURATION = 100;
    public static final int VICE_DURATION = 140;

    private TrapMode mode = TrapMode.WRAP;

    public ArrowTrapProjectile(EntityType type, World world)
    {
        super(type, world);
        // Both constructors run configureProjectile, so copies built from the bare type also get
        // the collision size, gravity setting and impact handlers.
        this.configureProjectile();
    }

    public ArrowTrapProjectile(World world, LivingEntity user, AbilityCore<?> ability, TrapMode mode)
    {
        super(AroProjectiles.ARROW_TRAP.get(), world, user, ability);
        // A null mode falls back to WRAP.
        this.mode = mode == null ? TrapMode.WRAP : mode;
        this.configureProjectile();
    }

    private void configureProjectile()
    {
        this.field_70158_ak = true;
        this.setDamage(HIT_DAMAGE);
        // A 2.5-block cube for entity collision makes the trap hit targets near its path, not only
        // those it touches.
        this.setEntityCollisionSize(COLLISION_SIZE, COLLISION_SIZE, COLLISION_SIZE);
        this.setMaxLife(60);
        this.func_189654_d(true);

        this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
        this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
    }

    private void onEntityImpactEvent(LivingEntity target)
    {
        // Null targets, the thrower and dead targets are ignored. For the first two the projectile
        // is not removed and flies on.
        if (target == null)
        {
            return;
        }

        LivingEntity thrower = this.getThrower();
        if (target == thrower)
        {
            return;
        }

        if (!target.func_70089_S())
        {
            return;
        }

        if (!this.field_70170_p.field_72995_K)
        {
            // Removing both trap effects first means a new hit replaces any running wrap or vice,
            // instead of the two stacking.
            target.func_195063_d(CartEffects.ARROW_WRAP.get());
            target.func_195063_d(CartEffects.ARROW_VICE.get());
            if (this.mode == TrapMode.VICE)
            {
                this.applyVice(target);
            }
            else
            {
                this.applyWrap(target);
            }
        }

        // Runs on both sides, so a hit removes the projectile even though the effects are applied
        // only on the server.
        this.func_70106_y();
    }

    private void applyWrap(LivingEntity target)
    {
        // Records where the target stood when wrapped, so other code can hold it at this point.
        target.getPersistentData().func_74780_a("CartArrowWrapX", target.func_226277_ct_());
        target.getPersistentData().func_74780_a("CartArrowWrapY", target.func_226278_cu_());
        target.getPersistentData().func_74780_a("CartArrowWrapZ", target.func_226281_cx_());
        // The effect is at amplifier 0, not ambient, with particles hidden and its icon shown.
        target.func_195064_c(new EffectInstance(CartEffects.ARROW_WRAP.get(), WRAP_DURATION, 0, false, false, true));
        target.func_213293_j(0D, 0D, 0D);
        // Clearing fall distance and flagging the velocity as changed pushes the zeroed motion to
        // the client and avoids stored fall damage.
        target.field_70143_R = 0F;
        target.field_70133_I = true;
    }

    private void applyVice(LivingEntity target)
    {
        target.getPersistentData().func_74780_a("CartArrowViceX", target.func_226277_ct_());
        target.getPersistentData().func_74780_a("CartArrowViceZ", target.func_226281_cx_());
        // Stores a goal height 8 blocks above the hit point, so a target hit at y = 64 gets 72.
        target.getPersistentData().func_74780_a("CartArrowViceTargetY", target.func_226278_cu_() + 8.0D);
        target.func_195064_c(new EffectInstance(CartEffects.ARROW_VICE.get(), VICE_DURATION, 0, false, false, true));
        target.func_213293_j(0D, 0D, 0D);
        target.field_70143_R = 0F;
        target.field_70133_I = true;
    }

    private void onBlockImpactEvent(BlockPos pos)
    {
        this.func_70106_y();
    }

    public enum TrapMode
    {
        WRAP,
        VICE
    }
}
