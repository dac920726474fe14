/*
 * Container menu for a variable reader block, made of the player's 27 inventory and 9 hotbar slots
 * plus one slot backed by the block entity's item handler. The slot class added for that handler
 * depends on which of the three reader block types the menu was built with. Shift-clicks move
 * stacks between the player's slots and that single block slot.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.blocks.BlockVariableReaderBoolean;
import eu.drarilin.blockncode.mod.common.blocks.BlockVariableReaderNumber;
import eu.drarilin.blockncode.mod.common.blocks.BlockVariableReaderString;
import eu.drarilin.blockncode.mod.common.menus.slots.SlotBooleanVariableContainer;
import eu.drarilin.blockncode.mod.common.menus.slots.SlotNumberVariableContainer;
import eu.drarilin.blockncode.mod.common.menus.slots.SlotStringVariableContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class MenuVariableReader extends AbstractContainerMenu {
    private final BlockEntity blockEntity;
    private final Level level;
    private final RegistryObject<Block> block;

    //constantes
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    /**
     * Menu indices follow the order slots are added: 0 to 26 for inventory rows, 27 to 35 for the
     * hotbar, then 36 for the block slot, which is why the first block slot index equals
     * VANILLA_SLOT_COUNT (9 + 3 * 9 = 36).
     */
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    // number of slots of the block entity
    private static final int TE_INVENTORY_SLOT_COUNT = 1;



    public  MenuVariableReader(int pContainerId, Inventory inv, FriendlyByteBuf extraData,
                               RegistryObject<MenuType<MenuVariableReader>> menuType, RegistryObject<Block> block){
        // The buffer must carry the block position; the block entity there is looked up in the
        // opening player's level.
        this(pContainerId,inv,inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()),menuType,block);
    }

    public  MenuVariableReader(int pContainerId, Inventory inv, BlockEntity entity,
                               RegistryObject<MenuType<MenuVariableReader>> menuType, RegistryObject<Block> block){
        super(menuType.get(), pContainerId);
        m_38869_(inv,1);
        blockEntity = entity;
        level = inv.f_35978_.f_19853_;
        this.block = block;

        // Player slots must be added before the block slot so that the index ranges used by quick
        // moving line up.
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        //le slot.
        //TODO Layout for Slot.
        if(block.get() instanceof BlockVariableReaderBoolean){
            // The block slot uses handler slot 0 at (84, 44) and is only added if the block entity
            // exposes an item handler; only the first matching reader type adds one.
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(
                    handler -> this.m_38897_(new SlotBooleanVariableContainer(handler, 0, 84, 44))

            );

        }else if(block.get() instanceof BlockVariableReaderNumber){
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(
                    handler -> this.m_38897_(new SlotNumberVariableContainer(handler, 0, 84, 44))

            );
        }else if(block.get() instanceof BlockVariableReaderString){
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(
                    handler -> this.m_38897_(new SlotStringVariableContainer(handler, 0, 84, 44))

            );
        }
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Closes the menu once the block at the block entity's position is no longer this menu's
        // block or the player moves too far away. It needs a non-null block entity.
        return m_38889_(ContainerLevelAccess.m_39289_(this.level,blockEntity.m_58899_()), pPlayer,block.get());

    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int k=0; k<PLAYER_INVENTORY_ROW_COUNT; k++){
            for(int i=0;i < PLAYER_INVENTORY_COLUMN_COUNT;i++){
                // Player inventory indices 9 to 35 are laid out in rows 18 pixels apart; for
                // example k = 1, i = 2 takes inventory index 2 + 9 + 9 = 20 and is drawn at (48,
                // 120).
                this.m_38897_(new Slot(playerInventory, i + k * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT,
                        12 + i*18, 102 + k * 18));
            }
        }
    }
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int l=0; l<HOTBAR_SLOT_COUNT; l++){
            // Hotbar indices 0 to 8 sit in one row below the inventory at y 160.
            this.m_38897_(new Slot(playerInventory,l, 12+l*18,160) );
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player playerIn, int index) {
        // Shift-click handler that returns a copy of the stack as it was before moving, or EMPTY
        // when nothing moved.
        Slot sourceSlot = this.f_38839_.get(index);
        if (!sourceSlot.m_6657_()) return ItemStack.f_41583_;  //EMPTY_ITEM
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();


        // Si l'item a été pris dans notre inventaire player, on l'envoie dans le TileEntity
        if (index < TE_INVENTORY_FIRST_SLOT_INDEX) {
            // A stack from any player slot (index 0 to 35) can only go into the block slot, the
            // range 36 to 37 exclusive.
            if (!this.m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        } // Si l'item a été pris dans le TileEntity, on l'envoie dans l'inventaire player


        else if (index < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // A stack from the block slot goes back into the player's slots, range 0 to 36
            // exclusive.
            if (!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            System.out.println("Invalid slotIndex:" + index);
            return ItemStack.f_41583_;
        }
        // The move shrinks sourceStack in place; an emptied slot is cleared, otherwise it is
        // marked changed.
        if (sourceStack.m_41613_() == 0) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        sourceSlot.m_142406_(playerIn, sourceStack);
        return copyOfSourceStack;
    }
}
