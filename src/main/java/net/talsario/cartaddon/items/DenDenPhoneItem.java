/*
 * Item that summons a trainer entity matching the user's fighting style next to them, and is used
 * up unless the config allows unlimited use. On the server, use first puts the item on an 800-tick
 * cooldown and records the use stat. It then walks an ordered chain of style checks on the
 * player's entity stats to pick an entity type and a display name. Next it asks WyHelper for a
 * ground spawn position, spawns the trainer there as an event spawn and reports the outcome in
 * chat. A missing style or position ends the use with an error message after the cooldown has
 * already begun.
 */
package net.talsario.cartaddon.items;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DenDenPhoneItem extends Item {

    public DenDenPhoneItem() {
        super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_208103_a(Rarity.RARE).func_200917_a(1));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
        ItemStack stack = entity.func_184586_b(hand);
        // Display name for the chat message; it stays empty only when no style matched, and that
        // case returns before the name is shown.
        String trainer = "";

        if (!world.field_72995_K) {
            // Started before any check, so a use that later fails on style or position still
            // leaves the phone on cooldown.
            this.startCooldowns(entity.func_184811_cZ());

            // Entity stats capability of the user; every style test below reads from it.
            IEntityStats props = EntityStatsCapability.get(entity);
            if (entity instanceof PlayerEntity) {
                entity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
            }
            
            // Pick the trainer matching the player's fighting style
            EntityType entityType = null;
            // The first match wins: the boolean style tests run before the fighting-style
            // comparisons, so a player passing one of them never reaches the CartValues checks
            // below.
            if (props.isSwordsman()) {
            	entityType = CartEntities.A_SWORDSMAN_TRAINER.get();
            	trainer = "Ittoryu";
            } else if (props.isSniper()) {
            	entityType = ModEntities.SNIPER_TRAINER.get();
            	trainer = "Slingshot";
            } else if (props.isWeatherWizard()) {
            	entityType = ModEntities.ART_OF_WEATHER_TRAINER.get();
            	trainer = "Art of Weather";
            } else if (props.isDoctor()) {
            	entityType = ModEntities.DOCTOR_TRAINER.get();
            	trainer = "Doctor";
            } else if (props.isBrawler()) {
            	entityType = CartEntities.A_BRAWLER_TRAINER.get();
            	trainer = "Brawler";
            } else if (props.isBlackLeg()) {
            	entityType = CartEntities.A_BLACKLEG_TRAINER.get();
            	trainer = "Black Leg";
            } else if (props.getFightingStyle().equals(CartValues.BLUDGEON)) {
            	entityType = CartEntities.BLUDGEON_TRAINER.get();
            	trainer = "Bludgeon";
            }  else if (props.getFightingStyle().equals(CartValues.NITORYU)) {
            	entityType = CartEntities.NITORYU_TRAINER.get();
            	trainer = "Nitoryu";
            }  else if (props.getFightingStyle().equals(CartValues.RYUSOKEN)) {
            	entityType = CartEntities.RYUSOKEN_TRAINER.get();
            	trainer = "Ryusoken";
            }  else if (props.getFightingStyle().equals(CartValues.SANTORYU)) {
            	entityType = CartEntities.SANTORYU_TRAINER.get();
            	trainer = "Santoryu";
            }  else if (props.getFightingStyle().equals(CartValues.DAGGER)) {
            	entityType = CartEntities.DAGGER_TRAINER.get();
            	trainer = "Dagger";
            }  else if (props.getFightingStyle().equals(CartValues.HASSHOKEN)) {
            	entityType = CartEntities.HASSHOKEN_TRAINER.get();
            	trainer = "Hasshoken";
            }  else if (props.getFightingStyle().equals(CartValues.SABER)) {
            	entityType = CartEntities.SABER_TRAINER.get();
            	trainer = "Saber";
            }  else if (props.getFightingStyle().equals(CartValues.DOUBLE_AXE)) {
            	entityType = CartEntities.AXE_TRAINER.get();
            	trainer = "Dual Axe";
            }  else if (props.getFightingStyle().equals(CartValues.GREAT_BLADE)) {
            	entityType = CartEntities.GREAT_BLADE_TRAINER.get();
            	trainer = "Great Blade";
            }  else if (props.getFightingStyle().equals(CartValues.SPEAR)) {
            	entityType = CartEntities.SPEAR_TRAINER.get();
            	trainer = "Spear";
            }  else if (props.getFightingStyle().equals(CartValues.SHIELD)) {
            	entityType = CartEntities.SHIELD_TRAINER.get();
            	trainer = "Shield";
            }  else if (props.getFightingStyle().equals(CartValues.SWORDSMAN)) {
            	entityType = CartEntities.REWORKED_SWORDSMAN_TRAINER.get();
            	trainer = "Swordsman";
            }  else if (props.getFightingStyle().equals(CartValues.MARKSMEN)) {
            	entityType = CartEntities.MARKSMEN_TRAINER.get();
            	trainer = "Marksmen";
            }
            
            // Early return for if the entityType remains null
            if (entityType == null) {
                entity.func_145747_a(new StringTextComponent("Error. No matching style found!")
                .func_240699_a_(TextFormatting.DARK_RED), entity.func_110124_au());
            	// Returns failure with the phone unspent, although the cooldown and the stat have
            	// already been applied.
            	return ActionResult.func_226251_d_(stack);
            }
        
            // The position is searched from the player's block position; null means no suitable
            // ground spot was found and aborts without consuming the phone.
            BlockPos spawnPos =  WyHelper.findOnGroundSpawnLocation(world, entityType, entity.func_233580_cy_(), 5);
            if (spawnPos == null) {
                entity.func_145747_a(new StringTextComponent("Error. No valid spawn position found!")
                        .func_240699_a_(TextFormatting.DARK_RED), entity.func_110124_au());
    			return ActionResult.func_226251_d_(stack);
            }
            // Spawned without extra NBT, custom name or summoning player and with the EVENT spawn
            // reason, with both trailing flags passed as false.
            entityType.func_220342_a((ServerWorld) world, null, null, null, spawnPos, SpawnReason.EVENT, false, false);
            
            entity.func_145747_a(new StringTextComponent("Successfully called " + trainer + " Trainer!")
            .func_240699_a_(TextFormatting.DARK_GREEN), entity.func_110124_au());
            // Consumes one phone only after a successful spawn, and only when the config does not
            // allow unlimited use.
            if (!CartCommonConfig.INSTANCE.canUseDenDenPhoneInfinitely()) {
                stack.func_190918_g(1);
            }
            return ActionResult.func_226248_a_(stack);
        }

        if (!CartCommonConfig.INSTANCE.canUseDenDenPhoneInfinitely()) {
            stack.func_190918_g(1);
        }
        return ActionResult.func_226251_d_(stack);
    }

    /**
     * 800 ticks is 40 seconds at the standard 20 ticks per second. The cooldown is keyed on the
     * registered phone item, so every phone stack shares it.
     */
    protected void startCooldowns(CooldownTracker cooldown) {
        cooldown.func_185145_a(CartItems.DEN_DEN_PHONE.get(), 800);
    }
}
