// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RequireAbilityComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class RequireAbilityComponent extends AbilityComponent<IAbility>
{
    /** The required ability gets started (used) when it is equipped but not running. */
    public static final int START_IF_NOT_ACTIVE = 1;

    private final List<CheckData> checks = new ArrayList<>();

    public RequireAbilityComponent(IAbility ability, CheckData... checks)
    {
        super(ability, ModAbilityKeys.REQUIRE_ABILITY);
        if (checks != null)
            this.checks.addAll(Arrays.asList(checks));
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip()
    {
        return (entity, ability) -> new StringTextComponent("Requires another ability");
    }

    /** Every required ability must be equipped and running (or get started, with START_IF_NOT_ACTIVE). */
    @Override
    public AbilityUseResult canUse(LivingEntity entity)
    {
        for (CheckData check : this.checks)
        {
            IAbility required = AbilityDataCapability.get(entity).getEquippedAbility(check.core);
            if (required == null)
                return AbilityUseResult.fail(null);
            boolean running = required instanceof Ability && ((Ability) required).isContinuous();
            if (!running && (check.flags & START_IF_NOT_ACTIVE) != 0)
            {
                required.use(entity);
                running = required instanceof Ability && ((Ability) required).isContinuous();
            }
            if (!running)
                return AbilityUseResult.fail(null);
        }
        return AbilityUseResult.success();
    }

    public static class CheckData
    {
        private final AbilityCore<?> core;
        private final int flags;

        public CheckData(AbilityCore<?> core, int flags)
        {
            this.core = core;
            this.flags = flags;
        }
    }
}
