/*
 * Attaches a single WorldCodeCapability to its owner through Forge's capability system, and
 * exposes static getters and setters for the limits of a given Level. The provider answers only
 * for codeCapability, handing out one LazyOptional that wraps its own instance. NBT save and load
 * are forwarded to that same instance. Every static accessor goes through get, which falls back to
 * a fresh default instance when the level lacks the capability.
 */
package eu.drarilin.blockncode.mod.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorldCodeCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Forge resolves this from the anonymous token's type argument. It is shared by the provider
     * and the static accessors.
     */
    public static final Capability<WorldCodeCapability> codeCapability = CapabilityManager.get(new CapabilityToken<>() {});

    private final WorldCodeCapability capability = new WorldCodeCapability();
    /**
     * Created once, so every query gets the same LazyOptional over the same instance.
     */
    private final LazyOptional<WorldCodeCapability> optional = LazyOptional.of(() -> capability);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return codeCapability.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return capability.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        capability.deserializeNBT(tag);
    }

    private static WorldCodeCapability get(Level level) {
        // When the level has no such capability, a new default instance is returned. Getters then
        // report the defaults, and a setter changes only that temporary object.
        return level.getCapability(codeCapability).orElseGet(WorldCodeCapability::new);
    }

    public static int getMaxCodeLength(Level level) {
        return get(level).maxCodeLength;
    }

    public static void setMaxCodeLength(Level level, int value) {
        get(level).maxCodeLength = value;
    }

    public static double getMaxCodePerTick(Level level) {
        return get(level).maxCodePerTick;
    }

    public static void setMaxCodePerTick(Level level, double value) {
        get(level).maxCodePerTick = value;
    }

    public static int getRobotTeleportRange(Level level) {
        return get(level).robotTeleportRange;
    }

    public static void setRobotTeleportRange(Level level, int value) {
        get(level).robotTeleportRange = value;
    }

    public static double getRobotDelayMultiplier(Level level) {
        return get(level).robotDelayMultiplier;
    }

    public static void setRobotDelayMultiplier(Level level, double value) {
        get(level).robotDelayMultiplier = value;
    }
}
