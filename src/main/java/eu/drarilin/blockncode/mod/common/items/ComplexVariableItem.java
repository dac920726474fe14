/*
 * Defines an item type that adds nothing to VariableItemBase, forwarding its properties unchanged.
 */
package eu.drarilin.blockncode.mod.common.items;

import net.minecraft.world.item.Item;

public class ComplexVariableItem extends VariableItemBase {
    public ComplexVariableItem(Item.Properties properties) {
        super(properties);
    }
}
