/*
 * Draws the DNA splicing menu from filled rectangles: a bevelled panel, four machine slot boxes, a
 * 24 by 8 progress bar and the player's inventory grid. Both titles are drawn in the background
 * pass. Each background pass stores the bar's screen position, and the tooltip check in the main
 * render reads those stored values. As a result, the bar and its hover area move together when the
 * panel is repositioned.
 */
package net.talsario.cartaddon.container;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class DnaSplicingMachineScreen extends ContainerScreen<DnaSplicingMachineContainer> {
    private int progressX;
    private int progressY;

    public DnaSplicingMachineScreen(DnaSplicingMachineContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
        this.field_146999_f = 176;
        this.field_147000_g = 166;
        this.field_238745_s_ = 72;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
        // Runs after the base render, whose background pass has just updated progressX and
        // progressY, so the hit test uses this frame's bar position.
        renderProgressTooltip(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        int x = this.field_147003_i;
        int y = this.field_147009_r;
        // Stored in screen coordinates rather than panel-local ones, because the tooltip compares
        // them directly with the mouse coordinates.
        this.progressX = x + 66;
        this.progressY = y + 39;

        func_238467_a_(matrixStack, x, y, x + this.field_146999_f, y + this.field_147000_g, 0xFFB8B8B8);
        func_238467_a_(matrixStack, x + 3, y + 3, x + this.field_146999_f - 3, y + this.field_147000_g - 3, 0xFFC6C6C6);

        func_238467_a_(matrixStack, x + 7, y + 83, x + 169, y + 165, 0xFF9F9F9F);
        drawSlot(matrixStack, x + 43, y + 34);
        drawSlot(matrixStack, x + 97, y + 25);
        drawSlot(matrixStack, x + 115, y + 43);
        drawSlot(matrixStack, x + 133, y + 25);
        drawProgressBar(matrixStack, this.progressX, this.progressY);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlot(matrixStack, x + 7 + col * 18, y + 83 + row * 18);
            }
        }
        for (int col = 0; col < 9; col++) {
            drawSlot(matrixStack, x + 7 + col * 18, y + 141);
        }

        // The titles are drawn here at absolute screen positions, offset by the panel origin.
        this.field_230712_o_.func_243248_b(matrixStack, this.field_230704_d_, x + 8, y + 6, 0x404040);
        this.field_230712_o_.func_243248_b(matrixStack, this.field_213127_e.func_145748_c_(), x + 8, y + 72, 0x404040);
    }

    private void renderProgressTooltip(MatrixStack matrixStack, int mouseX, int mouseY) {
        // Adds the raw progress over its maximum as a second line, e.g. 30 / 120.
        if (isMouseOver(mouseX, mouseY, this.progressX, this.progressY, 24, 8)) {
            func_243308_b(matrixStack,
                    Arrays.asList(new StringTextComponent("DNA Extraction"),
                            new StringTextComponent(this.field_147002_h.getProgress() + " / " + this.field_147002_h.getMaxProgress())),
                    mouseX, mouseY);
        }
    }

    private void drawProgressBar(MatrixStack matrixStack, int x, int y) {
        int width = 24;
        int height = 8;
        // Scales progress to 24 pixels with integer division, e.g. 30 of 120 gives 6. The maximum
        // is raised to at least 1, so a zero maximum never divides by zero.
        int filled = this.field_147002_h.getProgress() * width / Math.max(1, this.field_147002_h.getMaxProgress());
        func_238467_a_(matrixStack, x, y, x + width, y + height, 0xFF555555);
        // The fill is skipped at zero, so only the grey track shows.
        if (filled > 0) {
            func_238467_a_(matrixStack, x, y, x + filled, y + height, 0xFFAA2DFF);
        }
    }

    private boolean isMouseOver(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Uses half-open bounds, so the right and bottom edges fall outside. A 24-wide bar accepts
        // x offsets 0 to 23.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private void drawSlot(MatrixStack matrixStack, int x, int y) {
        func_238467_a_(matrixStack, x, y, x + 18, y + 18, 0xFF373737);
        func_238467_a_(matrixStack, x + 1, y + 1, x + 17, y + 17, 0xFFE0E0E0);
        func_238467_a_(matrixStack, x + 2, y + 2, x + 16, y + 16, 0xFF8B8B8B);
    }
}
