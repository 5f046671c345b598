// Stand-in for xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.artofweather;

public class ArtOfWeatherHelper {
}
