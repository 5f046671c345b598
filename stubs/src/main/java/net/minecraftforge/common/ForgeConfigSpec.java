// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A config made of named values in sections. Each value gives its default until something sets
 * it: {@link ConfigValue#set}, {@link #setValue} or {@link #load} (a loaded file). Values that fail
 * their check (range, enum, list elements) are refused: set and setValue keep the old value, load
 * corrects the value back to its default.
 */
public class ForgeConfigSpec
{
    private final Map<List<String>, ConfigValue<?>> values;
    private final Map<List<String>, String> comments;

    private ForgeConfigSpec(Map<List<String>, ConfigValue<?>> values, Map<List<String>, String> comments)
    {
        this.values = values;
        this.comments = comments;
    }

    /**
     * Every value by its path (sections, then name), in the order they were defined.
     */
    public Map<List<String>, ConfigValue<?>> getValues()
    {
        // Forge's getValues returns an UnmodifiableConfig of nested sections, not a flat map keyed
        // by path lists as this stub does.
        return Collections.unmodifiableMap(this.values);
    }

    /**
     * The comment given to a section or a value at the path, or null.
     */
    public String getComment(List<String> path)
    {
        return this.comments.get(path);
    }

    /**
     * Sets the value at a dotted path; tells whether a value was found and took it.
     */
    public boolean setValue(String path, Object value)
    {
        return this.setValue(split(path), value);
    }

    /**
     * Sets the value at a path given as its parts (sections, then name).
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean setValue(List<String> path, Object value)
    {
        ConfigValue v = this.values.get(path);
        return v != null && v.trySet(value);
    }

    /**
     * Fills every value from the values a file gives by path: a value the file names and that
     * passes its check takes it, any other is corrected back to its default. Gives back the paths
     * that were corrected (missing from the file or refused).
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<List<String>> load(Map<List<String>, Object> read)
    {
        List<List<String>> corrected = new ArrayList<>();
        for (Map.Entry<List<String>, ConfigValue<?>> e : this.values.entrySet())
        {
            ConfigValue v = e.getValue();
            if (!read.containsKey(e.getKey()) || !v.trySet(read.get(e.getKey())))
            {
                v.reset();
                corrected.add(e.getKey());
            }
        }
        return corrected;
    }

    /**
     * Puts every value back to its default.
     */
    public void resetToDefaults()
    {
        for (ConfigValue<?> v : this.values.values())
            v.reset();
    }

    private static List<String> split(String path)
    {
        return Arrays.asList(path.split("\\."));
    }

    public static class Builder
    {
        private final Map<List<String>, ConfigValue<?>> values = new LinkedHashMap<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String[] comment = new String[0];
        private String langKey;

        public Builder comment(String... comment)
        {
            this.comment = comment;
            return this;
        }

        public Builder translation(String translationKey)
        {
            this.langKey = translationKey;
            return this;
        }

        public Builder push(String path)
        {
            return this.push(split(path));
        }

        public Builder push(List<String> path)
        {
            this.currentPath.addAll(path);
            if (this.comment.length > 0)
                this.comments.put(new ArrayList<>(this.currentPath), String.join("\n", this.comment));
            this.comment = new String[0];
            this.langKey = null;
            return this;
        }

        public Builder pop()
        {
            return this.pop(1);
        }

        public Builder pop(int count)
        {
            if (count > this.currentPath.size())
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + this.currentPath);
            for (int i = 0; i < count; i++)
                this.currentPath.remove(this.currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue)
        {
            return this.add(path, new ConfigValue<>(defaultValue, o -> o != null && defaultValue.getClass().isInstance(o)));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator)
        {
            return this.add(path, new ConfigValue<>(defaultValue, validator));
        }

        public BooleanValue define(String path, boolean defaultValue)
        {
            return this.add(path, new BooleanValue(defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max)
        {
            return this.add(path, new IntValue(defaultValue, min, max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max)
        {
            return this.add(path, new LongValue(defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max)
        {
            return this.add(path, new DoubleValue(defaultValue, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue)
        {
            return this.add(path, new EnumValue<>(defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator)
        {
            return this.add(path, new ConfigValue<List<? extends T>>(defaultValue, o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator)));
        }

        private <V extends ConfigValue<?>> V add(String path, V value)
        {
            List<String> full = new ArrayList<>(this.currentPath);
            full.addAll(split(path));
            if (this.values.containsKey(full))
                throw new IllegalArgumentException("Config value " + full + " is defined twice");
            value.path = Collections.unmodifiableList(full);
            value.comment = String.join("\n", this.comment);
            value.translationKey = this.langKey;
            if (this.comment.length > 0)
                this.comments.put(value.path, value.comment);
            this.values.put(full, value);
            this.comment = new String[0];
            this.langKey = null;
            return value;
        }

        /**
         * Calls the function with this builder, then builds the spec; gives both back.
         */
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer)
        {
            T o = consumer.apply(this);
            return Pair.of(o, this.build());
        }

        public ForgeConfigSpec build()
        {
            ForgeConfigSpec spec = new ForgeConfigSpec(new LinkedHashMap<>(this.values), new LinkedHashMap<>(this.comments));
            for (ConfigValue<?> v : this.values.values())
                v.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T>
    {
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;
        List<String> path = Collections.emptyList();
        String comment = "";
        String translationKey;
        ForgeConfigSpec spec;

        ConfigValue(T defaultValue, Predicate<Object> validator)
        {
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.value = defaultValue;
        }

        public List<String> getPath()
        {
            return this.path;
        }

        /**
         * Forge's get fails with a NullPointerException until the spec is built. This stub returns
         * the default, or the last accepted value, even for a value whose builder never called
         * build().
         */
        @Override
        public T get()
        {
            return this.value;
        }

        public T getDefault()
        {
            return this.defaultValue;
        }

        /**
         * Forge's set requires a built spec with a loaded config, or it throws, and it stores the
         * value without running its check. This stub works at any time and silently keeps the old
         * value when conversion or the check fails.
         */
        public void set(T value)
        {
            this.trySet(value);
        }

        @SuppressWarnings("unchecked")
        boolean trySet(Object value)
        {
            Object converted = this.convert(value);
            if (converted == null || !this.validator.test(converted))
                return false;
            this.value = (T) converted;
            return true;
        }

        Object convert(Object value)
        {
            return value;
        }

        void reset()
        {
            this.value = this.defaultValue;
        }

        /**
         * Nothing is written to disk in the stand-in.
         */
        public void save()
        {
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
        BooleanValue(boolean defaultValue)
        {
            super(defaultValue, o -> o instanceof Boolean);
        }

        @Override
        Object convert(Object value)
        {
            if (value instanceof String && (((String) value).equalsIgnoreCase("true") || ((String) value).equalsIgnoreCase("false")))
                return Boolean.valueOf((String) value);
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer>
    {
        IntValue(int defaultValue, int min, int max)
        {
            super(defaultValue, o -> o instanceof Integer && (Integer) o >= min && (Integer) o <= max);
        }

        @Override
        Object convert(Object value)
        {
            return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : value;
        }
    }

    public static class LongValue extends ConfigValue<Long>
    {
        LongValue(long defaultValue, long min, long max)
        {
            super(defaultValue, o -> o instanceof Long && (Long) o >= min && (Long) o <= max);
        }

        @Override
        Object convert(Object value)
        {
            return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double>
    {
        DoubleValue(double defaultValue, double min, double max)
        {
            super(defaultValue, o -> o instanceof Double && (Double) o >= min && (Double) o <= max);
        }

        @Override
        Object convert(Object value)
        {
            return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : value;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T>
    {
        private final Class<T> clazz;

        EnumValue(T defaultValue)
        {
            super(defaultValue, o -> defaultValue.getDeclaringClass().isInstance(o));
            this.clazz = defaultValue.getDeclaringClass();
        }

        @Override
        Object convert(Object value)
        {
            if (value instanceof String)
            {
                for (T c : this.clazz.getEnumConstants())
                {
                    if (c.name().equalsIgnoreCase((String) value))
                        return c;
                }
                return null;
            }
            return value;
        }
    }
}
