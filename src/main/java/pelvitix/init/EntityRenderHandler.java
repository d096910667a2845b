/*
 * Runs on the client mod event bus in three steps. It binds each custom entity type to a renderer
 * factory and registers the model layer definitions. It then bakes the elf ear model and adds the
 * ear and back-sword layers to every player skin renderer. The layers registered in registerLayers
 * must be present before addLayers can bake ElveEarModel from its LAYER_LOCATION.
 */
package pelvitix.init;

import pelvitix.BackSwordRenderer;
import pelvitix.ElfEarsLayer;
import pelvitix.entities.ElveEarModel;
import pelvitix.entities.MagicShieldModel;
import pelvitix.entities.MagmaMeteoriteModel;
import pelvitix.entities.RayRender;
import pelvitix.entities.RenderBombSpell;
import pelvitix.entities.RenderDimeritiumArrow;
import pelvitix.entities.RenderElderDashRay;
import pelvitix.entities.RenderMagicShield;
import pelvitix.entities.RenderMagmaMeteorite;
import pelvitix.entities.RenderPush;
import pelvitix.entities.RenderSpell;
import pelvitix.entities.RenderYrden;
import pelvitix.entities.YrdenModel;
import pelvitix.entities.mobs.bandits.RenderBandit;
import pelvitix.entities.mobs.noonwraith.NoonWraithRenderer;
import pelvitix.entities.mobs.wraith.WraithRenderer;
import pelvitix.entities.projectiles.CobwebProjectileRenderer;
import pelvitix.entities.projectiles.RenderAard;
import pelvitix.entities.projectiles.RenderIgni;
import pelvitix.entities.render.ArachaRenderer;
import pelvitix.entities.render.BansheeRenderer;
import pelvitix.entities.render.DrownedRenderer;
import pelvitix.entities.render.HarpyRenderer;
import pelvitix.entities.render.KikimoreRenderer;
import pelvitix.entities.render.LeshenRenderer;
import pelvitix.entities.render.LeshenRootsRenderer;
import pelvitix.entities.render.RiftRenderer;
import pelvitix.entities.render.WitcherWolfRenderer;
import pelvitix.entities.render.WolfRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class EntityRenderHandler {
    /**
     * Subscribed to the mod bus on the client dist only, so none of these renderer classes are
     * reached on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public class ModRenderers {
        /**
         * Maps each entity type to a factory taking the renderer context; several types share one
         * renderer class.
         */
        @SubscribeEvent
        public static void register(final EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.IGNI.get(), RenderIgni::new);
            event.registerEntityRenderer(ModEntities.AARD.get(), RenderAard::new);
            event.registerEntityRenderer(ModEntities.YRDEN.get(), RenderYrden::new);

            // The four thrown bombs reuse the stock ThrownItemRenderer and need no custom
            // renderer.
            event.registerEntityRenderer(ModEntities.DANCING_STAR.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.DEVILS_PUFFBALL.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.DIMERITIUM_BOMB.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.MOON_DUST_BOMB.get(), ThrownItemRenderer::new);

            event.registerEntityRenderer(ModEntities.COBWEB.get(), CobwebProjectileRenderer::new);

            // DIMENSIONAL_BOMB and FIRE_BALL share RenderBombSpell, and FIRE_RAIN and
            // ATTRACTION_ORB below share RenderSpell.
            event.registerEntityRenderer(ModEntities.DIMENSIONAL_BOMB.get(), RenderBombSpell::new);
            event.registerEntityRenderer(ModEntities.FIRE_RAIN.get(), RenderSpell::new);
            event.registerEntityRenderer(ModEntities.MAGMA_METEORITE.get(), RenderMagmaMeteorite::new);
            event.registerEntityRenderer(ModEntities.ELECTRIC_CLOUD.get(), RayRender::new);
            event.registerEntityRenderer(ModEntities.FIRE_BALL.get(), RenderBombSpell::new);
            event.registerEntityRenderer(ModEntities.PUSH.get(), RenderPush::new);
            event.registerEntityRenderer(ModEntities.ATTRACTION_ORB.get(), RenderSpell::new);

            event.registerEntityRenderer(ModEntities.DIMERITIUM_ARROW.get(), RenderDimeritiumArrow::new);

            event.registerEntityRenderer(ModEntities.MAGIC_SHIELD.get(), RenderMagicShield::new);


            event.registerEntityRenderer(ModEntities.BANSHEE.get(), BansheeRenderer::new);
            event.registerEntityRenderer(ModEntities.NOONWRAITH.get(), NoonWraithRenderer::new);
            event.registerEntityRenderer(ModEntities.WRAITH.get(), WraithRenderer::new);
            // RenderBandit takes an extra boolean, so a lambda is used instead of a constructor
            // reference; false is passed for every bandit.
            event.registerEntityRenderer(ModEntities.BANDIT.get(), context -> new RenderBandit(context, false));
            event.registerEntityRenderer(ModEntities.DROWNED.get(), DrownedRenderer::new);
            event.registerEntityRenderer(ModEntities.ARACHA.get(), ArachaRenderer::new);
            event.registerEntityRenderer(ModEntities.LESHEN.get(), LeshenRenderer::new);
            event.registerEntityRenderer(ModEntities.LESHEN_ROOTS.get(), LeshenRootsRenderer::new);

            event.registerEntityRenderer(ModEntities.WOLF.get(), WolfRenderer::new);
            event.registerEntityRenderer(ModEntities.DASH_RAY.get(), RenderElderDashRay::new);
            event.registerEntityRenderer(ModEntities.WITCHER_WOLF.get(), WitcherWolfRenderer::new);
            event.registerEntityRenderer(ModEntities.RIFT.get(), RiftRenderer::new);
            // Both kikimore types use the same KikimoreRenderer.
            event.registerEntityRenderer(ModEntities.KIKIMORE_WARRIOR.get(), KikimoreRenderer::new);
            event.registerEntityRenderer(ModEntities.KIKIMORE_WORKER.get(), KikimoreRenderer::new);
            event.registerEntityRenderer(ModEntities.HARPY.get(), HarpyRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event)
        {
            // Each model's LAYER_LOCATION is tied to its createBodyLayer here; a model baked from
            // a location not registered here would have no definition.
            event.registerLayerDefinition(YrdenModel.LAYER_LOCATION, YrdenModel::createBodyLayer);
            event.registerLayerDefinition(MagicShieldModel.LAYER_LOCATION, MagicShieldModel::createBodyLayer);
            event.registerLayerDefinition(MagmaMeteoriteModel.LAYER_LOCATION, MagmaMeteoriteModel::createBodyLayer);
            event.registerLayerDefinition(ElveEarModel.LAYER_LOCATION, ElveEarModel::createBodyLayer);
        }

        /**
         * Once the renderers are built, the ear model is baked for ElfEarsLayer and the ear selector,
         * and every player skin's renderer gets the elf ears and the swords on the back.
         */
        @SubscribeEvent
        public static void addLayers(EntityRenderersEvent.AddLayers event)
        {
            // Stored in a static field of PlayerRaceRegistry, so other code reads the shared
            // instance from there after this event.
            PlayerRaceRegistry.elfModel = new ElveEarModel(event.getEntityModels().m_171103_(ElveEarModel.LAYER_LOCATION));
            for (String skin : event.getSkins()) {
                PlayerRenderer renderer = event.getSkin(skin);
                renderer.m_115326_(new ElfEarsLayer<>(renderer));
                // The back-sword layer also receives a value from the event context's m_234598_,
                // which the elf ears layer does not take.
                renderer.m_115326_(new BackSwordRenderer<>(renderer, event.getContext().m_234598_()));
            }
        }
    }
}
