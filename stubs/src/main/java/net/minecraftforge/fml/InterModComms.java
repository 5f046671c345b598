// Stand-in for net.minecraftforge.fml.InterModComms (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Messages between mods: sendTo queues a message for a mod, getMessages hands them to it.
 */
public class InterModComms
{
    private static final List<IMCMessage> MESSAGES = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing)
    {
        // This stub queues the message even for a mod that is not loaded and always returns true,
        // whereas Forge drops it and returns false.
        MESSAGES.add(new IMCMessage(modId, method, thing));
        return true;
    }

    public static Stream<IMCMessage> getMessages(String modId, Predicate<String> methodMatcher)
    {
        List<IMCMessage> found = MESSAGES.stream().filter(m -> m.modId.equals(modId) && methodMatcher.test(m.method)).collect(Collectors.toList());
        MESSAGES.removeAll(found);
        return found.stream();
    }

    public static final class IMCMessage
    {
        private final String modId;
        private final String method;
        private final Supplier<?> thing;

        IMCMessage(String modId, String method, Supplier<?> thing)
        {
            this.modId = modId;
            this.method = method;
            this.thing = thing;
        }

        public String getModId()
        {
            return this.modId;
        }

        public String getMethod()
        {
            return this.method;
        }

        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier()
        {
            return (Supplier<T>) this.thing;
        }
    }
}
