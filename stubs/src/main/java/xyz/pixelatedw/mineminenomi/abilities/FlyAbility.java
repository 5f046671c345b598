// Stand-in for xyz.pixelatedw.mineminenomi.abilities.FlyAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.function.Supplier;
import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class FlyAbility extends Ability
{
    public static final AbilityCore<FlyAbility> INSTANCE = new AbilityCore.Builder<FlyAbility>("Fly", AbilityCategory.DEVIL_FRUITS, FlyAbility::new).build();

    private boolean paused;

    public FlyAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public boolean isPaused()
    {
        return this.paused;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public Supplier<ParticleEffect<?>> getParticleEffects()
    {
        return null;
    }

    public int getHeightDifference(PlayerEntity player)
    {
        return 0;
    }

    public float getSpeedMultiplier(PlayerEntity player)
    {
        return 1.0F;
    }
}
