/*
 * Keeps each running CodeRuntime in a map under a random UUID, advances them once per server tick,
 * and closes them when they finish or are removed. Callers keep the UUID from registerRuntime to
 * stop their runtime later. onServerTick only fires if this shared instance is registered on the
 * event bus.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.capabilities.WorldCodeCapabilityProvider;
import eu.drarilin.blockncode.mod.common.entities.robot.RuntimeDataProvider;
import eu.drarilin.blockncode.runtime.CodeRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Runs the registered code runtimes on each server tick.
 */
public class TickRuntimeHandler {
    public static final TickRuntimeHandler instance = new TickRuntimeHandler();

    private final HashMap<UUID, CodeRuntime> runtimes = new HashMap<>();

    /**
     * The runtime gets the level's maximum code length and per-tick limit and is compiled before
     * it is stored. If compile throws, nothing is stored and no UUID is returned.
     */
    public UUID registerRuntime(Level level, BlockPos pos, Runnable onClose, RuntimeDataProvider initData) {
        CodeRuntime runtime = new CodeRuntime(level, pos, WorldCodeCapabilityProvider.getMaxCodeLength(level), WorldCodeCapabilityProvider.getMaxCodePerTick(level), onClose, initData);
        runtime.compile();
        UUID uuid = UUID.randomUUID();
        runtimes.put(uuid, runtime);
        return uuid;
    }

    /**
     * An unknown or already removed UUID is ignored, so calling this twice closes the runtime only
     * once.
     */
    public void removeRuntime(UUID uuid) {
        CodeRuntime runtime = runtimes.remove(uuid);
        if (runtime != null)
            runtime.close();
    }

    /**
     * Returns the count from before the clear. The keys are copied first because removeRuntime
     * changes the map while it is walked.
     */
    public int clearRuntimes() {
        int count = runtimes.size();
        new ArrayList<>(runtimes.keySet()).forEach(this::removeRuntime);
        return count;
    }

    /**
     * Hands out the live map, so any change a caller makes alters which runtimes tick next.
     */
    public HashMap<UUID, CodeRuntime> getRuntimes() {
        return runtimes;
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase runs code, so each runtime ticks once per server tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END)
            return;
        // A running code may start or stop others, so go through a copy
        for (UUID uuid : new ArrayList<>(runtimes.keySet())) {
            // The null check skips a runtime that one ticked earlier in this pass has already
            // removed. A tick that returns true marks the runtime as finished, and it is closed
            // and dropped.
            CodeRuntime runtime = runtimes.get(uuid);
            if (runtime != null && runtime.tick())
                removeRuntime(uuid);
        }
    }
}
