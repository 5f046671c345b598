package net.talsario.cartaddon.data.devilfruitmastery;

/**
 * Capability interface responsible for tracking and modifying the mastery value
 * of a player influenced by Devil Fruit abilities.
 */
public interface IDevilFruitMastery
{

	/**
	 * Maximum mastery allowed.
	 */
	public static final float MAX_MASTERY = 100.0F;

	/**
	 * Returns the current mastery value of the player.
	 *
	 * @return the current mastery
	 */
	public float getMastery();

	/**
	 * Sets the mastery of the player to a specific value.
	 *
	 * @param value the new mastery value
	 */
	public void setMastery(float value);

	/**
	 * Increases the player's mastery by the given amount.
	 *
	 * @param delta the amount of mastery to add
	 */
	public void addMastery(float delta);

	/**
	 * Decreases the player's mastery by the given amount.
	 *
	 * @param delta the amount of mastery to subtract
	 */
	public void removeMastery(float delta);

	/**
	 * Resets the player's mastery.
	 */
	public void resetMastery();

	/**
	 * Copies mastery data from another capability instance.
	 *
	 * @param other the capability instance to copy from
	 */
	public void copyFrom(IDevilFruitMastery other);

}
