/*
 * Lets a robot item either record block positions in its stored entity data or spawn the robot.
 * Using it on a chest or on a code start block rewrites the item's "EntityTag" compound through
 * setItemTag, which keeps one previously stored position and replaces the other with the clicked
 * one. Using it on any other block spawns the robot entity from the stack and uses up one item.
 * Only the server side does any of this work.
 */
package eu.drarilin.blockncode.mod.common.items;

import eu.drarilin.blockncode.mod.common.ModEntities;
import eu.drarilin.blockncode.mod.common.blocks.code.BlockCodeStart;
import eu.drarilin.blockncode.mod.common.entities.robot.RobotEntity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Item d'un robot. Un clic sur un coffre ou sur un bloc de départ enregistre sa position dans l'item,
 * sinon le robot est créé à l'endroit visé.
 */
public class RobotBottleItem extends Item {
    public RobotBottleItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        // On the client nothing is changed; the work happens when the server handles the same use.
        if (!(level instanceof ServerLevel)) {
            return InteractionResult.SUCCESS;
        } else {
            ItemStack itemstack = pContext.m_43722_();
            BlockPos blockpos = pContext.m_8083_();
            Direction direction = pContext.m_43719_();
            BlockState blockstate = level.m_8055_(blockpos);
            if (blockstate.m_60734_() instanceof ChestBlock) {
                CompoundTag inTag = itemstack.m_41737_("EntityTag");
                // Clicking a chest keeps the position stored under "RobotCodeData" and records the
                // chest as the second position, while clicking a start block records it first and
                // keeps the container position, so the two can be bound in either order.
                itemstack.m_41700_("EntityTag",setItemTag(inTag,blockpos,"RobotCodeData",false));
                return InteractionResult.SUCCESS;
            } else if (blockstate.m_60734_() instanceof BlockCodeStart) {
                CompoundTag inTag = itemstack.m_41737_("EntityTag");
                itemstack.m_41700_("EntityTag",setItemTag(inTag,blockpos,"RobotContainerData",true));
                return InteractionResult.SUCCESS;
            } else {
                BlockPos spawnPos;
                // When the clicked block's collision shape is empty the robot spawns in that block
                // position, otherwise in the neighbouring position on the clicked face.
                if (blockstate.m_60812_(level, blockpos).m_83281_()) {
                    spawnPos = blockpos;
                } else {
                    spawnPos = blockpos.m_142300_(direction);
                }
                EntityType<?> type = ModEntities.robot.get();
                // The last argument asks for a spawn offset only when the spawn position differs
                // from the clicked block and the clicked face is the top. The stack is passed so
                // its "EntityTag" data can go to the new entity.
                Entity entity = type.m_20592_((ServerLevel)level, itemstack, pContext.m_43723_(), spawnPos, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, spawnPos) && direction == Direction.UP);
                if (entity != null) {
                    // One item is used only when an entity was actually created, but CONSUME is
                    // returned either way.
                    itemstack.m_41774_(1);
                    level.m_142346_(pContext.m_43723_(), GameEvent.f_157810_, blockpos);
                }
                return InteractionResult.CONSUME;
            }
        }
    }
    private CompoundTag setItemTag(CompoundTag inTag,BlockPos blockpos,String conserved,boolean first){
        BlockPos previousPos;
        // The previous position is kept only when the tag exists, contains the key and that entry
        // is a compound; its x, y and z ints form the position.
        if(inTag != null && inTag.m_128441_(conserved) && inTag.m_128423_(conserved) instanceof CompoundTag tagCode){
            //On conserve la position si la clé est trouvée. Ceci permet de conserver les conteneurs et la position du codeStart
            previousPos = new BlockPos(tagCode.m_128451_("x"),tagCode.m_128451_("y"),tagCode.m_128451_("z"));
        }else{
            // Missing data falls back to a fixed default position, so both position arguments of
            // addRobotTag are always set.
            previousPos = BlockPos.f_121853_;
        }

        // A fresh compound is returned, so the kept position is the only value read back from the
        // old tag.
        CompoundTag outCompoundTag = new CompoundTag();
        if(first){
            //Nouveau code, sa position est passée en premier.
            RobotEntity.addRobotTag(outCompoundTag,new BlockPos(blockpos.m_123341_(),blockpos.m_123342_(), blockpos.m_123343_()),previousPos);
        }else {
            //Vieux code conservé, la position du conteneur est passée en second.
            RobotEntity.addRobotTag(outCompoundTag,previousPos,new BlockPos(blockpos.m_123341_(),blockpos.m_123342_(),blockpos.m_123343_()));
        }
        return outCompoundTag;
    }

}
