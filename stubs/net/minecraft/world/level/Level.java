// Stand-in for Minecraft's Level (stubs/, see README): blocks by position, block entities, redstone, entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Level extends CapabilityProvider<Level> implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;

    protected record ScheduledTick(BlockPos pos, Block block, long time) {}

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        gatherCapabilities(Level.class);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_46749_(BlockPos pos) {
        // Only y is checked against fixed limits, while Minecraft also bounds x and z.
        return pos.m_123342_() >= -64 && pos.m_123342_() < 320;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // setBlock: flag 1 updates the neighbours; a new block gets the block entity its EntityBlock makes
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Only flag 1 is read, and the blocks get no place or remove callbacks, which Minecraft's
        // chunk runs.
        BlockState old = m_8055_(pos);
        if (old.equals(state) || !m_46749_(pos)) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity removed = blockEntities.remove(pos);
            if (removed != null) {
                removed.m_7651_();
            }
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    created.m_142339_(this);
                    blockEntities.put(pos, created);
                    created.onLoad();
                }
            }
        }
        if ((flags & 1) != 0) {
            m_46672_(pos, old.m_60734_());
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /**
     * Breaker and recursionLeft are ignored, and the spot always becomes air, while Minecraft
     * leaves fluid behind.
     */
    public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop) {
            state.m_60724_(null).forEach(stack -> m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack)));
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_46672_(BlockPos pos, Block block) {
        // Neighbours are visited in the enum's order, not in Minecraft's
        // west-east-down-up-north-south order.
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_142300_(direction);
            BlockState state = m_8055_(neighbour);
            state.m_60734_().m_6861_(state, this, neighbour, block, pos, false);
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    // getSignal: what the block at pos sends toward the block it was reached from
    public int m_46681_(BlockPos pos, Direction direction) {
        // Solid blocks pass on no strong power here, unlike Minecraft.
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_6378_(state, this, pos, direction);
    }

    public boolean m_46753_(BlockPos pos) {
        return m_46755_(pos) > 0;
    }

    public int m_46755_(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            best = Math.max(best, m_46681_(pos.m_142300_(direction), direction));
        }
        return best;
    }

    // stand-in: the blocks set in this level, for the game's save
    public Map<BlockPos, BlockState> getBlockStates() {
        return java.util.Collections.unmodifiableMap(blocks);
    }

    public boolean m_7967_(Entity entity) {
        // No duplicate check is done here, unlike Minecraft.
        entities.add(entity);
        return true;
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public void m_7605_(Entity entity, byte event) {
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
    }
}
