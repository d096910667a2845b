/*
 * Registers a custom loot item function type, serialized by DiagramRandomlyFunction.Serializer,
 * under the witcherworld namespace.
 */
package pelvitix.init;

import pelvitix.datagen.loot.DiagramRandomlyFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LootFunctionTypeRegistry {
    /**
     * The entries are only created once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<LootItemFunctionType> LOOT_FUNCTION_TYPE = DeferredRegister.create(Registries.f_257015_, "witcherworld");

    /**
     * Loot tables refer to this function as witcherworld:player_class_argument, so that id must
     * stay the same for existing JSON to keep working.
     */
    public static final RegistryObject<LootItemFunctionType> DIAGRAM_RANDOMLY_FUNCTION = LOOT_FUNCTION_TYPE.register("player_class_argument", () -> {
        return new LootItemFunctionType(new DiagramRandomlyFunction.Serializer());
    });
}
