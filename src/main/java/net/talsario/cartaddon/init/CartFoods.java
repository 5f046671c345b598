/*
 * Holds the food values for the mod's edible items. Each is built with Food.Builder from a hunger
 * amount (func_221456_a) and a saturation modifier (func_221454_a). Saturation gained is hunger
 * times modifier times two.
 */
package net.talsario.cartaddon.init;

import net.minecraft.item.Food;

public class CartFoods
{

    // Mochi
    public static final Food MOCHI = new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d();
    /**
     * The raw donut gives half the hunger of the cooked one: 3 with modifier 0.6, so 3.6
     * saturation.
     */
    public static final Food RAW_MOCHI_DONUT = new Food.Builder().func_221456_a(3).func_221454_a(0.6F).func_221453_d();
    /**
     * 6 hunger with modifier 1.0 gives 12 saturation.
     */
    public static final Food MOCHI_DONUT = new Food.Builder().func_221456_a(6).func_221454_a(1.0F).func_221453_d();

    // Bisu
    public static final Food BISU = new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d();
    /**
     * Same 3 and 0.6 as the raw donut.
     */
    public static final Food LARGE_BISU = new Food.Builder().func_221456_a(3).func_221454_a(0.6F).func_221453_d();
    /**
     * Baking adds 2 hunger: 5 with modifier 1.0, so 10 saturation.
     */
    public static final Food BAKED_LARGE_BISU = new Food.Builder().func_221456_a(5).func_221454_a(1.0F).func_221453_d();

    // Sea beast meat: the raw cuts are light, the cooked ones a full meal
    public static final Food BANANAWANI_MEAT = new Food.Builder().func_221456_a(3).func_221454_a(0.3F).func_221453_d();
    /**
     * 8 hunger with modifier 0.8 gives 12.8 saturation, against 1.8 for the raw cut.
     */
    public static final Food COOKED_BANANAWANI_MEAT = new Food.Builder().func_221456_a(8).func_221454_a(0.8F).func_221453_d();
    /**
     * Same values as the raw bananawani meat.
     */
    public static final Food RAW_PANDA_SHARK_MEAT = new Food.Builder().func_221456_a(3).func_221454_a(0.3F).func_221453_d();
    /**
     * Same as the cooked bananawani meat.
     */
    public static final Food COOKED_PANDA_SHARK_MEAT = new Food.Builder().func_221456_a(8).func_221454_a(0.8F).func_221453_d();
    /**
     * Between raw and cooked: 4 with modifier 0.6 gives 4.8 saturation.
     */
    public static final Food SASHIMI = new Food.Builder().func_221456_a(4).func_221454_a(0.6F).func_221453_d();

    // Meals
    public static final Food ONIGIRI = new Food.Builder().func_221456_a(6).func_221454_a(0.6F).func_221453_d();
    /**
     * 4 with modifier 0.5 gives 4 saturation.
     */
    public static final Food MILLET_DUMPLING = new Food.Builder().func_221456_a(4).func_221454_a(0.5F).func_221453_d();

    // Drugs: their items apply the effects, the food itself barely feeds
    public static final Food ENERGY_STEROID = new Food.Builder().func_221456_a(1).func_221454_a(0.1F).func_221453_d();
    /**
     * Same minimal values as the energy steroid: 1 hunger, 0.2 saturation.
     */
    public static final Food RUMBLE_BALL = new Food.Builder().func_221456_a(1).func_221454_a(0.1F).func_221453_d();
}
