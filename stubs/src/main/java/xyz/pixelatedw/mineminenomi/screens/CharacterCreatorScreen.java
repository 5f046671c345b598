// Stand-in for xyz.pixelatedw.mineminenomi.screens.CharacterCreatorScreen (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.screens;

public class CharacterCreatorScreen {
}
