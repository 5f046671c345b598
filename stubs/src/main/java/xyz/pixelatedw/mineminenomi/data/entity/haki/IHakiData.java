// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public interface IHakiData
{
    float getBusoshokuHakiExp();

    void setBusoshokuHakiExp(float exp);

    boolean alterBusoshokuHakiExp(float value, StatChangeSource source);

    float getKenbunshokuHakiExp();

    void setKenbunshokuHakiExp(float exp);

    boolean alterKenbunshokuHakiExp(float value, StatChangeSource source);

    float getTotalHakiExp();

    int getHakiOveruse();

    void setHakiOveruse(int overuse);

    void alterHakiOveruse(int value);

    int getHaoshokuHakiColour();

    void setHaoshokuHakiColour(int colour);
}
