// Stand-in for net.minecraft.util.text.LanguageMap (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.text;

import java.util.HashMap;
import java.util.Map;

// The translations known here: no language file is read, so only the names given through put (the
// host registers its and this mod's names there) are known; any other key stands for itself.
public class LanguageMap
{
    private static final LanguageMap INSTANCE = new LanguageMap();

    private final Map<String, String> translations = new HashMap<>();

    public static LanguageMap func_74808_a()
    {
        return INSTANCE;
    }

    public String func_230503_a_(String key)
    {
        return this.translations.getOrDefault(key, key);
    }

    public boolean func_230506_b_(String key)
    {
        return this.translations.containsKey(key);
    }

    public void put(String key, String value)
    {
        this.translations.put(key, value);
    }
}
