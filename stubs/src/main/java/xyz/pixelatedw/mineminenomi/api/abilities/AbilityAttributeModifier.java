// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

public class AbilityAttributeModifier extends net.minecraft.entity.ai.attributes.AttributeModifier {
}
