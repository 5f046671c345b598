// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.artofweather.WeatherCloudParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.artofweather;

public class WeatherCloudParticleEffect {
}
