/*
 * Tag keys used elsewhere to test blocks for membership in three block tags.
 */
package pelvitix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags
{
    /**
     * The key only names the tag; its blocks come from data-pack tag files under the
     * "witcherworld" namespace, and if no such file exists the tag is simply empty.
     */
    public static final TagKey<Block> AARD_BREAKABLE = BlockTags.create(new ResourceLocation("witcherworld", "aard_breakable"));
    /**
     * With no namespace, the location defaults to "minecraft", so LOGS and LEAVES refer to the
     * vanilla tags.
     */
    public static final TagKey<Block> LOGS = BlockTags.create(new ResourceLocation("logs"));
    public static final TagKey<Block> LEAVES = BlockTags.create(new ResourceLocation("leaves"));
}
