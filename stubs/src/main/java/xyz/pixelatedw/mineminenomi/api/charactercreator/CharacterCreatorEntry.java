// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public enum CharacterCreatorEntry
{
    RACE, STYLE, FACTION;

    public ICharacterCreatorEntry getInfo(int index)
    {
        List<ICharacterCreatorEntry> entries = new ArrayList<>();
        if (this == RACE)
        {
            for (RegistryObject<RaceId> entry : WyRegistry.RACES.getEntries())
            {
                entries.add(entry.get());
            }
        }
        else if (this == STYLE)
        {
            for (RegistryObject<StyleId> entry : WyRegistry.STYLES.getEntries())
            {
                entries.add(entry.get());
            }
        }
        else
        {
            for (RegistryObject<FactionId> entry : WyRegistry.FACTIONS.getEntries())
            {
                entries.add(entry.get());
            }
        }
        return index >= 0 && index < entries.size() ? entries.get(index) : ICharacterCreatorEntry.RANDOM;
    }
}
