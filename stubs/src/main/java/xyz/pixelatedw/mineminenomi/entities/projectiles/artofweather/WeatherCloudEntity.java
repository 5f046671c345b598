// Stand-in for xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather.WeatherCloudEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.projectiles.artofweather;

public class WeatherCloudEntity {
}
