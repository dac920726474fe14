/*
 * Stores a complex number as two doubles, real and imaginary, which both start at zero. Each
 * setter stores its part, calls m_6596_, then calls m_7260_ on the level. m_183515_ and m_142466_
 * save and restore both parts under "real_value" and "imaginary_value", and m_5995_ builds a tag
 * holding just those two keys.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.menus.MenuValueComplexInput;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockEntityValueComplexInput extends BlockEntityValueProvider {
    private double realValue = 0D;
    private double imaginaryValue = 0D;

    public BlockEntityValueComplexInput(BlockPos pos, BlockState state) {
        super(ModBlockEntities.valueComplexInput.get(), pos, state);
    }

    public double getRealValue() {
        return realValue;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The menu receives only this block's position from m_58899_, not the block entity itself.
        return new MenuValueComplexInput(id, playerInventory, this.m_58899_());
    }

    public double getImaginaryValue() {
        return imaginaryValue;
    }

    public void setRealValue(double realValue) {
        this.realValue = realValue;
        this.m_6596_();
        // The block's current state from m_8055_ is passed as both arguments, so this call reports
        // the unchanged state back for the same position.
        this.f_58857_.m_7260_(this.m_58899_(), this.f_58857_.m_8055_(this.m_58899_()), this.f_58857_.m_8055_(this.m_58899_()), 2);
    }

    public void setImaginaryValue(double imaginaryValue) {
        this.imaginaryValue = imaginaryValue;
        this.m_6596_();
        this.f_58857_.m_7260_(this.m_58899_(), this.f_58857_.m_8055_(this.m_58899_()), this.f_58857_.m_8055_(this.m_58899_()), 2);
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    public void invalidateCaps()
    {
        super.invalidateCaps();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt)
    {
        // These keys must match the ones read back in m_142466_, or a saved part would not be
        // restored.
        nbt.m_128347_("real_value", this.realValue);
        nbt.m_128347_("imaginary_value", this.imaginaryValue);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt)
    {
        super.m_142466_(nbt);
        // The two parts are read after super.m_142466_, so the parent's state is restored first.
        this.realValue = nbt.m_128459_("real_value");
        this.imaginaryValue = nbt.m_128459_("imaginary_value");
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // Unlike m_183515_, this tag does not include whatever super.m_183515_ writes, so it
        // carries only the two parts.
        tag.m_128347_("real_value", this.realValue);
        tag.m_128347_("imaginary_value", this.imaginaryValue);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
