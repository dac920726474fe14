/*
 * Limits a slot backed by an IItemHandler to stacks for which m_41619_() is true, or to
 * VariableItemBase stacks whose m_41783_() result has a non-empty "variable_name" string and that
 * pass isRightType. Subclasses can narrow the rule further by overriding isRightType.
 */
package eu.drarilin.blockncode.mod.common.menus.slots;

import eu.drarilin.blockncode.mod.common.items.VariableItemBase;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotVariableContainer extends SlotItemHandler {
    public SlotVariableContainer(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean m_5857_(ItemStack itemStack) {
        // The null check on m_41783_() comes before the m_128461_ lookup, so a stack without that
        // data is refused instead of throwing.
        return itemStack.m_41619_()
                || (itemStack.m_41720_() instanceof VariableItemBase
                    && itemStack.m_41783_() != null
                    && !itemStack.m_41783_().m_128461_("variable_name").equals("")
                    && isRightType(itemStack)
                );
    }

    /**
     * This returns true for every stack, so only the checks above decide.
     */
    public boolean isRightType(ItemStack itemStack) {
        return true;
    }
}
