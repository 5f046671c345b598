// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.UUID;

public class AttributeHelper
{
    public static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf");
    public static final UUID MORPH_HEALTH_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a01");
    public static final UUID MORPH_ARMOR_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a02");
    public static final UUID MORPH_ARMOR_TOUGHNESS_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a03");
    public static final UUID MORPH_STRENGTH_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a04");
    public static final UUID MORPH_TOUGHNESS_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a05");
    public static final UUID MORPH_MOVEMENT_SPEED_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a06");
    public static final UUID MORPH_JUMP_BOOST_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a07");
    public static final UUID MORPH_ATTACK_SPEED_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a08");
    public static final UUID MORPH_ATTACK_REACH_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a09");
    public static final UUID MORPH_STEP_HEIGHT_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a0a");
    public static final UUID MORPH_FALL_RESISTANCE_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a0b");
    public static final UUID MORPH_KNOCKBACK_RESISTANCE_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a0c");
    public static final UUID MORPH_REGEN_RATE_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a0d");
    public static final UUID MORPH_MINING_SPEED_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a0e");
    public static final UUID MORPH_SWIM_SPEED_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a0f");
    public static final UUID MORPH_DAMAGE_REDUCTION_UUID = UUID.fromString("7f4c7e3a-1d5b-4b0e-9a51-0a1c1f3b2a10");
}
