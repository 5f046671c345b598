// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class AbilityDescriptionLine
{
    public static final IDescriptionLine<IAbility> NEW_LINE = (entity, ability) -> new StringTextComponent("\n");

    @FunctionalInterface
    public interface IDescriptionLine<A extends IAbility>
    {
        ITextComponent create(@Nullable LivingEntity entity, A ability);

        /** A line that always shows the given text. */
        static <A extends IAbility> IDescriptionLine<A> of(ITextComponent text)
        {
            return (entity, ability) -> text;
        }
    }
}
