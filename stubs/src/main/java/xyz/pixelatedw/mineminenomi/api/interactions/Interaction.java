// Stand-in for xyz.pixelatedw.mineminenomi.api.interactions.Interaction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.interactions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Interaction
{
    private static final Random RANDOM = new Random();

    private final ITextComponent title;
    private ITextComponent message;
    private final List<Supplier<? extends Interaction>> interactions = new ArrayList<>();
    private BiFunction<PlayerEntity, LivingEntity, InteractionResult> triggerAction;

    public Interaction()
    {
        this(new StringTextComponent(""));
    }

    public Interaction(ITextComponent title)
    {
        this.title = title;
    }

    public ITextComponent getTitle()
    {
        return this.title;
    }

    public ITextComponent getMessage()
    {
        return this.message;
    }

    public void setMessage(ITextComponent message)
    {
        this.message = message;
    }

    public Random getRandom()
    {
        return RANDOM;
    }

    @SafeVarargs
    public final void setInteractions(Supplier<? extends Interaction>... interactions)
    {
        this.interactions.clear();
        this.interactions.addAll(Arrays.asList(interactions));
    }

    public List<Supplier<? extends Interaction>> getInteractions()
    {
        return this.interactions;
    }

    public void setTriggerAction(BiFunction<PlayerEntity, LivingEntity, InteractionResult> triggerAction)
    {
        this.triggerAction = triggerAction;
    }

    public InteractionResult trigger(PlayerEntity player, LivingEntity entity)
    {
        return this.triggerAction != null ? this.triggerAction.apply(player, entity) : InteractionResult.close();
    }

    public static class InteractionResult
    {
        private final boolean close;

        private InteractionResult(boolean close)
        {
            this.close = close;
        }

        public static InteractionResult close()
        {
            return new InteractionResult(true);
        }

        public static InteractionResult continueInteraction()
        {
            return new InteractionResult(false);
        }

        public boolean shouldClose()
        {
            return this.close;
        }
    }
}
