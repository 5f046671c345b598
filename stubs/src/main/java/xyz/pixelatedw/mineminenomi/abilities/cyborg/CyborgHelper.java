// Stand-in for xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.cyborg;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class CyborgHelper
{
    public static Ability.ICanUseEvent hasEnoughCola(int cost)
    {
        return (entity, ability) ->
        {
            if (EntityStatsCapability.get(entity).getCola() >= cost)
            {
                return AbilityUseResult.success();
            }
            return AbilityUseResult.fail(new TranslationTextComponent("ability.mineminenomi.message.not_enough_cola"));
        };
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getColaTooltip(int cost)
    {
        return (entity, ability) -> new StringTextComponent("Cola: " + cost);
    }
}
