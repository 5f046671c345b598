// Stand-in for net.minecraft.entity.ai.attributes.Attributes (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class Attributes
{
    public static final Attribute field_233818_a_ = new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D).func_233753_a_(true);
    public static final Attribute field_233819_b_ = new RangedAttribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D);
    public static final Attribute field_233820_c_ = new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    /**
     * This default is 0.7D, while Minecraft widens the float 0.7F, so the two differ in the last
     * digits.
     */
    public static final Attribute field_233821_d_ = new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D).func_233753_a_(true);
    public static final Attribute field_233822_e_ = new RangedAttribute("attribute.name.generic.flying_speed", 0.4D, 0.0D, 1024.0D).func_233753_a_(true);
    public static final Attribute field_233823_f_ = new RangedAttribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute field_233824_g_ = new RangedAttribute("attribute.name.generic.attack_knockback", 0.0D, 0.0D, 5.0D);
    public static final Attribute field_233825_h_ = new RangedAttribute("attribute.name.generic.attack_speed", 4.0D, 0.0D, 1024.0D).func_233753_a_(true);
    public static final Attribute field_233826_i_ = new RangedAttribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D).func_233753_a_(true);
    public static final Attribute field_233827_j_ = new RangedAttribute("attribute.name.generic.armor_toughness", 0.0D, 0.0D, 20.0D).func_233753_a_(true);
    /**
     * These four names are extra aliases of the fields above and are not fields of Minecraft's
     * class.
     */
    public static final Attribute MAX_HEALTH = field_233818_a_;
    public static final Attribute MOVEMENT_SPEED = field_233821_d_;
    public static final Attribute ATTACK_DAMAGE = field_233823_f_;
    public static final Attribute ARMOR = field_233826_i_;
}
