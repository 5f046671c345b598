/*
 * Static helpers shared by the Soru abilities, in three groups. Soul items in the inventory are
 * counted and consumed, and a persistent flag records whether an entity still carries a soul.
 * Homies are stamped with their owner's UUID, which is then used to cancel damage between a homie,
 * its owner and homies of the same owner. The player's own cloud, sun and Misery entities are
 * searched for within 20 blocks; the searches gate abilities with AbilityUseResult failures and,
 * on the server, remove the sun and cloud when an ability consumes them.
 */
package net.talsario.cartaddon.abilities.soru;

import java.awt.Color;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.talsario.cartaddon.abilities.soru.cloud.IndraAbility;
import net.talsario.cartaddon.abilities.soru.sword.CognacPassiveAbility;
import net.talsario.cartaddon.entities.mobs.ability.MiseryEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartWeapons;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

public class SoulHelper 
{
	/**
	 * Persistent-data key for the boolean soul flag; an entity that never had it written reads as
	 * false, so it counts as soulless until setSoul(entity, true) runs.
	 */
	private static final String NBT_HAS_SOUL = "hasSoul";
	/**
	 * Persistent-data key holding the owner's UUID; whether this key is present is what isHomie
	 * tests.
	 */
	private static final String NBT_HOMIE_OWNER = "cartaddon_homie_owner";

	public static final ITextComponent NOT_ENOUGH_SOULS_WARN = new TranslationTextComponent(CartI18n.ABILITY_MESSAGE_NOT_ENOUGH_SOULS);

	/**
	 * Ability-gate form of the soul check. It fails with NOT_ENOUGH_SOULS_WARN when the inventory
	 * holds fewer soul items than amount, so amount 0 always succeeds.
	 */
	public static AbilityUseResult hasEnoughSouls(LivingEntity entity, IAbility ability, int amount)
	{
		if (ItemsHelper.countItemInInventory(entity, CartItems.SOUL.get()) < amount)
			return AbilityUseResult.fail(NOT_ENOUGH_SOULS_WARN);
		return AbilityUseResult.success();
	}

	/**
	 * Plain boolean form of the same inventory count test, for callers that do not need a failure
	 * message.
	 */
	public static boolean hasEnoughSouls(LivingEntity entity, int amount)
	{
		return ItemsHelper.countItemInInventory(entity, CartItems.SOUL.get()) >= amount;
	}

	/**
	 * Walks every inventory stack and takes soul items from each in turn until amount is used up.
	 * For example, with soul stacks of 3 and 5 and amount 6, the first stack is emptied (amount
	 * becomes 3) and the second drops to 2. If fewer souls exist than requested, all of them are
	 * removed and the loop simply ends.
	 */
	public static void removeSouls(LivingEntity entity, int amount)
	{
		for (ItemStack stack : ItemsHelper.getAllInventoryItems(entity))
		{
			// Stops early once the request is met, so later soul stacks are left untouched.
			if (amount <= 0)
				break;

			if (stack.func_77973_b().equals(CartItems.SOUL.get()))
			{
				// Never takes more than the stack holds, so the remainder carries on to the next
				// soul stack.
				int toRemove = Math.min(stack.func_190916_E(), amount);
				stack.func_190918_g(toRemove);
				amount -= toRemove;
			}
		}
	}

	public static int getAvailableSouls(LivingEntity entity)
	{
		return ItemsHelper.countItemInInventory(entity, CartItems.SOUL.get());
	}

	// Persistent Entity Tags
	public static boolean hasSoul(LivingEntity entity) {
		CompoundNBT nbt = entity.getPersistentData();
		return nbt.func_74767_n(NBT_HAS_SOUL);
	}

	public static void setSoul(LivingEntity entity, boolean value) {
		CompoundNBT nbt = entity.getPersistentData();
		nbt.func_74757_a(NBT_HAS_SOUL, value);
	}

	/**
	 * Moves the soul flag from one entity to another. It returns false and changes nothing if the
	 * source has no soul. A player recipient also receives one soul item.
	 */
	public static boolean stealSoul(LivingEntity from, LivingEntity to) {
    if (!hasSoul(from)) return false;
    setSoul(from, false);
    setSoul(to, true);
	if (to instanceof PlayerEntity) {
        ((PlayerEntity) to).field_71071_by.func_70441_a(new ItemStack(CartItems.SOUL.get()));
    }
    return true;
}


// ----------------
//  Homie ownering
// ----------------

	public static void markHomieOwner(LivingEntity homie, LivingEntity owner) {
		if (homie == null || owner == null) return;
		homie.getPersistentData().func_186854_a(NBT_HOMIE_OWNER, owner.func_110124_au());
	}

	public static boolean isHomie(Entity entity) {
		if (!(entity instanceof LivingEntity)) return false;
		CompoundNBT nbt = ((LivingEntity) entity).getPersistentData();
		return nbt.func_186855_b(NBT_HOMIE_OWNER);
	}

	/**
	 * Returns null for non-living entities and for living entities never marked by markHomieOwner;
	 * the callers below treat null as "not owned".
	 */
	public static UUID getHomieOwnerId(Entity entity) {
		if (!(entity instanceof LivingEntity)) return null;
		CompoundNBT nbt = ((LivingEntity) entity).getPersistentData();
		return nbt.func_186855_b(NBT_HOMIE_OWNER) ? nbt.func_186857_a(NBT_HOMIE_OWNER) : null;
	}

	/**
	 * True only when the homie carries an owner UUID and the candidate is a living entity with
	 * that same UUID.
	 */
	public static boolean isOwnerOf(Entity potentialOwner, Entity homie) {
		UUID ownerId = getHomieOwnerId(homie);
		return ownerId != null && potentialOwner instanceof LivingEntity && Objects.equals(ownerId, ((LivingEntity) potentialOwner).func_110124_au());
	}

	/**
	 * Two homies count as one team only when both carry an owner UUID and the UUIDs match; two
	 * unmarked entities are never a team.
	 */
	public static boolean sameHomieTeam(Entity first, Entity second) {
		UUID firstOwner = getHomieOwnerId(first);
		UUID secondOwner = getHomieOwnerId(second);
		return firstOwner != null && secondOwner != null && firstOwner.equals(secondOwner);
	}

	/**
	 * Returns true when the damage should be cancelled, that is, when a homie would hurt its own
	 * owner or another homie of the same owner. Both the source's attacker and its direct entity
	 * are checked, so a hit counts as friendly fire if either of them is a homie.
	 */
	public static boolean cancelHomieFriendlyFire(DamageSource source, LivingEntity target) {

		if (source == null || target == null) return false;

		Entity attacker = source.func_76346_g();
		Entity direct = source.func_76364_f();

		if (attacker != null && (isHomie(attacker))) {
			if (isOwnerOf(target, attacker)) return true;
			if (isHomie(target) && sameHomieTeam(attacker, target)) return true;
		}

		if (direct != null && (isHomie(direct))) {
			if (isOwnerOf(target, direct)) return true;
			if (isHomie(target) && sameHomieTeam(direct, target)) return true;
		}

		return false;
	}
    
    // Strength Bonus for Special Homie Sword Attacks
    public static float getHomieSwordDamageBonus(LivingEntity entity) {
	    float bonus = 0.0F;
	    if (entity instanceof PlayerEntity) {
	        PlayerEntity player = (PlayerEntity) entity;
	        IDevilFruit devilFruit = DevilFruitCapability.get(player);
	        
	        if (devilFruit != null && devilFruit.hasDevilFruit(CartAbilities.SORU_SORU_NO_MI)) {
	            bonus = 2.0F; // Add 2 damage for SoruSoruNoMi users
	        }
	    }
	    return bonus;
	}

	/**
	 * Searches the player's bounding box grown by 20 blocks on each side for a cloud whose owner
	 * is this player. Clouds owned by other players are ignored, and non-player entities always
	 * get false.
	 */
	public static boolean isCloudNearby(LivingEntity entity) {
		if(!(entity instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity)entity;
		    World world = player.field_70170_p;
			List<SpecialHomieCloudEntity> clouds = world.func_175647_a(SpecialHomieCloudEntity.class,
				player.func_174813_aQ().func_186662_g(20),
				cloud ->
				cloud.getOwner() != null && cloud.getOwner().equals(player)
			);
		return !clouds.isEmpty();
	}

	/**
	 * Same 20-block owned-entity search as isCloudNearby, for sun homies.
	 */
	public static boolean isSunNearby(LivingEntity entity) {
		if(!(entity instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity)entity;
		    World world = player.field_70170_p;
			List<SpecialHomieSunEntity> suns = world.func_175647_a(SpecialHomieSunEntity.class,
				player.func_174813_aQ().func_186662_g(20),
				sun ->
				sun.getOwner() != null && sun.getOwner().equals(player)
			);
		return !suns.isEmpty();
	}

	/**
	 * Same 20-block owned-entity search, for Misery entities; hasAllHomiesActive uses it to block
	 * activation while one exists.
	 */
	public static boolean isMiseryNearby(LivingEntity entity) {
		if(!(entity instanceof PlayerEntity)) return false;
		PlayerEntity player = (PlayerEntity)entity;
		    World world = player.field_70170_p;
			List<MiseryEntity> miseries = world.func_175647_a(MiseryEntity.class,
				player.func_174813_aQ().func_186662_g(20),
				misery ->
				misery.getOwner() != null && misery.getOwner().equals(player)
			);
		return !miseries.isEmpty();
	}

	public static boolean isHoldingSwordHomie(LivingEntity entity) {
		return entity.func_184614_ca().func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get());
	}

	/**
	 * Fails with the ability's display name filled into the message when no owned cloud is within
	 * range.
	 */
	public static AbilityUseResult requiresCloudHomie(LivingEntity entity, IAbility ability) {
	
	if (!isCloudNearby(entity)) {
		TranslationTextComponent text = new TranslationTextComponent("Your Cloud Homie must be nearby to use %s!",
		ability.getDisplayName().getString());
		return AbilityUseResult.fail(text);
	}

	return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresSunHomie(LivingEntity entity, IAbility ability) {
	if (!isSunNearby(entity)) {
		TranslationTextComponent text = new TranslationTextComponent("Your Sun Homie must be nearby to use %s!",
		ability.getDisplayName().getString());
		return AbilityUseResult.fail(text);
	}

	return AbilityUseResult.success();
	}

	/**
	 * Checks only the main-hand item, so a Special Homie Sword in the off hand does not satisfy
	 * it.
	 */
	public static AbilityUseResult requiresSwordHomie(LivingEntity entity, IAbility ability) {
	ItemStack held = entity.func_184614_ca();
	if (!held.func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get())) {
		TranslationTextComponent text = new TranslationTextComponent("You must be holding Special Homie Sword to use %s!",
		ability.getDisplayName().getString());
		return AbilityUseResult.fail(text);
	}
	return AbilityUseResult.success();
	}

	/**
	 * Discards every sun owned by the player within the same 20-block box used by isSunNearby.
	 */
	public static void removeSun(LivingEntity entity) {
		PlayerEntity player = (PlayerEntity)entity;
		    World world = player.field_70170_p;
			List<SpecialHomieSunEntity> suns = world.func_175647_a(SpecialHomieSunEntity.class,
				player.func_174813_aQ().func_186662_g(20),
				sun ->
				sun.getOwner() != null && sun.getOwner().equals(player)
			);
		suns.forEach(Entity::func_70106_y);
	}

	public static void removeCloud(LivingEntity entity) {
		PlayerEntity player = (PlayerEntity)entity;
		    World world = player.field_70170_p;
			List<SpecialHomieCloudEntity> clouds = world.func_175647_a(SpecialHomieCloudEntity.class,
				player.func_174813_aQ().func_186662_g(20),
				cloud ->
				cloud.getOwner() != null && cloud.getOwner().equals(player)
			);
		clouds.forEach(Entity::func_70106_y);
	}

	/**
	 * Succeeds only when both an owned sun and an owned cloud are nearby, and consumes both.
	 * Removal happens only on the server side, so the client still gets success but leaves the
	 * entities alone.
	 */
	public static AbilityUseResult canUseMisery(LivingEntity entity, IAbility ability) {
	if (isSunNearby(entity) && isCloudNearby(entity)) {
		if(!entity.field_70170_p.field_72995_K) {
			removeSun(entity);
			removeCloud(entity);
			}
		return AbilityUseResult.success();
	}

	TranslationTextComponent text = new TranslationTextComponent("Your Sun Homie and Cloud must be nearby to use %s!",
	ability.getDisplayName().getString());
	return AbilityUseResult.fail(text);

	}

	/**
	 * Checks run in a fixed order: an active Misery blocks use first, then the main-hand sword is
	 * required, and only then are the sun and cloud checked and consumed. Because of this order,
	 * nothing is removed when an earlier check fails.
	 */
	public static AbilityUseResult hasAllHomiesActive(LivingEntity entity, IAbility ability) {
	if (isMiseryNearby(entity)) {
		TranslationTextComponent text = new TranslationTextComponent("Can't use %s! Misery is active!", ability.getDisplayName().getString());
		return AbilityUseResult.fail(text);
	}
	if (!isHoldingSwordHomie(entity)) {
		TranslationTextComponent text = new TranslationTextComponent("You need Special Homie Sword in your mainhand to use %s!", ability.getDisplayName().getString());
		return AbilityUseResult.fail(text);
	}
	if (isSunNearby(entity) && isCloudNearby(entity)) {
		if(!entity.field_70170_p.field_72995_K) {
			removeCloud(entity);
			removeSun(entity);
			}
		return AbilityUseResult.success();
	}

	TranslationTextComponent text = new TranslationTextComponent("Your Sun Homie and Cloud must be nearby to use %s!",
	ability.getDisplayName().getString());
	return AbilityUseResult.fail(text);
	}

	/**
	 * Reads the homie owner's equipped abilities. A cloud counts as attacking while Solar
	 * Sovereign Supernova is continuous outside supernova mode, or while Indra is charging. A sun
	 * counts only while Supernova is charging in supernova mode. Any other entity returns false.
	 */
	public static boolean isHomieAttackAbilityActive(LivingEntity entity) {
    if (entity instanceof SpecialHomieCloudEntity) {
        SpecialHomieCloudEntity cloud = (SpecialHomieCloudEntity)entity;
        IAbilityData abilityProps = AbilityDataCapability.get(cloud.getOwner());
        SolarSovereignSupernovaAbility supernova = abilityProps.getEquippedAbility(SolarSovereignSupernovaAbility.INSTANCE);
        IndraAbility indraAbility = abilityProps.getEquippedAbility(IndraAbility.INSTANCE);
        
        if ((supernova != null && supernova.isContinuous() && !supernova.isSupernovaMode()) || (indraAbility != null && indraAbility.isCharging()))
            return true;
        return false;
    } else if (entity instanceof SpecialHomieSunEntity) {
        SpecialHomieSunEntity sun = (SpecialHomieSunEntity)entity;
        IAbilityData abilityProps = AbilityDataCapability.get(sun.getOwner());
        SolarSovereignSupernovaAbility supernova = abilityProps.getEquippedAbility(SolarSovereignSupernovaAbility.INSTANCE);

        if (supernova != null && supernova.isCharging() && supernova.isSupernovaMode())
            return true;
        return false;
    }
    return false;
}

	/**
	 * Maps a health value to a colour band; the lower bounds are inclusive only at 10 and 80. For
	 * example, 10 gives red, 24.9 gives orange, 49.9 gives yellow, 50 and 80 give green, and 80.1
	 * gives the custom green 0,186,19.
	 */
	public static Color getHealthColor(double health)
	{
		if (health <= 10.0)
			return Color.RED;
		if (health < 25.0)
			return Color.ORANGE;
		if (health < 50.0)
			return Color.YELLOW;
		if (health <= 80.0)
			return Color.GREEN;
		return new Color(0, 186, 19, 255);
	}

	/**
	 * True when the Special Homie Cloud ability is equipped and currently continuous; the sun and
	 * Misery variants below follow the same pattern.
	 */
	public static boolean isCloudAbilityActive(LivingEntity entity) 
	{
    	IAbilityData data = AbilityDataCapability.get(entity);
    	SpecialHomieCloudAbility ability = data.getEquippedAbility(SpecialHomieCloudAbility.INSTANCE);
    	return ability != null && ability.isContinuous();
	}

	public static boolean isSunAbilityActive(LivingEntity entity) 
	{
    	IAbilityData data = AbilityDataCapability.get(entity);
    	SpecialHomieSunAbility ability = data.getEquippedAbility(SpecialHomieSunAbility.INSTANCE);
    	return ability != null && ability.isContinuous();
	}

	public static boolean isMiseryAbilityActive(LivingEntity entity) 
	{
    	IAbilityData data = AbilityDataCapability.get(entity);
    	MiseryAbility ability = data.getEquippedAbility(MiseryAbility.INSTANCE);
    	return ability != null && ability.isContinuous();
	}

	/**
	 * Hurt-event handler that forwards the attacker and victim to the Cognac passive. It does so
	 * only when both the true damage source and the hurt entity are living entities.
	 */
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) 
	{

		if (event.getSource().func_76346_g() instanceof LivingEntity
				&& event.getEntity() instanceof LivingEntity) {
			LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
			LivingEntity target = (LivingEntity) event.getEntity();
			CognacPassiveAbility.onPlayerAttack(attacker, target);
		}
	}
	

}
