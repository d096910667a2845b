// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.HashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    // How far an unemployed villager looks for a free job site
    private static final int JOB_SITE_RANGE = 48;
    private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_, 1);
    @Nullable private Player tradingPlayer;
    @Nullable private MerchantOffers offers;
    @Nullable private BlockPos jobSite;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return (AgeableMob) m_6095_().m_20615_(level); }

    public VillagerData m_7141_() { return villagerData; }

    // setVillagerData: a new profession drops the offers of the old one
    public void m_34375_(VillagerData data) {
        if (data.m_35571_() != villagerData.m_35571_()) offers = null;
        this.villagerData = data;
    }

    public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; }

    // getOffers: made when first asked for, from the trades of the villager's profession at its level
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            m_7604_();
        }
        return offers;
    }

    // updateTrades: two of the listings of the profession at the villager's level (all, if fewer); a listing that
    // gives no offer is left out
    protected void m_7604_() {
        Int2ObjectMap<VillagerTrades.ItemListing[]> byLevel = VillagerTrades.f_35627_.get(villagerData.m_35571_());
        VillagerTrades.ItemListing[] listings = byLevel == null ? null : byLevel.get(villagerData.m_35576_());
        if (listings == null) return;
        Set<Integer> picked = new HashSet<>();
        if (listings.length > 2) {
            while (picked.size() < 2) picked.add(f_19796_.m_188503_(listings.length));
        } else {
            for (int i = 0; i < listings.length; i++) picked.add(i);
        }
        for (int i : picked) {
            MerchantOffer offer = listings[i].m_213663_(this, f_19796_);
            if (offer != null) offers.add(offer);
        }
    }

    // customServerAiStep: an unemployed villager claims the nearest free job site and takes the profession it is for
    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (villagerData.m_35571_() != VillagerProfession.f_35585_ || !(m_9236_() instanceof ServerLevel level)) return;
        PoiManager pois = level.m_8904_();
        pois.take(villagerData.m_35571_().acquirableJobSite(), m_20183_(), JOB_SITE_RANGE).ifPresent(pos -> {
            VillagerProfession profession = BuiltInRegistries.f_256735_.m_123024_()
                    .filter(p -> pois.getType(pos).filter(p.heldJobSite()).isPresent()).findFirst().orElseThrow();
            this.jobSite = pos;
            m_34375_(villagerData.m_35565_(profession));
        });
    }

    // die: the job site is freed for another villager
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (jobSite != null && m_9236_() instanceof ServerLevel level) level.m_8904_().release(jobSite);
        jobSite = null;
    }
}
