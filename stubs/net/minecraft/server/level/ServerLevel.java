// Stand-in for Minecraft's ServerLevel (stubs/, see README): the level the server ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    // tick: the due scheduled block ticks, then every entity (removed ones leave the level)
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.time() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60734_() == tick.block()) {
                tick.block().m_7458_(state, this, tick.pos(), f_46441_);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_146910_()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_146910_);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Nothing is sent and 0 is always returned, where the game sends the particles to nearby
        // players and counts them.
        return 0;
    }
}
