// Stand-in for Minecraft's BlockEntity (stubs/, see README), with Forge's capability and load hooks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    protected Level f_58857_;

    /**
     * The state is dropped here, while Minecraft keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public BlockPos m_58899_() {
        return worldPosition;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public void onLoad() {
    }

    /**
     * Empty here; Minecraft marks the chunk for saving.
     */
    public void m_6596_() {
    }

    public void m_7651_() {
        invalidateCaps();
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    public Packet<ClientGamePacketListener> m_183216_() {
        return null;
    }
}
