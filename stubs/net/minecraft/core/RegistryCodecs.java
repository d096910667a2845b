// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
    // homogeneousList: a set of one registry's entries, written "#namespace:tag", one id, or a list of ids.
    public static <E> Codec<HolderSet<E>> m_206277_(ResourceKey<? extends Registry<E>> registryKey) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(HolderSet<E> input, DynamicOps<T> ops, T prefix) {
                if (input instanceof HolderSet.Named<E> named) return DataResult.success(ops.createString("#" + named.m_205839_().location()));
                // A direct set is always written as a list, even with one entry, where vanilla
                // writes a lone entry as a bare id; an entry with no key throws from orElseThrow
                // here, where vanilla returns an error result.
                return DataResult.success(ops.createList(input.contents().stream()
                        .map(holder -> ops.createString(holder.m_203543_().orElseThrow().m_135782_().toString()))));
            }

            @Override
            public <T> DataResult<Pair<HolderSet<E>, T>> decode(DynamicOps<T> ops, T input) {
                if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Not a registry ops");
                Optional<HolderGetter<E>> found = registryOps.m_255103_(registryKey);
                if (found.isEmpty()) return DataResult.error(() -> "Unknown registry: " + registryKey);
                HolderGetter<E> getter = found.get();
                Optional<String> single = ops.getStringValue(input).result();
                if (single.isPresent() && single.get().startsWith("#")) {
                    return ResourceLocation.m_135837_(single.get().substring(1))
                            .map(id -> Pair.of(getter.m_254956_(TagKey.m_203882_(registryKey, id)), ops.empty()));
                }
                if (single.isPresent()) {
                    return entry(getter, single.get()).map(holder -> Pair.of(HolderSet.m_205809_(holder), ops.empty()));
                }
                return ops.getStream(input).flatMap(stream -> {
                    List<Holder<E>> holders = new ArrayList<>();
                    for (T element : stream.toList()) {
                        DataResult<Holder<E>> holder = ops.getStringValue(element).flatMap(id -> entry(getter, id));
                        if (holder.error().isPresent()) return DataResult.error(() -> holder.error().get().message());
                        holders.add(holder.result().orElseThrow());
                    }
                    return DataResult.success(Pair.of(new HolderSet.Direct<>(List.copyOf(holders)), ops.empty()));
                });
            }

            private DataResult<Holder<E>> entry(HolderGetter<E> getter, String id) {
                return ResourceLocation.m_135837_(id).flatMap(location -> getter.m_254902_(ResourceKey.m_135785_(registryKey, location))
                        .<DataResult<Holder<E>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry element " + location + " in " + registryKey)));
            }
        };
    }
}
