/*
 * Defines a slowly falling projectile with two landing behaviours chosen by the setGrief flag. By
 * default it fills a radius-2 sphere of lava below itself; with the flag off it sets off a
 * size-7.5 explosion at the hit block instead. An entity it hits takes 20 damage and burns for 8
 * seconds, credited to the thrower. On each server tick it spawns MERA and MAGU particles around
 * itself. The constructor wires the private handlers into the superclass hooks, so the superclass
 * decides when each one runs.
 */
package net.talsario.cartaddon.entities.projectiles.maguextra;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.api.protection.block.AirBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.LavaImmuneProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewRyuseiKazanProjectile extends AbilityProjectileEntity {

    /**
     * Limits which blocks the lava sphere may replace by combining
     * DefaultProtectionRules.CORE_FOLIAGE_ORE with the air and lava-immune rules; it is built once
     * and shared by every instance.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(DefaultProtectionRules.CORE_FOLIAGE_ORE, AirBlockProtectionRule.INSTANCE, LavaImmuneProtectionRule.INSTANCE).build();

    /**
     * Starts true and is cleared after the first explosion; nothing sets it back.
     */
    private boolean changeLifeTime = true;
    /**
     * True by default, so unless setGrief(false) is called the projectile places lava rather than
     * exploding.
     */
    private boolean setGrief = true;

    public NewRyuseiKazanProjectile(EntityType<Entity> type, World world) {
        super(type, world);
    }

    public NewRyuseiKazanProjectile(World world, LivingEntity player, IAbility ability) {
        super(NewMaguProjectiles.NEW_RYUSEI_KAZAN.get(), world, player, ability.getCore());

        super.setDamage(20);
        super.setGravity(0.01F);
        super.setArmorPiercing(1);
        // The ignored block is the same one the sphere is filled with, so lava, including lava
        // this projectile placed, is not treated as an impact.
        super.addBlockToIgnore(Blocks.field_150353_l);
        // Block collisions are checked over a 6 by 2 by 6 box, wider than it is tall.
        this.setBlockCollisionSize(6, 2, 6);
        super.onEntityImpactEvent = this::onEntityImpactEvent;
        super.onBlockImpactEvent = this::onBlockImpactEvent;
        super.onTickEvent = this::onTickEvent;
    }

    private void onEntityImpactEvent(LivingEntity hitEntity) {
        AbilityHelper.setSecondsOnFireBy(hitEntity, 8, this.getThrower());
    }

    private void onBlockImpactEvent(BlockPos hit) {
        if (setGrief) {
            // Leaves a small sphere of lava where the projectile lands
            AbilityHelper.createFilledSphere(super.func_130014_f_(), (int) super.func_226277_ct_(), (int) super.func_226278_cu_() - 1, (int) super.func_226281_cx_(), 2, Blocks.field_150353_l, GRIEF_RULE);
        } else {
            // Power 7.5 at the hit block: it breaks blocks and hurts entities with static damage
            // 3, but never the thrower.
            ExplosionAbility explosion = AbilityHelper.newExplosion(getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 7.5F);
            explosion.setExplosionSound(true);
            explosion.setDamageOwner(false);
            explosion.setDestroyBlocks(true);
            explosion.setDamageEntities(true);
            explosion.setStaticDamage(3);
            explosion.doExplosion();
            if (this.changeLifeTime) {
                // Cuts the life to 3 so the projectile ends soon after its first blast; without
                // the latch, every later impact would reset it to 3 again.
                super.setLife(3);
                this.changeLifeTime = false;
            }
        }
    }

    private void onTickEvent() {

        // Runs only when the world is not the client side, where the ServerWorld casts below would
        // fail.
        if (!super.field_70170_p.field_72995_K) {

            // Two particles of each type per tick, four in all, each offset from the projectile's
            // position on every axis by half of a WyHelper.randomDouble value.
            int particles = 2;

            for (int i = 0; i < particles; i++) {
                double offsetX = WyHelper.randomDouble() / 2D;
                double offsetY = WyHelper.randomDouble() / 2D;
                double offsetZ = WyHelper.randomDouble() / 2D;
                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
                // Life 3 and size 2.3; the MAGU loop below repeats these settings with a different
                // particle type.
                data.setLife(3);
                data.setSize(2.3F);
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
            }

            for (int i = 0; i < particles; i++) {
                double offsetX = WyHelper.randomDouble() / 2D;
                double offsetY = WyHelper.randomDouble() / 2D;
                double offsetZ = WyHelper.randomDouble() / 2D;
                SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MAGU.get());
                data.setLife(3);
                data.setSize(2.3F);
                WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
            }
        }
    }

    /**
     * The flag is read on each block impact, so it must be set before the projectile lands to take
     * effect; false switches landing to the explosion branch.
     */
    public void setGrief(boolean set){
        this.setGrief = set;
    }
}
