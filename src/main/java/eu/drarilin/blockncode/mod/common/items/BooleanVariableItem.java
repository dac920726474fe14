/*
 * Concrete subclass of VariableItemBase that adds no behaviour of its own and inherits its menu
 * opening and name tooltip.
 */
package eu.drarilin.blockncode.mod.common.items;

import net.minecraft.world.item.Item;

public class BooleanVariableItem extends VariableItemBase {

    public BooleanVariableItem(Item.Properties pProperties) {
        super(pProperties);
    }
}
