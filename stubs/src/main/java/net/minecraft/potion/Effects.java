// Stand-in for net.minecraft.potion.Effects (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class Effects
{
    public static final Effect field_76424_c = register("speed", new Effect(EffectType.BENEFICIAL, 8171462).func_220304_a(Attributes.field_233821_d_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final Effect field_76421_d = register("slowness", new Effect(EffectType.HARMFUL, 5926017).func_220304_a(Attributes.field_233821_d_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Unlike vanilla, haste, mining fatigue, strength, weakness, health boost and luck change no
     * attributes here, since none calls func_220304_a.
     */
    public static final Effect field_76422_e = register("haste", new Effect(EffectType.BENEFICIAL, 14270531));
    public static final Effect field_76419_f = register("mining_fatigue", new Effect(EffectType.HARMFUL, 4866583));
    public static final Effect field_76420_g = register("strength", new Effect(EffectType.BENEFICIAL, 9643043));
    public static final Effect field_76433_i = register("instant_damage", new Effect(EffectType.HARMFUL, 4393481)
    {
        @Override
        public void func_76394_a(LivingEntity entity, int amplifier)
        {
            // Undead are hurt too here, whereas vanilla heals undead with instant damage.
            entity.func_70097_a(DamageSource.field_76376_m, (float) (6 << amplifier));
        }

        @Override
        public boolean func_76397_a(int duration, int amplifier)
        {
            return duration >= 1;
        }
    });
    public static final Effect field_76431_k = register("nausea", new Effect(EffectType.HARMFUL, 5578058));
    // Heals 1 every 50 ticks, twice as often per level.
    public static final Effect field_76428_l = register("regeneration", new Effect(EffectType.BENEFICIAL, 13458603)
    {
        @Override
        public void func_76394_a(LivingEntity entity, int amplifier)
        {
            if (entity.func_110143_aJ() < entity.func_110138_aP())
                entity.func_70691_i(1.0F);
        }

        @Override
        public boolean func_76397_a(int duration, int amplifier)
        {
            int k = 50 >> amplifier;
            return k <= 0 || duration % k == 0;
        }
    });
    public static final Effect field_76429_m = register("resistance", new Effect(EffectType.BENEFICIAL, 10044730));
    public static final Effect field_76426_n = register("fire_resistance", new Effect(EffectType.BENEFICIAL, 14981690));
    public static final Effect field_76441_p = register("invisibility", new Effect(EffectType.BENEFICIAL, 8356754));
    public static final Effect field_76440_q = register("blindness", new Effect(EffectType.HARMFUL, 2039587));
    public static final Effect field_76439_r = register("night_vision", new Effect(EffectType.BENEFICIAL, 2039713));
    /**
     * Does nothing here; vanilla adds exhaustion to players on every tick while it lasts.
     */
    public static final Effect field_76438_s = register("hunger", new Effect(EffectType.HARMFUL, 5797459));
    public static final Effect field_76437_t = register("weakness", new Effect(EffectType.HARMFUL, 4738376));
    // Hurts 1 every 25 ticks (twice as often per level), never below 1 health.
    public static final Effect field_76436_u = register("poison", new Effect(EffectType.HARMFUL, 5149489)
    {
        @Override
        public void func_76394_a(LivingEntity entity, int amplifier)
        {
            if (entity.func_110143_aJ() > 1.0F)
                entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        }

        @Override
        public boolean func_76397_a(int duration, int amplifier)
        {
            int k = 25 >> amplifier;
            return k <= 0 || duration % k == 0;
        }
    });
    // Hurts 1 every 40 ticks, twice as often per level.
    public static final Effect field_82731_v = register("wither", new Effect(EffectType.HARMFUL, 3484199)
    {
        @Override
        public void func_76394_a(LivingEntity entity, int amplifier)
        {
            // Vanilla deals wither damage; this uses the same damage source as poison.
            entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        }

        @Override
        public boolean func_76397_a(int duration, int amplifier)
        {
            int k = 40 >> amplifier;
            return k <= 0 || duration % k == 0;
        }
    });
    public static final Effect field_180152_w = register("health_boost", new Effect(EffectType.BENEFICIAL, 16284963));
    public static final Effect field_76444_x = register("absorption", new Effect(EffectType.BENEFICIAL, 2445989));
    public static final Effect field_76443_y = register("saturation", new Effect(EffectType.BENEFICIAL, 16262179));
    public static final Effect field_188423_x = register("glowing", new Effect(EffectType.NEUTRAL, 9740385));
    public static final Effect field_188425_z = register("luck", new Effect(EffectType.BENEFICIAL, 3381504));
    public static final Effect field_189112_A = register("unluck", new Effect(EffectType.HARMFUL, 12624973));
    public static final Effect field_204839_B = register("slow_falling", new Effect(EffectType.BENEFICIAL, 16773073));
    public static final Effect MOVEMENT_SLOWDOWN = field_76421_d;
    public static final Effect SLOWNESS = field_76421_d;
    public static final Effect DIG_SLOWDOWN = field_76419_f;
    public static final Effect WEAKNESS = field_76437_t;

    private static Effect register(String name, Effect effect)
    {
        effect.setRegistryName(new ResourceLocation("minecraft", name));
        return effect;
    }
}
