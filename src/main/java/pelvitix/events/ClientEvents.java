/*
 * Client-side hooks for the witcherworld mod. Subscribed Forge handlers do four jobs: roll the
 * camera while stunTicks counts down, swap the title screen for WitcherMainMenu when the config
 * allows, draw stars over entities flagged by Aard or stun, and either hide hand rendering or draw
 * a sign icon beside the off hand. registerRender, registerItemProperties and registerItemRenderer
 * are not subscribed; they bind menu screens, block render layers, block entity renderers, item
 * model properties and AzureLib item renderers. They read the mod's registries, so those must be
 * filled before the calls. stunTicks, castSignTimer and castSignIcon are public static state that
 * other code sets and these handlers read every frame.
 */
package pelvitix.events;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import pelvitix.AardManager;
import pelvitix.ClientConfig;
import pelvitix.blocks.WitcherSpawnerRender;
import pelvitix.blocks.render.DeerPostBERenderer;
import pelvitix.blocks.render.HangedBodyBERenderer;
import pelvitix.blocks.render.PostBERenderer;
import pelvitix.blocks.render.RenderPedestal;
import pelvitix.blocks.render.StoneChestBERenderer;
import pelvitix.gui.ContainerBountyBoard;
import pelvitix.gui.ContainerContract;
import pelvitix.gui.ContainerScreenBountyBoard;
import pelvitix.gui.ContainerScreenContract;
import pelvitix.gui.StoneChestContainerScreen;
import pelvitix.gui.WitcherMainMenu;
import pelvitix.gui.dimensions.ContainerScreenSelectDimension;
import pelvitix.gui.dimensions.ContainerSelectDimension;
import pelvitix.gui.post.ContainerPost;
import pelvitix.gui.post.ContainerPostName;
import pelvitix.gui.post.ContainerScreenPost;
import pelvitix.gui.post.ContainerScreenPostName;
import pelvitix.gui.upgrade.ContainerUpgrade;
import pelvitix.gui.upgrade.UpgradeScreen;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModContainer;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;
import pelvitix.init.ModTileEntity;
import pelvitix.items.OilItem;
import pelvitix.items.ShackleItem;
import pelvitix.items.WitcherOils;
import pelvitix.items.render.DeerPostlItemRenderer;
import pelvitix.items.render.HangedBodyItemRenderer;
import pelvitix.items.render.StoneChestItemRenderer;
import pelvitix.items.render.WitcherSwordItemRenderer;
import pelvitix.items.weapons.swords.WitcherSword;

import java.util.Set;
import java.util.stream.Collectors;

import mod.azure.azurelib.render.item.AzItemRendererRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Arm pose named "witcher_chained", created with true as its two-handed flag. The lambda
     * writes fixed numbers into two model parts: opposite signs ±0.5 on one field and -1.5 on
     * another field for both. The result does not depend on the entity or arm passed in, so every
     * frame gets the same pose.
     */
    public static final HumanoidModel.ArmPose CHAINED_POSE = HumanoidModel.ArmPose.create("witcherworld_chained", true, (model, entity, arm) -> {
        var left = model.f_102812_;
        var right = model.f_102811_;
        left.f_104204_ = 0.5F;
        right.f_104204_ = -0.5F;
        right.f_104203_ = -1.5F;
        left.f_104203_ = -1.5F;
    });

    /**
     * -1 means idle. While it is 0 or above, computeCameraAngles rolls the camera and lowers it by
     * one per call. For example, setting it to 20 gives 21 rolled calls (20 down to 0) before it
     * is back at -1.
     */
    public static int stunTicks = -1;

    @SubscribeEvent
    public static void computeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        var player = Minecraft.m_91087_().m_91288_();
        double partialTick = event.getPartialTick();
        // The count drops once per camera-angle event, not once per game tick, so how long the
        // roll lasts depends on how often that event fires.
        if (stunTicks > -1) {

            // Roll is 2 × sin((player.f_19797_ + partialTick) × 0.3), so it sways between -2 and
            // 2. For example, a sum of 5 gives sin(1.5) × 2 ≈ 1.99.
            event.setRoll((float) (Math.sin(((float) player.f_19797_ + partialTick) * 0.3F) * 2F));
            stunTicks--;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRender() {
        // Each factory casts the generic menu to the concrete container class its screen expects.
        // A MenuType must stay paired with that class, or the cast throws when the screen opens.
        MenuScreens.m_96206_(ModContainer.CONTRACT_CONTAINER.get(), (menu, inventory, title) -> {
            return new ContainerScreenContract((ContainerContract) menu, inventory, title);
        });
        MenuScreens.m_96206_(ModContainer.BOUNTY_BOARD_CONTAINER.get(), (menu, inventory, title) -> {
            return new ContainerScreenBountyBoard((ContainerBountyBoard) menu, inventory, title);
        });
        MenuScreens.m_96206_(ModContainer.SELECT_DIMENSION.get(), (menu, inventory, title) -> {
            return new ContainerScreenSelectDimension((ContainerSelectDimension) menu, inventory, title);
        });
        MenuScreens.m_96206_(ModContainer.POST.get(), (menu, inventory, title) -> {
            return new ContainerScreenPost((ContainerPost) menu, inventory, title);
        });
        MenuScreens.m_96206_(ModContainer.POST_NAME.get(), (menu, inventory, title) -> {
            return new ContainerScreenPostName((ContainerPostName) menu, inventory, title);
        });
        MenuScreens.m_96206_(ModContainer.UPGRADE.get(), (menu, inventory, title) -> {
            return new UpgradeScreen((ContainerUpgrade) menu, inventory, title);
        });
        MenuScreens.m_96206_(ModContainer.STONE_CHEST.get(), (menu, inventory, title) -> {
            return new StoneChestContainerScreen((ChestMenu) menu, inventory, title);
        });
        // The blocks are split between the two render types returned by m_110466_ and m_110463_.
        // HANGED_BODY is passed to both calls in turn.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.HANGED_BODY.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.HANGED_BODY.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.STAKE.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WATER_CARPET.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.CAULDRON.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.MASTER_CAULDRON_BLOCK.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WITCHER_SPAWNER.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WOLFSBANE.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.WHITE_MYRTEL.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.RANOGRIN.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOWBALL.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.GINATIA.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.ARENARIA.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.CELANDINE.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.BALISSE.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.DRY_RACK.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.IGNI_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.AARD_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.QUEN_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.YRDEN_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.AXII_PLACE.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.PEDESTAL.get(), RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.RED_SCULK_VEIN.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.KIKIMORE_EGG.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.STONE_CHEST.get(), RenderType.m_110463_());

        // The first three factories hand the renderer context to their constructors. The last
        // three ignore it and build their renderers with no arguments.
        BlockEntityRenderers.m_173590_(ModTileEntity.WITCHER_SPAWNER.get(), trd -> new WitcherSpawnerRender(trd));
        BlockEntityRenderers.m_173590_(ModTileEntity.POST.get(), trd -> new PostBERenderer(trd));
        BlockEntityRenderers.m_173590_(ModTileEntity.PEDESTAL.get(), trd -> new RenderPedestal(trd));
        BlockEntityRenderers.m_173590_(ModTileEntity.DEER_POST.get(), context -> {return new DeerPostBERenderer();});
        BlockEntityRenderers.m_173590_(ModTileEntity.HANGED_BODY.get(), context -> {return new HangedBodyBERenderer();});
        BlockEntityRenderers.m_173590_(ModTileEntity.STONE_CHEST.get(), context -> new StoneChestBERenderer());


    }

    @OnlyIn(Dist.CLIENT)
    public static void registerItemProperties() {
        // The oil id from WitcherOils becomes the float value of witcherworld:oil, which item
        // model overrides can compare against to choose a model per oil.
        ItemProperties.register((Item) ModSwords.RANDOM_SILVER_SWORD.get(), new ResourceLocation("witcherworld", "oil"), (item, level, entity, i) -> {
            return (float) WitcherOils.getOilId(item);
        });
        // Gives 0 with no entity, or when the entity's m_21211_() is not the very same stack
        // instance (reference comparison). Otherwise it returns the difference between the stack's
        // m_41779_() and the entity's m_21212_(), divided by 50. A difference of 25 gives 0.5 and
        // 50 gives 1.0; nothing here caps larger values.
        ItemProperties.register((Item) ModItems.LONGBOW.get(), new ResourceLocation("pull"), (item, level, entity, i) -> {
            if (entity == null) {
                return 0.0f;
            } else {
                return entity.m_21211_() != item ? 0.0f : (float)(item.m_41779_() - entity.m_21212_()) / 50.0f;
            }
        });
        // 1 only when there is an entity, its m_6117_() is true and it holds this exact stack
        // instance; any other case gives 0.
        ItemProperties.register((Item) ModItems.LONGBOW.get(), new ResourceLocation("pulling"), (item, level, entity, i) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == item ? 1.0f : 0.0f;
        });
        // All 21 potion registrations below share witcherworld:count and isPotionEmpty, so a model
        // override can switch on whether uses remain.
        ItemProperties.register((Item) ModItems.BASIC_SWALLOW_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_SWALLOW_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_SWALLOW_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.BASIC_TAWNY_OWL_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_TAWNY_OWL_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_TAWNY_OWL_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.BASIC_CAT_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_CAT_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_CAT_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.BASIC_FULL_MOON_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_FULL_MOON_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_FULL_MOON_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.BASIC_BLACK_BLOOD_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_BLACK_BLOOD_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_BLACK_BLOOD_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.BASIC_PETRIS_PHILTER_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_PETRIS_PHILTER_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_PETRIS_PHILTER_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.BASIC_WHITE_HONEY_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.ENHANCED_WHITE_HONEY_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        ItemProperties.register((Item) ModItems.SUPERIOR_WHITE_HONEY_POTION.get(), new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
            return isPotionEmpty(item);
        });
        // Scans the whole item registry, so it must run after items are registered; items added
        // afterwards get no count property. Each OilItem gets witcherworld:count from isOilEmpty.
        for (Item itm : BuiltInRegistries.f_257033_.m_123024_().toList()) {
            if (itm instanceof OilItem) {
                ItemProperties.register(itm, new ResourceLocation("witcherworld", "count"), (item, level, entity, i) -> {
                    return isOilEmpty(item);
                });
            }
        }
    }

    /**
     * Returns 0 only when the tag holds "potionUses" with a value of 0 or less. A missing key or a
     * positive value gives 1. For example, 3 uses gives 1, 0 uses gives 0, and a fresh stack
     * without the key gives 1.
     */
    private static int isPotionEmpty(ItemStack itemStack) {
        return itemStack.m_41784_().m_128441_("potionUses") ? (itemStack.m_41784_().m_128451_("potionUses") > 0 ? 1 : 0) : 1;
    }

    /**
     * Same rule as isPotionEmpty, but read from "oilUses": 0 only when that key exists and is not
     * positive.
     */
    private static int isOilEmpty(ItemStack itemStack) {
        return itemStack.m_41784_().m_128441_("oilUses") ? (itemStack.m_41784_().m_128451_("oilUses") > 0 ? 1 : 0) : 1;
    }

    public static void registerItemRenderer() {
        // The empty Item array adds no extra items, so each renderer is bound to exactly one item.
        AzItemRendererRegistry.register(HangedBodyItemRenderer::new, (Item) ModItems.HANGED_BODY_ITEM.get(), new Item[0]);
        AzItemRendererRegistry.register(DeerPostlItemRenderer::new, (Item)ModItems.DEER_POST_ITEM.get(), new Item[0]);
        AzItemRendererRegistry.register(StoneChestItemRenderer::new, (Item)ModItems.STONE_CHEST_ITEM.get(), new Item[0]);
        // Collects every registered WitcherSword into a set. Like the item-property scan, it must
        // run after item registration.
        Set<Item> witcherSwords = BuiltInRegistries.f_257033_.m_123024_()
                .filter(item -> item instanceof WitcherSword)
                .collect(Collectors.toSet());

        for (Item item : witcherSwords) {
            // Passing the constructor reference lets the registry build a renderer per
            // registration instead of sharing one instance between swords.
            AzItemRendererRegistry.register(WitcherSwordItemRenderer::new, item, new Item[0]);
        }
    }


    @SubscribeEvent
    public static void onScreenOpened(ScreenEvent.Opening event) {
        // Check if the player has opened the main menu screen (title screen)
        if (event.getScreen() instanceof TitleScreen
                && !(event.getScreen() instanceof WitcherMainMenu)
                && (Boolean) ClientConfig.customMainMenu.get()) {  // Check if custom config is enabled
            // The WitcherMainMenu exclusion stops a WitcherMainMenu that opens from being replaced
            // by yet another one. The config value is read on every opening, so toggling it takes
            // effect the next time the title screen opens.
            event.setNewScreen(new WitcherMainMenu());
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onRenderAardEffect(RenderNameTagEvent event) {
        // Non-living entities are ignored. When m_20145_() is true, the name tag is denied, but
        // the star check below still runs for that entity.
        if (event.getEntity() instanceof LivingEntity) {
            if (event.getEntity().m_20145_()) {
                event.setResult(Event.Result.DENY);
            }

            // Stars are drawn when either persistent-data flag "witcher_onAard" or
            // "witcher_stunned" is true and m_21224_() is false. A missing flag reads as false
            // from the compound.
            if ((((LivingEntity) event.getEntity()).getPersistentData().m_128471_("witcher_onAard") && !((LivingEntity) event.getEntity()).m_21224_()) ||
                    (((LivingEntity) event.getEntity()).getPersistentData().m_128471_("witcher_stunned") && !((LivingEntity) event.getEntity()).m_21224_())) {
                AardManager.RenderStars(event.getEntityRenderer(), event.getEntity(), event.getPoseStack());
            }
        }
    }

    /**
     * The sign icon is drawn only while this is between 11 and 43 inclusive. It is not changed
     * here, so other code must advance it.
     */
    public static int castSignTimer = 0;
    /**
     * Must be set before castSignTimer enters the 11–43 window, because CastSignRender builds a
     * texture path from its namespace and path. For example, witcherworld:igni becomes
     * witcherworld:textures/icon/igni_cast.png.
     */
    public static ResourceLocation castSignIcon;

    @SubscribeEvent
    public static void CastSignRender(RenderHandEvent event) {
        // If the item in the CHEST equipment slot is a ShackleItem, hand rendering is cancelled
        // for whichever hand the event is for, and no sign is drawn.
        if (Minecraft.m_91087_().f_91074_.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ShackleItem) {
            event.setCanceled(true);
        }
        else if (castSignTimer > 10 && castSignTimer < 44 && event.getHand() == InteractionHand.OFF_HAND) {
            // The push here is matched by the pop after renderSign, so the rotation, scale and
            // offset stay local to this drawing. The event only draws for OFF_HAND, so one icon
            // appears per frame, not one per hand.
            event.getPoseStack().m_85836_();
            event.getPoseStack().m_252781_(Axis.f_252436_.m_252977_(180.0f));
            // The negative x and y scale of 0.025 mirrors the quad and turns 16 icon units into
            // 0.4 world units.
            event.getPoseStack().m_85841_(-0.025f, -0.025f, 0.025f);
            // The three swing offsets are all computed from a literal 0 instead of a time or
            // progress value, so they give the same numbers on every frame.
            float swingX = -0.4f * Mth.m_14031_((float) Mth.m_14116_(0) * 3.1415927f);
            float swingY = 0.2f * Mth.m_14031_((float) Mth.m_14116_(0) * 6.2831855f);
            float swingZ = -0.2f * Mth.m_14031_(0 * 3.1415927f);
            int sideFactor = 1;
            event.getPoseStack().m_252880_(sideFactor * swingX, swingY, swingZ);
            // The x position is -50 when m_5737_() is HumanoidArm.RIGHT and 34 otherwise. The full
            // texture (u and v from 0 to 1) is drawn at size 16 × 16, fully opaque.
            renderSign(new ResourceLocation(ClientEvents.castSignIcon.m_135827_(), "textures/icon/" + ClientEvents.castSignIcon.m_135815_() + "_cast.png"), event.getPoseStack(), (Minecraft.m_91087_().f_91074_.m_5737_() == HumanoidArm.RIGHT) ? -50 : 34, 0, 16, 16, 0.0f, 1.0f, 0.0f, 1.0f, 1.0F);
            event.getPoseStack().m_85849_();
        }
    }

    /**
     * Draws one textured, tinted quad at depth 60 in the current pose space. x and y give its
     * corner, w and h its size, u0–u1 and v0–v1 the texture area, and alpha the opacity of a white
     * vertex color.
     */
    private static void renderSign(ResourceLocation icon, PoseStack poseStack, float x, float y, int w, int h, float u0, float u1, float v0, float v1, float alpha) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // Before binding the icon, the texture object for it gets m_117960_ called with (false,
        // false).
        Minecraft.m_91087_().m_91097_().m_118506_(icon).m_117960_(false, false);
        RenderSystem.setShaderTexture(0, icon);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172820_);
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        // The four vertices go in this order: (x, y+h), (x+w, y+h), (x+w, y), (x, y). The bottom
        // edge takes v1 and the top edge v0. For example, with x 34 and w 16 the quad spans 34 to
        // 50 on x.
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
        bufferbuilder.m_252986_(matrix, x, y + h, 60.0F).m_7421_(u0, v1).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix, x + w, y + h, 60.0F).m_7421_(u1, v1).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix, x + w, y, 60.0F).m_7421_(u1, v0).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix, x, y, 60.0F).m_7421_(u0, v0).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
        // Finishing the builder and uploading the buffer draws the quad right away with the shader
        // and texture set above.
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
    }
}
