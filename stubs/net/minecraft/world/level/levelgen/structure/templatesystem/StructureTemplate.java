// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

// A structure template: its block palettes and entities, in template-local coordinates.
public class StructureTemplate {
    // palettes, entityInfoList: the mod's accessor mixin reads them (its refmap maps the names)
    final List<Palette> f_74482_ = new ArrayList<>();
    final List<StructureEntityInfo> f_74483_ = new ArrayList<>();

    // Reads the structure file layout: palette(s) of states, blocks indexing a palette, entities.
    void load(CompoundTag tag) {
        List<ListTag> stateLists = new ArrayList<>();
        if (tag.m_128441_("palettes")) {
            for (Tag list : tag.m_128437_("palettes", 9)) stateLists.add((ListTag) list);
        } else {
            stateLists.add(tag.m_128437_("palette", 10));
        }
        ListTag blocks = tag.m_128437_("blocks", 10);
        for (ListTag stateList : stateLists) {
            List<BlockState> states = new ArrayList<>();
            // A state naming an unknown block makes parse throw and the whole load fail, where the
            // game's template reads that state as air; the manager catches only IOException, so
            // the exception leaves it.
            for (Tag state : stateList) states.add(parse(BlockState.f_61039_, state));
            List<StructureBlockInfo> infos = new ArrayList<>();
            for (int i = 0; i < blocks.size(); i++) {
                CompoundTag block = blocks.m_128728_(i);
                infos.add(new StructureBlockInfo(parse(BlockPos.f_121852_, block.m_128423_("pos")), states.get(block.m_128451_("state")),
                        block.m_128441_("nbt") ? block.m_128469_("nbt") : null));
            }
            f_74482_.add(new Palette(infos));
        }
        ListTag entities = tag.m_128437_("entities", 10);
        for (int i = 0; i < entities.size(); i++) {
            CompoundTag entity = entities.m_128728_(i);
            f_74483_.add(new StructureEntityInfo(parse(Vec3.f_231074_, entity.m_128423_("pos")),
                    parse(BlockPos.f_121852_, entity.m_128423_("blockPos")), entity.m_128469_("nbt")));
        }
    }

    private static <T> T parse(Codec<T> codec, Tag tag) {
        return codec.parse(NbtOps.f_128958_, tag).result().orElseThrow(() -> new IllegalArgumentException("Bad template entry " + tag));
    }

    // calculateRelativePosition: mirrors pos, then turns it about the pivot's column.
    public static BlockPos m_74593_(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        if (mirror == Mirror.LEFT_RIGHT) z = -z;
        else if (mirror == Mirror.FRONT_BACK) x = -x;
        int px = pivot.m_123341_(), pz = pivot.m_123343_();
        if (rotation == Rotation.CLOCKWISE_90) return new BlockPos(px + pz - z, y, pz - px + x);
        if (rotation == Rotation.CLOCKWISE_180) return new BlockPos(px + px - x, y, pz + pz - z);
        if (rotation == Rotation.COUNTERCLOCKWISE_90) return new BlockPos(px - pz + z, y, px + pz - x);
        return new BlockPos(x, y, z);
    }

    public static final class Palette {
        private final List<StructureBlockInfo> blocks;

        public Palette(List<StructureBlockInfo> blocks) {
            this.blocks = blocks;
        }

        public List<StructureBlockInfo> m_74652_() {
            return blocks;
        }
    }

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {
    }

    public static class StructureEntityInfo {
        public final Vec3 f_74683_;
        public final BlockPos f_74684_;
        public final CompoundTag f_74685_;

        public StructureEntityInfo(Vec3 pos, BlockPos blockPos, CompoundTag nbt) {
            this.f_74683_ = pos;
            this.f_74684_ = blockPos;
            this.f_74685_ = nbt;
        }
    }
}
