// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.function.Predicate;

public enum AbilityCategory
{
    DEVIL_FRUITS,
    RACIAL,
    STYLE,
    HAKI,
    FACTION,
    EQUIPMENT;

    /** Accepts the abilities whose core is of this category. */
    public Predicate<IAbility> isAbilityPartofCategory()
    {
        return ability -> ability != null && ability.getCore() != null && ability.getCore().getCategory() == this;
    }

    /** Accepts the cores of this category. */
    public Predicate<AbilityCore<?>> isCorePartofCategory()
    {
        return core -> core != null && core.getCategory() == this;
    }
}
