// Stand-in for xyz.pixelatedw.mineminenomi.api.enums.HakiType (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum HakiType
{
    BUSOSHOKU
}
