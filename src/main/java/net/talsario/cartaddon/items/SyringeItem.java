/*
 * Lets a player hold a syringe to draw blood from themselves or from another player who carries a
 * bleeding, unconscious or handcuffed effect, and records that player's identity and stats in the
 * stack's NBT. func_77659_a and func_111207_a pick a target, either by ray cast or by direct
 * interaction. On the server they write its UUID and name as temporary target tags, then start the
 * hold. func_77654_b later re-checks that target, or falls back to a fresh ray cast and then to
 * the user, and calls fillWithPlayerBlood. Public static getters read the stored values back, each
 * returning a default for an unfilled stack.
 */
package net.talsario.cartaddon.items;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.util.DnaDataHelper;

import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;

public class SyringeItem extends Item
{
   /**
    * The public keys below make up the record written by fillWithPlayerBlood and read by the
    * static getters; FILLED_TAG alone decides whether a stack counts as filled.
    */
   public static final String FILLED_TAG = "FilledBlood";
   public static final String OWNER_NAME_TAG = "BloodOwnerName";
   public static final String OWNER_UUID_TAG = "BloodOwnerUUID";
   public static final String RACE_NAME_TAG = "RaceName";
   public static final String RACE_DNA_TYPE_TAG = "RaceDnaType";
   public static final String DEVIL_FRUIT_NAME_TAG = "DevilFruitName";
   public static final String HAS_SEIRYU_LINEAGE_TAG = "HasSeiryuLineage";
   public static final String LINEAGE_TYPE_TAG = "LineageType";
   public static final String DORIKI_TAG = "BloodOwnerDoriki";
   public static final String MAX_HEALTH_TAG = "BloodOwnerMaxHealth";

   /**
    * Temporary keys that carry the chosen target from the start of the hold to its end;
    * clearTarget removes them on each finishing path.
    */
   private static final String TARGET_UUID_TAG = "TargetBloodUUID";
   private static final String TARGET_NAME_TAG = "TargetBloodName";

   /**
    * Hold length returned by func_77626_a; 100 matches the tooltip's five-second hold at
    * Minecraft's 20 ticks per second.
    */
   private static final int USE_TIME = 100;
   /**
    * 16 is 4 squared, pairing this limit with the 4 of LOOK_RANGE used to pick the target.
    */
   private static final double MAX_DISTANCE_SQ = 16.0D;
   /**
    * Length of the look segment, and how far the search box is stretched along the look vector, in
    * findLookedAtPlayer.
    */
   private static final double LOOK_RANGE = 4.0D;

   public SyringeItem()
   {
      super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_200917_a(1));
   }

   /**
    * Refuses a filled syringe, then drops any leftover target and ray-casts for another player. An
    * eligible player is stored as the target on the server, and an ineligible one aborts with a
    * message. With no player in sight the hold starts with no target, so func_77654_b can fall
    * back to the user's own blood.
    */
   @Override
   public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
   {
      ItemStack stack = player.func_184586_b(hand);

      if(isFilled(stack))
      {
         if(!world.field_72995_K)
         {
            player.func_146105_b(new StringTextComponent("This syringe already contains blood."), true);
         }

         return ActionResult.func_233538_a_(stack, world.field_72995_K);
      }

      // Clearing first keeps a target from an earlier, interrupted hold from being reused when
      // this cast finds nobody.
      clearTarget(stack);

      PlayerEntity lookedAtPlayer = findLookedAtPlayer(world, player);

      if(lookedAtPlayer != null && lookedAtPlayer != player)
      {
         if(!canTakeBloodFrom(lookedAtPlayer))
         {
            if(!world.field_72995_K)
            {
               player.func_146105_b(new StringTextComponent("That player needs to be bleeding, unconscious, or handcuffed first."), true);
            }

            return ActionResult.func_233538_a_(stack, world.field_72995_K);
         }

         // Only the server writes the target tags; the client still reaches func_184598_c below.
         if(!world.field_72995_K)
         {
            setTarget(stack, lookedAtPlayer);
         }
      }

      player.func_184598_c(hand);

      return ActionResult.func_226249_b_(stack);
   }

   /**
    * Direct-interaction counterpart of the ray cast: non-player and ineligible targets return
    * SUCCESS without starting a hold, while the user themselves or an eligible player starts one
    * and returns CONSUME.
    */
   @Override
   public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand)
   {
      if(isFilled(stack))
      {
         if(!player.field_70170_p.field_72995_K)
         {
            player.func_146105_b(new StringTextComponent("This syringe already contains blood."), true);
         }

         return ActionResultType.SUCCESS;
      }

      if(!(target instanceof PlayerEntity))
      {
         if(!player.field_70170_p.field_72995_K)
         {
            player.func_146105_b(new StringTextComponent("You can only collect player blood with this syringe."), true);
         }

         return ActionResultType.SUCCESS;
      }

      PlayerEntity targetPlayer = (PlayerEntity)target;

      // Self-interaction clears any target, so func_77654_b falls through to its own ray cast and
      // then to the user's blood.
      if(targetPlayer == player)
      {
         clearTarget(stack);
         player.func_184598_c(hand);
         return ActionResultType.CONSUME;
      }

      if(!canTakeBloodFrom(targetPlayer))
      {
         if(!player.field_70170_p.field_72995_K)
         {
            player.func_146105_b(new StringTextComponent("That player needs to be bleeding, unconscious, or handcuffed first."), true);
         }

         return ActionResultType.SUCCESS;
      }

      // Only the UUID and name are stored; func_77654_b looks the UUID up again rather than
      // keeping the entity.
      if(!player.field_70170_p.field_72995_K)
      {
         setTarget(stack, targetPlayer);
      }

      player.func_184598_c(hand);

      return ActionResultType.CONSUME;
   }

   /**
    * Runs the actual collection, on the server only, in priority order: stored target, then the
    * player now looked at, then the user. Non-player users, the client and already filled stacks
    * get the stack back unchanged.
    */
   @Override
   public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity user)
   {
      if(!(user instanceof PlayerEntity))
      {
         return stack;
      }

      PlayerEntity player = (PlayerEntity)user;

      if(world.field_72995_K)
      {
         return stack;
      }

      if(isFilled(stack))
      {
         return stack;
      }

      CompoundNBT tag = stack.func_196082_o();

      // A stored target must still resolve to a player in the ServerWorld, be within
      // MAX_DISTANCE_SQ and still carry a qualifying effect. Any failure clears the target and
      // leaves the syringe empty instead of falling back to the user.
      if(tag.func_186855_b(TARGET_UUID_TAG))
      {
         UUID targetUUID = tag.func_186857_a(TARGET_UUID_TAG);

         Entity entity = null;

         if(world instanceof ServerWorld)
         {
            entity = ((ServerWorld)world).func_217461_a(targetUUID);
         }

         if(!(entity instanceof PlayerEntity))
         {
            player.func_146105_b(new StringTextComponent("The target is no longer nearby."), true);
            clearTarget(stack);
            return stack;
         }

         PlayerEntity targetPlayer = (PlayerEntity)entity;

         if(player.func_70068_e(targetPlayer) > MAX_DISTANCE_SQ)
         {
            player.func_146105_b(new StringTextComponent("The target moved too far away."), true);
            clearTarget(stack);
            return stack;
         }

         if(!canTakeBloodFrom(targetPlayer))
         {
            player.func_146105_b(new StringTextComponent("That player is no longer bleeding, unconscious, or handcuffed."), true);
            clearTarget(stack);
            return stack;
         }

         fillWithPlayerBlood(stack, targetPlayer);
         clearTarget(stack);

         world.func_184133_a(null, targetPlayer.func_233580_cy_(), SoundEvents.field_187615_H, SoundCategory.PLAYERS, 0.6F, 1.2F);
         player.func_146105_b(new StringTextComponent("Collected " + targetPlayer.func_146103_bH().getName() + "'s blood."), true);

         return stack;
      }

      // With no stored target the look is cast again at finish time, so a player who stepped into
      // view during the hold can still be sampled.
      PlayerEntity lookedAtPlayer = findLookedAtPlayer(world, player);

      if(lookedAtPlayer != null && lookedAtPlayer != player)
      {
         // An ineligible player in view ends the draw here; the user's own blood is not taken as a
         // substitute.
         if(!canTakeBloodFrom(lookedAtPlayer))
         {
            player.func_146105_b(new StringTextComponent("That player needs to be bleeding, unconscious, or handcuffed first."), true);
            clearTarget(stack);
            return stack;
         }

         fillWithPlayerBlood(stack, lookedAtPlayer);
         clearTarget(stack);

         world.func_184133_a(null, lookedAtPlayer.func_233580_cy_(), SoundEvents.field_187615_H, SoundCategory.PLAYERS, 0.6F, 1.2F);
         player.func_146105_b(new StringTextComponent("Collected " + lookedAtPlayer.func_146103_bH().getName() + "'s blood."), true);

         return stack;
      }

      // Reached only when no other player is in view; the user's own blood needs no effect check.
      fillWithPlayerBlood(stack, player);
      clearTarget(stack);

      world.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187615_H, SoundCategory.PLAYERS, 0.6F, 1.2F);
      player.func_146105_b(new StringTextComponent("Collected your blood."), true);

      return stack;
   }

   /**
    * On the server, ending the hold while the syringe is still empty discards the pending target,
    * so the next hold starts fresh.
    */
   @Override
   public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft)
   {
      if(!world.field_72995_K)
      {
         if(!isFilled(stack))
         {
            clearTarget(stack);
         }
      }
   }

   @Override
   public int func_77626_a(ItemStack stack)
   {
      return USE_TIME;
   }

   @Override
   public UseAction func_77661_b(ItemStack stack)
   {
      return UseAction.BOW;
   }

   @Override
   public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker)
   {
      return true;
   }

   /**
    * Snapshots the player's name, UUID, race, devil fruit, doriki and max health into the stack's
    * tag, overwriting earlier values. The DNA type and lineage type are derived through
    * DnaDataHelper from the race and fruit names.
    */
   private static void fillWithPlayerBlood(ItemStack stack, PlayerEntity player)
   {
      CompoundNBT tag = stack.func_196082_o();

      String name = player.func_146103_bH().getName();
      UUID uuid = player.func_146103_bH().getId();

      String raceName = DnaDataHelper.getRaceName(player);
      String fruitName = DnaDataHelper.getDevilFruitName(player);

      String raceDnaType = DnaDataHelper.getRaceDnaType(raceName);
      String lineageType = DnaDataHelper.getLineageTypeFromFruitName(fruitName);

      double doriki = DnaDataHelper.getDoriki(player);
      double maxHealth = player.func_110138_aP();

      tag.func_74757_a(FILLED_TAG, true);
      tag.func_74778_a(OWNER_NAME_TAG, name);

      // With a null UUID the owner UUID key is left unset.
      if(uuid != null)
      {
         tag.func_186854_a(OWNER_UUID_TAG, uuid);
      }

      tag.func_74778_a(RACE_NAME_TAG, raceName);
      tag.func_74778_a(RACE_DNA_TYPE_TAG, raceDnaType);
      tag.func_74778_a(DEVIL_FRUIT_NAME_TAG, fruitName);
      tag.func_74778_a(LINEAGE_TYPE_TAG, lineageType);
      // Stored separately as a boolean, true exactly when the derived lineage string is "seiryu".
      tag.func_74757_a(HAS_SEIRYU_LINEAGE_TAG, "seiryu".equals(lineageType));
      tag.func_74780_a(DORIKI_TAG, doriki);
      tag.func_74780_a(MAX_HEALTH_TAG, maxHealth);
   }

   /**
    * Returns true on the first effect whose registry name or func_76393_a string, lowercased,
    * contains "bleed", "unconscious" or "handcuff". For example, an effect registered as
    * mod:bleeding matches through "bleed". Null instances or effects are skipped, and an entity
    * with no matching effect, or none at all, gives false.
    */
   private static boolean canTakeBloodFrom(LivingEntity entity)
   {
      for(EffectInstance instance : entity.func_70651_bq())
      {
         if(instance == null || instance.func_188419_a() == null)
         {
            continue;
         }

         ResourceLocation id = instance.func_188419_a().getRegistryName();

         if(id != null)
         {
            String value = id.toString().toLowerCase();

            if(value.contains("bleed")
                  || value.contains("unconscious")
                  || value.contains("handcuff"))
            {
               return true;
            }
         }

         // This string is checked even when a registry name exists but does not match, so either
         // string qualifying is enough.
         String description = instance.func_188419_a().func_76393_a();

         if(description != null)
         {
            String value = description.toLowerCase();

            if(value.contains("bleed")
                  || value.contains("unconscious")
                  || value.contains("handcuff"))
            {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Stores the entity UUID from func_110124_au, which func_77654_b resolves through the
    * ServerWorld, plus the profile name.
    */
   private static void setTarget(ItemStack stack, PlayerEntity targetPlayer)
   {
      CompoundNBT tag = stack.func_196082_o();

      tag.func_186854_a(TARGET_UUID_TAG, targetPlayer.func_110124_au());
      tag.func_74778_a(TARGET_NAME_TAG, targetPlayer.func_146103_bH().getName());
   }

   /**
    * Builds a segment from the eye along the look vector, LOOK_RANGE long. The search box is the
    * user's box stretched along the same vector and grown by 1 on every side. Returns null when
    * rayTracePlayers finds no player.
    */
   @Nullable
   private static PlayerEntity findLookedAtPlayer(World world, PlayerEntity player)
   {
      Vector3d eye = player.func_174824_e(1.0F);
      Vector3d look = player.func_70040_Z();
      Vector3d end = eye.func_72441_c(look.field_72450_a * LOOK_RANGE, look.field_72448_b * LOOK_RANGE, look.field_72449_c * LOOK_RANGE);

      AxisAlignedBB searchBox = player.func_174813_aQ().func_72321_a(
              look.field_72450_a * LOOK_RANGE,
              look.field_72448_b * LOOK_RANGE,
              look.field_72449_c * LOOK_RANGE
      ).func_186662_g(1.0D);

      EntityRayTraceResult result = rayTracePlayers(world, player, eye, end, searchBox);

      if(result == null)
      {
         return null;
      }

      Entity entity = result.func_216348_a();

      if(entity instanceof PlayerEntity)
      {
         return (PlayerEntity)entity;
      }

      return null;
   }

   /**
    * Tests each player in the box other than the user that passes func_70089_S, using that
    * player's box grown by 0.35 so near misses still count. It keeps the hit nearest the segment
    * start: hits at 2 and 3.5 along the segment keep the one at 2. Returns null if no box is
    * crossed.
    */
   @Nullable
   private static EntityRayTraceResult rayTracePlayers(World world, PlayerEntity player, Vector3d start, Vector3d end, AxisAlignedBB box)
   {
      // Starting at Double.MAX_VALUE lets the first finite hit distance win.
      double closestDistance = Double.MAX_VALUE;
      Entity closestEntity = null;
      Vector3d closestHit = null;

      for(PlayerEntity target : world.func_175647_a(PlayerEntity.class, box, entity -> entity != player && entity.func_70089_S()))
      {
         AxisAlignedBB targetBox = target.func_174813_aQ().func_186662_g(0.35D);
         Optional<Vector3d> optionalHit = targetBox.func_216365_b(start, end);

         if(!optionalHit.isPresent())
         {
            continue;
         }

         double distance = start.func_72436_e(optionalHit.get());

         if(distance < closestDistance)
         {
            closestDistance = distance;
            closestEntity = target;
            closestHit = optionalHit.get();
         }
      }

      if(closestEntity == null)
      {
         return null;
      }

      return new EntityRayTraceResult(closestEntity, closestHit);
   }

   /**
    * Null, empty or tagless stacks count as unfilled, and a tag lacking FILLED_TAG reads as false;
    * the getters below read the tag only after this passes.
    */
   public static boolean isFilled(ItemStack stack)
   {
      return stack != null
            && !stack.func_190926_b()
            && stack.func_77942_o()
            && stack.func_77978_p().func_74767_n(FILLED_TAG);
   }

   public static String getOwnerName(ItemStack stack)
   {
      if(!isFilled(stack))
      {
         return "";
      }

      return stack.func_77978_p().func_74779_i(OWNER_NAME_TAG);
   }

   /**
    * Returns "unknown" for an empty syringe; a filled stack without RACE_DNA_TYPE_TAG has the type
    * recomputed from its stored race name.
    */
   public static String getRaceDnaType(ItemStack stack)
   {
      if(!isFilled(stack))
      {
         return "unknown";
      }

      CompoundNBT tag = stack.func_77978_p();

      if(tag.func_74764_b(RACE_DNA_TYPE_TAG))
      {
         return tag.func_74779_i(RACE_DNA_TYPE_TAG);
      }

      return DnaDataHelper.getRaceDnaType(tag.func_74779_i(RACE_NAME_TAG));
   }

   /**
    * An empty string means no lineage, both for unfilled stacks and for a missing key; the lineage
    * checks below rely on this.
    */
   public static String getLineageType(ItemStack stack)
   {
      if(!isFilled(stack))
      {
         return "";
      }

      CompoundNBT tag = stack.func_77978_p();

      if(tag != null && tag.func_74764_b(LINEAGE_TYPE_TAG))
      {
         return tag.func_74779_i(LINEAGE_TYPE_TAG);
      }

      return "";
   }

   /**
    * Both stat getters return 0.0 for an unfilled syringe or a missing key, so callers cannot tell
    * a stored zero from no value.
    */
   public static double getStoredDoriki(ItemStack stack)
   {
      if(!isFilled(stack))
      {
         return 0.0D;
      }

      CompoundNBT tag = stack.func_77978_p();

      if(tag != null && tag.func_74764_b(DORIKI_TAG))
      {
         return tag.func_74769_h(DORIKI_TAG);
      }

      return 0.0D;
   }

   public static double getStoredMaxHealth(ItemStack stack)
   {
      if(!isFilled(stack))
      {
         return 0.0D;
      }

      CompoundNBT tag = stack.func_77978_p();

      if(tag != null && tag.func_74764_b(MAX_HEALTH_TAG))
      {
         return tag.func_74769_h(MAX_HEALTH_TAG);
      }

      return 0.0D;
   }

   /**
    * True for any non-empty lineage string, including values that none of the named checks below
    * match.
    */
   public static boolean hasAnyLineage(ItemStack stack)
   {
      return !getLineageType(stack).isEmpty();
   }

   /**
    * Each named check is an exact, case-sensitive comparison with the stored lineage string.
    */
   public static boolean hasSeiryuLineage(ItemStack stack)
   {
      return "seiryu".equals(getLineageType(stack));
   }

   public static boolean hasSupaLineage(ItemStack stack)
   {
      return "supa".equals(getLineageType(stack));
   }

   public static boolean hasMeroLineage(ItemStack stack)
   {
      return "mero".equals(getLineageType(stack));
   }

   public static boolean hasPikaLineage(ItemStack stack)
   {
      return "pika".equals(getLineageType(stack));
   }

   public static boolean hasNikyuLineage(ItemStack stack)
   {
      return "nikyu".equals(getLineageType(stack));
   }

   public static boolean hasSuiLineage(ItemStack stack)
   {
      return "sui".equals(getLineageType(stack));
   }

   /**
    * Removes only the two target keys and leaves every blood key in place, so it can run right
    * after fillWithPlayerBlood.
    */
   private static void clearTarget(ItemStack stack)
   {
      if(!stack.func_77942_o())
      {
         return;
      }

      CompoundNBT tag = stack.func_77978_p();

      tag.func_82580_o(TARGET_UUID_TAG);
      tag.func_82580_o(TARGET_NAME_TAG);
   }

   /**
    * A filled syringe is named after its owner, so a sample from Steve shows as "Steve Blood";
    * empty ones keep the default name.
    */
   @Override
   public ITextComponent func_200295_i(ItemStack stack)
   {
      if(isFilled(stack))
      {
         return new StringTextComponent(getOwnerName(stack) + " Blood");
      }

      return super.func_200295_i(stack);
   }

   /**
    * Empty syringes show usage hints; filled ones list the stored owner, race, fruit and stats.
    * Doriki and max health are cast to int, so 20.0 shows as 20 and 1234.9 as 1234.
    */
   @Override
   public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag)
   {
      super.func_77624_a(stack, world, tooltip, flag);

      if(!isFilled(stack))
      {
         tooltip.add(new StringTextComponent("Empty").func_240699_a_(TextFormatting.GRAY));
         tooltip.add(new StringTextComponent("Hold right click for 5 seconds to collect your blood.").func_240699_a_(TextFormatting.WHITE));
         tooltip.add(new StringTextComponent("Other players must be bleeding, unconscious, or handcuffed.").func_240699_a_(TextFormatting.DARK_GRAY));
         return;
      }

      CompoundNBT tag = stack.func_77978_p();
      getLineageType(stack);

      tooltip.add(new StringTextComponent("Owner: " + tag.func_74779_i(OWNER_NAME_TAG)).func_240699_a_(TextFormatting.RED));
      tooltip.add(new StringTextComponent("Race DNA: " + tag.func_74779_i(RACE_NAME_TAG)).func_240699_a_(TextFormatting.WHITE));
      tooltip.add(new StringTextComponent("Devil Fruit: " + tag.func_74779_i(DEVIL_FRUIT_NAME_TAG)).func_240699_a_(TextFormatting.LIGHT_PURPLE));
      tooltip.add(new StringTextComponent("Doriki: " + (int)getStoredDoriki(stack)).func_240699_a_(TextFormatting.GOLD));
      tooltip.add(new StringTextComponent("Max Health: " + (int)getStoredMaxHealth(stack)).func_240699_a_(TextFormatting.RED));
   }
}
