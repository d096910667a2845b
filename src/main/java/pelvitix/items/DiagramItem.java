/*
 * A diagram item whose stack tag holds a "Diagram" entry naming a recipe id. While the stack sits
 * in a player's inventory, m_6883_ fills an untagged stack with a random unknown diagram that
 * suits the player's class, using checkValid to move it to an unlearned prefixed tier. Using a
 * tagged stack on the server adds that id to the player's known diagrams, takes one item and sends
 * two packets to that player. m_7373_ builds the tooltip from the same tag, and
 * getItemWitchDiagram builds a tagged stack directly.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.IDiagrams;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.classes.EmptyClass;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.diagrams.Diagram;
import pelvitix.init.ModItems;
import pelvitix.network.DiagramToastPacket;
import pelvitix.network.Networking;
import pelvitix.network.UpdateKnownDiagramsPacket;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class DiagramItem extends Item {


    public DiagramItem(Properties properties) {
        super(properties);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        // When level.f_46443_ is set, nothing is learned and the superclass result is returned
        // unchanged.
        if (level.f_46443_)
            return super.m_7203_(level, player, usedHand);

        // The check reads the stack of usedHand. An untagged stack
        // falls through to the superclass result.
        if (player.m_21120_(usedHand).m_41784_().m_128441_("Diagram")) {
            // If readDiagram yields nothing, no diagram is learned and no item is taken, but the
            // call still succeeds with the stack.
            Optional<Diagram> diagram = Diagram.readDiagram(player.m_21120_(usedHand));

            diagram.ifPresent(d -> {
                IDiagrams diagramCap = KnownDiagramsCapability.getKnownDiagrams(player).orElse(null);
                diagramCap.addDiagram(d.diagramId());
                // The stack shrinks only after the id is added, so one use consumes one item and
                // learns one diagram.
                player.m_21120_(usedHand).m_41774_(1);
                player.m_5661_(Component.m_237113_("Diagram Learned"), true);
                // The client gets the whole capability first and then the toast for the new id,
                // both sent only to this player.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new UpdateKnownDiagramsPacket(player.m_20148_(), diagramCap));
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new DiagramToastPacket(d.diagramId()));
            });

            return InteractionResultHolder.m_19096_(player.m_21120_(usedHand));
        }


        return super.m_7203_(level, player, usedHand);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);

        // A roll happens only while the stack lacks the "Diagram" entry, so a stack is not
        // rerolled on later calls.
        if (stack.m_41784_().m_128441_("Diagram"))
            return;
        if (!(entity instanceof Player player)) return;


        IPlayerClass playerClassAttachment = PlayerClassCapability.getPlayerClass(player).orElse(null);
        IDiagrams diagramCap = KnownDiagramsCapability.getKnownDiagrams(player).orElse(null);
        if (playerClassAttachment == null || diagramCap == null)
            return;
        var playerClass = playerClassAttachment.getActiveClass();

        // The candidates are recipes that need a diagram, can be obtained, and whose item registry
        // id the player does not know yet.
        var diagramRecipes = ModRecipes.AllRecipes.stream()
                .filter(recipe -> recipe.requiresDiagram() && recipe.isObtainable())
                .filter(recipe -> !diagramCap.knowsDiagram(BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString()))
                .toList();

        // EmptyClass keeps every candidate. Any other class keeps recipes that list its id or list
        // no class at all, since an empty list means any class.
        if (!(playerClass instanceof EmptyClass)) {
            diagramRecipes = diagramRecipes.stream()
                    .filter(recipe -> recipe.getClass_can_use().contains(playerClass.getId().toString()) || recipe.getClass_can_use().isEmpty())
                    .toList();
        }

        ModRecipes recipe = null;

        // The pick is uniform: with 3 candidates, nextInt returns 0 to 2 and skip passes over that
        // many before findFirst.
        if (!diagramRecipes.isEmpty())
            recipe = diagramRecipes.stream().skip(new Random().nextInt(diagramRecipes.size())).findFirst().orElse(null);


        // With no candidates the stack is marked "EMPTY"; otherwise checkValid may swap the pick
        // for a tier the player lacks.
        Diagram diagram = new Diagram(recipe == null ? "EMPTY" : checkValid(recipe, diagramCap));
        Diagram.saveDiagram(stack, diagram);

    }


    @SuppressWarnings("StringConcatenationInLoop")
    private static String checkValid(ModRecipes recipe,IDiagrams diagramAttachment) {
        String[] prefixes = {"enhanced_", "superior_", "mastercrafted_", "grandmaster_"};


        String recipeWithoutPrefix = BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString();


        // The prefixes are checked in array order, and only the first one found is removed, at its
        // first occurrence.
        for (var prefix : prefixes) {
            int index = BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString().indexOf(prefix);
            if (index != -1) {
                recipeWithoutPrefix = BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString().substring(0, index) +
                        BuiltInRegistries.f_257033_.m_7981_(recipe.getItem().m_41720_()).toString().substring(index + prefix.length());
                break;
            }
        }

        String finalRecipeWithoutPrefix = recipeWithoutPrefix;
        Optional<ModRecipes> actualRecipe = ModRecipes.getById(recipeWithoutPrefix);
        // An id that getById cannot resolve is treated as needing a diagram, so it can be returned
        // as is.
        boolean requiresDiagram = actualRecipe.map(ModRecipes::requiresDiagram).orElse(true); // Default to true if not found

        if (requiresDiagram && !diagramAttachment.knowsDiagram(finalRecipeWithoutPrefix)) {
            return finalRecipeWithoutPrefix;
        }


        String[] parts = recipeWithoutPrefix.split(":", 2);
        // A registry id without ':' cannot be split into namespace and path, so the method throws
        // instead of building tier ids.
        if (parts.length < 2) {
            throw new IllegalArgumentException(recipeWithoutPrefix + " the recipe does not have a valid format (it does not have an ID ':' PATH)!");
        }

        String namespace = parts[0] + ":";
        String baseRecipe = parts[1];


        for (String prefix : prefixes) {
            String prefixedRecipe = namespace + prefix + baseRecipe;
            if (!diagramAttachment.knowsDiagram(prefixedRecipe)) {
                return prefixedRecipe;
            }
        }


        return recipeWithoutPrefix;
    }

    public static ItemStack getItemWitchDiagram(ResourceLocation recipeId) {
        return Diagram.saveDiagramInItem(new ItemStack(ModItems.DIAGRAM.get()),
                new Diagram(recipeId.toString()));
    }


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        if (stack.m_41784_().m_128441_("Diagram")) {
            Optional<Diagram> diagram = Diagram.readDiagram(stack);

            diagram.ifPresent(d -> {

                tooltipComponents.add(d.getDescription().m_6881_().m_130940_(ChatFormatting.DARK_AQUA));

                boolean print = true;

                Optional<ModRecipes> recipe = ModRecipes.getById(d.diagramId());

                if (recipe.isPresent()) {
                    if (!recipe.get().isObtainable())
                        print = false;

                }

                // The warning is left out only when the id resolves to a recipe that cannot be
                // obtained. Ids that do not resolve still show it.
                if (print) {
                    tooltipComponents.add(Component.m_237119_());
                    tooltipComponents.add(Component.m_237115_("item.witcherworld.diagram.warning").m_130940_(ChatFormatting.RED));
                    tooltipComponents.add(Component.m_237119_());
                }

            });

        } else {
            // A stack that has not been filled yet shows the no-data line instead of a
            // description.
            tooltipComponents.add(Component.m_237115_("item.witcherworld.diagram.no_data").m_130940_(ChatFormatting.BLUE));
        }


        super.m_7373_(stack, level, tooltipComponents, tooltipFlag);
    }
}
