package pelvitix.diagrams;

import pelvitix.data.crafting.ModRecipes;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * A crafting diagram: the registry id of the item whose recipe it teaches. A diagram item keeps
 * the id as the string "Diagram" in its tag; "EMPTY" marks a rolled item with nothing left to
 * teach.
 */
public record Diagram(String diagramId) {
    public static final String EMPTY = "EMPTY";

    /**
     * The diagram a stack carries, or empty when it carries none or the EMPTY one.
     */
    public static Optional<Diagram> readDiagram(ItemStack stack) {
        if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("Diagram")) {
            return Optional.empty();
        }
        String id = stack.m_41783_().m_128461_("Diagram");
        if (id.isBlank() || id.equals(EMPTY)) {
            return Optional.empty();
        }
        return Optional.of(new Diagram(id));
    }

    public static void saveDiagram(ItemStack stack, Diagram diagram) {
        stack.m_41784_().m_128359_("Diagram", diagram.diagramId());
    }

    public static ItemStack saveDiagramInItem(ItemStack stack, Diagram diagram) {
        saveDiagram(stack, diagram);
        return stack;
    }

    /**
     * "Diagram: <item name>", named after the recipe's result when the recipe is known.
     */
    public Component getDescription() {
        Optional<ModRecipes> recipe = ModRecipes.getById(diagramId);
        Component name = recipe.isPresent() ? recipe.get().getItem().m_41786_() : Component.m_237113_(diagramId);
        return Component.m_237110_("item.witcherworld.diagram.description", name);
    }
}
