/*
 * Implements an ability that fires scrap weapons in one of five alternate modes, paying for each
 * use with material items taken from the player's storage through GashaHelper. onUseEvent routes
 * by the current Mode: pistol, shotgun and cannon fire at once, the sniper starts a charge that
 * fires in onChargeEnd, and Cannon Militia starts a continuous repeater whose triggers fire
 * cannon-ball volleys until the repeater is stopped. Each firing path starts the inherited
 * cooldown, which onUseEvent checks first; for Cannon Militia it starts only in
 * onCannonMilitiaStop. Mode changes refresh the display name and icon, and Cannon Militia is kept
 * only while the Union Armada morph is active.
 */
package net.talsario.cartaddon.abilities.gasha;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.CannonBallProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ScrapGunAbility extends Ability {

    /**
     * Single description line registered under the cartaddon namespace and key scrap_gun; the
     * pair's second element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "scrap_gun",
            ImmutablePair.of("The user creates a scrap weapon system. While transformed into Union Armada, this becomes Cannon Militia.", null));

    /**
     * Display names swapped in by onAltModeChange, one per Mode constant; each is registered with
     * its English fallback text.
     */
    private static final TranslationTextComponent SCRAP_PISTOL_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.scrap_pistol", "Scrap Pistol"));
    private static final TranslationTextComponent SCRAP_SNIPER_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.scrap_sniper", "Scrap Sniper"));
    private static final TranslationTextComponent SCRAP_SHOTGUN_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.scrap_shotgun", "Scrap Shotgun"));
    private static final TranslationTextComponent SCRAP_CANNON_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.scrap_cannon", "Scrap Cannon"));
    private static final TranslationTextComponent CANNON_MILITIA_NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.cannon_militia", "Cannon Militia"));

    /**
     * Icons for four of the modes; CANNON_MILITIA has none, so switching to it keeps whichever
     * icon the previous mode set.
     */
    private static final ResourceLocation GUN = new ResourceLocation("cartaddon", "textures/abilities/scrap_gun.png");
    private static final ResourceLocation SHOTGUN = new ResourceLocation("cartaddon", "textures/abilities/scrap_gun_shotgun.png");
    private static final ResourceLocation SNIPER = new ResourceLocation("cartaddon", "textures/abilities/scrap_gun_sniper.png");
    private static final ResourceLocation CANNON = new ResourceLocation("cartaddon", "textures/abilities/scrap_gun_bazooka.png");

    /**
     * Passed to cooldownComponent.startCooldown by the matching firing path; Cannon Militia's
     * applies only once the repeater stops.
     */
    private static final float PISTOL_COOLDOWN = 20.0F;
    /**
     * Charge length handed to chargeComponent.startCharging; the sniper bullet is spawned only
     * when that charge ends.
     */
    private static final float SNIPER_CHARGE_TIME = 10.0F;
    private static final float SNIPER_COOLDOWN = 100.0F;
    private static final float SHOTGUN_COOLDOWN = 60.0F;
    private static final float CANNON_COOLDOWN = 100.0F;
    private static final float CANNON_MILITIA_COOLDOWN = 500.0F;

    /**
     * Material value each mode needs from consumeMaterialCost; Cannon Militia pays its cost once
     * when continuity starts, not per volley.
     */
    private static final float PISTOL_COST = 10.0F;
    private static final float SNIPER_COST = 20.0F;
    private static final float SHOTGUN_COST = 50.0F;
    private static final float CANNON_COST = 40.0F;
    private static final float CANNON_MILITIA_COST = 250.0F;

    /**
     * Damage set on every projectile a mode spawns; the shotgun's value applies to each of its
     * five pellets separately.
     */
    private static final float PISTOL_DAMAGE = 5.0F;
    private static final float SNIPER_DAMAGE = 15.0F;
    private static final float SHOTGUN_DAMAGE = 5.0F;
    private static final float CANNON_DAMAGE = 20.0F;
    private static final float CANNON_MILITIA_DAMAGE = 25.0F;

    /**
     * Speed argument handed to func_234612_a_ when each projectile is launched.
     */
    private static final float PISTOL_SPEED = 2.2F;
    private static final float SNIPER_SPEED = 6.0F;
    private static final float SHOTGUN_SPEED = 3.5F;
    private static final float CANNON_SPEED = 3.0F;
    private static final float CANNON_MILITIA_SPEED = 1.7F;

    /**
     * Registered core; the advanced tooltip lists the alt modes but shows only the Cannon Militia
     * cooldown and the sniper charge time.
     */
    public static final AbilityCore<ScrapGunAbility> INSTANCE = new AbilityCore.Builder<>(
            "Scrap Gun",
            AbilityCategory.DEVIL_FRUITS,
            ScrapGunAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    (entity, ability) -> new StringTextComponent("Alt modes: Scrap Pistol, Scrap Sniper, Scrap Shotgun, Scrap Cannon."),
                    (entity, ability) -> new StringTextComponent("Union Armada: Cannon Militia."),
                    CooldownComponent.getTooltip(CANNON_MILITIA_COOLDOWN),
                    ChargeComponent.getTooltip(SNIPER_CHARGE_TIME)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BULLET)
            .build();

    /**
     * Holds the current Mode; onUseEvent, onChargeEnd and onCannonMilitiaTrigger all read it to
     * decide what to do.
     */
    private final AltModeComponent<Mode> altModeComponent;
    /**
     * Sniper charge: start plays the load sound, each tick updates facing fields, and the end
     * fires the bullet.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);
    /**
     * Continuity flag for Cannon Militia; its start event kicks off the repeater, and
     * useCannonMilitia reads it to tell a first use from a second one.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onCannonMilitiaStart);
    /**
     * Fires each Cannon Militia volley; its stop event is the one place that ends continuity, ends
     * the animation and starts the Cannon Militia cooldown.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::onCannonMilitiaTrigger)
            .addStopEvent(this::onCannonMilitiaStop);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ScrapGunAbility(AbilityCore<ScrapGunAbility> core) {
        super(core);

        // Starts in SCRAP_PISTOL; the change listener's mode argument is cast back to Mode before
        // reaching onAltModeChange.
        this.altModeComponent = new AltModeComponent<Mode>(this, Mode.class, Mode.SCRAP_PISTOL)
                .addChangeModeEvent((entity, ability, mode) -> this.onAltModeChange(entity, ability, (Mode) mode));

        this.isNew = true;
        // Registers every component so the base Ability drives it; cooldownComponent is inherited
        // and not listed here.
        this.addComponents(this.altModeComponent, this.chargeComponent, this.continuousComponent, this.repeaterComponent, this.animationComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Checks run in order: an active cooldown or a sniper charge in progress blocks all modes, so
     * pressing again mid-charge cannot pay for a second charge.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }
        if (this.chargeComponent.isCharging()) {
            return;
        }

        Mode mode = this.altModeComponent.getCurrentMode();
        // Using Cannon Militia without the Union Armada morph does not fire; switchNormal drops
        // back to the pistol instead.
        if (mode == Mode.CANNON_MILITIA) {
            if (!CartMorphs.UNION_ARMADA.get().isActive(entity)) {
                this.switchNormal(entity);
                return;
            }
            this.useCannonMilitia(entity);
        } else if (mode == Mode.SCRAP_PISTOL) {
            this.firePistol(entity);
        } else if (mode == Mode.SCRAP_SNIPER) {
            this.startSniper(entity);
        } else if (mode == Mode.SCRAP_SHOTGUN) {
            this.fireShotgun(entity);
        } else if (mode == Mode.SCRAP_CANNON) {
            this.fireCannon(entity);
        }
    }

    /**
     * Fires a single bullet. Material is taken before anything spawns, so failing to pay leaves no
     * projectile, animation or cooldown.
     */
    private void firePistol(LivingEntity entity) {
        // Nothing runs while field_72995_K is set, so cost and spawning happen only on the other
        // branch.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        if (!this.consumeMaterialCost(entity, PISTOL_COST)) {
            return;
        }

        NormalBulletProjectile projectile = new NormalBulletProjectile(entity.field_70170_p, entity);
        projectile.setDamage(PISTOL_DAMAGE);
        projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, PISTOL_SPEED, 1.2F);
        entity.field_70170_p.func_217376_c(projectile);

        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
        this.playPistolSound(entity);
        this.animateHand(entity);
        this.cooldownComponent.startCooldown(entity, PISTOL_COOLDOWN);
    }

    /**
     * Only pays and starts charging; the bullet itself comes from onChargeEnd once
     * SNIPER_CHARGE_TIME has elapsed.
     */
    private void startSniper(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        if (!this.consumeMaterialCost(entity, SNIPER_COST)) {
            return;
        }

        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 10);
        this.chargeComponent.startCharging(entity, SNIPER_CHARGE_TIME);
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        this.playLoadSound(entity);
    }

    /**
     * Each charge tick copies field_70177_z into field_70761_aq and field_70759_as so both follow
     * it for the whole charge.
     */
    private void onChargeTick(LivingEntity entity, IAbility ability) {
        entity.field_70761_aq = entity.field_70177_z;
        entity.field_70759_as = entity.field_70177_z;
    }

    /**
     * Fires only if the mode is still SCRAP_SNIPER when the charge finishes; otherwise nothing
     * spawns and no cooldown starts, though the cost was already taken in startSniper.
     */
    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        if (this.altModeComponent.getCurrentMode() != Mode.SCRAP_SNIPER) {
            return;
        }

        NormalBulletProjectile projectile = new NormalBulletProjectile(entity.field_70170_p, entity);
        projectile.setDamage(SNIPER_DAMAGE);
        // Only the sniper bullet gets armor piercing, and its last launch argument is 0.0F where
        // the pistol passes 1.2F.
        projectile.setArmorPiercing(0.5F);
        projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, SNIPER_SPEED, 0.0F);
        entity.field_70170_p.func_217376_c(projectile);

        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
        this.playSniperSound(entity);
        this.animateHand(entity);
        this.cooldownComponent.startCooldown(entity, SNIPER_COOLDOWN);
    }

    /**
     * Spawns five pellets in one use, each carrying SHOTGUN_DAMAGE, after a single SHOTGUN_COST
     * payment.
     */
    private void fireShotgun(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        if (!this.consumeMaterialCost(entity, SHOTGUN_COST)) {
            return;
        }

        // One centre shot plus four corners; offset[0] is added to field_70177_z and offset[1] to
        // field_70125_A, so the pellet at {-4.5, 3.0} launches 4.5 lower on the first and 3.0
        // higher on the second.
        float[][] spreadOffsets = {
                { 0.0F, 0.0F },
                { -4.5F, -3.0F },
                { 4.5F, -3.0F },
                { -4.5F, 3.0F },
                { 4.5F, 3.0F }
        };

        for (float[] offset : spreadOffsets) {
            float yawOffset = offset[0];
            float pitchOffset = offset[1];

            NormalBulletProjectile projectile = new NormalBulletProjectile(entity.field_70170_p, entity);
            projectile.setDamage(SHOTGUN_DAMAGE);
            projectile.func_234612_a_(entity, entity.field_70125_A + pitchOffset, entity.field_70177_z + yawOffset, 0.0F, SHOTGUN_SPEED, 1.0F);
            entity.field_70170_p.func_217376_c(projectile);
        }

        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
        this.playShotgunSound(entity);
        this.animateHand(entity);
        this.cooldownComponent.startCooldown(entity, SHOTGUN_COOLDOWN);
    }

    /**
     * Same flow as firePistol but with a CannonBallProjectile and the explosion sound.
     */
    private void fireCannon(LivingEntity entity) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        if (!this.consumeMaterialCost(entity, CANNON_COST)) {
            return;
        }

        CannonBallProjectile projectile = new CannonBallProjectile(entity.field_70170_p, entity);
        projectile.setDamage(CANNON_DAMAGE);
        projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, CANNON_SPEED, 1.0F);
        entity.field_70170_p.func_217376_c(projectile);

        this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 7);
        this.playCannonSound(entity);
        this.animateHand(entity);
        this.cooldownComponent.startCooldown(entity, CANNON_COOLDOWN);
    }

    /**
     * Toggles Cannon Militia: a second use while continuous stops the repeater, whose stop event
     * ends continuity and starts the cooldown; a first use pays CANNON_MILITIA_COST and triggers
     * continuity, which reaches onCannonMilitiaStart.
     */
    private void useCannonMilitia(LivingEntity entity) {
        if (this.continuousComponent.isContinuous()) {
            this.repeaterComponent.stop(entity);
        } else {
            if (!this.consumeMaterialCost(entity, CANNON_MILITIA_COST)) {
                return;
            }
            this.continuousComponent.triggerContinuity(entity);
        }
    }

    /**
     * The repeater is started only when field_72995_K is false, so volleys come only from that
     * branch.
     */
    private void onCannonMilitiaStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            this.animationComponent.start(entity, ModAnimations.AIM_SNIPER, 12);
            this.repeaterComponent.start(entity, 7, 2);
        }
    }

    /**
     * Each repeat re-checks mode, morph and canUse; failing any of them stops the repeater, which
     * in turn runs onCannonMilitiaStop and its cooldown.
     */
    private void onCannonMilitiaTrigger(LivingEntity entity, IAbility ability) {
        if (this.altModeComponent.getCurrentMode() != Mode.CANNON_MILITIA) {
            this.repeaterComponent.stop(entity);
            return;
        }
        if (!CartMorphs.UNION_ARMADA.get().isActive(entity)) {
            this.repeaterComponent.stop(entity);
            return;
        }
        if (this.canUse(entity).isFail()) {
            this.repeaterComponent.stop(entity);
            return;
        }

        // Volley size comes from WyHelper.randomWithRange(1, 4), truncated by the int cast; every
        // ball shares the same aim and the large last launch argument of 15.5F.
        int shots = (int) WyHelper.randomWithRange(1, 4);
        for (int i = 0; i < shots; i++) {
            CannonBallProjectile projectile = new CannonBallProjectile(entity.field_70170_p, entity);
            projectile.setDamage(CANNON_MILITIA_DAMAGE);
            projectile.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, CANNON_MILITIA_SPEED, 15.5F);
            entity.field_70170_p.func_217376_c(projectile);
        }
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.65F);
        this.animateHand(entity);
    }

    /**
     * Shared end point for every way Cannon Militia finishes: a second use, switchNormal, or a
     * failed check in onCannonMilitiaTrigger.
     */
    private void onCannonMilitiaStop(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, CANNON_MILITIA_COOLDOWN);
    }

    /**
     * Returns true only after items worth the cost were removed. Non-player entities always fail,
     * and a player without enough material gets the message before anything is taken.
     */
    private boolean consumeMaterialCost(LivingEntity entity, float cost) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        }

        PlayerEntity player = (PlayerEntity) entity;
        if (!GashaHelper.hasEnoughMaterial(player, cost)) {
            player.func_145747_a(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS, Util.field_240973_b_);
            return false;
        }

        // Value is measured again on the stacks actually removed, because the earlier check does
        // not guarantee the take matched the cost.
        List<ItemStack> taken = GashaHelper.takeMaterialItemsFromStorage(player, cost);
        float takenValue = GashaHelper.getMaterialValueOfStacks(player, taken);
        // 0.01F absorbs float rounding: cost 10 with 9.995 taken gives 10.005 and passes, while
        // 9.98 taken gives 9.99 and fails.
        if (takenValue + 0.01F < cost) {
            // Give back the taken items, dropping any that no longer fit in storage
            for (ItemStack stack : taken) {
                if (stack != null && !stack.func_190926_b()) {
                    if (!GashaHelper.addItemToStorage(player, stack)) {
                        player.func_71019_a(stack, false);
                    }
                }
            }
            player.func_145747_a(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS, Util.field_240973_b_);
            return false;
        }

        return true;
    }

    /**
     * Ignored while a sniper charge runs, so the name and icon keep showing the sniper.
     */
    private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
        if (this.chargeComponent.isCharging()) {
            return;
        }
        // Cannon Militia is rejected without the Union Armada morph: the mode is forced to
        // SCRAP_PISTOL and only the name is reset here.
        if (mode == Mode.CANNON_MILITIA && !CartMorphs.UNION_ARMADA.get().isActive(entity)) {
            this.altModeComponent.setMode(entity, Mode.SCRAP_PISTOL);
            this.setDisplayName(SCRAP_PISTOL_NAME);
            return;
        }

        if (mode == Mode.SCRAP_PISTOL) {
            this.setDisplayName(SCRAP_PISTOL_NAME);
            this.setDisplayIcon(GUN);
        } else if (mode == Mode.SCRAP_SNIPER) {
            this.setDisplayName(SCRAP_SNIPER_NAME);
            this.setDisplayIcon(SNIPER);
        } else if (mode == Mode.SCRAP_SHOTGUN) {
            this.setDisplayName(SCRAP_SHOTGUN_NAME);
            this.setDisplayIcon(SHOTGUN);
        } else if (mode == Mode.SCRAP_CANNON) {
            this.setDisplayName(SCRAP_CANNON_NAME);
            this.setDisplayIcon(CANNON);
        } else if (mode == Mode.CANNON_MILITIA) {
            this.setDisplayName(CANNON_MILITIA_NAME);
        }
    }

    /**
     * Stops the repeater first so onCannonMilitiaStop ends continuity and applies its cooldown,
     * then forces the pistol mode.
     */
    public void switchNormal(LivingEntity entity) {
        if (this.continuousComponent.isContinuous()) {
            this.repeaterComponent.stop(entity);
        }
        this.altModeComponent.setMode(entity, Mode.SCRAP_PISTOL);
    }

    /**
     * Sets the mode without checking the morph; onAltModeChange and onUseEvent enforce that check.
     */
    public void switchUnionArmada(LivingEntity entity) {
        this.altModeComponent.setMode(entity, Mode.CANNON_MILITIA);
    }

    /**
     * Sends the SAnimateHandPacket with 0 only when field_72995_K is false and the world is a
     * ServerWorld.
     */
    private void animateHand(LivingEntity entity) {
        if (!entity.field_70170_p.field_72995_K && entity.field_70170_p instanceof ServerWorld) {
            ((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
        }
    }

    private void playLoadSound(LivingEntity entity) {
        // Pitch adds a random share to a base value: if nextFloat yields 0.5, pitch is 0.75 +
        // 0.125 = 0.875.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GUN_LOAD.get(), SoundCategory.PLAYERS, 1.5F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void playPistolSound(LivingEntity entity) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.0F, 0.85F + entity.func_70681_au().nextFloat() / 5.0F);
    }

    private void playSniperSound(LivingEntity entity) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SNIPER_SHOOT.get(), SoundCategory.PLAYERS, 2.5F, 0.95F + entity.func_70681_au().nextFloat() / 5.0F);
    }

    private void playShotgunSound(LivingEntity entity) {
        // Reuses the pistol sound but louder and lower: with nextFloat at 0.5 the pitch is 0.55 +
        // 0.1 = 0.65.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2.8F, 0.55F + entity.func_70681_au().nextFloat() / 5.0F);
    }

    private void playCannonSound(LivingEntity entity) {
        // Uses the explosion sound; with nextFloat at 0.5 the pitch is 0.75 + 0.1 = 0.85.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION.get(), SoundCategory.PLAYERS, 2.5F, 0.75F + entity.func_70681_au().nextFloat() / 5.0F);
    }

    /**
     * Each constant has its own branch in both onUseEvent and onAltModeChange, so a new constant
     * needs a branch in each.
     */
    public enum Mode {
        SCRAP_PISTOL,
        SCRAP_SNIPER,
        SCRAP_SHOTGUN,
        SCRAP_CANNON,
        CANNON_MILITIA
    }
}
