/*
 * Defines an item that fires an ExplosionAbility each time the game calls its func_77663_a
 * override for a stack and an entity, then calls the stack method with 0. Its constructor uses the
 * same Properties chain as the other dynastone items.
 */
package net.talsario.cartaddon.items.dynastones;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartCreativeTabs;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class DynastoneItem extends Item {

    public DynastoneItem() {
        super(new Properties().func_208103_a(Rarity.EPIC).func_200916_a(CartCreativeTabs.CRAFTING_MATERIALS).func_200917_a(16));
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // The base Item behaviour runs first, before the explosion.
        super.func_77663_a(stack, world, entity, slot, selected);
        // Built from the entity and world, with three values read from the entity and 30; the slot
        // and selected flag are not checked, so every call explodes.
        ExplosionAbility explosion = AbilityHelper.newExplosion(entity, world, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 30);
        explosion.setStaticDamage(100F);
        explosion.setFireAfterExplosion(true);
        explosion.setExplosionSound(true);
        explosion.setSmokeParticles((ParticleEffect) new CommonExplosionParticleEffect(5));
        explosion.doExplosion();
        // Comes after doExplosion, so the stack changes only once the blast has fired.
        stack.func_190920_e(0);
    }
}
