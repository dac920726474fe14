/*
 * Block entity that holds one boolean, starting as true, which a menu can change through setValue;
 * the value is saved and loaded under boolean_value and is the only entry in m_5995_'s tag.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.menus.MenuValueBooleanInput;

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

public class BlockEntityValueBooleanInput extends BlockEntityValueProvider {
    /**
     * Stays true until setValue or the load method replaces it.
     */
    private boolean value = true;
    public BlockEntityValueBooleanInput(BlockPos pos, BlockState state) {
        super(ModBlockEntities.valueBooleanInput.get(), pos, state);
    }

    public boolean getValue() {
        return value;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets the window id, the inventory and this entity's m_58899_() value, not the
        // entity itself.
        return new MenuValueBooleanInput(id, inventory, this.m_58899_());
    }

    public void setValue(boolean value) {
        this.value = value;
        this.m_6596_();
        // Runs after m_6596_, with the current state as both old and new and flag 2; f_58857_ is
        // not checked first, so it must be set when this is called.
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
        tag.m_128379_("boolean_value", value);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // The stored boolean replaces the default of true.
        value = nbt.m_128471_("boolean_value");
    }

    @Override
    public CompoundTag m_5995_() {
        // Built fresh without superclass data, so only boolean_value is sent.
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("boolean_value", value);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
