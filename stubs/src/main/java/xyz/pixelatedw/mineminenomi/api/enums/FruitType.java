// Stand-in for xyz.pixelatedw.mineminenomi.api.enums.FruitType (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum FruitType
{
    PARAMECIA, ZOAN, MYTHICAL_ZOAN, LOGIA
}
