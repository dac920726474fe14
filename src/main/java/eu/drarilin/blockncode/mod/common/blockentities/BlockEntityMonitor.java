/*
 * Block entity holding one string of output text, changed through setValue. The text is written
 * into the tag given to one override, read back from another, and placed alone in a fresh tag by a
 * third. A fourth override builds a ClientboundBlockEntityDataPacket from this entity.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class BlockEntityMonitor extends BlockEntity {
    /**
     * Starts as an empty string, so a tag written before any setValue still has a value for the
     * output key.
     */
    private String output = "";
    public BlockEntityMonitor(BlockPos pos, BlockState state) {
        super(ModBlockEntities.monitor.get(), pos, state);
    }

    public String getOutput() {
        return output;
    }

    public void setValue(String output) {
        this.output = output;
        this.m_6596_();
        // Passes the current block state as both old and new value, because only the entity's text
        // changed and the block state stays the same.
        this.f_58857_.m_7260_(this.m_58899_(), this.f_58857_.m_8055_(this.m_58899_()), this.f_58857_.m_8055_(this.m_58899_()), 2);
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        tag.m_128359_("output", output);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // Read after the base class has handled the same tag, using the output key that the
        // writing overrides also use.
        output = nbt.m_128461_("output");
    }

    @Override
    public CompoundTag m_5995_() {
        // A new tag holding only output, so nothing the base class writes into its saved tag is
        // included here.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("output", output);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
