/*
 * A quest step counting how many times the player casts one particular ability. The nested event
 * handler listens for ability-cast events on the Forge bus. For an eligible player, it increments
 * every pending step of the active quest whose ability id matches the cast. tick then completes
 * the step once the count reaches the required amount. The codec keeps the count, so progress
 * survives saving and loading.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import com.pelvitix.bjornlib.neo.BjornLibImpl;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.init.QuestRegistry;
import pelvitix.skills.WitcherAbilityType;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class UseAbilityQuestStep extends QuestStep<UseAbilityQuestStep> {
    private ResourceLocation ability;
    private int requiredAmount;
    /**
     * The number of matching casts seen so far. It is only increased by onUseAbility and is set
     * back to 0 by reset().
     */
    private int currentAmount;

    public UseAbilityQuestStep() {
    }

    public UseAbilityQuestStep(String descriptionKey, ResourceLocation abilityId, int requiredAmount) {
        super(descriptionKey);

        this.ability = abilityId;
        this.requiredAmount = requiredAmount;
    }

    public UseAbilityQuestStep(String descriptionKey, ResourceLocation abilityId, int requiredAmount, int currentAmount, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey, completed, unlocksNextStep);
        this.ability = abilityId;
        this.requiredAmount = requiredAmount;
        this.currentAmount = currentAmount;
    }

    @Override
    public boolean tick(Player player) {
        // The check is >=, so a requiredAmount of 0 or less completes on the first tick. A count
        // above the target, from several casts between ticks, also completes.
        if (this.currentAmount >= this.requiredAmount) {
            complete();
            return true;
        }
        return false;
    }

    public void onUseAbility() {
        this.currentAmount++;
    }

    public int getCurrentAmount() {
        return this.currentAmount;
    }

    public int getRequiredAmount() {
        return this.requiredAmount;
    }

    public ResourceLocation getAbilityId() {
        return this.ability;
    }

    public Codec<UseAbilityQuestStep> codec() {
        return CODEC;
    }

    @Override
    public void reset() {
        super.reset();
        this.currentAmount = 0;
    }

    public ResourceLocation getStepType() {
        return new ResourceLocation("witcherworld", "use_ability_step");
    }

    /**
     * "currentAmount" defaults to 0 and "completed" defaults to false, while "requiredAmount",
     * "abilityId" and "unlockNext" are required.
     */
    public static final Codec<UseAbilityQuestStep> CODEC = RecordCodecBuilder.create((instance) -> (instance.group(Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey), ResourceLocation.f_135803_.fieldOf("abilityId").forGetter(UseAbilityQuestStep::getAbilityId), Codec.INT.fieldOf("requiredAmount").forGetter(UseAbilityQuestStep::getRequiredAmount), Codec.INT.optionalFieldOf("currentAmount", 0).forGetter(UseAbilityQuestStep::getCurrentAmount), Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted), Codec.BOOL.fieldOf("unlockNext").forGetter(QuestStep::doesUnlockNextStep))).apply(instance, (descriptionKey, abilityId, requiredAmount, currentAmount, completed, unlockNextStep) -> new UseAbilityQuestStep(descriptionKey, abilityId, requiredAmount, currentAmount, completed, unlockNextStep)));


    @Override
    public int renderStep(GuiGraphics guiGraphics, float x, float y, int color, boolean hasShadow) {
        // The ability's display name comes from looking up this.ability in the BjornLib ability
        // registry, shown with the current and required counts.
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("step.witcherworld.use_ability_step", BjornLibImpl.INSTANCE.getAbilityRegistry().m_7745_(this.ability).getName(), this.currentAmount, this.requiredAmount), (int) x, (int) y, color, hasShadow);

        return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237110_("step.witcherworld.use_ability_step", BjornLibImpl.INSTANCE.getAbilityRegistry().m_7745_(this.ability).getName(), this.currentAmount, this.requiredAmount));
    }

    @Override
    public float renderStepWithMargin(GuiGraphics guiGraphics, float x, float y, int color, boolean hasShadow, int maxWidth, float stepSpacing) {
        guiGraphics.m_280168_().m_85836_();

        // Uses the same wrapping and scaling scheme as StructureStep: the wrap width is maxWidth
        // divided by stepSpacing, and the lines are capped at maxWidth divided by 9.
        int adjustedMaxWidth = (int) (maxWidth / stepSpacing);
        List<FormattedCharSequence> cachedPageComponents = Minecraft.m_91087_().f_91062_.m_92923_(
                Component.m_237110_("step.witcherworld.use_ability_step", BjornLibImpl.INSTANCE.getAbilityRegistry().m_7745_(this.ability).getName(), this.currentAmount, this.requiredAmount),
                adjustedMaxWidth
        );


        int lineSpacing = 9;
        int maxLines = Math.min(maxWidth / lineSpacing, cachedPageComponents.size());

        guiGraphics.m_280168_().m_85841_(stepSpacing, stepSpacing, stepSpacing);
        y /= stepSpacing;

        for (int i = 0; i < maxLines; i++) {
            FormattedCharSequence formattedcharsequence = cachedPageComponents.get(i);
            guiGraphics.m_280168_().m_252880_(x / stepSpacing, y, 0);
            guiGraphics.m_280649_(Minecraft.m_91087_().f_91062_, formattedcharsequence, 0, 0, 0, false);
            guiGraphics.m_280168_().m_252880_(-x / stepSpacing, -y, 0);
            // Each line advances y by 14 times stepSpacing in scaled space. The value returned is
            // therefore in scaled units, not in the caller's units.
            y += 14 * stepSpacing;
        }
        guiGraphics.m_280168_().m_85849_();

        return y;
    }

    @Mod.EventBusSubscriber(modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class handle {

        @SubscribeEvent
        public static void useAbility(AbilityEvents.CastAbility event) {
            // Casts are ignored for players with no class data, or for players that
            // WitcherAbilityType.canUseUnknownClass rejects.
            IPlayerClass classAttachment = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (classAttachment == null) {
                return;
            }
            if (!WitcherAbilityType.canUseUnknownClass(classAttachment, event.player)) {
                return;
            }
            IQuests questcap = PlayerQuestsCapability.getQuests(event.player).orElse(null);
            if (questcap == null){
                return;
            }
            Quest quest = questcap.getActiveQuest();
            // The QuestRegistry.EMPTY id marks the absence of a real quest, so it is treated the
            // same as a null active quest.
            if (quest == null || quest.id.equals(QuestRegistry.EMPTY)){
                return;
            }
            // Only the steps that getNextPendingSteps returns are counted. If several pending
            // steps match the cast ability, each one is incremented by the same single cast.
            List<QuestStep> steps = quest.getNextPendingSteps(event.player);
            for (QuestStep step : steps){
                if (step instanceof UseAbilityQuestStep useAbilityQuestStep && event.abilityType.getId().equals(useAbilityQuestStep.getAbilityId())){
                    useAbilityQuestStep.onUseAbility();
                }
            }

        }
    }
}
