/*
 * Runs one wave-based pirate raid around a center block. tick first counts down to wave 1, then
 * spawns regular waves through nextWave and spawnWave, and calls bossWave instead on every fifth
 * wave. Every spawned entity goes into the mobs list, and its emptying drives the between-wave
 * delay, the boss bar text and progress, and the end of the raid. The raid is won when the final
 * wave's mobs are all gone, and lost once activeTicks passes a limit set by maxWaves. start must
 * run before tick does anything, and nextWave sets the spawnPos that both spawnWave and bossWave
 * read.
 */
package net.talsario.cartaddon.raid;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlaySoundEffectPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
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
import net.talsario.cartaddon.entities.mobs.CartScoutEntity;
import net.talsario.cartaddon.entities.mobs.CartSniperEntity;
import net.talsario.cartaddon.entities.mobs.FabledEntity;
import net.talsario.cartaddon.entities.mobs.InfamousEntity;
import net.talsario.cartaddon.entities.mobs.RifleEntity;
import net.talsario.cartaddon.entities.mobs.RuffianEntity;
import net.talsario.cartaddon.entities.mobs.goals.MoveTowardsRaidGoal;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartNPCGroups;

import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData;
import xyz.pixelatedw.mineminenomi.entities.mobs.BruteEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.GruntEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.pirates.PirateBomberEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModValues;

public class CartRaid {

    private static final ITextComponent RAID_NAME_COMPONENT = new TranslationTextComponent("event.cartaddon.raid");
    /**
     * Bar shown to players near the center; its text and progress are rewritten once per second
     * from tick.
     */
    private final ServerBossInfo raidEvent = new ServerBossInfo(RAID_NAME_COMPONENT, BossInfo.Color.RED, BossInfo.Overlay.NOTCHED_6);
    /**
     * Holds every entity spawned by regular and boss waves; tick prunes entries failing
     * func_70089_S before any emptiness check.
     */
    private final List<OPEntity> mobs = new ArrayList<>();
    private final List<OPBossEntity> bosses = new ArrayList<>();
    /**
     * Base number of entities per regular wave, capped at 50 in tick; the wave number is added on
     * top when spawning.
     */
    private int maxMobs;
    private int captainCount = 0;
    private final ServerWorld world;
    private int id;

    private int activeTicks;
    private int wave;
    /**
     * Always a multiple of 5 because it is 5 times the difficulty, so the last wave always lands
     * on a boss wave.
     */
    private int maxWaves;
    /**
     * Counts consecutive ticks with no mobs alive; it is reset to 0 whenever mobs exist or a wave
     * has just spawned.
     */
    private int waveDelayTicks = 0;
    private final int delayBetweenWaves = 160;
    private BlockPos center;

    private boolean raidActive;
    private boolean bossWave;

    private int currentWaveTotalEntities = 0;
    /**
     * Counts down once from 160 ticks before wave 1; start does not reset it.
     */
    private int firstDelay = 160;
    private boolean firstWave;

    /**
     * Set only by bossWave when the current wave equals maxWaves.
     */
    private boolean finalWave;

    private int raidDifficulty;

    private BlockPos spawnPos;

    public CartRaid(int id, ServerWorld world, BlockPos blockPos, int raidDiff) {
        this.id = id;
        this.world = world;
        this.center = blockPos;
        this.raidDifficulty = raidDiff;
        // Example: difficulty 3 gives maxMobs 8 and maxWaves 15.
        this.maxMobs = 5 + raidDifficulty;
        this.maxWaves = 5 * raidDifficulty;
    }

    public void start() {
        this.firstWave = true;
        this.finalWave = false;
        this.raidActive = true;
        this.activeTicks = 0;
        this.wave = 1;
        this.mobs.clear();
        this.bosses.clear();
        this.raidEvent.func_186758_d(true);
        this.captainCount = 0;
        this.bossWave = false;
    }

    public void tick() {
        this.activeTicks++;

        // activeTicks advances even while inactive or on peaceful, so peaceful time still counts
        // toward the loss limit in lossCondition.
        if (!raidActive || world.func_175659_aa() == Difficulty.PEACEFUL) return;

        mobs.removeIf(m -> !m.func_70089_S());
        bosses.removeIf(m -> !m.func_70089_S());

        if (maxMobs > 50) {
           maxMobs = 50;
        }

        // Every 20 ticks the bar text, progress and player list are refreshed and the time limit
        // is checked.
        if (this.activeTicks % 20 == 0) {
            updateBossBarText();
            raidEvent.func_186735_a(getRaidProgress());
            updatePlayers();
            if (lossCondition()) {
                endRaid(false);
                return;
            }
        }

        // While firstDelay is above 0 the tick only counts down; when it reaches 0 wave 1 spawns
        // and the first-wave path is left for good.
        if (firstWave) {
            if (firstDelay > 0) {
                firstDelay--;
                return;
            }
            nextWave();
            firstWave = false;

            world.func_217490_a(validPlayer())
                    .forEach(p -> p.func_145747_a(new StringTextComponent("§aRaid Started!"), p.func_110124_au()));
            return;
        }

        // Checked before the between-wave branch, so after the final boss wave the raid ends
        // instead of spawning another wave.
        if(finalWave && mobs.isEmpty()) {
            endRaid(true);
            return;
        }

        if (mobs.isEmpty()) {
            waveDelayTicks++;
            // After 160 empty ticks the next wave starts; waves 5, 10, 15 and so on go to
            // bossWave, the rest to nextWave.
            if (waveDelayTicks >= delayBetweenWaves) {
                wave++;

                if(wave % 5 == 0) {
                    bossWave = true;
                    bossWave();
                } else {
                    bossWave = false;
                    nextWave();
                }
                waveDelayTicks = 0;
            }
        } else {
            waveDelayTicks = 0;
        }
    }

    private float getRaidProgress() {
        int aliveMobs = (int) mobs.stream().filter(LivingEntity::func_70089_S).count();
        int aliveBosses = (int) bosses.stream().filter(LivingEntity::func_70089_S).count();
        int totalAlive = aliveMobs + aliveBosses;

        // During the opening countdown the bar fills up: firstDelay 80 gives 1 - 80/160 = 0.5.
        if (firstWave) {
            return 1.0f - ((float) firstDelay / delayBetweenWaves);
        }

        // Between waves the bar also fills, as waveDelayTicks / 160.
        if(totalAlive == 0 && waveDelayTicks > 0) {
            return (float) waveDelayTicks / delayBetweenWaves;
        }

        if (currentWaveTotalEntities == 0) return 0f;
        // During a wave the bar drains with the alive share: 7 alive out of 14 spawned gives 0.5.
        return Math.max(0f, (float) totalAlive / currentWaveTotalEntities);
    }

    private void updateBossBarText() {
        int aliveMobs = (int) mobs.stream().filter(LivingEntity::func_70089_S).count();
        int aliveBosses = (int) bosses.stream().filter(LivingEntity::func_70089_S).count();
        int totalAlive = aliveMobs + aliveBosses;

        // The default text is replaced by the between-wave countdown, and both are replaced by the
        // opening countdown while firstWave holds.
        String text = "Pirate Raid Lvl:" + raidDifficulty + " | Wave: " + wave + " | Remaining: " + totalAlive;

        if (mobs.isEmpty() && waveDelayTicks > 0) {
            // Example: waveDelayTicks 41 gives (160 - 41) / 20 + 1 = 5 + 1 = 6 seconds.
            int seconds = (delayBetweenWaves - waveDelayTicks) / 20 + 1;
            text = "Next wave in: " + seconds + "s";
        }

        if(firstWave) {
            // firstDelay 160 shows 160 / 20 + 1 = 9 seconds.
            int seconds = firstDelay / 20 + 1;
            text = "Wave 1 begins in " + seconds + "s";
        }

        // On boss waves the same dark red style also gets func_240713_a_(true).
        if(!bossWave) {
            raidEvent.func_186739_a(new TranslationTextComponent(text).func_240703_c_(
                    Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_RED)));
        } else {
            raidEvent.func_186739_a(new TranslationTextComponent(text).func_240703_c_(
                    Style.field_240709_b_.func_240712_a_(TextFormatting.DARK_RED).func_240713_a_(true)));
        }
    }

    public void nextWave() {
        // spawnPos must be picked before spawnWave runs, since every entity of the wave is placed
        // there; bossWave later reuses this same position.
        spawnPos = getRandomSpawnPositionAwayFromCenter();
        currentWaveTotalEntities = 0;
        spawnWave(wave);
        playSound(spawnPos);
    }

    public void spawnWave(int wave) {
        ExtendedWorldData worldData = ExtendedWorldData.get();
        Random rand = world.field_73012_v;
        int waveTotal = 0;

        // Define a structure to hold weighted mobs
        class WeightedMob {
            Supplier<OPEntity> mobSupplier;
            int weight;

            WeightedMob(Supplier<OPEntity> supplier, int weight) {
                this.mobSupplier = supplier;
                this.weight = weight;
            }
        }

        // The pool grows with the wave number: riflemen and intel officers after wave 5, brutes
        // after 7, bombers and snipers after 10, rookies after 12, captains after 15.
        List<WeightedMob> mobPool = new ArrayList<>();
        // Add common mobs with weight
        mobPool.add(new WeightedMob(() -> GruntEntity.createPirateGrunt(ModEntities.PIRATE_GRUNT.get(), world), 75));

        // Add tougher mobs with lower weight
        if (wave > 5) {
            mobPool.add(new WeightedMob(() -> RifleEntity.createPirate(CartEntities.PIRATE_RIFLEMAN.get(), world), 25));
            mobPool.add(new WeightedMob(() -> RuffianEntity.createPirateIntelOfficer(CartEntities.PIRATE_INTEL_OFFICER.get(), world), 15));
        }

        if (wave > 7) {
            // Brute weight rises with difficulty, from 16 at difficulty 1 to 20 at difficulty 5.
            mobPool.add(new WeightedMob(() -> BruteEntity.createPirateBrute(ModEntities.PIRATE_BRUTE.get(), world), 15 + raidDifficulty));
        }

        if (wave > 10) {
            mobPool.add(new WeightedMob(() -> new PirateBomberEntity(ModEntities.PIRATE_BOMBER.get(), world), 10));
            mobPool.add(new WeightedMob(() -> CartSniperEntity.createPirateSniper(CartEntities.PIRATE_SNIPER.get(), world), 15));
        }

        if (wave > 12) {
            mobPool.add(new WeightedMob(() -> CartScoutEntity.createPirateRookie(CartEntities.PIRATE_ROOKIE.get(), world), 5));
        }

        // Add captain much later
        if (wave > 15) {
            mobPool.add(new WeightedMob(() -> new CaptainEntity(ModEntities.PIRATE_CAPTAIN.get(), world, ModValues.PIRATE), 5));
        }

        // The grunt entry is always present, so totalWeight is at least 75 and nextInt gets a
        // positive bound.
        int totalWeight = mobPool.stream().mapToInt(m -> m.weight).sum();

        // Spawns maxMobs + wave entities; difficulty 3 at wave 6 gives 8 + 6 = 14.
        for(int i = 0; i < maxMobs + wave; i++) {
            // Weighted pick by cumulative sum. At wave 6 the weights are 75, 25, 15: a roll of
            // 0-74 gives a grunt, 75-99 a rifleman, 100-114 an intel officer.
            int roll = rand.nextInt(totalWeight);
            OPEntity selectedMob = null;
            int sum = 0;

            for(WeightedMob entry : mobPool) {
                sum += entry.weight;
                if(roll < sum) {
                    selectedMob = entry.mobSupplier.get();
                    break;
                }
            }

            if (selectedMob != null) {
                // All entities of a wave stand on the same block, each with a random yaw.
                selectedMob.func_70012_b(spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p(),
                        rand.nextFloat() * 360.0F, 0.0F);
                // Each entity gets a MoveTowardsRaidGoal at priority 3 that holds a reference to
                // this raid.
                selectedMob.field_70714_bg.func_75776_a(3, new MoveTowardsRaidGoal(selectedMob, this));
                world.func_217376_c(selectedMob);
                mobs.add(selectedMob);
                waveTotal++;
                // The effect lasts delayBetweenWaves ticks, 160 ticks.
                selectedMob.func_195064_c(new EffectInstance(Effects.field_188423_x, delayBetweenWaves, 0, false, false));

                worldData.addTemporaryCrewMember(CartNPCGroups.NPC_RAID_PIRATES, selectedMob);
            }
        }
        // nextWave zeroes this field first, so it ends up equal to this wave's spawn count.
        currentWaveTotalEntities += waveTotal;
    }

    /**
     * Spawns one commander, or an emperor, plus wave / 5 captains (at most 20), all at the last
     * regular wave's spawnPos.
     */
    public void bossWave() {
        ExtendedWorldData worldData = ExtendedWorldData.get();
        OPEntity notoriousEntity;
        notoriousEntity = new FabledEntity(CartEntities.COMMANDER.get(), world, ModValues.PIRATE);

        // && binds tighter than ||, so an emperor needs difficulty above 4 and either the last
        // wave or a multiple of 25; difficulty 5 gives maxWaves 25, so wave 25 spawns an emperor.
        if ((wave == maxWaves || wave % 25 == 0 && wave != 0) && this.raidDifficulty > 4) {
            notoriousEntity = new InfamousEntity(CartEntities.EMPEROR.get(), world, ModValues.PIRATE);
        }
        notoriousEntity.func_70012_b(spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p(),
                world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        notoriousEntity.field_70714_bg.func_75776_a(3, new MoveTowardsRaidGoal(notoriousEntity, this));
        world.func_217376_c(notoriousEntity);
        mobs.add(notoriousEntity);
        notoriousEntity.func_195064_c(new EffectInstance(Effects.field_188423_x, delayBetweenWaves, 0, false, false));

        // Example: wave 10 gives 2 captains; the cap of 20 is reached at wave 100.
        captainCount = Math.min(wave / 5, 20);
        for(int i = 0; i < captainCount; i++) {
            CaptainEntity captainEntity = new CaptainEntity(ModEntities.PIRATE_CAPTAIN.get(), world, ModValues.PIRATE);
            captainEntity.func_70012_b(spawnPos.func_177958_n(), spawnPos.func_177956_o(), spawnPos.func_177952_p(),
                    world.field_73012_v.nextFloat() * 360.0F, 0.0F);
            captainEntity.field_70714_bg.func_75776_a(3, new MoveTowardsRaidGoal(captainEntity, this));
            world.func_217376_c(captainEntity);
            mobs.add(captainEntity);
            captainEntity.func_195064_c(new EffectInstance(Effects.field_188423_x, delayBetweenWaves, 0, false, false));

            worldData.addTemporaryCrewMember(CartNPCGroups.NPC_RAID_PIRATES, captainEntity);
        }

        // Overwrites the total rather than adding to it: one leader plus the captains.
        currentWaveTotalEntities = 1 + captainCount;
        if (wave == maxWaves) {
            finalWave = true;
        }

        worldData.addTemporaryCrewMember(CartNPCGroups.NPC_RAID_PIRATES, notoriousEntity);
    }

    private void endRaid(boolean victory) {
        this.raidActive = false;
        this.bossWave = false;

        // Called on both win and loss; setting raidActive false is what makes CartRaidManager drop
        // this raid on its next removal pass.
        this.raidEvent.func_201360_b();
        this.raidEvent.func_186758_d(false);

        if (victory) {
            world.func_217490_a(validPlayer())
                    .forEach(p -> p.func_145747_a(new StringTextComponent("§aRaid Won!"), p.func_110124_au()));

        } else {
            world.func_217490_a(validPlayer())
                    .forEach(p -> p.func_145747_a(new StringTextComponent("§cRaid Lost!"), p.func_110124_au()));
        }
    }

    private boolean lossCondition() {
       boolean loss = false;
       // Limit is 160 * 16 * maxWaves ticks; maxWaves 15 gives 38400 ticks.
       if(activeTicks >= (delayBetweenWaves * 16) * maxWaves) {
           loss = true;
       }
       return loss;
    }

    private Predicate<ServerPlayerEntity> validPlayer() {
        return (entity) -> {
            BlockPos pos = entity.func_233580_cy_();
            // A player counts only while passing func_70089_S and while the square root of
            // center.func_177951_i(pos) is under 100.
            return entity.func_70089_S() && Math.sqrt(center.func_177951_i(pos)) < 100.0D;
        };
    }

    private void updatePlayers() {
        // Both loops work from a snapshot taken before any player is added or removed.
        Set<ServerPlayerEntity> current = Sets.newHashSet(this.raidEvent.func_186757_c());
        List<ServerPlayerEntity> validPlayers = this.world.func_217490_a(validPlayer());

        // Adds valid players not yet on the bar, then removes listed players who are no longer
        // valid.
        for(ServerPlayerEntity player : validPlayers) {
            if (!current.contains(player)) {
                this.raidEvent.func_186760_a(player);
            }
        }

        for(ServerPlayerEntity otherPlayer : current) {
            if (!validPlayers.contains(otherPlayer)) {
                this.raidEvent.func_186761_b(otherPlayer);
            }
        }

    }

    private void playSound(BlockPos blockPos) {
        float pushDistance = 13.0F;
        int hearDistance = 64;
        Collection<ServerPlayerEntity> tracking = this.raidEvent.func_186757_c();

        for(ServerPlayerEntity player : this.world.func_217369_A()) {
            Vector3d playerPos = player.func_213303_ch();
            Vector3d soundPos = Vector3d.func_237489_a_(blockPos);
            // Distance is horizontal only; the height difference is ignored.
            float distance = MathHelper.func_76133_a((soundPos.field_72450_a - playerPos.field_72450_a) * (soundPos.field_72450_a - playerPos.field_72450_a) + (soundPos.field_72449_c - playerPos.field_72449_c) * (soundPos.field_72449_c - playerPos.field_72449_c));
            // The sound is placed 13 blocks from the player toward the spawn point, at the
            // player's own height: with spawn 50 blocks east it plays 13 blocks east of the
            // player.
            double x = playerPos.field_72450_a + (double)(pushDistance / distance * (soundPos.field_72450_a - playerPos.field_72450_a));
            double z = playerPos.field_72449_c + (double)(pushDistance / distance * (soundPos.field_72449_c - playerPos.field_72449_c));
            // Sent to players within 64 blocks horizontally, or to any player already on the raid
            // bar regardless of distance.
            if (distance <= hearDistance || tracking.contains(player)) {
                player.field_71135_a.func_147359_a(new SPlaySoundEffectPacket(SoundEvents.field_219690_jn, SoundCategory.NEUTRAL, x, player.func_226278_cu_(), z, 128.0F, 0.9F));
            }
        }
    }

    private BlockPos getRandomSpawnPositionAwayFromCenter() {
        int minDistance = 20;
        int maxDistance = 30;

        double angle = world.field_73012_v.nextDouble() * Math.PI * 2;
        // Picks a random direction and a distance from 20 up to but not including 30 blocks.
        double distance = minDistance + world.field_73012_v.nextDouble() * (maxDistance - minDistance);

        // The int casts truncate toward zero, so offsets can be up to one block shorter than the
        // chosen distance.
        int x = center.func_177958_n() + (int)(Math.cos(angle) * distance);
        int z = center.func_177952_p() + (int)(Math.sin(angle) * distance);
        // y comes from the WORLD_SURFACE heightmap at the chosen column, so the wave spawns on the
        // surface.
        int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, x, z);

        return new BlockPos(x, y, z);
    }
    public BlockPos getCenter() {
        return center;
    }

    public boolean isActive() {
        return raidActive;
    }

    public int getId() {
        return id;
    }
}
