/*
 * Registers the add-on's dialogue interactions under string ids and exposes each one as a
 * RegistryObject handle. Each call to CartRegistry.registerInteraction pairs an id with a method
 * reference that builds the Interaction. The register method then attaches
 * CartRegistry.INTERACTIONS to an event bus. The mixologist entries and the faction-join entries
 * share the same registry.
 */
package net.talsario.cartaddon.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.interactions.BountyHunterInteraction;
import net.talsario.cartaddon.interactions.FactionRecruiterInteraction;
import net.talsario.cartaddon.interactions.InfamousTargetBountyInteraction;
import net.talsario.cartaddon.interactions.MarinesInteraction;
import net.talsario.cartaddon.interactions.MixologistBuyRumInteraction;
import net.talsario.cartaddon.interactions.MixologistInteraction;
import net.talsario.cartaddon.interactions.MixologistNewsInteraction;
import net.talsario.cartaddon.interactions.MixologistRumorInteraction;
import net.talsario.cartaddon.interactions.PiratesInteraction;
import net.talsario.cartaddon.interactions.RevolutionaryInteraction;

import xyz.pixelatedw.mineminenomi.api.interactions.Interaction;

public class CartInteractions
{
    /**
     * Each field pairs a string id with a method reference that acts as the interaction's
     * supplier. The field holds a RegistryObject handle, not the Interaction itself, so read the
     * Interaction through the handle once registration has run.
     */
    public static final RegistryObject<Interaction> MIXOLOGIST = CartRegistry.registerInteraction("mixologist", MixologistInteraction::interaction);
    public static final RegistryObject<Interaction> MIXOLOGIST_RUMOR = CartRegistry.registerInteraction("mixologist_rumor", MixologistRumorInteraction::rumor);
    public static final RegistryObject<Interaction> MIXOLOGIST_RUMOR_CONTINUE = CartRegistry.registerInteraction("mixologist_rumor_continue", MixologistRumorInteraction::close);
    public static final RegistryObject<Interaction> MIXOLOGIST_RUMOR_NONE = CartRegistry.registerInteraction("mixologist_rumor_none", MixologistRumorInteraction::noEvent);
    public static final RegistryObject<Interaction> MIXOLOGIST_RUMOR_NO_BELLY = CartRegistry.registerInteraction("mixologist_rumor_no_belly", MixologistRumorInteraction::noBelly);
    public static final RegistryObject<Interaction> MIXOLOGIST_NEWS = CartRegistry.registerInteraction("mixologist_news", MixologistNewsInteraction::news);
    public static final RegistryObject<Interaction> MIXOLOGIST_BUY_RUM = CartRegistry.registerInteraction("mixologist_buy_rum", MixologistBuyRumInteraction::buyRum);
    public static final RegistryObject<Interaction> MIXOLOGIST_BUY_RUM_CONTINUE = CartRegistry.registerInteraction("mixologist_buy_rum_continue", MixologistNewsInteraction::close);
    public static final RegistryObject<Interaction> MIXOLOGIST_BUY_RUM_NO_BELLY = CartRegistry.registerInteraction("mixologist_buy_rum_no_belly", MixologistBuyRumInteraction::noBelly);
    /**
     * The constant name and the registered id differ here, so any code that looks this interaction
     * up by id must use the mixologist_target_bounty string.
     */
    public static final RegistryObject<Interaction> INFAMOUS_TARGET_BOUNTY = CartRegistry.registerInteraction("mixologist_target_bounty", InfamousTargetBountyInteraction::start);
    public static final RegistryObject<Interaction> INFAMOUS_TARGET_BOUNTY_ACCEPT = CartRegistry.registerInteraction("mixologist_target_bounty_accept", InfamousTargetBountyInteraction::accept);

    /**
     * Each of the four join entries points at the recruit method of a different interaction class,
     * one per faction.
     */
    public static final RegistryObject<Interaction> JOIN_MARINES = CartRegistry.registerInteraction("join_marines", MarinesInteraction::recruit);
    public static final RegistryObject<Interaction> JOIN_PIRATES = CartRegistry.registerInteraction("join_pirates", PiratesInteraction::recruit);
    public static final RegistryObject<Interaction> JOIN_REVOLUTIONARY = CartRegistry.registerInteraction("join_revolutionary", RevolutionaryInteraction::recruit);
    public static final RegistryObject<Interaction> JOIN_BOUNTY_HUNTER = CartRegistry.registerInteraction("join_bounty_hunter", BountyHunterInteraction::recruit);

    public static final RegistryObject<Interaction> FACTION_RECRUITER = CartRegistry.registerInteraction("faction_recruiter", FactionRecruiterInteraction::interaction);

    /**
     * Calling this static method initializes the class first, so every field initializer above,
     * and each of their registerInteraction calls, runs before INTERACTIONS is attached to the
     * bus.
     */
    public static void register(IEventBus eventBus) {
        CartRegistry.INTERACTIONS.register(eventBus);
    }

}
