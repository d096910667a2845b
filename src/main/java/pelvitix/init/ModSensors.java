/*
 * Registers a sensor type for kikimore egg sensing under "witcherworld". The supplier is a
 * constructor reference, so each brain using this type gets its own fresh KikimoreEggSensor.
 */
package pelvitix.init;

import pelvitix.entities.mobs.ai.kikimore.KikimoreEggSensor;

import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSensors {
    public static final DeferredRegister<SensorType<?>> SENSORS = DeferredRegister.create(ForgeRegistries.SENSOR_TYPES, "witcherworld");

    public static final RegistryObject<SensorType<KikimoreEggSensor<?>>> KIKIMORE_EGG_SENSOR = SENSORS.register(
            "kikimore_egg_sensor",
            () -> new SensorType<>(KikimoreEggSensor::new)
    );
}
