// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.ICharacterCreatorEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

public interface ICharacterCreatorEntry
{
    ICharacterCreatorEntry RANDOM = () -> null;

    CharacterCreatorSelectionMap.SelectionInfo getInfo();
}
