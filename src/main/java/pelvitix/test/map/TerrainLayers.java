/*
 * Keeps a list of layers, each a block and the height it extends to, in the order they were added;
 * nothing sorts the entries or checks their heights. The copy constructor copies the list but
 * shares the LayerEntry objects, whose fields are final. getEntries hands out the live list, so a
 * caller adding to it changes this object.
 */
package pelvitix.test.map;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;

public class TerrainLayers {
    private final List<LayerEntry> entries;

    public TerrainLayers() {
        this.entries = new ArrayList<>();
    }

    public TerrainLayers(TerrainLayers layers) {
        this.entries = new ArrayList<>(layers.entries);
    }

    public TerrainLayers addLayer(int toHeight, Block blockType) {
        entries.add(new LayerEntry(toHeight, blockType));
        return this;
    }

    public TerrainLayers addLayers(List<LayerEntry> layers) {
        this.entries.addAll(layers);
        return this;
    }

    public List<LayerEntry> getEntries() {
        return entries;
    }

    public class LayerEntry {
        public final int toHeight;
        public final Block block;

        public LayerEntry(int toHeight, Block block) {
            this.toHeight = toHeight;
            this.block = block;
        }
    }
}
