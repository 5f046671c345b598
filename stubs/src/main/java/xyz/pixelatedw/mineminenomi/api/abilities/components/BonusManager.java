// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.BonusManager (the host mod; reached through getBonusManager()): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BonusManager
{
    private final Map<UUID, Bonus> bonuses = new LinkedHashMap<>();

    public void addBonus(UUID id, String name, BonusOperation operation, float value)
    {
        this.bonuses.put(id, new Bonus(name, operation, value));
    }

    public void removeBonus(UUID id)
    {
        this.bonuses.remove(id);
    }

    public boolean hasBonus(UUID id)
    {
        return this.bonuses.containsKey(id);
    }

    /** Adds every ADD bonus to the value, then multiplies it by every MUL bonus. */
    public float applyBonus(float value)
    {
        float result = value;
        for (Bonus bonus : this.bonuses.values())
        {
            if (bonus.operation == BonusOperation.ADD)
                result += bonus.value;
        }
        for (Bonus bonus : this.bonuses.values())
        {
            if (bonus.operation == BonusOperation.MUL)
                result *= bonus.value;
        }
        return result;
    }

    private static class Bonus
    {
        private final String name;
        private final BonusOperation operation;
        private final float value;

        private Bonus(String name, BonusOperation operation, float value)
        {
            this.name = name;
            this.operation = operation;
            this.value = value;
        }
    }
}
