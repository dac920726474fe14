// Stand-in for Minecraft's LootContext (stubs/, see README): no loot tables, a block drops its own item.
package net.minecraft.world.level.storage.loot;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    public static class Builder {
        public Builder(ServerLevel level) {
        }

        public Builder m_78977_(Random random) {
            return this;
        }

        /**
         * Ignored; Minecraft's builder records each parameter.
         */
        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            return this;
        }
    }
}
