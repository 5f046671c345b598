// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.GaugeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class GaugeComponent extends AbilityComponent<IAbility>
{
    @Nullable
    private final IGaugeRenderer renderer;

    public GaugeComponent(IAbility ability)
    {
        this(ability, null);
    }

    public GaugeComponent(IAbility ability, @Nullable IGaugeRenderer renderer)
    {
        super(ability, ModAbilityKeys.GAUGE);
        this.renderer = renderer;
    }

    @Nullable
    public IGaugeRenderer getRenderer()
    {
        return this.renderer;
    }

    @FunctionalInterface
    public interface IGaugeRenderer
    {
        void render(PlayerEntity player, MatrixStack matrixStack, int posX, int posY, IAbility ability);
    }
}
