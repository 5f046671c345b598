// Stand-in for xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorEntry (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.charactercreator;

public enum CharacterCreatorEntry {
}
