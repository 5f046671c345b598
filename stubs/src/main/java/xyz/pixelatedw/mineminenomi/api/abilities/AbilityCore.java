// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;

public class AbilityCore<T extends IAbility> extends ForgeRegistryEntry<AbilityCore<?>>
{
    private final String name;
    @Nullable
    private final String id;
    private final AbilityCategory category;
    private final AbilityType type;
    private final IFactory<T> factory;
    private final List<ITextComponent> descriptionTexts;
    private final List<AbilityDescriptionLine.IDescriptionLine<?>> descriptionLines;
    private final List<AbilityDescriptionLine.IDescriptionLine<?>> advancedDescriptionLines;
    private final ICanUnlock unlockCheck;
    private final SourceHakiNature hakiNature;
    private final SourceElement element;
    private final List<SourceType> sourceTypes;
    @Nullable
    private final ResourceLocation icon;
    @Nullable
    private final ResourceLocation phantomKey;
    private final boolean hidden;

    private AbilityCore(Builder<T> builder)
    {
        this.name = builder.name;
        this.id = builder.id;
        this.category = builder.category;
        this.type = builder.type;
        this.factory = builder.factory;
        this.descriptionTexts = Collections.unmodifiableList(new ArrayList<>(builder.descriptionTexts));
        this.descriptionLines = Collections.unmodifiableList(new ArrayList<>(builder.descriptionLines));
        this.advancedDescriptionLines = Collections.unmodifiableList(new ArrayList<>(builder.advancedDescriptionLines));
        this.unlockCheck = builder.unlockCheck;
        this.hakiNature = builder.hakiNature;
        this.element = builder.element;
        this.sourceTypes = Collections.unmodifiableList(new ArrayList<>(builder.sourceTypes));
        this.icon = builder.icon;
        this.phantomKey = builder.phantomKey;
        this.hidden = builder.hidden;
    }

    /** Makes a new ability of this core through the factory given to the builder. */
    public T createAbility()
    {
        return this.factory.create(this);
    }

    public String getName()
    {
        return this.name;
    }

    /** The id given to the builder, else the name in lower case with underscores ("Beouf Burst" gives "beouf_burst"). */
    public String getId()
    {
        if (this.id != null)
            return this.id;
        return this.name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]+", "_").replaceAll("^_+|_+$", "");
    }

    public String getUnlocalizedName()
    {
        ResourceLocation key = this.getRegistryName();
        if (key != null)
            return "ability." + key.func_110624_b() + "." + key.func_110623_a();
        return "ability.mineminenomi." + this.getId();
    }

    public ITextComponent getLocalizedName()
    {
        return new StringTextComponent(this.name);
    }

    public AbilityCategory getCategory()
    {
        return this.category;
    }

    public AbilityType getType()
    {
        return this.type;
    }

    public List<ITextComponent> getDescriptionTexts()
    {
        return this.descriptionTexts;
    }

    public List<AbilityDescriptionLine.IDescriptionLine<?>> getDescription()
    {
        return this.descriptionLines;
    }

    public List<AbilityDescriptionLine.IDescriptionLine<?>> getAdvancedDescription()
    {
        return this.advancedDescriptionLines;
    }

    public boolean canUnlock(LivingEntity entity)
    {
        return this.unlockCheck != null && this.unlockCheck.canUnlock(entity);
    }

    public SourceHakiNature getSourceHakiNature()
    {
        return this.hakiNature;
    }

    public SourceElement getSourceElement()
    {
        return this.element;
    }

    public List<SourceType> getSourceTypes()
    {
        return this.sourceTypes;
    }

    @Nullable
    public ResourceLocation getIcon()
    {
        return this.icon;
    }

    @Nullable
    public ResourceLocation getPhantomKey()
    {
        return this.phantomKey;
    }

    public boolean isHidden()
    {
        return this.hidden;
    }

    @Override
    public String toString()
    {
        return "AbilityCore[" + this.name + "]";
    }

    @FunctionalInterface
    public interface ICanUnlock
    {
        boolean canUnlock(LivingEntity entity);
    }

    @FunctionalInterface
    public interface IFactory<A extends IAbility>
    {
        A create(AbilityCore<A> core);
    }

    public static class Builder<T extends IAbility>
    {
        private final String name;
        @Nullable
        private final String id;
        private final AbilityCategory category;
        private final AbilityType type;
        private final IFactory<T> factory;
        private final List<ITextComponent> descriptionTexts = new ArrayList<>();
        private final List<AbilityDescriptionLine.IDescriptionLine<?>> descriptionLines = new ArrayList<>();
        private final List<AbilityDescriptionLine.IDescriptionLine<?>> advancedDescriptionLines = new ArrayList<>();
        private ICanUnlock unlockCheck = entity -> false;
        private SourceHakiNature hakiNature = SourceHakiNature.UNKNOWN;
        private SourceElement element = SourceElement.NONE;
        private final List<SourceType> sourceTypes = new ArrayList<>();
        private ResourceLocation icon;
        private ResourceLocation phantomKey;
        private boolean hidden;

        public Builder(String name, AbilityCategory category, IFactory<T> factory)
        {
            this(name, category, AbilityType.ACTION, factory);
        }

        public Builder(String name, AbilityCategory category, AbilityType type, IFactory<T> factory)
        {
            this(name, null, category, type, factory);
        }

        public Builder(String name, @Nullable String id, AbilityCategory category, AbilityType type, IFactory<T> factory)
        {
            this.name = name;
            this.id = id;
            this.category = category;
            this.type = type;
            this.factory = factory;
        }

        public Builder<T> addDescriptionLine()
        {
            return this;
        }

        public Builder<T> addDescriptionLine(ITextComponent... texts)
        {
            if (texts != null)
            {
                for (ITextComponent text : texts)
                {
                    this.descriptionTexts.add(text);
                    this.descriptionLines.add((entity, ability) -> text);
                }
            }
            return this;
        }

        public Builder<T> addDescriptionLine(AbilityDescriptionLine.IDescriptionLine<?>... lines)
        {
            if (lines != null)
                this.descriptionLines.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder<T> addAdvancedDescriptionLine(AbilityDescriptionLine.IDescriptionLine<?>... lines)
        {
            if (lines != null)
                this.advancedDescriptionLines.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder<T> setUnlockCheck(ICanUnlock check)
        {
            this.unlockCheck = check;
            return this;
        }

        public Builder<T> setSourceHakiNature(SourceHakiNature nature)
        {
            this.hakiNature = nature;
            return this;
        }

        public Builder<T> setSourceElement(SourceElement element)
        {
            this.element = element;
            return this;
        }

        public Builder<T> setSourceType(SourceType... types)
        {
            this.sourceTypes.clear();
            if (types != null)
                this.sourceTypes.addAll(Arrays.asList(types));
            return this;
        }

        public Builder<T> setIcon(ResourceLocation icon)
        {
            this.icon = icon;
            return this;
        }

        public Builder<T> setPhantomKey(ResourceLocation key)
        {
            this.phantomKey = key;
            return this;
        }

        public Builder<T> setHidden()
        {
            this.hidden = true;
            return this;
        }

        public AbilityCore<T> build()
        {
            return new AbilityCore<>(this);
        }
    }
}
