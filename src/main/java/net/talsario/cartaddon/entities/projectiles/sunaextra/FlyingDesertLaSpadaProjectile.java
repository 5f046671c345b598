/*
 * Defines a sand-blade projectile that flies through entities and blocks, hits for 40 damage and
 * applies dehydration. The constructor sets up the inherited projectile and installs two
 * callbacks: an effect supplier and a tick handler. On each server tick the handler spawns
 * particles at the projectile. When the block at its position is solid and breakable, the handler
 * also clears a small sphere there under the shared protection rule.
 */
package net.talsario.cartaddon.entities.projectiles.sunaextra;

import java.io.Serializable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.protection.block.CoreBlockProtectionRule;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.suna.DesertSpadaProjectile;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FlyingDesertLaSpadaProjectile extends DesertSpadaProjectile {

    /**
     * Filter for the sphere clear in the tick handler; it is built from the core protection rule
     * alone.
     */
    private static final BlockProtectionRule GRIEF_RULE = new BlockProtectionRule.Builder(CoreBlockProtectionRule.INSTANCE).build();

    public FlyingDesertLaSpadaProjectile(World world, LivingEntity player) {
        super(world, player);
        this.setDamage(40.0F);
        this.setMaxLife(55);
        this.setPassThroughEntities();
        this.setPassThroughBlocks();
        this.setEntityCollisionSize(2.0);
        this.func_189654_d(true);

        // The intersection cast with Serializable makes the lambda serializable. The effect lasts
        // 200 ticks (10 seconds) at amplifier 1, which is level II.
        this.withEffects = (AbilityProjectileEntity.IWithEffects & Serializable) () -> new EffectInstance[]{new EffectInstance(ModEffects.DEHYDRATION.get(), 200, 1)};
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::cartaddonTickFlyingSpada;
    }

    // Server side: spawns the spada particles and clears the blocks the projectile flies through
    private void cartaddonTickFlyingSpada() {
        if (!this.field_70170_p.field_72995_K) {
            BlockPos pos = this.func_233580_cy_();

            WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.DESERT_SPADA.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
            BlockState state = this.field_70170_p.func_180495_p(pos);
            // Skips air and blocks with hardness -1, the value Minecraft uses for unbreakable
            // blocks such as bedrock, so those never trigger the sphere clear.
            if (!state.func_196958_f() && state.func_185887_b(this.field_70170_p, pos) != -1.0F) {
                // Replaces a radius-2 sphere centred on the projectile's block with air, letting
                // GRIEF_RULE decide which blocks may go.
                AbilityHelper.createFilledSphere(this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 2, Blocks.field_150350_a, GRIEF_RULE);
            }

        }
    }
}
