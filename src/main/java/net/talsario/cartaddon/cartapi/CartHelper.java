package net.talsario.cartaddon.cartapi;

import java.time.LocalDate;
import java.time.Month;

/**
 * Small checks shared by the addon's renderers and morphs.
 */
public class CartHelper
{
    /**
     * True during April (local date), when the seiryu forms switch to their April textures.
     */
    public static boolean isApril()
    {
        return LocalDate.now().getMonth() == Month.APRIL;
    }
}
