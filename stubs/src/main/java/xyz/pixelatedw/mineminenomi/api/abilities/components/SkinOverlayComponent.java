// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class SkinOverlayComponent extends AbilityComponent<IAbility>
{
    private final List<AbilityOverlay> overlays = new ArrayList<>();
    private boolean shown;

    public SkinOverlayComponent(IAbility ability, AbilityOverlay overlay, AbilityOverlay... others)
    {
        super(ability, ModAbilityKeys.SKIN_OVERLAY);
        this.overlays.add(overlay);
        if (others != null)
            this.overlays.addAll(Arrays.asList(others));
    }

    /**
     * Here only the flag changes; the host mod's version shows the overlays on the entity.
     */
    public void showAll(LivingEntity entity)
    {
        this.shown = true;
    }

    public void hideAll(LivingEntity entity)
    {
        this.shown = false;
    }

    public boolean isShown()
    {
        return this.shown;
    }

    public List<AbilityOverlay> getOverlays()
    {
        return this.overlays;
    }
}
