/*
 * Declares every block_n_code item in a deferred register and binds the register to an event bus,
 * so each supplier builds its item only when registration fires. Each item's properties are given
 * ModCreativeTab.BlockNCodeTab. The variable items and the robot bottle use their own item
 * classes, while the metal sign and the code core use the vanilla SignItem and Item classes.
 */
package eu.drarilin.blockncode.mod.common;

import eu.drarilin.blockncode.mod.common.items.BooleanVariableItem;
import eu.drarilin.blockncode.mod.common.items.NumberVariableItem;
import eu.drarilin.blockncode.mod.common.items.RobotBottleItem;
import eu.drarilin.blockncode.mod.common.items.StringVariableItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "block_n_code");

    public static final RegistryObject<Item> booleanVariable = ITEMS.register("variable_boolean",
            () -> new BooleanVariableItem(new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab)));

    public static final RegistryObject<Item> numberVariable = ITEMS.register("variable_number",
            () -> new NumberVariableItem(new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab)));

    public static final RegistryObject<Item> stringVariable = ITEMS.register("variable_string",
            () -> new StringVariableItem(new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab)));

    /**
     * The robot bottle alone is marked Rarity.EPIC and is given a count of 1 in its properties.
     */
    public static final RegistryObject<Item> robotBottle = ITEMS.register("robot_bottle",
            () -> new RobotBottleItem(new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab).m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * Forge registers blocks before items, so the two get() calls inside this supplier find both
     * iron sign blocks already registered.
     */
    public static final RegistryObject<Item> metalSign = ITEMS.register("metal_sign",
            () -> new SignItem(new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab).m_41487_(16), ModBlocks.standingIronSign.get(), ModBlocks.wallIronSign.get()));

    /**
     * A plain Item with no behaviour of its own, marked Rarity.UNCOMMON.
     */
    public static final RegistryObject<Item> codeCore = ITEMS.register("code_core",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeTab.BlockNCodeTab).m_41497_(Rarity.UNCOMMON)));


    /**
     * Must run before registration fires; otherwise none of the suppliers above are called and
     * get() on these objects fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
