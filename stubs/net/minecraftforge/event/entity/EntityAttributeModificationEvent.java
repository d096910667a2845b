// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.event.entity;

import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

// Mod-bus event, posted after the creation event: adds attributes to types that already have a supplier.
public class EntityAttributeModificationEvent extends Event {
    @SuppressWarnings("unchecked")
    private final List<EntityType<? extends LivingEntity>> types = ForgeRegistries.ENTITY_TYPES.getValues().stream()
            .filter(DefaultAttributes::m_22301_).<EntityType<? extends LivingEntity>>map(t -> (EntityType<? extends LivingEntity>) t).toList();

    /**
     * Each call writes a rebuilt supplier into DefaultAttributes at once, whereas Forge collects
     * adds in per-type builders and applies them only after the event has been posted.
     */
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        AttributeSupplier old = DefaultAttributes.m_22297_(type);
        AttributeSupplier.Builder builder = old != null ? new AttributeSupplier.Builder(old) : new AttributeSupplier.Builder();
        DefaultAttributes.put(type, builder.m_22268_(attribute, value).m_22265_());
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) { add(type, attribute, attribute.m_22082_()); }

    public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) {
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        return supplier != null && supplier.m_22258_(attribute);
    }

    public List<EntityType<? extends LivingEntity>> getTypes() { return types; }
}
