// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

// Model layer definitions by location (the game's own plus those registered through Forge's
// RegisterLayerDefinitions); baking a layer builds its part tree.
public class EntityModelSet {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new HashMap<>();

    static {
        LAYER_DEFINITIONS.put(ModelLayers.f_171163_, SkullModel::m_170947_);
        LAYER_DEFINITIONS.put(ModelLayers.f_171162_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
        LAYER_DEFINITIONS.put(ModelLayers.f_171166_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = LAYER_DEFINITIONS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get().m_171564_();
    }
}
