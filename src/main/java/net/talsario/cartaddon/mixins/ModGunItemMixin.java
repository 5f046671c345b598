/*
 * Changes how a ModGunItem shot is built inside releaseUsing. The redirect replaces the
 * projectile's setDamage call: it adds enchantment and marksmen bonuses to the base damage, then
 * sets impact handlers, tick handlers and other projectile settings for each enchantment on the
 * stack. Impact handlers are chained, each new one calling the one set before it, so the marksmen,
 * frost and kairoseki effects can all run on one hit. Separately, the head injection stores the
 * shooter in a ThreadLocal, and the STORE hook later in the same call reads it to decide the first
 * boolean local.
 */
package net.talsario.cartaddon.mixins;

import java.util.Objects;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.marksmen.SharpshooterPassiveAbility;
import net.talsario.cartaddon.abilities.marksmen.SteadyShotsPassiveAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHissatsuAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartEnchantments;
import net.talsario.cartaddon.init.CartValues;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.abilities.sniper.HissatsuAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

@Mixin(ModGunItem.class)
public class ModGunItemMixin {

    /**
     * Set at the head of each releaseUsing call and read by modifyHitScan during that same call,
     * so it holds the shooter of the most recent call on this thread.
     */
    private static final ThreadLocal<PlayerEntity> SHOOTER = new ThreadLocal<>();

    @Redirect(method = "releaseUsing", at = @At(value = "INVOKE", target = "Lxyz/pixelatedw/mineminenomi/entities/projectiles/AbilityProjectileEntity;setDamage(F)V"))
    private void cartaddon$setDamage(AbilityProjectileEntity projectile, float damage, ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        float steadyHandsBonus = 0.0F;
        float headHunterBonus = 0.0F;
        float sharpshooterBonus = 0.0F;
        float steadyShotsBonus = 0.0F;
        float marksmenBonus = 0.0F;

        // steady hands
        if (entity instanceof PlayerEntity && EnchantmentHelper.func_77506_a(CartEnchantments.STEADY_HANDS.get(), stack) > 0 && entity.func_213453_ef())
            steadyHandsBonus = 0.3F;

        // head hunter
        if (EnchantmentHelper.func_77506_a(CartEnchantments.HEAD_HUNTER.get(), stack) > 0) {
            ItemStack weapon = stack;
            int level = EnchantmentHelper.func_77506_a(CartEnchantments.HEAD_HUNTER.get(), weapon);
            // The chance rises ten points per level: level 1 passes on 10 of 100 rolls, level 3 on
            // 30, and level 10 or more always passes. The bonus is a flat 0.10 at any level.
            if (world.field_73012_v.nextInt(100) < (10 * level)) {
                headHunterBonus = 0.10F;
            }
        }

        // marksmen bonus
        if (EntityStatsCapability.get(entity).getFightingStyle().equals(CartValues.MARKSMEN)) {
            if (CartItemsHelper.isSniper(stack)) {
                IAbilityData abilityProps = AbilityDataCapability.get(Objects.requireNonNull(entity));
                SharpshooterPassiveAbility sharpshooterPassiveAbility = abilityProps.getPassiveAbility(SharpshooterPassiveAbility.INSTANCE);
                SteadyShotsPassiveAbility steadyShotsPassiveAbility = abilityProps.getPassiveAbility(SteadyShotsPassiveAbility.INSTANCE);

                // Replaces the projectile's impact handler. Each entity hit adds one sharpshooter
                // stack unless the passive is missing, paused or full, so the stacks raise the
                // bonus read when later shots are fired.
                projectile.onEntityImpactEvent = (livingEntity) -> {
                    if (livingEntity != null) {
                        if (sharpshooterPassiveAbility != null && !sharpshooterPassiveAbility.isPaused()) {
                            if (!sharpshooterPassiveAbility.isFull())
                                sharpshooterPassiveAbility.addStacks(entity, 1.0);
                        }
                    }
                };

                if (sharpshooterPassiveAbility != null && !sharpshooterPassiveAbility.isPaused()) {
                    sharpshooterBonus = (float) (sharpshooterPassiveAbility.getStacks() / 100.0); //each stack of sharpshooter will increase the damage of the projectile by 1%
                }

                if (steadyShotsPassiveAbility != null && !steadyShotsPassiveAbility.isPaused()) {
                    steadyShotsBonus = steadyShotsPassiveAbility.isSteady() ? 0.3F : 0.0F;
                }

                double doriki = EntityStatsCapability.get(entity).getDoriki();
                // Doriki adds 0.00001 per point. For example, 10000 doriki gives 0.1, and with 20
                // sharpshooter stacks (0.2) and steady shots (0.3) the total is 0.6.
                marksmenBonus = (float) ((doriki * 0.00001) + sharpshooterBonus + steadyShotsBonus);

            }
        }

        projectile.setDamage(damage * (1.0F + steadyHandsBonus + headHunterBonus + marksmenBonus));

        // frost rounds
        if (EnchantmentHelper.func_77506_a(CartEnchantments.FROST.get(), stack) > 0) {
            // Wraps the impact handler set above, so the sharpshooter stacking still runs.
            AbilityProjectileEntity.IOnEntityImpact impact = projectile.onEntityImpactEvent;
            projectile.onEntityImpactEvent = (hit) -> {
                impact.onImpact(hit);
                // 40 of 100 rolls pass, so 40% of hits add 4 frostbite stacks to the hit entity,
                // with the shooter passed along.
                if (world.field_73012_v.nextInt(100) < 40) {
                    AbilityHelper.addFrostbiteStacks(hit, entity, 4);
                }
            };
            // The handler only spawns a YUKI particle near the projectile when world.field_72995_K
            // is false, and the ServerWorld cast depends on that guard.
            projectile.onTickEvent = () -> {
                if (!world.field_72995_K) {
                    double offsetX = WyHelper.randomDouble() / 5;
                    double offsetY = WyHelper.randomDouble() / 5;
                    double offsetZ = WyHelper.randomDouble() / 5;
                    SimpleParticleData data = new SimpleParticleData(ModParticleTypes.YUKI.get());
                    data.setLife(8);
                    data.setSize(2.5F);
                    // Each axis is offset by WyHelper.randomDouble() / 5, and the Y position is
                    // first lowered by 0.4.
                    WyHelper.spawnParticles(data, (ServerWorld) projectile.field_70170_p, projectile.func_226277_ct_() + offsetX, projectile.func_226278_cu_() - 0.4 + offsetY, projectile.func_226281_cx_() + offsetZ);
                }
            };
        }

        // fire rounds
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
            // This is assigned after the frost handler, so a stack with both enchantments shows
            // only MERA particles. Tick handlers are replaced here, not chained like the impact
            // handlers.
            projectile.onTickEvent = (() -> {
                if (!world.field_72995_K) {
                    double offsetX = WyHelper.randomDouble() / 5;
                    double offsetY = WyHelper.randomDouble() / 5;
                    double offsetZ = WyHelper.randomDouble() / 5;
                    SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
                    data.setLife(8);
                    data.setSize(2.5F);
                    WyHelper.spawnParticles(data, (ServerWorld) projectile.field_70170_p, projectile.func_226277_ct_() + offsetX, projectile.func_226278_cu_() - 0.4 + offsetY, projectile.func_226281_cx_() + offsetZ);
                }
            });
        }

        // high caliber
        if (EnchantmentHelper.func_77506_a(CartEnchantments.HIGH_CALIBER.get(), stack) > 0) {
            // The size is fixed at 0.8 whatever the HIGH_CALIBER level.
            projectile.setEntityCollisionSize(0.8);
        }

        // armor piercing rounds
        if (EnchantmentHelper.func_77506_a(CartEnchantments.ARMOR_PIERCING_ROUNDS.get(), stack) > 0) {
            int level = EnchantmentHelper.func_77506_a(CartEnchantments.ARMOR_PIERCING_ROUNDS.get(), stack);
            // The value is 0.25 per level, so level 2 gives 0.5 and level 4 gives 1.0.
            projectile.setArmorPiercing(0.25F * level);
        }

        // kairoseki enchant
        if (EnchantmentHelper.func_77506_a(ModEnchantments.KAIROSEKI.get(), stack) > 0) {
            // Wraps any impact handler set above, so the sharpshooter stacking and the frost
            // effect still run. It has a 5% chance per hit and disables only abilities in the
            // devil fruit category.
            AbilityProjectileEntity.IOnEntityImpact impact = projectile.onEntityImpactEvent;
            projectile.onEntityImpactEvent = (hit) -> {
                impact.onImpact(hit);
                if (hit.field_70170_p.field_73012_v.nextInt(100) < 5) {
                    AbilityHelper.disableAbilities(hit, 10, (abl) -> abl.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
                }
            };
        }

    }

    /**
     * Runs at the start of releaseUsing so that modifyHitScan, later in the same call, can read
     * the shooter. The shooter is kept per thread, and is null for non-player users.
     */
    @Inject(method = "releaseUsing", at = @At(value = "HEAD"))
    private void getPlayer(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft, CallbackInfo ci){
        SHOOTER.set(entityLiving instanceof PlayerEntity ? (PlayerEntity) entityLiving : null);
    }

    /**
     * Overrides the first boolean local stored in releaseUsing. For a player shooter the stored
     * value is discarded and replaced by the result of either hissatsu check.
     */
    @ModifyVariable(method = "releaseUsing", at = @At(value = "STORE"), ordinal = 0)
    private boolean modifyHitScan(boolean original){
        PlayerEntity player = SHOOTER.get();
        // When the shooter is not a player, the value releaseUsing computed is kept.
        if (player == null)
            return original;
        // The local becomes true if either check passes. ReworkedHissatsuAbility is checked only
        // when HissatsuAbility.checkHitScan returns false.
        return HissatsuAbility.checkHitScan(player) || ReworkedHissatsuAbility.checkHitScan(player);
    }

}
