/*
 * Defines a tall slash that passes through both blocks and entities. It throws each entity it hits
 * along the thrower's facing and applies bleeding and dizziness. On each server tick it sets off
 * three radius-3 explosions stacked two blocks apart around its position. It also sprays particles
 * tinted with the thrower's haoshoku colour. The facing and colour are captured once in the long
 * constructor; the factory constructor leaves the defaults of zero facing and red.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

import java.awt.Color;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.greatblade.VoidShatteringSlashAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VoidShatteringSlashProjectile extends AbilityProjectileEntity {

	Vector3d look = Vector3d.field_186680_a;
	int col = 0xff0000;
	public VoidShatteringSlashProjectile(EntityType type, World world) {
		super(type, world);
	}

	public VoidShatteringSlashProjectile(World world, LivingEntity entity) {
		super(SwordsmenExtraProjectiles.VOID_SHATTERING_SLASH.get(), world, entity, VoidShatteringSlashAbility.INSTANCE);
		this.setDamage(90.0F);
		this.setArmorPiercing(1F);
		this.setMaxLife(100);
		this.setPassThroughBlocks();
		this.look = entity.func_70040_Z();
		this.setPassThroughEntities();
		this.setUnavoidable();
		this.col = HakiHelper.getHaoshokuColour(entity);
		this.onTickEvent = this::onTickEvent;
		this.onEntityImpactEvent = this::onHit;
	}
	
	private void onHit(LivingEntity entity) {
		// Keeps only the horizontal part of the captured facing, doubles it and adds a fixed lift.
		// For example, a facing of (0.6, -0.2, 0.8) becomes (1.2, 0, 1.6) and then (1.2, 0.35,
		// 1.6).
		Vector3d knockback = look.func_216372_d(2, 0, 2).func_72441_c(0, 0.35, 0);
		AbilityHelper.setDeltaMovement(entity, knockback);
		// Bleeding runs 400 ticks at amplifier 2; dizziness runs 20 ticks at amplifier 0.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 400, 2, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
	}
	private void onTickEvent() {
		// Only the server side gets past this check, which is what makes the ServerWorld cast
		// below hold.
		if (!field_70170_p.field_72995_K) {
			ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3F);
	        explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
	        explosion.doExplosion();
	        // Centres at y + 2 and y - 2, beside the one at y, spread the damage vertically. With
	        // radius 3 each, together they reach from about y - 5 to y + 5.
	        ExplosionAbility explosion2 = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() + 2, this.func_226281_cx_(), 3F);
	        explosion2.setSmokeParticles(new CommonExplosionParticleEffect(3));
	        explosion2.doExplosion();
	        ExplosionAbility explosion3 = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_() - 2, this.func_226281_cx_(), 3F);
	        explosion3.setSmokeParticles(new CommonExplosionParticleEffect(3));
	        explosion3.doExplosion();
	        
			for (int i = 0; i < 50; i++) {
				// Splitting col into 0-255 channels and dividing each by 255 gives the particle
				// colour. The default 0xff0000 yields red 1.0, green 0 and blue 0, drawn at alpha
				// 0.75.
				Color clientRGB = new Color(this.col);
				ParticleType<SimpleParticleData> particleToUse = ModParticleTypes.CHIYU.get();
				double offsetX = WyHelper.randomDouble() * 1.0;
				// The vertical offset is scaled 12 times as much as the horizontal ones,
				// stretching the 50 particles into a tall column over the slash.
				double offsetY = WyHelper.randomDouble() * 12.0;
				double offsetZ = WyHelper.randomDouble() * 1.0;
				
				SimpleParticleData data = new SimpleParticleData(particleToUse);
				data.setColor(clientRGB.getRed() / 255f, clientRGB.getGreen() / 255f, clientRGB.getBlue() / 255f, 0.75F);
				data.setLife(25);
				data.setSize(3);
				
				WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}
		}
	}
}
