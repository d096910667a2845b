/*
 * Registers itself on the Forge event bus and handles casts of this ability. An allowed cast by a
 * SorcererClass player traces a block hit up to 25 away. If the block found is Blocks.f_50016_, it
 * returns before any cooldown or cost. Otherwise, where f_46443_ is false, it spawns an
 * ElectricCloudEntity above the hit. The cooldown and chaos cost then apply on every side.
 */
package pelvitix.skills.sorcerer.lighting;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.spells.ElectricCloudEntity;
import pelvitix.init.ModEntities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Calls a storm cloud over the targeted block; its lightning strikes the creatures below. The
 * cloud reads the caster's level of this ability through getPercentPerLevel. A miss costs nothing.
 */
public class SorcererElectricCloud extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererElectricCloud INSTANCE = new SorcererElectricCloud();

    public SorcererElectricCloud() {
        // The cast type is BLOCK_TARGET, unlike VIEWING for Push and AttractionOrb.
        super(new ResourceLocation("witcherworld", "sorcerer_electric_cloud"), null, maxLevel, 0, 80, AbilityType.AbilityCastType.BLOCK_TARGET, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Percent of the caster's attack damage dealt per strike: 5, 10, 15, 25, 40. Other levels use
     * the level 1 value.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 15;
            case 4 -> 25;
            case 5 -> 40;
            default -> 5;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // Identity check: only this instance's casts are handled.
        if (event.abilityType == this) {
            IPlayerClass pl = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (pl == null) return;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                if (this.canSorcererCastSpell(pl, c, player)) {
                    // The block test runs on both sides before the spawn check, so a missed cast
                    // costs nothing anywhere.
                    BlockHitResult blockHitResult = BjornLibUtil.getBlockHitResult(player.m_9236_(), player, 25, ClipContext.Block.COLLIDER);
                    // No block targeted within range
                    if (player.m_9236_().m_8055_(blockHitResult.m_82425_()).m_60713_(Blocks.f_50016_)) return;
                    if (!player.m_9236_().f_46443_) {
                        // Four blocks above the targeted face, centred on the block
                        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(),
                                blockHitResult.m_82425_().m_123343_());
                        // pos is shifted by the face from m_82434_ before the +4.0 y offset.
                        pos.m_122173_(blockHitResult.m_82434_());
                        ElectricCloudEntity cloud = new ElectricCloudEntity(ModEntities.ELECTRIC_CLOUD.get(), player.m_9236_());
                        cloud.setOwner(player);
                        // The +0.5 centres the cloud on the block even at negative coordinates: x
                        // -3 gives -2.5, inside the block that spans -3 to -2.
                        cloud.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 4.0D, pos.m_123343_() + 0.5D);
                        player.m_9236_().m_7967_(cloud);
                    }

                    // Reached only after a block was found; getAbility(INSTANCE).get() requires
                    // the ability to be held.
                    c.setCd(setCoolDown(5));
                    c.setChaos(player, c.getChaos() - pl.getAbility(INSTANCE).get().getCost());
                }
            }
        }
    }

}
