/*
 * Grants CommandAbility to entities holding the Bisu Bisu or Hoya Hoya fruit. Each time a
 * devil-fruit-category ability is unlocked, the listener checks the entity's fruit and equipped
 * abilities. It adds CommandAbility as a progression unlock when it is not equipped.
 */
package net.talsario.cartaddon.events;

import net.talsario.cartaddon.init.CartAbilities;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class AbilityProgressionEvents
{

    @SubscribeEvent
    public static void onFruitAbilityUnlocked(UnlockAbilityEvent event) 
    {
        // Only unlocks of devil-fruit-category abilities are acted on; any other unlock passes
        // untouched.
        if (event.getAbilityCore().getCategory() == AbilityCategory.DEVIL_FRUITS)
        {
            LivingEntity entity = event.getEntityLiving();
            IDevilFruit devilFruitProps = DevilFruitCapability.get(entity);
            CommandAbility commandAbility = AbilityDataCapability.get(entity).getEquippedAbility(CommandAbility.INSTANCE);
            // Stops when CommandAbility is already equipped, or when the entity holds neither of
            // the two fruits.
            if(commandAbility != null || !(devilFruitProps.hasDevilFruit(CartAbilities.BISU_BISU_NO_MI) || devilFruitProps.hasDevilFruit(CartAbilities.HOYA_HOYA_NO_MI))) return;
            IAbilityData props = AbilityDataCapability.get(entity);
            // Recorded as a PROGRESSION unlock, like other abilities earned through play.
            props.addUnlockedAbility(CommandAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        }
    }
}
