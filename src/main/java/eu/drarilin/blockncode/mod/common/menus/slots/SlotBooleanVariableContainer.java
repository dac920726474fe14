/*
 * Variant of SlotVariableContainer whose isRightType test passes only for stacks whose item is a
 * BooleanVariableItem.
 */
package eu.drarilin.blockncode.mod.common.menus.slots;

import eu.drarilin.blockncode.mod.common.items.BooleanVariableItem;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class SlotBooleanVariableContainer extends SlotVariableContainer {
    public SlotBooleanVariableContainer(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean isRightType(ItemStack itemStack) {
        // Because this uses instanceof, subclasses of BooleanVariableItem pass as well.
        return itemStack.m_41720_() instanceof BooleanVariableItem;
    }
}
