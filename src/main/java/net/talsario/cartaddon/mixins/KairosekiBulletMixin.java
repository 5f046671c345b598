package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@Mixin(value = AbilityProjectileEntity.class, remap = false)
public abstract class KairosekiBulletMixin
{
    // NBT keys stored on the LivingEntity's persistent data
    private static final String KAIROSEKI_STAGE = "CartAddonKairosekiStage";
    /**
     * Both keys live on the target, so the stage and time carry over between hits from any
     * Kairoseki bullet or shooter.
     */
    private static final String KAIROSEKI_LAST_HIT = "CartAddonKairosekiLastHit";

    // Ticks before the stage resets back to 0 if no follow-up hit lands
    private static final int BUILDUP_TIMEOUT = 100;

    // Durations per stage (in ticks, 20 ticks = 1 second)
    private static final int WEAKNESS_DURATION    = 5 * 20; // 100 ticks
    private static final int SLOWNESS_DURATION    = 5 * 20; // 100 ticks
    private static final int ABILITY_OFF_DURATION = 3 * 20; // 60 ticks

    /**
     * Kairoseki bullets build effects up in stages instead of applying their normal effects. Each
     * hit within BUILDUP_TIMEOUT ticks of the previous one moves one stage on: Weakness, then
     * Slowness, then Ability Off.
     */
    @Inject(method = "triggerEffects",
            at = @At("HEAD"),
            cancellable = true)
    private void cartaddon$handleKairosekiBuildup(LivingEntity target, CallbackInfo ci)
    {
        // Other projectiles return before anything is read or cancelled, so they keep their own
        // effects.
        AbilityProjectileEntity projectile = (AbilityProjectileEntity) (Object) this;

        // Only intercept Kairoseki bullets
        if (!(projectile instanceof KairosekiBulletProjectile))
            return;

        CompoundNBT data = target.getPersistentData();
        long currentTime = target.field_70170_p.func_82737_E();
        long lastHit = data.func_74763_f(KAIROSEKI_LAST_HIT);
        int stage = data.func_74762_e(KAIROSEKI_STAGE);

        // Reset buildup if it has been too long since the last hit
        if (currentTime - lastHit > BUILDUP_TIMEOUT)
        {
            // Example: the last hit was at tick 1000. A hit at tick 1100 keeps the chain (gap
            // 100), but a hit at tick 1101 starts over with Weakness.
            stage = 0;
        }

        // Record the time of this hit
        data.func_74772_a(KAIROSEKI_LAST_HIT, currentTime);

        // By this point every hit, including one that reset the chain, has renewed the stored
        // time. The chain lasts as long as each hit follows the previous one within the timeout.
        switch (stage)
        {
            case 0:
                // Stage 0 -> 1: Apply Weakness
                target.func_195064_c(new EffectInstance(Effects.field_76437_t, WEAKNESS_DURATION, 0));
                data.func_74768_a(KAIROSEKI_STAGE, 1);
                break;
            case 1:
                // Stage 1 -> 2: Apply Slowness
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, SLOWNESS_DURATION, 0));
                data.func_74768_a(KAIROSEKI_STAGE, 2);
                break;
            // Stage 3 also lands here, so later hits in the chain keep reapplying Ability Off and
            // the stage stays at 3.
            default:
                // Stage 2+ -> 3: Apply Ability Off
                target.func_195064_c(new EffectInstance((Effect) (Object) ModEffects.ABILITY_OFF.get(), ABILITY_OFF_DURATION, 2));
                data.func_74768_a(KAIROSEKI_STAGE, 3);
                break;
        }

        // Skip the original triggerEffects
        ci.cancel();
    }
}
