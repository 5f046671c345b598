// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class RequireMorphComponent extends AbilityComponent<IAbility>
{
    private final List<MorphInfo> morphs = new ArrayList<>();

    public RequireMorphComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.REQUIRE_MORPH);
    }

    public RequireMorphComponent(IAbility ability, MorphInfo morph, MorphInfo... others)
    {
        this(ability);
        this.morphs.add(morph);
        if (others != null)
            this.morphs.addAll(Arrays.asList(others));
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip()
    {
        return (entity, ability) -> new StringTextComponent("Requires a transformation");
    }

    /** Succeeds when one of the morphs is active on the entity (or when none is required). */
    @Override
    public AbilityUseResult canUse(LivingEntity entity)
    {
        if (this.morphs.isEmpty())
            return AbilityUseResult.success();
        for (MorphInfo morph : this.morphs)
        {
            if (morph != null && morph.isActive(entity))
                return AbilityUseResult.success();
        }
        return AbilityUseResult.fail(null);
    }

    public List<MorphInfo> getMorphs()
    {
        return this.morphs;
    }
}
