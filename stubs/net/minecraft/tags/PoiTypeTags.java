// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public class PoiTypeTags {
    // What an unemployed villager may take as its job site.
    public static final TagKey<PoiType> f_215875_ = TagKey.m_203882_(Registries.f_256805_, new ResourceLocation("acquirable_job_site")); // ACQUIRABLE_JOB_SITE
    public static final TagKey<PoiType> f_215876_ = TagKey.m_203882_(Registries.f_256805_, new ResourceLocation("village"));
}
