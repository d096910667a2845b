// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.categories;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class QuestCategory {
    public static final QuestCategory MAIN_QUEST = new QuestCategory().setId(new ResourceLocation("bjornlib", "main_quest")).setColor(0xE3B04B);
    public static final QuestCategory SECONDARY_QUEST = new QuestCategory().setId(new ResourceLocation("bjornlib", "secondary_quest")).setColor(0x8FB3D9);

    public static final Codec<QuestCategory> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("id").forGetter(QuestCategory::getId),
            Codec.INT.fieldOf("color").forGetter(QuestCategory::getColor)
    ).apply(instance, (id, color) -> new QuestCategory().setId(id).setColor(color)));

    private ResourceLocation id;
    private int color = 0xFFFFFF;

    public QuestCategory setId(ResourceLocation id) {
        this.id = id;
        return this;
    }

    public QuestCategory setColor(int color) {
        this.color = color;
        return this;
    }

    public ResourceLocation getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public Component getName() {
        return Component.m_237115_("quest_category." + id.m_135827_() + "." + id.m_135815_());
    }

    public ResourceLocation getIconTexture() {
        return new ResourceLocation(id.m_135827_(), "textures/gui/quest_category/" + id.m_135815_() + ".png");
    }
}
