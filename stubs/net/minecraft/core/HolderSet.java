// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Stream<Holder<T>> m_203614_() {
        return contents().stream();
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    @SafeVarargs
    static <T> HolderSet.Direct<T> m_205809_(Holder<T>... holders) {
        return new Direct<>(List.copyOf(Arrays.asList(holders)));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }

    // A tag's contents; bound (replaced) when tags are loaded.
    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private List<Holder<T>> contents = new ArrayList<>();

        public Named(TagKey<T> key) {
            this.key = key;
        }

        public TagKey<T> m_205839_() {
            return key;
        }

        public List<Holder<T>> contents() {
            return contents;
        }

        void bind(List<Holder<T>> holders) {
            contents = List.copyOf(holders);
        }
    }
}
