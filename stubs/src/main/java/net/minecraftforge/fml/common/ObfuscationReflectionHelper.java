// Stand-in for net.minecraftforge.fml.common.ObfuscationReflectionHelper (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection by SRG name. The stand-in classes carry the SRG names themselves, so the names are
 * looked up as given.
 */
public class ObfuscationReflectionHelper
{
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String fieldName)
    {
        try
        {
            Field f = classToAccess.getDeclaredField(fieldName);
            f.setAccessible(true);
            return (T) f.get(instance);
        }
        catch (ReflectiveOperationException e)
        {
            throw new UnableToAccessFieldException(e);
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
    {
        try
        {
            Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);
            return m;
        }
        catch (NoSuchMethodException e)
        {
            throw new UnableToFindMethodException(e);
        }
    }

    public static class UnableToAccessFieldException extends RuntimeException
    {
        UnableToAccessFieldException(Exception e)
        {
            super(e);
        }
    }

    public static class UnableToFindMethodException extends RuntimeException
    {
        UnableToFindMethodException(Exception e)
        {
            super(e);
        }
    }
}
