// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.model.generators;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

// Writes the item models registerModels makes to assets/<namespace>/models/item/<name>.json.
public abstract class ItemModelProvider implements DataProvider {
    static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".json", "models");
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Path assetsFolder;
    protected final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.assetsFolder = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK);
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    // A name without a folder goes under item/; one without a namespace under this mod's.
    private static ResourceLocation extendWithFolder(ResourceLocation loc) {
        return loc.m_135815_().contains("/") ? loc : new ResourceLocation(loc.m_135827_(), "item/" + loc.m_135815_());
    }

    /**
     * Forge's getBuilder also records the new model with the file helper as generated, so that
     * later models can use it as a parent; this stub keeps no such record.
     */
    public ItemModelBuilder getBuilder(String path) {
        ResourceLocation loc = extendWithFolder(path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path));
        return generatedModels.computeIfAbsent(loc, ItemModelBuilder::new);
    }

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ModelFile parentFile = new ModelFile.ExistingModelFile(extendWithFolder(parent), existingFileHelper);
        parentFile.getLocation();
        return getBuilder(name).parent(parentFile);
    }

    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        return CompletableFuture.allOf(generatedModels.entrySet().stream()
                .map(e -> DataProvider.m_253162_(cache, e.getValue().toJson(),
                        assetsFolder.resolve(e.getKey().m_135827_()).resolve("models").resolve(e.getKey().m_135815_() + ".json")))
                .toArray(CompletableFuture[]::new));
    }

    public String m_6055_() {
        return "Item Models: " + modid;
    }
}
