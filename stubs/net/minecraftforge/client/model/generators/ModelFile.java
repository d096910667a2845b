// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

// A model a generated model can point at (as parent or override); it must exist to be used.
public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    protected abstract boolean exists();

    public ResourceLocation getLocation() {
        if (!exists()) throw new IllegalStateException("Model at " + location + " does not exist");
        return location;
    }

    // A model checked against the existing resources.
    public static class ExistingModelFile extends ModelFile {
        private final net.minecraftforge.common.data.ExistingFileHelper existingHelper;

        public ExistingModelFile(ResourceLocation location, net.minecraftforge.common.data.ExistingFileHelper existingHelper) {
            super(location);
            this.existingHelper = existingHelper;
        }

        protected boolean exists() {
            return existingHelper.exists(location, ItemModelProvider.MODEL);
        }
    }
}
