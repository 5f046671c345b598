// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

public class ProjectileComponent {
}
