/*
 * Runs one boss encounter around a fixed center. After start(), each tick() call counts down a
 * 160-tick delay, then spawns a single boss chosen by name. The event ends once that boss is gone
 * or once no eligible players remain. A server boss bar tracks the players within 100 blocks and
 * is refreshed, along with its title, once every 20 ticks. Chat messages go to those same nearby
 * players when the boss spawns, on victory and on loss, and getCenter, isActive and getId expose
 * the event's center, active flag and id.
 */
package net.talsario.cartaddon.raid;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.Difficulty;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerBossInfo;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.mobs.goals.MoveTowardsBossEventGoal;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.GarpWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SBearWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SHawkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSharkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSnakeWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SmokerWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.TashigiWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.CrocodileWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.MihawkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.firetankpirates.CaponeBegeWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.kujapirates.BoaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.GeckoMoriaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.PeronaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.RyumaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.whitebeardpirates.WhitebeardBossEntity;
import net.talsario.cartaddon.entities.mobs.rev.worldboss.SaboWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.skypiea.EnelWorldBossEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;

public class CartBossEvent {
    private static final ITextComponent RAID_NAME_COMPONENT = new TranslationTextComponent("event.cartaddon.boss_event");
    /**
     * There is one bar per event, notched into six segments; updatePlayers keeps its player set in
     * sync, and an empty set ends the event.
     */
    private final ServerBossInfo raidEvent = new ServerBossInfo(RAID_NAME_COMPONENT, BossInfo.Color.PURPLE, BossInfo.Overlay.NOTCHED_6);
    /**
     * Holds the spawned boss; entries are pruned on every active tick, so an empty list after
     * spawning means the boss is gone.
     */
    private final List<OPBossEntity> bosses = new ArrayList<>();
    private final ServerWorld world;
    private int id;
    private BlockPos center;
    private boolean raidActive;
    /**
     * Ticks left before the boss spawns, decremented once per active tick after the player check;
     * start() does not reset it.
     */
    private int firstDelay = 160;
    private BlockPos spawnPos;
    private int activeTicks;
    private String bossName;
    /**
     * Set by bossWave once a boss is created; it gates both the one-time spawn and the victory
     * check.
     */
    private boolean isSpawned = false;

    public CartBossEvent(int id, ServerWorld world, BlockPos blockPos, String bossName) {
   	   this.id = id;
   	   this.world = world;
   	   this.center = blockPos;
   	   this.bossName = bossName;
    }
    
    /**
     * Resets only the tick counter and the boss list. firstDelay and isSpawned keep their values,
     * so calling start again after a spawn neither replays the countdown nor spawns a second boss.
     */
    public void start() {
        raidActive = true;
        activeTicks = 0;
        bosses.clear();
        raidEvent.func_186758_d(true);
    }

    public void tick() {
        // Counted before the active check, so the 20-tick cadence keeps advancing even while the
        // event is inactive.
        ++activeTicks;
        if (!this.raidActive || world.func_175659_aa() == Difficulty.PEACEFUL) return;

        // Drops bosses for which func_70089_S is false, which is what lets the emptiness check
        // below detect that the boss has ended.
        bosses.removeIf(m -> !m.func_70089_S());

        // Once per 20 ticks, syncs the bar's players, refreshes its title and ends the event as a
        // loss if nobody is in range. The first such check comes at activeTicks 20, while the
        // countdown is still running.
        if (activeTicks % 20 == 0) {
            updatePlayers();
            updateBossBarText();
            if (raidEvent.func_186757_c().isEmpty()) {
                endRaid(false);
            }
        }

        // The delay is only spent after the player check, so a loss can cut the countdown short.
        if (firstDelay > 0) {
            firstDelay--;
            return;
        }

        // The spawn branch runs once: bossWave either sets isSpawned or, for an unknown name, ends
        // the event so that later ticks return early.
        if(!isSpawned){
      	 bossWave();
            this.raidEvent.func_186758_d(false);
            
            world.func_217490_a(validPlayer()).forEach((p) -> {
         	   p.func_145747_a(new StringTextComponent("§aBoss Event Started!"), p.func_110124_au());
            });    
        }
        // Victory requires a boss to have spawned, since before that the list is empty anyway.
        if(bosses.isEmpty() && isSpawned) endRaid(true);
    }

    /**
     * The countdown title shows whole seconds rounded up. At activeTicks 20, firstDelay is 141, so
     * 141 / 20 + 1 gives 8s.
     */
    private void updateBossBarText() {
        String text = "Boss Event | " + bossName;
        if(bosses.isEmpty() && firstDelay > 0){
            int seconds = (firstDelay / 20) + 1;
            text = "The strong presence enters in: " + seconds + "s";
        }
        
        this.raidEvent.func_186739_a(new TranslationTextComponent(text).func_240703_c_(Style.field_240709_b_.func_240712_a_(TextFormatting.LIGHT_PURPLE)));
    }

    /**
     * Maps bossName case-insensitively to one world-boss type; any other name ends the event as a
     * loss and spawns nothing.
     */
    public void bossWave() {
   	 OPBossEntity entity = null;

   	 if(bossName.equalsIgnoreCase("Whitebeard")) {
   		 entity = new WhitebeardBossEntity(CartEntities.WHITEBEARD.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Garp")) {
   		 entity = new GarpWorldBossEntity(CartEntities.GARP_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Mihawk")) {
   		 entity = new MihawkWorldBossEntity(CartEntities.MIHAWK_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Perona")) {
   		 entity = new PeronaWorldBossEntity(CartEntities.PERONA_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("S-Bear")) {
   		 entity = new SBearWorldBossEntity(CartEntities.SBEAR_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("S-Snake")) {
   		 entity = new SSnakeWorldBossEntity(CartEntities.SSNAKE_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("S-Hawk")) {
   		 entity = new SHawkWorldBossEntity(CartEntities.SHAWK_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("S-Shark")) {
   		 entity = new SSharkWorldBossEntity(CartEntities.SSHARK_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Gecko Moria")) {
   		 entity = new GeckoMoriaWorldBossEntity(CartEntities.GECKO_MORIA_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Crocodile")) {
   		 entity = new CrocodileWorldBossEntity(CartEntities.CROCODILE_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Tashigi")) {
   		 entity = new TashigiWorldBossEntity(CartEntities.TASHIGI_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Smoker")) {
   		 entity = new SmokerWorldBossEntity(CartEntities.SMOKER_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Sabo")) {
   		 entity = new SaboWorldBossEntity(CartEntities.SABO_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Ryuma")) {
   		 entity = new RyumaWorldBossEntity(CartEntities.RYUMA_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Boa")) {
   		 entity = new BoaWorldBossEntity(CartEntities.BOA_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Capone Bege")) {
   		 entity = new CaponeBegeWorldBossEntity(CartEntities.CAPONE_BEGE_WORLD_BOSS.get(), world);
   	 } else if(bossName.equalsIgnoreCase("Enel")) {
   		 entity = new EnelWorldBossEntity(CartEntities.ENEL_WORLD_BOSS.get(), world);
   	 } else {
   		 endRaid(false);
   		 return;
   	 }
   	 
   	 // The boss is tracked before it is positioned and added to the world.
   	 bosses.add(entity);
   	 isSpawned = true;

   	 ExtendedWorldData worldData = ExtendedWorldData.get();

   	 // The position is kept in spawnPos, and the boss is placed there with a random yaw from 0 to
   	 // 360 degrees.
   	 this.spawnPos = getRandomSpawnPositionAwayFromCenter();

   	 entity.func_70012_b(spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p(), world.field_73012_v.nextFloat() * 360.0F, 0.0F);
   	 entity.initBoss();

   	 world.func_217376_c(entity);
   	 entity.field_70714_bg.func_75776_a(3, new MoveTowardsBossEventGoal(entity, this));

   	 // Registers the boss as a temporary member of the raid pirate NPC group in the shared world
   	 // data.
   	 worldData.addTemporaryCrewMember(CartNPCGroups.NPC_RAID_PIRATES, entity);
    }

    /**
     * Victory only messages players, while a loss first calls func_70106_y on each boss still
     * tracked. Both paths mark the event inactive and clear the list.
     */
    private void endRaid(boolean victory) {
        raidActive = false;
        raidEvent.func_201360_b();
        raidEvent.func_186758_d(false);

        if(victory){
       	 world.func_217490_a(validPlayer()).forEach((p) -> {
        	    p.func_145747_a(new StringTextComponent("§aBoss Event Won!"), p.func_110124_au());
        	 });
        } else {
       	 for (OPBossEntity entity : bosses) {
       		 entity.func_70106_y();
       	 }
       	 
       	 world.func_217490_a(validPlayer()).forEach((p) -> {
        	    p.func_145747_a(new StringTextComponent("§cBoss Event Ended!"), p.func_110124_au());
        	 });
        }
        bosses.clear();
    }

    /**
     * A player qualifies when func_70089_S holds and the square root of func_177951_i, taken
     * between the center and the player's position, is under 100.
     */
    private Predicate<ServerPlayerEntity> validPlayer() {
       return (entity) -> {
          BlockPos pos = entity.func_233580_cy_();
          return entity.func_70089_S() && Math.sqrt(center.func_177951_i(pos)) < 100D;
       };
    }

    /**
     * Diffs the bar's current players against the qualifying players: newcomers are added, and
     * anyone who no longer qualifies is removed. Iterating the set copy lets players be removed
     * from the bar inside the second loop.
     */
    private void updatePlayers() {
        Set<ServerPlayerEntity> set = Sets.newHashSet(raidEvent.func_186757_c());
        List<ServerPlayerEntity> list = world.func_217490_a(validPlayer());

        for(ServerPlayerEntity player : list) {
            if (!set.contains(player)) {
                this.raidEvent.func_186760_a(player);
            }
        }
      
        for(ServerPlayerEntity otherPlayer : set) {
            if (!list.contains(otherPlayer)){
                this.raidEvent.func_186761_b(otherPlayer);
            }
        }
    }
    
    /**
     * Picks a uniform angle and a distance from 20 to 30 blocks, truncating the offsets toward
     * zero. For example, angle 0 and distance 25.7 give x = center x + 25 and z = center z. The
     * height comes from the WORLD_SURFACE heightmap at that column.
     */
    private BlockPos getRandomSpawnPositionAwayFromCenter() {
       int minDistance = 20;
       int maxDistance = 30;

       double angle = world.field_73012_v.nextDouble() * Math.PI * 2;
       double distance = minDistance + (world.field_73012_v.nextDouble() * (maxDistance - minDistance));

       int x = center.func_177958_n() + (int) (Math.cos(angle) * distance);
       int z = center.func_177952_p() + (int) (Math.sin(angle) * distance);
       int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, x, z);

       return new BlockPos(x, y, z);
    }

    public BlockPos getCenter() {
        return this.center;
    }

    public boolean isActive() {
        return this.raidActive;
    }

    public int getId() {
        return id;
    }
}
