/*
 * Lists the two roles a cloning machine position can take, each serialized for the PART property
 * by its lowercase name.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.util.IStringSerializable;

public enum CloningMachinePart implements IStringSerializable {
    MAIN("main"),
    PLATFORM("platform");

    private final String name;

    CloningMachinePart(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }
}
