/*
 * Registers two Boolean brain memory types under the witcherworld namespace through a deferred
 * register. The register must be attached to the mod event bus before these entries exist.
 */
package pelvitix.init;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MemoryTypesRegistry {
    public static final DeferredRegister<MemoryModuleType<?>> MEMORY = DeferredRegister.create(Registries.f_257023_, "witcherworld");


    /**
     * Optional.empty() supplies no codec, so values of this memory are not written when the entity
     * is saved and are gone after a reload.
     */
    public static final RegistryObject<MemoryModuleType<Boolean>> RARE_ATTACK_COOLDOWN =
            MEMORY.register("rare_attack_cooldown", () -> new MemoryModuleType<>(Optional.empty()));

    /**
     * This type is also created without a codec, so a stored flag does not survive unloading the
     * entity.
     */
    public static final RegistryObject<MemoryModuleType<Boolean>> NOON_CLONING =
            MEMORY.register("noon_cloning", () -> new MemoryModuleType<>(Optional.empty()));

}
