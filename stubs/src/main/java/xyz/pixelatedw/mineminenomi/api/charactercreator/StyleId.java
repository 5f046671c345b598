// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

public class StyleId implements ICharacterCreatorEntry
{
    private final CharacterCreatorSelectionMap.SelectionInfo info;
    private final boolean hasSelection;
    private final int order;

    public StyleId(CharacterCreatorSelectionMap.SelectionInfo info, boolean hasSelection, int order)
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
}
