// Stand-in for net.minecraft.loot.LootContext (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.server.ServerWorld;

public class LootContext
{
    private final Random random;
    private final ServerWorld world;
    private final Map<LootParameter<?>, Object> parameters;

    private LootContext(Random random, ServerWorld world, Map<LootParameter<?>, Object> parameters)
    {
        this.random = random;
        this.world = world;
        this.parameters = parameters;
    }

    public Random func_216032_b()
    {
        return this.random;
    }

    public boolean func_216033_a(LootParameter<?> parameter)
    {
        return this.parameters.containsKey(parameter);
    }

    public static class Builder
    {
        private final ServerWorld world;
        private final Map<LootParameter<?>, Object> parameters = new HashMap<>();

        public Builder(ServerWorld world)
        {
            this.world = world;
        }

        public <T> LootContext.Builder func_216015_a(LootParameter<T> parameter, T value)
        {
            this.parameters.put(parameter, value);
            return this;
        }

        public <T> LootContext.Builder func_216021_b(LootParameter<T> parameter, @Nullable T value)
        {
            if (value == null)
                this.parameters.remove(parameter);
            else
                this.parameters.put(parameter, value);
            return this;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T func_216019_b(LootParameter<T> parameter)
        {
            return (T) this.parameters.get(parameter);
        }

        /**
         * The parameter set is ignored and a new Random is always used; the game's builder throws
         * when required parameters are missing or disallowed ones are given.
         */
        public LootContext func_216022_a(LootParameterSet parameterSet)
        {
            return new LootContext(new Random(), this.world, new HashMap<>(this.parameters));
        }
    }
}
