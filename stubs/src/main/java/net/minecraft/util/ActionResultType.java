// Stand-in for net.minecraft.util.ActionResultType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public enum ActionResultType
{
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    public static ActionResultType func_233537_a_(boolean isClientSide)
    {
        return isClientSide ? SUCCESS : CONSUME;
    }

    // The use was taken: nothing else acts on the same click.
    public boolean func_226246_a_()
    {
        return this == SUCCESS || this == CONSUME;
    }

}
