/*
 * Spawns a short-lived puff of caller-chosen particles just above the position, rising slowly, but
 * not when the entity is the local player seen in first person. It reads the client Minecraft
 * instance and its settings, so it runs only on the client.
 */
package net.talsario.cartaddon.particles.effects.mochi;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	private Supplier<ParticleType<SimpleParticleData>> particle;

	public MochiParticleEffect(Supplier<ParticleType<SimpleParticleData>> particle) {
		this.particle = particle;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        // isOwner is true when the entity is the local player; together with the first-person
        // check it hides the puff from the player's own camera only.
        Minecraft mc = Minecraft.func_71410_x();
        boolean isOwner = mc.field_71439_g.equals(entity);
        boolean isFirstPerson = mc.field_71474_y.func_243230_g() == PointOfView.FIRST_PERSON;
        // skip the particles for the local player's own first-person view
        if (!isOwner || !isFirstPerson) {
			// The bound 7 to 12 is rolled again at each check, so the loop ends at the first pass
			// whose new roll is not above i.
			for (int i = 0; i < WyHelper.randomWithRange(7, 12); i++) {
				double offsetX = (WyHelper.randomDouble() / 1.7);
				// With the +1 added at spawn, the puff is centred about 1.25 blocks above posY.
				double offsetY = (0.25D + (WyHelper.randomDouble() / 2));
				double offsetZ = (WyHelper.randomDouble() / 1.7);

				// Life is 1 plus a roll of 0 to 4, so the particles last only a few ticks; a roll
				// of 3 gives 4 ticks.
				int age = (int) (1 + (WyHelper.randomWithRange(0, 4)));
				double motionY = (WyHelper.randomDouble() / 50);

				// A negative roll becomes a fixed 0.005, so no particle sinks; positive rolls rise
				// up to a fiftieth of a block per tick.
				if (motionY < 0)
					motionY = +0.005D;

				SimpleParticleData part = new SimpleParticleData(this.particle.get());
				part.setLife(age);
				part.setSize(3.5f);
				part.setMotion(0, motionY, 0);

				world.func_195590_a(part, true, posX + offsetX, posY + 1 + offsetY, posZ + offsetZ, 0, 0, 0);
			}
		}
    }
}
