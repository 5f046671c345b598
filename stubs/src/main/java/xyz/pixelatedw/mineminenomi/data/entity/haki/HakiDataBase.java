// Stand-in for xyz.pixelatedw.mineminenomi.data.entity.haki.HakiDataBase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.entity.haki;

import xyz.pixelatedw.mineminenomi.api.enums.StatChangeSource;

public class HakiDataBase implements IHakiData
{
    private float busoshokuHakiExp;
    private float kenbunshokuHakiExp;
    private int hakiOveruse;
    private int haoshokuHakiColour = 0xFF0000;

    @Override
    public float getBusoshokuHakiExp()
    {
        return this.busoshokuHakiExp;
    }

    @Override
    public void setBusoshokuHakiExp(float exp)
    {
        this.busoshokuHakiExp = exp;
    }

    @Override
    public boolean alterBusoshokuHakiExp(float value, StatChangeSource source)
    {
        this.busoshokuHakiExp = Math.max(0, this.busoshokuHakiExp + value);
        return true;
    }

    @Override
    public float getKenbunshokuHakiExp()
    {
        return this.kenbunshokuHakiExp;
    }

    @Override
    public void setKenbunshokuHakiExp(float exp)
    {
        this.kenbunshokuHakiExp = exp;
    }

    @Override
    public boolean alterKenbunshokuHakiExp(float value, StatChangeSource source)
    {
        this.kenbunshokuHakiExp = Math.max(0, this.kenbunshokuHakiExp + value);
        return true;
    }

    @Override
    public float getTotalHakiExp()
    {
        return this.busoshokuHakiExp + this.kenbunshokuHakiExp;
    }

    @Override
    public int getHakiOveruse()
    {
        return this.hakiOveruse;
    }

    @Override
    public void setHakiOveruse(int overuse)
    {
        this.hakiOveruse = Math.max(0, overuse);
    }

    @Override
    public void alterHakiOveruse(int value)
    {
        this.setHakiOveruse(this.hakiOveruse + value);
    }

    @Override
    public int getHaoshokuHakiColour()
    {
        return this.haoshokuHakiColour;
    }

    @Override
    public void setHaoshokuHakiColour(int colour)
    {
        this.haoshokuHakiColour = colour;
    }
}
