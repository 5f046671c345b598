// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class AbilityAttributeModifier extends AttributeModifier
{
    @Nullable
    private final AbilityCore<?> core;

    public AbilityAttributeModifier(UUID id, @Nullable AbilityCore<?> core, String name, double amount, AttributeModifier.Operation operation)
    {
        super(id, name, amount, operation);
        this.core = core;
    }

    @Nullable
    public AbilityCore<?> getAbilityCore()
    {
        return this.core;
    }
}
