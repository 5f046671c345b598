/*
 * Draws the cloning machine's menu entirely from filled rectangles and text, with no texture. The
 * background pass lays out three input boxes joined by plus and arrow glyphs, an output platform
 * box, one status bar and the player's inventory grid. The foreground pass adds both titles and,
 * during cooldown, a minutes-and-seconds timer. Whether the bar shows cooldown or progress, and
 * which tooltip appears over it, both follow the container's isCoolingDown. Each box sits one
 * pixel up and left of its container slot, so an 18-pixel box frames a 16-pixel item.
 */
package net.talsario.cartaddon.container;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class CloningMachineScreen extends ContainerScreen<CloningMachineContainer> {
    public CloningMachineScreen(CloningMachineContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        // Sets the 176 by 166 panel size. The base screen uses it to centre the panel and compute
        // the left and top offsets used below.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Draws the darkened backdrop first, then the base class draws background, slots and
        // foreground, then the hovered-item tooltip. The custom tooltips come last so they appear
        // on top.
        func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        func_230459_a_(matrixStack, mouseX, mouseY);
        
        // The status bar tooltip names whichever mode the bar is currently drawing.
        if (isMouseOverStatusBar(mouseX, mouseY)) {
            if (((CloningMachineContainer)field_147002_h).isCoolingDown()) {
                this.func_243308_b(matrixStack, 
                    Collections.singletonList(new StringTextComponent("Machine Cooling Down")), 
                    mouseX, mouseY);
            } else {
                this.func_243308_b(matrixStack, 
                    Collections.singletonList(new StringTextComponent("Cloning Progress")), 
                    mouseX, mouseY);
            }
        }
        
        // The platform box has no slot behind it, so this tooltip tells the player where the
        // output goes.
        if (isMouseOverPlatformBox(mouseX, mouseY)) {
            this.func_243308_b(matrixStack, 
                Collections.singletonList(new StringTextComponent("Finished clone/item appears in front of the machine")), 
                mouseX, mouseY);
        }
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // Background with a clean horizontal cloning bay layout.
        int x = this.field_147003_i;
        int y = this.field_147009_r;

        // Draw outer frame
        func_238467_a_(matrixStack, x, y, x + this.field_146999_f, y + this.field_147000_g, 0xFFC6C6C6);
        // Three nested rectangles, each inset by one pixel, form a light, dark, light bevel.
        func_238467_a_(matrixStack, x + 1, y + 1, x + this.field_146999_f - 1, y + this.field_147000_g - 1, 0xFF8B8B8B);
        func_238467_a_(matrixStack, x + 2, y + 2, x + this.field_146999_f - 2, y + this.field_147000_g - 2, 0xFFE0E0E0);

        // Hero panel where the active cloning pipeline lives.
        func_238467_a_(matrixStack, x + 4, y + 4, x + this.field_146999_f - 4, y + 78, 0xFFD2D2D2);

        // Input boxes at x 34, 63 and 92 frame the machine slots the container places at 35, 64
        // and 93.
        drawSlotBox(matrixStack, x + 34, y + 34);
        drawSlotBox(matrixStack, x + 63, y + 34);
        drawSlotBox(matrixStack, x + 92, y + 34);
        drawPlatformBox(matrixStack, x + 129, y + 34);

        // The glyphs sit in the gaps between boxes. For example, 56 lies between the first box,
        // which ends at 52, and the second, which starts at 63.
        this.field_230712_o_.func_238421_b_(matrixStack, "+", x + 56, y + 39, 0x555555);
        this.field_230712_o_.func_238421_b_(matrixStack, "+", x + 85, y + 39, 0x555555);
        this.field_230712_o_.func_238421_b_(matrixStack, ">", x + 116, y + 39, 0x555555);

        // Status bar - show cooldown bar when active, progress bar otherwise
        func_238467_a_(matrixStack, x + 39, y + 63, x + 137, y + 69, 0xFF4A4A4A);
        // The dark track always spans the full width. Only the coloured fill changes with the
        // mode.
        if (((CloningMachineContainer)field_147002_h).isCoolingDown()) {
            // Draw cooldown bar in red
            int filledWidth = ((CloningMachineContainer)field_147002_h).getCooldownBarWidth();
            func_238467_a_(matrixStack, x + 39, y + 63, x + 39 + filledWidth, y + 69, 0xFFFF5555);
        } else {
            // Draw progress bar in blue
            int filledWidth = ((CloningMachineContainer)field_147002_h).getProgressBarWidth();
            func_238467_a_(matrixStack, x + 39, y + 63, x + 39 + filledWidth, y + 69, 0xFF55AAFF);
        }

        drawInventorySlotGrid(matrixStack, x, y);
    }

    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        // Title
        this.field_230712_o_.func_243248_b(matrixStack, this.field_230704_d_, 8, 7, 0x404040);
        // Foreground coordinates are relative to the panel, so 8, 73 puts the inventory label just
        // above the grid, whose first box row starts at 83.
        this.field_230712_o_.func_243248_b(matrixStack, this.field_213127_e.func_145748_c_(), 8, 73, 0x404040);
        
        // Draw cooldown timer text when active
        if (((CloningMachineContainer)field_147002_h).isCoolingDown()) {
            // Splits whole seconds for display. For example, 125 seconds gives 2 and 5 and prints
            // Cooldown: 2:05, with the seconds padded to two digits.
            int seconds = ((CloningMachineContainer)field_147002_h).getCooldownSeconds();
            int displayMinutes = seconds / 60;
            int displaySeconds = seconds % 60;
            String timeText = String.format("Cooldown: %d:%02d", displayMinutes, displaySeconds);
            this.field_230712_o_.func_238421_b_(matrixStack, timeText, 48, 53, 0xAA2222);
        }
    }

    private void drawSlotBox(MatrixStack matrixStack, int x, int y) {
        func_238467_a_(matrixStack, x, y, x + 18, y + 18, 0xFF373737);
        func_238467_a_(matrixStack, x + 1, y + 1, x + 17, y + 17, 0xFFE0E0E0);
        func_238467_a_(matrixStack, x + 2, y + 2, x + 16, y + 16, 0xFF8B8B8B);
    }

    /**
     * Uses the same frame as a slot box, but with a blue inner rim and a blue strip near the
     * bottom to mark the output platform.
     */
    private void drawPlatformBox(MatrixStack matrixStack, int x, int y) {
        func_238467_a_(matrixStack, x, y, x + 18, y + 18, 0xFF373737);
        func_238467_a_(matrixStack, x + 1, y + 1, x + 17, y + 17, 0xFFB5D6FF);
        func_238467_a_(matrixStack, x + 2, y + 2, x + 16, y + 16, 0xFF8B8B8B);
        func_238467_a_(matrixStack, x + 5, y + 13, x + 14, y + 15, 0xFF4D8ED8);
    }

    /**
     * Boxes start at 7 plus 18 per column and 83 plus 18 per row, one pixel before the container's
     * player slots at 8 and 84. The hotbar row at 141 matches slots at 142.
     */
    private void drawInventorySlotGrid(MatrixStack matrixStack, int guiX, int guiY) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlotBox(matrixStack, guiX + 7 + col * 18, guiY + 83 + row * 18);
            }
        }
        for (int i = 0; i < 9; i++) {
            drawSlotBox(matrixStack, guiX + 7 + i * 18, guiY + 141);
        }
    }

    /**
     * Inclusive bounds in panel-local coordinates match the bar drawn from 39 to 137 across and 63
     * to 69 down.
     */
    private boolean isMouseOverStatusBar(int mouseX, int mouseY) {
        int localX = mouseX - this.field_147003_i;
        int localY = mouseY - this.field_147009_r;
        return localX >= 39 && localX <= 137 && localY >= 63 && localY <= 69;
    }

    private boolean isMouseOverLineageSlot(int mouseX, int mouseY) {
        int localX = mouseX - this.field_147003_i;
        int localY = mouseY - this.field_147009_r;
        return localX >= 93 && localX <= 111 && localY >= 35 && localY <= 53;
    }

    /**
     * Bounds of 129 to 147 by 34 to 52, inclusive at both ends, cover the 18-pixel platform box.
     */
    private boolean isMouseOverPlatformBox(int mouseX, int mouseY) {
        int localX = mouseX - this.field_147003_i;
        int localY = mouseY - this.field_147009_r;
        return localX >= 129 && localX <= 147 && localY >= 34 && localY <= 52;
    }
}
