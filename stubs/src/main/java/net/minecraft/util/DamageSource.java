// Stand-in for net.minecraft.util.DamageSource (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;

public class DamageSource
{
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_188406_j = new DamageSource("cramming").func_76348_h();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_151518_m();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();

    public final String field_76373_n;
    private boolean isUnblockable;
    private boolean isDamageAllowedInCreativeMode;
    private boolean damageIsAbsolute;
    private boolean fireDamage;
    private boolean projectile;
    private boolean magicDamage;
    private boolean explosion;

    public DamageSource(String damageType)
    {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob)
    {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(PlayerEntity player)
    {
        return new EntityDamageSource("player", player);
    }

    public static DamageSource func_76356_a(Entity source, @Nullable Entity indirect)
    {
        return new IndirectEntityDamageSource("thrown", source, indirect).func_76349_b();
    }

    public static DamageSource func_94539_a(@Nullable Explosion explosion)
    {
        LivingEntity placer = null;
        if (explosion != null && explosion.getExploder() instanceof LivingEntity)
            placer = (LivingEntity) explosion.getExploder();
        // Credits only a living exploder and skips difficulty scaling here; Minecraft also credits
        // the owner of lit TNT or of a projectile, and scales by difficulty.
        return (placer != null ? new EntityDamageSource("explosion.player", placer) : new DamageSource("explosion")).func_94540_d();
    }

    @Nullable
    public Vector3d func_188404_v()
    {
        return null;
    }

    public String func_76355_l()
    {
        return this.field_76373_n;
    }

    @Nullable
    public Entity func_76364_f()
    {
        return this.func_76346_g();
    }

    @Nullable
    public Entity func_76346_g()
    {
        return null;
    }

    @Nullable
    public Entity getEntity()
    {
        return this.func_76346_g();
    }

    @Nullable
    public Entity getDirectEntity()
    {
        return this.func_76364_f();
    }

    public boolean func_76363_c()
    {
        return this.isUnblockable;
    }

    public boolean func_180136_u()
    {
        return this.isDamageAllowedInCreativeMode;
    }

    public boolean func_76347_k()
    {
        return this.fireDamage;
    }

    public boolean func_94539_a()
    {
        return this.explosion;
    }

    public DamageSource func_76348_h()
    {
        this.isUnblockable = true;
        return this;
    }

    public DamageSource func_151518_m()
    {
        this.isDamageAllowedInCreativeMode = true;
        return this;
    }

    public DamageSource func_82726_p()
    {
        this.damageIsAbsolute = true;
        return this;
    }

    public DamageSource func_76361_j()
    {
        this.fireDamage = true;
        return this;
    }

    public DamageSource func_76349_b()
    {
        this.projectile = true;
        return this;
    }

    public DamageSource func_94540_d()
    {
        this.explosion = true;
        return this;
    }

    @Override
    public String toString()
    {
        return "DamageSource (" + this.field_76373_n + ")";
    }
}
