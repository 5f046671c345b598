/*
 * Registers three tile entity types through a deferred register under cartaddon, each bound to a
 * single block from CartBlocks. register must receive the mod event bus. The suppliers then run
 * during the tile entity registry event, which is the point where they read the blocks.
 */
package net.talsario.cartaddon.init;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.tileentities.CloningMachineTileEntity;
import net.talsario.cartaddon.tileentities.DnaSplicingMachineTileEntity;
import net.talsario.cartaddon.tileentities.HeadTileEntity;

public class CartTileEntities {
   public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "cartaddon");
   /**
    * The block is read with get() inside the supplier rather than at class load, because
    * CartBlocks entries hold values only after block registration. func_206865_a(null) builds the
    * type with no data-fixer type.
    */
   public static final RegistryObject<TileEntityType<HeadTileEntity>> HEAD = TILE_ENTITIES.register("head",
           () -> TileEntityType.Builder.func_223042_a(HeadTileEntity::new, new Block[] {CartBlocks.HEAD.get()}).func_206865_a(null));
   public static final RegistryObject<TileEntityType<DnaSplicingMachineTileEntity>> DNA_SPLICING_MACHINE = TILE_ENTITIES.register(
           "dna_splicing_machine",
           () -> TileEntityType.Builder.func_223042_a(DnaSplicingMachineTileEntity::new, new Block[] {CartBlocks.DNA_SPLICING_MACHINE.get()}).func_206865_a(null));
   public static final RegistryObject<TileEntityType<CloningMachineTileEntity>> CLONING_MACHINE = TILE_ENTITIES.register("cloning_machine",
           () -> TileEntityType.Builder.func_223042_a(CloningMachineTileEntity::new, new Block[] {CartBlocks.CLONING_MACHINE.get()}).func_206865_a(null));

   public static void register(IEventBus eventBus) {
      TILE_ENTITIES.register(eventBus);
   }
}
