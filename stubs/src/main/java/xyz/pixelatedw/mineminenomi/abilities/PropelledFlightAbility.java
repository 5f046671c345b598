// Stand-in for xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

/**
 * A passive that lets a player fly; while it flies the speed grows by getAcceleration up to getMaxSpeed.
 * On each tick the passive runs, the player has custom flight; on the first tick it does not, or when it is removed,
 * the flight it gave ends.
 */
public class PropelledFlightAbility extends PassiveAbility2
{
    protected float speed;
    private boolean ranThisTick;
    private boolean givesFlight;

    public PropelledFlightAbility(AbilityCore<?> core)
    {
        super(core);
        this.addDuringPassiveEvent(this::onFlightTick);
        this.addRemoveEvent((entity, ability) -> this.endFlight(entity));
    }

    @Override
    public void tick(LivingEntity entity)
    {
        this.ranThisTick = false;
        super.tick(entity);
        if (!this.ranThisTick)
            this.endFlight(entity);
    }

    private void endFlight(LivingEntity entity)
    {
        if (this.givesFlight && entity instanceof PlayerEntity)
        {
            this.givesFlight = false;
            ((PlayerEntity) entity).field_71075_bZ.setCustomFlight(false);
            disableFlight((PlayerEntity) entity);
        }
    }

    private void onFlightTick(LivingEntity entity)
    {
        this.ranThisTick = true;
        if (entity instanceof PlayerEntity)
        {
            this.givesFlight = true;
            ((PlayerEntity) entity).field_71075_bZ.setCustomFlight(true);
        }
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75100_b)
            this.speed = Math.min(this.getMaxSpeed(entity), this.speed + this.getAcceleration(entity));
        else
            this.speed = 0.0F;
    }

    public static void enableFlight(PlayerEntity player)
    {
        player.field_71075_bZ.field_75101_c = true;
    }

    public static void disableFlight(PlayerEntity player)
    {
        if (!player.func_184812_l_())
        {
            player.field_71075_bZ.field_75101_c = false;
            player.field_71075_bZ.field_75100_b = false;
        }
    }

    public float getSpeed(LivingEntity entity)
    {
        return this.speed;
    }

    public float getMaxSpeed(LivingEntity entity)
    {
        return 1.0F;
    }

    protected float getAcceleration(LivingEntity entity)
    {
        return 0.05F;
    }

    protected int getHeightDifference(LivingEntity entity)
    {
        return 0;
    }
}
