/*
 * Defines a Pocket ability that opens a container screen when a server-side player uses it. The
 * static block builds the description, name, icon and the AbilityCore INSTANCE, whose factory
 * creates the ability. On each use the ability builds a PokeInventory for the player and wraps it
 * in a PokeContainer through an anonymous INamedContainerProvider. It then opens that container
 * with Forge NetworkHooks and starts the cooldown.
 */
package net.talsario.cartaddon.abilities.poke;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.abilities.poke.util.PokeContainer;
import net.talsario.cartaddon.abilities.poke.util.PokeInventory;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class PocketAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION;
    private static final TranslationTextComponent NAME;
    private static final ResourceLocation ICON;
    private static final int COOLDOWN;
    public static final AbilityCore<PocketAbility> INSTANCE;
    
    /**
     * INSTANCE's builder calls this constructor through PocketAbility::new, and registering
     * useEvent here makes every activation run it.
     */
    public PocketAbility(AbilityCore<PocketAbility> core) {
        super(core);
        isNew = true;
        this.addUseEvent(this::useEvent);
    }


    private void useEvent(LivingEntity entity, IAbility ability) {
        // Nothing happens, and no cooldown starts, unless this check is false and the entity is a
        // ServerPlayerEntity.
        if (!entity.field_70170_p.field_72995_K && entity instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity)entity;
            // A fresh PokeInventory is made on every use, and the anonymous provider captures it
            // so the container built later wraps this same instance.
            PokeInventory pokeInventory = new PokeInventory(player);
            INamedContainerProvider provider = new INamedContainerProvider() {
                public ITextComponent func_145748_c_() {
                    return new TranslationTextComponent("container.cartaddon.pocket");
                }
                @Nullable
                public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerEntity) {
                    return new PokeContainer(windowId, playerInv, pokeInventory);
                }
            };
            // NetworkHooks.openGui assigns the window id, calls createMenu with it, and opens the
            // matching screen on the player's client.
            NetworkHooks.openGui(player, provider);
            // The cooldown starts only after the screen request has been sent, using the literal
            // 10.0f.
            this.cooldownComponent.startCooldown(entity, 10.0f);
        }
    }
    
    
    
	static {
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pocket", new Pair[] {(Pair)ImmutablePair.of("Opens a pocket chest. Items stored inside persist indefinitely.", null)});
        NAME = new TranslationTextComponent(WyRegistry.registerName("ability.cartaddon.pocket", "Pocket"));
        ICON = new ResourceLocation("cartaddon", "textures/abilities/pocket.png");
        COOLDOWN = 10;
        // INSTANCE is built last because addDescriptionLine reads DESCRIPTION, which must already
        // be assigned above.
        INSTANCE = new AbilityCore.Builder("Pocket", AbilityCategory.DEVIL_FRUITS, PocketAbility::new)
        		.addDescriptionLine(PocketAbility.DESCRIPTION).build();
    }
}
