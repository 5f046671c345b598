// Stand-in for xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.fishmankarate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class FishmanKarateHelper
{
    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getWaterBuffedProjectileDamageStat(float multiplier)
    {
        return (entity, ability) -> new StringTextComponent("Water Damage: x" + multiplier);
    }

    public static boolean isInWater(LivingEntity entity)
    {
        return entity.func_70090_H();
    }
}
