/*
 * A loot function that stamps a diagram onto each generated stack. It picks one entry from its
 * list with the loot context's random source, or uses a diagram named EMPTY when the list is
 * empty. The Builder gathers locations for datapack generation. The Serializer turns the list into
 * a diagrams JSON array and back, leaving the array out when there is nothing to write.
 */
package pelvitix.datagen.loot;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.mojang.logging.LogUtils;

import pelvitix.diagrams.Diagram;
import pelvitix.init.LootFunctionTypeRegistry;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.slf4j.Logger;

public class DiagramRandomlyFunction extends LootItemConditionalFunction {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * An immutable copy made in the constructor, so later changes to the Builder's set do not
     * reach a function that is already built.
     */
    final List<ResourceLocation> diagrams;

    DiagramRandomlyFunction(LootItemCondition[] conditions, Collection<ResourceLocation> possibleDiagram) {
        super(conditions);
        this.diagrams = ImmutableList.copyOf(possibleDiagram);
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return LootFunctionTypeRegistry.DIAGRAM_RANDOMLY_FUNCTION.get();
    }

    @Override
    public ItemStack m_7372_(ItemStack stack, LootContext context) {
        RandomSource randomSource = context.m_230907_();

        Diagram diagram;
        // An empty list, as read from JSON without a diagrams array, gives the EMPTY diagram.
        // Otherwise m_188503_ is called with the list size and its result indexes the list, so a
        // location listed twice, as in [a, a, b], covers two of the three indices.
        if (diagrams.isEmpty()) diagram = new Diagram("EMPTY");
        else diagram = new Diagram(diagrams.get(randomSource.m_188503_(diagrams.size())).toString());


        // The stack returned by saveDiagramInItem is the loot result.
        return Diagram.saveDiagramInItem(stack, diagram);
    }

    public static class Builder extends LootItemConditionalFunction.Builder<Builder> {
        /**
         * A hash set drops repeated withDiagram calls for the same location, and the set's order,
         * not the call order, becomes the list order.
         */
        private final Set<ResourceLocation> diagrams = Sets.newHashSet();

        protected Builder m_6477_() {
            return this;
        }

        public Builder withDiagram(ResourceLocation diagram) {
            this.diagrams.add(diagram);
            return this;
        }

        public LootItemFunction m_7453_() {
            // Passes the conditions from m_80699_ together with the collected set, which the
            // constructor copies.
            return new DiagramRandomlyFunction(this.m_80699_(), this.diagrams);
        }
    }
    public static class Serializer extends LootItemConditionalFunction.Serializer<DiagramRandomlyFunction> {
        @Override
        public void m_6170_(JsonObject json, DiagramRandomlyFunction diagramRandomlyFunction, JsonSerializationContext serializationContext) {
            super.m_6170_(json, diagramRandomlyFunction, serializationContext);
            // With no diagrams the key is omitted, and reading that JSON back gives an empty list.
            if (!diagramRandomlyFunction.diagrams.isEmpty()) {
                JsonArray jsonarray = new JsonArray();

                for(ResourceLocation diagram : diagramRandomlyFunction.diagrams) {
                    if (diagram == null) {
                        throw new IllegalArgumentException("Don't know how to serialize diagram " + diagram);
                    }

                    jsonarray.add(new JsonPrimitive(diagram.toString()));
                }

                json.add("diagrams", jsonarray);
            }

        }

        @Override
        public DiagramRandomlyFunction m_6821_(JsonObject object, JsonDeserializationContext deserializationContext, LootItemCondition[] conditions) {
            List<ResourceLocation> list = Lists.newArrayList();
            // Unlike the Builder, this keeps duplicates and file order. Each element is read
            // through m_13805_ and parsed as a ResourceLocation.
            if (object.has("diagrams")) {
                for(JsonElement jsonelement : GsonHelper.m_13933_(object, "diagrams")) {
                    String s = GsonHelper.m_13805_(jsonelement, "diagram");
                    list.add(new ResourceLocation(s));

                }
            }

            return new DiagramRandomlyFunction(conditions, list);
        }
    }
}
