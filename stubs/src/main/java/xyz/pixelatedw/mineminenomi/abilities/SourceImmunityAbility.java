// Stand-in for xyz.pixelatedw.mineminenomi.abilities.SourceImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;

public class SourceImmunityAbility
{
    public static final SourceImmunityInfo FIRE_IMMUNITY = new SourceImmunityInfo(SourceElement.FIRE, SourceElement.MAGMA);

    /** The damage elements an ability makes its user immune to. */
    public static class SourceImmunityInfo
    {
        private final List<SourceElement> elements = new ArrayList<>();

        public SourceImmunityInfo(SourceElement... elements)
        {
            this.elements.addAll(Arrays.asList(elements));
        }

        public List<SourceElement> getElements()
        {
            return this.elements;
        }
    }
}
