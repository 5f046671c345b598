// Stand-in for net.minecraft.client.gui.screen.inventory.ContainerScreen (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

/**
 * A screen for a container: keeps the container, the player inventory and the panel size and
 * corner. A render call draws the background layer, then the foreground layer.
 */
public abstract class ContainerScreen<T extends Container> extends Screen
{
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_238745_s_;
    protected int field_147003_i;
    protected int field_147009_r;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title)
    {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = playerInventory;
        this.field_238745_s_ = this.field_147000_g - 94;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
    {
        // Minecraft sets these corner values once when the screen initializes; this stub
        // recomputes them on every render, e.g. width 320 gives (320 - 176) / 2 = 72.
        this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_230709_l_ - this.field_147000_g) / 2;
        this.func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_((double) this.field_147003_i, (double) this.field_147009_r, 0.0D);
        this.func_230451_b_(matrixStack, mouseX, mouseY);
        matrixStack.func_227865_b_();
    }

    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY);

    /**
     * Empty here; Minecraft's version draws the title and inventory labels.
     */
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY)
    {
    }

    protected void func_230459_a_(MatrixStack matrixStack, int mouseX, int mouseY)
    {
    }
}
