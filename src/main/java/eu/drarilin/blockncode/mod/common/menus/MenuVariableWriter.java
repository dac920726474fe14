package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.common.ModBlocks;
import eu.drarilin.blockncode.mod.common.ModMenus;
import eu.drarilin.blockncode.mod.common.menus.slots.SlotVariableContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.RegistryObject;

/**
 * The variable writer's menu with one slot for any named variable item.
 */
public class MenuVariableWriter extends MenuVariableReader {

    public MenuVariableWriter(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Client path: the block entity comes from the player's level, at the position the buffer
        // holds.
        this(pContainerId, inv, inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()));
    }

    @SuppressWarnings("unchecked")
    public MenuVariableWriter(int pContainerId, Inventory inv, BlockEntity entity) {
        // The double cast lets the writer's menu type pass where the reader's type is expected.
        // The object itself is used unchanged.
        super(pContainerId, inv, entity, (RegistryObject<MenuType<MenuVariableReader>>) (RegistryObject<?>) ModMenus.menuVariableWriter, ModBlocks.variableWriterBlock);
        // The single slot, index 0, is added only when the block entity has an item handler.
        // Without one, the menu gets no extra slot.
        entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(
                handler -> this.m_38897_(new SlotVariableContainer(handler, 0, 84, 44))
        );
    }
}
