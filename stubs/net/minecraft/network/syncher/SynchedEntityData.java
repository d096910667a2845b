// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

// An entity's synced values by accessor id; a changed value is reported to the entity (m_7350_) and marked dirty for
// the server's entity tracking, which sends the values to the client copies; assigned there, each is reported the same way.
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new HashMap<>();

    // A value as the host's entity data packet carries it.
    public record DataValue<T>(int id, T value) {
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    // Ids count up along the class hierarchy, so a subclass's ids follow its superclass's.
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (ID_POOL.containsKey(c)) {
                id = ID_POOL.get(c) + 1;
                break;
            }
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ID_POOL.put(clazz, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.containsKey(key.m_135015_())) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + "!");
        items.put(key.m_135015_(), new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) items.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data value " + key + " for " + entity);
        return item;
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return item(key).value;
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        DataItem<T> item = item(key);
        if (!Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            entity.m_7350_(key);
        }
    }

    // packDirty: the values changed since the last call, no longer dirty
    public List<DataValue<?>> packDirty() {
        List<DataValue<?>> out = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (!item.dirty) continue;
            item.dirty = false;
            out.add(new DataValue<>(item.accessor.m_135015_(), item.value));
        }
        return out;
    }

    // Every value, as an entity's copy is first sent them.
    public List<DataValue<?>> packAll() {
        List<DataValue<?>> out = new ArrayList<>();
        for (DataItem<?> item : items.values()) out.add(new DataValue<>(item.accessor.m_135015_(), item.value));
        return out;
    }

    // assignValues: the values received for a copy, each reported to it
    @SuppressWarnings("unchecked")
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            DataItem<Object> item = (DataItem<Object>) items.get(value.id());
            if (item == null) continue;
            item.value = value.value();
            entity.m_7350_(item.accessor);
        }
    }
}
