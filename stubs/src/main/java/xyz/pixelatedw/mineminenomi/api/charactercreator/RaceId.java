// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

import java.util.ArrayList;
import java.util.List;

public class RaceId implements ICharacterCreatorEntry
{
    private final CharacterCreatorSelectionMap.SelectionInfo info;
    private final boolean hasSelection;
    private final int order;

    public RaceId(CharacterCreatorSelectionMap.SelectionInfo info, boolean hasSelection, int order)
    {
        this.info = info;
        this.hasSelection = hasSelection;
        this.order = order;
    }

    @Override
    public CharacterCreatorSelectionMap.SelectionInfo getInfo()
    {
        return this.info;
    }

    public boolean hasSelection()
    {
        return this.hasSelection;
    }

    public int getOrder()
    {
        return this.order;
    }

    private List<String> subRaces = new ArrayList<>();

    public List<String> getSubRaces()
    {
        return this.subRaces;
    }

    public void setSubRaces(List<String> subRaces)
    {
        this.subRaces = subRaces;
    }
}
