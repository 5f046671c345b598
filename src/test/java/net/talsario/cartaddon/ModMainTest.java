/*
 * Checks that loading the mod leaves no register entry unfilled. It walks the static
 * DeferredRegister fields of five holder classes, counts registers and entries, and collects the
 * id of each entry that is not present. It then asserts the totals, an empty unfilled list, no
 * loader errors and at least one event subscriber under the mod id.
 */
package net.talsario.cartaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartContainers;
import net.talsario.cartaddon.init.CartStructures;
import net.talsario.cartaddon.init.CartTileEntities;

class ModMainTest
{
    @Test
    void loadingFillsEveryRegisterOfTheModWithoutAnError() throws IllegalAccessException
    {
        // Calling start runs TestServer's static initializer, so the mod is loaded and the server
        // started before any register is read.
        TestServer.start();
        List<String> unfilled = new ArrayList<>();
        int registers = 0;
        int entries = 0;
        for (Class<?> holder : new Class<?>[] { CartRegistry.class, CartAttributes.class, CartContainers.class, CartTileEntities.class, CartStructures.class })
        {
            for (Field field : holder.getDeclaredFields())
            {
                // Only static fields typed exactly DeferredRegister count, which is why
                // field.get(null) below needs no owner object; an instance field or a field of a
                // subclass type is skipped.
                if (field.getType() != DeferredRegister.class || !Modifier.isStatic(field.getModifiers()))
                    continue;
                field.setAccessible(true);
                registers++;
                DeferredRegister<?> register = (DeferredRegister<?>) field.get(null);
                for (RegistryObject<?> entry : register.getEntries())
                {
                    entries++;
                    if (!entry.isPresent())
                        unfilled.add(entry.getId().toString());
                }
            }
        }

        // Fixed at 19 across the five holders, so adding or removing a register field in any of
        // them means changing this number.
        assertEquals(19, registers);
        // A floor of 1000 rather than an exact count, so adding single entries does not break the
        // test.
        assertTrue(entries > 1000, "entries: " + entries);
        assertTrue(unfilled.isEmpty(), unfilled.toString());
        assertTrue(TestServer.LOADER.getErrors().isEmpty(), TestServer.LOADER.getErrors().toString());
        assertFalse(TestServer.LOADER.getSubscribers(ModMain.MOD_ID).isEmpty());
    }
}
