// Stand-in for top.theillusivec4.curios.Curios (Curios): the mod itself.
package top.theillusivec4.curios;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.CuriosHelper;

/**
 * Curios as a mod ("curios"): when mods' messages are processed it takes the slot types they asked
 * for, and each living update ticks the wearer's curio slots (every player has them).
 */
@Mod("curios")
public class Curios
{
    public Curios()
    {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, InterModProcessEvent.class, event -> CuriosHelper.processSlotTypes());
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingUpdateEvent.class, event -> ((CuriosHelper) CuriosApi.getCuriosHelper()).tick(event.getEntityLiving()));
    }
}
