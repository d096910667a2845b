// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.fml;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

// The loader's steps, for the launcher: construct the @Mod class, register its @Mod.EventBusSubscriber
// classes, post mod-bus events (running work queued by enqueueWork), fire RegisterEvent per registry.
public class ModLoader {
    public static ModContainer constructMod(Class<?> modClass) {
        String id = modClass.getAnnotation(Mod.class).value();
        ModContainer container = ModList.get().getModContainerById(id).orElse(null);
        if (container == null) container = ModList.get().addMod(id, "0.0NONE");
        ModLoadingContext.get().setActiveContainer(container);
        try {
            Constructor<?> ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            ctor.newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return container;
    }

    // Registers those of the classes that are subscribers of this mod for the current dist, on their bus.
    public static void registerSubscribers(ModContainer container, Collection<Class<?>> classes) {
        ModLoadingContext.get().setActiveContainer(container);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            String modid = sub.modid().isEmpty() ? container.getModId() : sub.modid();
            if (modid.equals(container.getModId())) sub.bus().bus().register(c);
        }
    }
    // Posts on the mod's bus; a ParallelDispatchEvent's queued work runs right after.
    public static void postModEvent(ModContainer container, Event event) {
        ModLoadingContext.get().setActiveContainer(container);
        container.getEventBus().post(event);
        if (event instanceof ParallelDispatchEvent p) p.runEnqueuedWork();
    }

    // RegisterEvent for every built-in registry (root registry order: blocks before items, mod registries last),
    // attributes first, since effects and items are built with the attributes they modify.
    public static void fireRegisterEvents(ModContainer container) {
        List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.f_257047_.m_123024_().toList());
        registries.remove(BuiltInRegistries.f_256951_);
        registries.add(0, BuiltInRegistries.f_256951_);
        for (Registry<?> registry : registries) {
            postModEvent(container, new RegisterEvent(registry.m_123023_(), registry));
        }
    }
}
