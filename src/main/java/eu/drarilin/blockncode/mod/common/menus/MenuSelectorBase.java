/*
 * Container menu for a selector block entity at a given position; it holds no slots and only
 * exposes the selector kind and the block's chosen enum value. The network constructor reads the
 * position from the buffer, and the main constructor looks up the block entity in the opening
 * player's level. getBaseType later converts that block entity's value into the enum class
 * matching the selector kind.
 */
package eu.drarilin.blockncode.mod.common.menus;

import eu.drarilin.blockncode.mod.client.screens.buttontypes.ButtonType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionBinaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionMathBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionStringBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ConditionUnaryBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.DirectionType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionBinaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionParseStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ExpressionUnaryMathType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseBooleanType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationParseNumberType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.ModificationStringType;
import eu.drarilin.blockncode.mod.client.screens.buttontypes.RobotActionType;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorBase;
import eu.drarilin.blockncode.mod.common.blockentities.BlockEntitySelectorType;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MenuSelectorBase<E extends Enum<E> & ButtonType,B extends BlockEntitySelectorBase<?, E>> extends AbstractContainerMenu {

    /**
     * Null when no selector block entity was found at blockPos during construction. The cast to B
     * is unchecked, so the caller must pass a menu type and position that match B.
     */
    private final B blockEntity;
    private final BlockPos blockPos;

    /**
     * Chooses which enum class getBaseType converts into.
     */
    private final BlockEntitySelectorType type;

    public MenuSelectorBase(int pContainerId, Inventory inv, FriendlyByteBuf extraData, MenuType<MenuSelectorBase<E, B>> menuType
            , BlockEntitySelectorType type) {
        // The buffer must start with the BlockPos written when the menu was opened.
        this(pContainerId,inv,extraData.m_130135_(),menuType,type);
    }

    public MenuSelectorBase(int pContainerId, Inventory inventory, BlockPos blockPos, MenuType<MenuSelectorBase<E, B>> menuType,
                            BlockEntitySelectorType type) {
        super(menuType,pContainerId);
        // Looked up once, and the reference is kept for the menu's lifetime.
        BlockEntity uncheckedBlockEntity = inventory.f_35978_.f_19853_.m_7702_(blockPos);
        if(uncheckedBlockEntity instanceof BlockEntitySelectorBase<?,?> blockEntitySelector){
            this.blockEntity = (B)blockEntitySelector;
        }else{
            this.blockEntity=null;
        }
        this.type = type;
        // The position is stored even when no block entity was found, so getBlockPos still works
        // in that case.
        this.blockPos = blockPos;
    }

    public BlockEntitySelectorType getSelectorType(){
        return type;
    }

    public E getBaseType(){
        // Converts by name: the block entity's value is printed with toString and passed to
        // Enum.valueOf of the enum chosen by the selector kind. For example, with binaryMath and a
        // value printing as N, the result is the ExpressionBinaryMathType constant named N. A name
        // absent from that enum makes valueOf throw IllegalArgumentException, and any other
        // selector kind yields null. It needs the block entity found at construction, and the
        // result is cast to E without a check.
        return (E) switch (type){
            case unaryBoolean -> Enum.valueOf(ConditionUnaryBooleanType.class, blockEntity.getEnumValue().toString());
            case binaryBoolean -> Enum.valueOf(ConditionBinaryBooleanType.class,blockEntity.getEnumValue().toString());
            case mathBoolean -> Enum.valueOf(ConditionMathBooleanType.class,blockEntity.getEnumValue().toString());
            case unaryMath -> Enum.valueOf(ExpressionUnaryMathType.class,blockEntity.getEnumValue().toString());
            case binaryMath -> Enum.valueOf(ExpressionBinaryMathType.class,blockEntity.getEnumValue().toString());
            case binaryString -> Enum.valueOf(ModificationStringType.class,blockEntity.getEnumValue().toString());
            case numberToString -> Enum.valueOf(ModificationParseNumberType.class,blockEntity.getEnumValue().toString());
            case booleanToString -> Enum.valueOf(ModificationParseBooleanType.class,blockEntity.getEnumValue().toString());
            case stringToNumber -> Enum.valueOf(ExpressionParseStringType.class,blockEntity.getEnumValue().toString());
            case stringToBoolean ->  Enum.valueOf(ConditionParseStringType.class,blockEntity.getEnumValue().toString());
            case stringBoolean -> Enum.valueOf(ConditionStringBooleanType.class,blockEntity.getEnumValue().toString());
            case robotInstruction -> Enum.valueOf(RobotActionType.class,blockEntity.getEnumValue().toString());
            case direction -> Enum.valueOf(DirectionType.class,blockEntity.getEnumValue().toString());
            default -> null;
        };
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }
}
