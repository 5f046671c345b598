// Stand-in for xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.artofweather;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class ArtOfWeatherHelper
{
    public static AbilityUseResult needsClimaTact(LivingEntity entity, IAbility ability)
    {
        return AbilityUseResult.success();
    }
}
