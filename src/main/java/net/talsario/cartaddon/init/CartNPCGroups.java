/*
 * Defines challenge category names and a fixed set of NPC crews as static constants. Each display
 * string comes from WyRegistry.registerName, which takes a translation key and a default English
 * text and returns the string used as a category or crew name. Each crew is built from its
 * registered name, a hard-coded UUID, the literal "CaptainMarker" and the current epoch second,
 * all during class initialization.
 */
package net.talsario.cartaddon.init;

import java.time.Instant;
import java.util.UUID;

import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class CartNPCGroups 
{
	// CATEGORIES
	public static final String REVS = WyRegistry.registerName("challenge.category.revolutionary", "Revolutionary");
	public static final String SKYPIEA = WyRegistry.registerName("challenge.category.skypiea", "Skypiea");
	
	
	// CROSS GUILD
	private static final UUID CROSS_GUILD_ID = UUID.fromString("9653c03b-2b45-4819-a7de-68680fadca21");
	private static final String CROSS_GUILD_NAME = WyRegistry.registerName("crew.name.cross_guild", "Cross Guild");
	/**
	 * The id and name fields must stay declared above the Crew that reads them, because Java
	 * rejects a forward reference by simple name in a static initializer.
	 */
	public static final Crew CROSS_GUILD = (new Crew(CROSS_GUILD_NAME, CROSS_GUILD_ID, "CaptainMarker", Instant.now().getEpochSecond()));

	
	// THRILLER BARK PIRATES
	private static final UUID THRILLER_BARK_ID = UUID.fromString("2830e6d6-7f82-43ea-a518-1103a9dc63e5");
	private static final String THRILLER_BARK_NAME = WyRegistry.registerName("crew.name.thriller_bark_pirates", "Thriller Bark Pirates");
	public static final Crew THRILLER_BARK_PIRATES = (new Crew(THRILLER_BARK_NAME, THRILLER_BARK_ID, "CaptainMarker", Instant.now().getEpochSecond()));
	
	
	// NPC RAID PIRATES
	private static final UUID NPC_RAID_PIRATES_ID = UUID.fromString("34cc2780-035d-4172-a568-0c245c37fa7c");
	private static final String NPC_RAID_PIRATES_NAME = WyRegistry.registerName("crew.name.npc_raid_pirates", "NPC Raid Pirates");
	public static final Crew NPC_RAID_PIRATES = (new Crew(NPC_RAID_PIRATES_NAME, NPC_RAID_PIRATES_ID, "CaptainMarker", Instant.now().getEpochSecond()));
	
	
	// FIRE TANK PIRATES
	private static final UUID FIRE_TANK_PIRATES_ID = UUID.fromString("f668505d-e596-45a5-874e-9c3706b1f5fb");
	private static final String FIRE_TANK_PIRATES_NAME = WyRegistry.registerName("crew.name.fire_tank_pirates", "Fire Tank Pirates");
	public static final Crew FIRE_TANK_PIRATES = (new Crew(FIRE_TANK_PIRATES_NAME, FIRE_TANK_PIRATES_ID, "CaptainMarker", Instant.now().getEpochSecond()));
	

	// KUJA PIRATES
	private static final UUID KUJA_PIRATES_ID = UUID.fromString("dc10fc75-443e-480f-9828-62f2864438ef");
	private static final String KUJA_PIRATES_NAME = WyRegistry.registerName("crew.name.kuja_pirates", "Kuja Pirates");
	public static final Crew KUJA_PIRATES = (new Crew(KUJA_PIRATES_NAME, KUJA_PIRATES_ID, "CaptainMarker", Instant.now().getEpochSecond()));
}
