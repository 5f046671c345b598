// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

public class AbilityUseResult
{
    private static final AbilityUseResult SUCCESS = new AbilityUseResult(true, null);

    private final boolean success;
    @Nullable
    private final ITextComponent message;

    private AbilityUseResult(boolean success, @Nullable ITextComponent message)
    {
        this.success = success;
        this.message = message;
    }

    public static AbilityUseResult success()
    {
        return SUCCESS;
    }

    public static AbilityUseResult fail(@Nullable ITextComponent message)
    {
        return new AbilityUseResult(false, message);
    }

    public boolean isSuccess()
    {
        return this.success;
    }

    public boolean isFail()
    {
        return !this.success;
    }

    @Nullable
    public ITextComponent getMessage()
    {
        return this.message;
    }
}
