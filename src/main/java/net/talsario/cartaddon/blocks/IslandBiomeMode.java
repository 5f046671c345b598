/*
 * Lists the biome choices for IslandACBlock's MODE property, each with a serialized name, a
 * display label, a biome key and an enabled flag. PLAINS is the only disabled entry, and it shares
 * FOREST's biome key. nextSafe moves forward in declaration order, wrapping around and skipping
 * disabled entries.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.util.IStringSerializable;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;

public enum IslandBiomeMode implements IStringSerializable {
    PLAINS("plains", "Plains Disabled", Biomes.field_76767_f, false),
    FOREST("forest", "Forest", Biomes.field_76767_f, true),
    DESERT("desert", "Desert", Biomes.field_76769_d, true),
    JUNGLE("jungle", "Jungle", Biomes.field_76782_w, true),
    SNOWY_TUNDRA("snowy_tundra", "Snowy Tundra", Biomes.field_76774_n, true),
    OCEAN("ocean", "Ocean", Biomes.field_76771_b, true),
    SAVANNA("savanna", "Savanna", Biomes.field_150588_X, true),
    MOUNTAINS("mountains", "Mountains", Biomes.field_76770_e, true),
    SWAMP("swamp", "Swamp", Biomes.field_76780_h, true);

    private final String name;
    private final String displayName;
    private final RegistryKey<Biome> biomeKey;
    private final boolean enabled;

    IslandBiomeMode(String name, String displayName, RegistryKey<Biome> biomeKey, boolean enabled) {
        this.name = name;
        this.displayName = displayName;
        this.biomeKey = biomeKey;
        this.enabled = enabled;
    }

    /**
     * The lowercase name is the value the EnumProperty writes for block states, so changing it
     * would leave stored states unreadable.
     */
    @Override
    public String func_176610_l() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public RegistryKey<Biome> getBiomeKey() {
        return this.biomeKey;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Tries up to values().length steps, the last landing on the current mode itself. For example,
     * from SWAMP (ordinal 8) it wraps to PLAINS, skips it as disabled, and returns FOREST. The
     * final FOREST return is reached only if no mode is enabled.
     */
    public IslandBiomeMode nextSafe() {
        IslandBiomeMode[] modes = values();
        int index = ordinal();
        for (int i = 1; i <= modes.length; i++) {
            IslandBiomeMode mode = modes[(index + i) % modes.length];
            if (mode.isEnabled()) {
                return mode;
            }
        }
        return FOREST;
    }
}
