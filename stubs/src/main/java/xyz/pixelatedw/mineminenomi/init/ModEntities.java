// Stand-in for xyz.pixelatedw.mineminenomi.init.ModEntities (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.entities.TrainerEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.ArtOfWeatherTrainerEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SniperTrainerEntity;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModEntities
{
    public static final RegistryObject<EntityType<?>> ALVIDA = register("Alvida");
    public static final RegistryObject<EntityType<?>> ALVIDA_SLIM = register("Alvida Slim");
    public static final RegistryObject<EntityType<?>> ARLONG = register("Arlong");
    public static final RegistryObject<EntityType<?>> ART_OF_WEATHER_TRAINER = register("Art Of Weather Trainer", ArtOfWeatherTrainerEntity::new);
    public static final RegistryObject<EntityType<?>> BANDIT_CAPTAIN = register("Bandit Captain");
    public static final RegistryObject<EntityType<?>> BANDIT_SNIPER = register("Bandit Sniper");
    public static final RegistryObject<EntityType<?>> BLACK_LEG_TRAINER = register("Black Leg Trainer");
    public static final RegistryObject<EntityType<?>> BRAWLER_TRAINER = register("Brawler Trainer");
    public static final RegistryObject<EntityType<?>> BUCHI = register("Buchi");
    public static final RegistryObject<EntityType<?>> BUGGY = register("Buggy");
    public static final RegistryObject<EntityType<?>> CABAJI = register("Cabaji");
    public static final RegistryObject<EntityType<?>> CHEW = register("Chew");
    public static final RegistryObject<EntityType<?>> DOCTOR_TRAINER = register("Doctor Trainer", TrainerEntity::new);
    public static final RegistryObject<EntityType<?>> DON_KRIEG = register("Don Krieg");
    public static final RegistryObject<EntityType<?>> GIN = register("Gin");
    public static final RegistryObject<EntityType<?>> JANGO = register("Jango");
    public static final RegistryObject<EntityType<?>> KURO = register("Kuro");
    public static final RegistryObject<EntityType<?>> KUROOBI = register("Kuroobi");
    public static final RegistryObject<EntityType<?>> MARINE_CAPTAIN = register("Marine Captain", (type, world) -> new CaptainEntity(type, world, ModValues.MARINE));
    public static final RegistryObject<EntityType<?>> MARINE_TRADER = register("Marine Trader");
    public static final RegistryObject<EntityType<?>> MIRAGE_CLONE = register("Mirage Clone");
    public static final RegistryObject<EntityType<?>> MR0 = register("Mr0");
    public static final RegistryObject<EntityType<?>> MR1 = register("Mr1");
    public static final RegistryObject<EntityType<?>> MR3 = register("Mr3");
    public static final RegistryObject<EntityType<?>> MR5 = register("Mr5");
    public static final RegistryObject<EntityType<?>> PEARL = register("Pearl");
    public static final RegistryObject<EntityType<?>> PIRATE_BOMBER = register("Pirate Bomber");
    public static final RegistryObject<EntityType<?>> PIRATE_BRUTE = register("Pirate Brute");
    public static final RegistryObject<EntityType<?>> PIRATE_CAPTAIN = register("Pirate Captain");
    public static final RegistryObject<EntityType<?>> PIRATE_GRUNT = register("Pirate Grunt");
    public static final RegistryObject<EntityType<?>> PIRATE_TRADER = register("Pirate Trader");
    public static final RegistryObject<EntityType<?>> SHAM = register("Sham");
    public static final RegistryObject<EntityType<?>> SNIPER_TARGET = register("Sniper Target");
    public static final RegistryObject<EntityType<?>> SNIPER_TRAINER = register("Sniper Trainer", SniperTrainerEntity::new);
    public static final RegistryObject<EntityType<?>> SWORDSMAN_TRAINER = register("Swordsman Trainer");
    public static final RegistryObject<EntityType<?>> WAX_CLONE = register("Wax Clone");

    private static RegistryObject<EntityType<?>> register(String name)
    {
        return register(name, (type, world) -> null);
    }

    // The types this mod spawns by their type make a plain mob of their kind; the others make none.
    private static RegistryObject<EntityType<?>> register(String name, EntityType.IFactory<Entity> factory)
    {
        String resourceName = WyHelper.getResourceName(name);
        WyRegistry.getLangMap().put("entity.mineminenomi." + resourceName, name);
        return WyRegistry.ENTITY_TYPES.register(resourceName, () -> EntityType.Builder.<Entity>func_220322_a(factory).func_206830_a("mineminenomi:" + resourceName));
    }
}
