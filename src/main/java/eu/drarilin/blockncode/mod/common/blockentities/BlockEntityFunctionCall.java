/*
 * Block entity that holds an optional target block position, lets a menu set it, and keeps it in
 * saved and synced tag data. setValue replaces the position and then, when the check on f_58857_
 * passes, calls m_6596_ and m_7260_ with the block's state on both sides. The menu opened from
 * m_7208_ is given this entity's m_58899_() value. The save method and m_5995_ write the same
 * three destination keys, and the load method rebuilds targetPos from them, so a null position
 * loads back as null.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import eu.drarilin.blockncode.mod.common.ModBlockEntities;
import eu.drarilin.blockncode.mod.common.menus.MenuFunctionCoordinates;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockEntityFunctionCall extends BlockEntity implements MenuProvider {

    /**
     * Null until it is set or loaded; every writer of the destination keys skips them while it is
     * null.
     */
    private BlockPos targetPos;
    public BlockEntityFunctionCall(BlockPos pos, BlockState state) {
        super(ModBlockEntities.functionCall.get(), pos, state);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu gets the window id, the inventory and this entity's m_58899_() value, not the
        // entity itself.
        return new MenuFunctionCoordinates(id, inventory, this.m_58899_());
    }

    public BlockPos getTargetPos() {
        return targetPos;
    }

    public void setValue(int x, int y, int z) {
        // The position is replaced before the check below, so it changes even when that check
        // fails and no further calls follow; for example setValue(4, 64, -2) always leaves
        // targetPos at (4, 64, -2).
        this.targetPos = new BlockPos(x, y, z);
        if(f_58857_.m_46749_(this.m_58899_())) {
            this.m_6596_();
            this.f_58857_.m_7260_(this.m_58899_(), this.f_58857_.m_8055_(this.m_58899_()), this.f_58857_.m_8055_(this.m_58899_()), 2);
        }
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
        // All three keys are written together or not at all, which the load method relies on.
        if(targetPos != null) {
            tag.m_128405_("destination_x", targetPos.m_123341_());
            tag.m_128405_("destination_y", targetPos.m_123342_());
            tag.m_128405_("destination_z", targetPos.m_123343_());
        }
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        int boundX = nbt.m_128451_("destination_x");
        int boundY = nbt.m_128451_("destination_y");
        int boundZ = nbt.m_128451_("destination_z");
        // Only the test on destination_x chooses the result: when it passes, a position is built
        // from the three values read above; otherwise targetPos is set to null and those values go
        // unused.
        targetPos = nbt.m_128441_("destination_x") ? new BlockPos(boundX, boundY, boundZ) : null;
    }

    @Override
    public CompoundTag m_5995_() {
        // Starts from an empty tag and does not call the superclass, so it carries only the
        // destination keys, and none of them while targetPos is null.
        CompoundTag tag = new CompoundTag();
        if(targetPos != null) {
            tag.m_128405_("destination_x", targetPos.m_123341_());
            tag.m_128405_("destination_y", targetPos.m_123342_());
            tag.m_128405_("destination_z", targetPos.m_123343_());
        }
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Component m_5446_() {
        // A literal, untranslated title.
        return new TextComponent("Function coordinates selection");
    }
}
