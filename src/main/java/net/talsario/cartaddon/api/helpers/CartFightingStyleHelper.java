/*
 * Holds sixteen fixed UUID constants, one per named combat bonus, parsed from literal strings when
 * the class is first initialized so that every run yields the same identifiers.
 */
package net.talsario.cartaddon.api.helpers;

import java.util.UUID;

public class CartFightingStyleHelper {

    /**
     * Each UUID.fromString call runs during static initialization, so a malformed literal would
     * throw IllegalArgumentException and leave the whole class unusable; new entries must keep the
     * 8-4-4-4-12 hex form.
     */
    public static final UUID BLUDGEON_ATTACK_BONUS_ID = UUID.fromString("fb7f8c61-a3a9-44d2-b18b-79497bffab72");
    public static final UUID NITORYU_SPEED_BONUS_ID = UUID.fromString("de86e108-35c1-4f0e-b7bf-26808d6603a6");
    public static final UUID NITORYU_ATTACK_BONUS_ID = UUID.fromString("98a05bd6-8bbe-472f-b9a6-3170f51d441a");
    public static final UUID SANTORYU_ATTACK_BONUS_ID = UUID.fromString("90c32428-04e3-4960-a571-5e6c0fa9954e");
    public static final UUID DAGGER_ATTACK_BONUS_ID = UUID.fromString("ed3f23bb-d4e4-42b7-b43c-12a8abb1a319");
    public static final UUID DAGGER_SPEED_BONUS_ID = UUID.fromString("9f3835da-4427-4bfe-851b-2dc00ca6929a");
    public static final UUID HASSHOKEN_ATTACK_BONUS_ID = UUID.fromString("1f9adb68-f7e0-4f6a-ba40-5de51b5b6fce");
    /**
     * Saber, like several other styles, gets separate identifiers for speed and damage, so its two
     * bonuses can be told apart rather than sharing one key.
     */
    public static final UUID SABER_ATTACK_SPEED_BONUS_ID = UUID.fromString("8b00adfc-6294-4921-a187-21b26c75dd30");
    public static final UUID SABER_ATTACK_DAMAGE_BONUS_ID = UUID.fromString("d83eafe0-d3c9-4e49-a010-eca89da8a009");
    public static final UUID AXE_ATTACK_BONUS_ID = UUID.fromString("826333dc-7924-4aa8-8a51-8f8c70afa686");
    public static final UUID GREAT_BLADE_SPEED_BONUS_ID = UUID.fromString("633cf55b-bc07-4258-b990-c6a4c61c3516");
    public static final UUID GREAT_BLADE_ATTACK_BONUS_ID = UUID.fromString("308982df-9a4d-4351-95b8-2f7a80755ce9");
    public static final UUID SPEAR_ATTACK_BONUS_ID = UUID.fromString("7f2aada7-dbf9-40ec-bcab-94ede763715b");
    public static final UUID SHIELD_ATTACK_BONUS_ID = UUID.fromString("c9b4e7d6-0d5e-4f3c-9f6f-1f1d4a8d5c2b");
    public static final UUID SHIELD_TOUGHNESS_BONUS_ID = UUID.fromString("a2f4d1b9-6f7a-4c11-9d0d-0c7a8d9b1f22");
    /**
     * All sixteen literals differ, so a new constant needs its own fresh value; reusing one would
     * give two bonuses the same identifier.
     */
    public static final UUID TWIN_BARREL_ATTACK_BONUS_ID = UUID.fromString("30a98c4e-5734-4b68-8a2a-8e12b70762e4");

}
