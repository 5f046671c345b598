/*
 * Gives access to a tracked NPC record and a Random source.
 */
package net.talsario.cartaddon.api.poi;

import java.util.Random;

public interface IInfamousTarget {
	Random getTrackedRandom();
	CartTrackedNPC getTrackedData();
}
