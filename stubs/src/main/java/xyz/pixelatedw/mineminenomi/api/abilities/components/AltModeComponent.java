// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class AltModeComponent<M extends Enum<M>> extends AbilityComponent<IAbility>
{
    private final Events<IChangeModeEvent<M>> changeModeEvents = new Events<>();
    private final Class<M> modeClass;
    private final M defaultMode;
    private final boolean isParallel;
    private M currentMode;

    public AltModeComponent(IAbility ability, Class<M> modeClass, M defaultMode)
    {
        this(ability, modeClass, defaultMode, false);
    }

    public AltModeComponent(IAbility ability, Class<M> modeClass, M defaultMode, boolean isParallel)
    {
        super(ability, ModAbilityKeys.ALT_MODE);
        this.modeClass = modeClass;
        this.defaultMode = defaultMode;
        this.currentMode = defaultMode;
        this.isParallel = isParallel;
    }

    public AltModeComponent<M> addChangeModeEvent(IChangeModeEvent<M> event)
    {
        this.changeModeEvents.add(event);
        return this;
    }

    public AltModeComponent<M> addChangeModeEvent(int priority, IChangeModeEvent<M> event)
    {
        this.changeModeEvents.add(priority, event);
        return this;
    }

    /** Sets the mode and fires the change-mode events. */
    public void setMode(LivingEntity entity, M mode)
    {
        this.currentMode = mode;
        this.changeModeEvents.forEach(event -> event.onModeChange(entity, this.getAbility(), mode));
    }

    public void revertToDefault(LivingEntity entity)
    {
        this.setMode(entity, this.defaultMode);
    }

    public M getCurrentMode()
    {
        return this.currentMode;
    }

    public M getDefaultMode()
    {
        return this.defaultMode;
    }

    public boolean isMode(M mode)
    {
        return this.currentMode == mode;
    }

    public Class<M> getModeClass()
    {
        return this.modeClass;
    }

    public boolean isParallel()
    {
        return this.isParallel;
    }

    @FunctionalInterface
    public interface IChangeModeEvent<M>
    {
        void onModeChange(LivingEntity entity, IAbility ability, M mode);
    }
}
