// Stand-in for xyz.pixelatedw.mineminenomi.init.ModDamageSource (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;

public class ModDamageSource extends DamageSource
{
    public static final ModDamageSource POISON = new ModDamageSource("poison").setInternal();
    public static final ModDamageSource SOULBOUND_DAMAGE = new ModDamageSource("soulbound").setInternal();
    public static final ModDamageSource TOO_MUCH_GRAVITY = new ModDamageSource("too_much_gravity").setUnavoidable();

    private SourceElement element;
    private SourceHakiNature hakiNature;
    private List<SourceType> sourceTypes = new ArrayList<>();
    private float piercing;
    private boolean unavoidable;
    private boolean bypassLogia;
    private boolean bypassFriendlyDamage;
    private boolean bypassSameGroupProtection;
    private boolean blocked;

    public ModDamageSource(String damageType)
    {
        super(damageType);
    }

    public static AbilityDamageSource causeAbilityDamage(Entity source, IAbility ability)
    {
        return new AbilityDamageSource(source, ability != null ? ability.getCore() : null);
    }

    public static AbilityDamageSource causeAbilityDamage(Entity source, IAbility ability, String damageType)
    {
        return new AbilityDamageSource(damageType, source, ability != null ? ability.getCore() : null);
    }

    public static AbilityDamageSource causeAbilityDamage(Entity source, AbilityCore<?> core)
    {
        return new AbilityDamageSource(source, core);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setSourceElement(SourceElement element)
    {
        this.element = element;
        return (T) this;
    }

    public SourceElement getSourceElement()
    {
        return this.element;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setHakiNature(SourceHakiNature hakiNature)
    {
        this.hakiNature = hakiNature;
        return (T) this;
    }

    public SourceHakiNature getHakiNature()
    {
        return this.hakiNature;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setSourceTypes(List<SourceType> types)
    {
        this.sourceTypes = new ArrayList<>(types);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    private <T extends ModDamageSource> T addSourceType(SourceType type)
    {
        if (!this.sourceTypes.contains(type))
        {
            this.sourceTypes.add(type);
        }
        return (T) this;
    }

    public List<SourceType> getSourceTypes()
    {
        return this.sourceTypes;
    }

    public boolean hasType(SourceType type)
    {
        return this.sourceTypes.contains(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setFistDamage()
    {
        return this.addSourceType(SourceType.FIST);
    }

    public boolean isFistDamage()
    {
        return this.hasType(SourceType.FIST);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setSlash()
    {
        return this.addSourceType(SourceType.SLASH);
    }

    public boolean isSlash()
    {
        return this.hasType(SourceType.SLASH);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setBlunt()
    {
        return this.addSourceType(SourceType.BLUNT);
    }

    public boolean isBlunt()
    {
        return this.hasType(SourceType.BLUNT);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setPhysical()
    {
        return this.addSourceType(SourceType.PHYSICAL);
    }

    public boolean isPhysical()
    {
        return this.hasType(SourceType.PHYSICAL);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setInternal()
    {
        return this.addSourceType(SourceType.INTERNAL);
    }

    public boolean isInternal()
    {
        return this.hasType(SourceType.INTERNAL);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setProjectile()
    {
        this.func_76349_b();
        return this.addSourceType(SourceType.PROJECTILE);
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T bypassMagic()
    {
        this.func_151518_m();
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setPiercing(float piercing)
    {
        this.piercing = piercing;
        return (T) this;
    }

    public float getPiercing()
    {
        return this.piercing;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setUnavoidable()
    {
        this.unavoidable = true;
        return (T) this;
    }

    public boolean isUnavoidable()
    {
        return this.unavoidable;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T bypassLogia()
    {
        this.bypassLogia = true;
        return (T) this;
    }

    public boolean canBypassLogia()
    {
        return this.bypassLogia;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setBypassFriendlyDamage()
    {
        this.bypassFriendlyDamage = true;
        return (T) this;
    }

    public boolean canBypassFriendlyDamage()
    {
        return this.bypassFriendlyDamage;
    }

    @SuppressWarnings("unchecked")
    public <T extends ModDamageSource> T setBypassSameGroupProtection()
    {
        this.bypassSameGroupProtection = true;
        return (T) this;
    }

    public boolean canBypassSameGroupProtection()
    {
        return this.bypassSameGroupProtection;
    }

    public void setBlocked(boolean blocked)
    {
        this.blocked = blocked;
    }

    public boolean isBlocked()
    {
        return this.blocked;
    }

    public ModDamageSource ignore()
    {
        ModDamageSource copy = new ModDamageSource(this.field_76373_n);
        copy.element = this.element;
        copy.hakiNature = this.hakiNature;
        copy.sourceTypes = new ArrayList<>(this.sourceTypes);
        copy.piercing = this.piercing;
        copy.unavoidable = this.unavoidable;
        copy.bypassLogia = this.bypassLogia;
        copy.bypassFriendlyDamage = this.bypassFriendlyDamage;
        copy.bypassSameGroupProtection = this.bypassSameGroupProtection;
        return copy;
    }
}
