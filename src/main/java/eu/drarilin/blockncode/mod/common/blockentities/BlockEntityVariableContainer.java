/*
 * Holds a one-slot item handler, offers it to other code through the item handler capability, and
 * saves and loads it with the block entity. The subclasses shown add only the menu they build.
 */
package eu.drarilin.blockncode.mod.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the variable writer and readers: holds one variable item.
 */
public abstract class BlockEntityVariableContainer extends BlockEntity implements MenuProvider {
    /**
     * Slot 0 is the only slot, and getItem reads it. Any change to its contents calls m_6596_.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    /**
     * One LazyOptional answers every capability request. invalidateCaps invalidates it, so holders
     * see it go empty when the block entity's capabilities are dropped.
     */
    private final LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);

    public BlockEntityVariableContainer(BlockEntityType<?> blockEntityType, BlockPos pos, BlockState state) {
        super(blockEntityType, pos, state);
    }

    public ItemStack getItem() {
        return itemHandler.getStackInSlot(0);
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Variable container");
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is answered here, and it is the same for every side,
        // including a null side. Everything else goes to the superclass.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // The key "inventory" must stay the same as the one m_142466_ reads back, or a saved item
        // is lost on load.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // The handler is filled only after the superclass has read its own part of the tag.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
    }
}
