/*
 * Holds four per-level limits for code and robots, and saves them to or loads them from a
 * CompoundTag under fixed keys.
 */
package eu.drarilin.blockncode.mod.common.capabilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * The code rules of a level.
 */
public class WorldCodeCapability implements INBTSerializable<CompoundTag> {
    /**
     * These defaults hold until deserializeNBT overwrites them.
     */
    int maxCodeLength = 100;
    double maxCodePerTick = 10;
    int robotTeleportRange = 16;
    double robotDelayMultiplier = 1;

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("max_code_length", maxCodeLength);
        tag.m_128347_("max_code_per_tick", maxCodePerTick);
        tag.m_128405_("robot_teleport_range", robotTeleportRange);
        tag.m_128347_("robot_delay_multiplier", robotDelayMultiplier);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Each key is read back with the same name and number type that serializeNBT wrote: ints
        // for the code length and teleport range, doubles for the other two.
        maxCodeLength = tag.m_128451_("max_code_length");
        maxCodePerTick = tag.m_128459_("max_code_per_tick");
        robotTeleportRange = tag.m_128451_("robot_teleport_range");
        robotDelayMultiplier = tag.m_128459_("robot_delay_multiplier");
    }
}
