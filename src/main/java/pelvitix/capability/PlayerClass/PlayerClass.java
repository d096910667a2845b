package pelvitix.capability.PlayerClass;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.classes.AbstractPlayerClass;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.items.MutagenItem;
import pelvitix.races.AbstractPlayerRace;
import pelvitix.skills.WitcherAbilityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A player's race, selected and active class, unlocked abilities (the roots), the 12 equipped tree
 * slots and the 4 mutagen slots. Mutagen slot i is linked to tree slots 3i to 3i+2.
 */
public class PlayerClass implements IPlayerClass {
	private static final int TREE_SLOTS = 12;
	private static final int MUTAGEN_SLOTS = 4;
	/**
	 * Twelve free tree slots. The EMPTY ability in them is never levelled, so the shared object is
	 * safe to put in every player's tree.
	 */
	public static final List<Ability> defaultActives = Collections.nCopies(TREE_SLOTS, AbilityType.EMPTY.createAbility(null, 0));

	private final Player player;
	private AbstractPlayerRace selectedRace = PlayerRaceRegistry.EMPTY;
	private AbstractPlayerClass selectedClass = copyOf(PlayerClassRegistry.EMPTY);
	private AbstractPlayerClass activeClass = copyOf(PlayerClassRegistry.EMPTY);
	private AbilityType selectedAbility = AbilityType.EMPTY;
	private List<Ability> roots = new ArrayList<>();
	private List<Ability> treeAbilities = new ArrayList<>(defaultActives);
	private List<Ability> classAbilities = new ArrayList<>();
	private final NonNullList<ItemStack> mutagens = NonNullList.m_122780_(MUTAGEN_SLOTS, ItemStack.f_41583_);

	public PlayerClass(Player player) {
		this.player = player;
	}

	// =================== Race and classes ===================

	/**
	 * Classes and races are copied, so each player keeps its own stamina, chaos, slots or ears and
	 * the registry objects stay untouched.
	 */
	@Override
	public void setActiveClass(AbstractPlayerClass activeClass) {
		this.activeClass = copyOf(activeClass);
	}

	@Override
	public void setSelectedClass(AbstractPlayerClass selectedClass) {
		this.selectedClass = copyOf(selectedClass);
	}

	@Override
	public AbstractPlayerClass getActiveClass() {
		return this.activeClass;
	}

	@Override
	public AbstractPlayerClass getSelectedClass() {
		return this.selectedClass;
	}

	@Override
	public AbstractPlayerRace getSelectedRace() {
		return this.selectedRace;
	}

	@Override
	public void setSelectedRace(AbstractPlayerRace selectedRace) {
		this.selectedRace = copyOf(selectedRace);
	}

	private static AbstractPlayerClass copyOf(AbstractPlayerClass playerClass) {
		try {
			return playerClass.clone();
		} catch (CloneNotSupportedException e) {
			return playerClass;
		}
	}

	/**
	 * EmptyRace's clone gives null; a race without state is then kept as it is.
	 */
	private static AbstractPlayerRace copyOf(AbstractPlayerRace race) {
		try {
			AbstractPlayerRace copy = race.clone();
			return copy != null ? copy : race;
		} catch (CloneNotSupportedException e) {
			return race;
		}
	}

	// =================== Abilities ===================

	@Override
	public AbilityType getSelectedAbility() {
		return this.selectedAbility;
	}

	@Override
	public void setSelectedAbility(AbilityType selectedAbility) {
		this.selectedAbility = selectedAbility;
	}

	@Override
	public List<Ability> getRoots() {
		return this.roots;
	}

	@Override
	public List<Ability> getUnlockedAbilities() {
		return this.roots;
	}

	@Override
	public List<Ability> getTreeAbilities() {
		return this.treeAbilities;
	}

	@Override
	public Ability getTreeAbility(int slotIndex) {
		return this.treeAbilities.get(slotIndex);
	}

	@Override
	public void setTreeActives(List<Ability> slots) {
		this.treeAbilities = slots;
	}

	@Override
	public List<Ability> getClassAbilities() {
		return this.classAbilities;
	}

	/**
	 * The unlocked tree abilities followed by the class abilities.
	 */
	@Override
	public @NotNull List<Ability> getAllAbilities() {
		List<Ability> all = new ArrayList<>(this.roots);
		all.addAll(this.classAbilities);
		return all;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Ability> Optional<T> getUnlockedAbility(AbilityType abilityType) {
		for (Ability ability : this.roots) {
			if (ability.type.getId().equals(abilityType.getId())) {
				return Optional.of((T) ability);
			}
		}
		return Optional.empty();
	}

	/**
	 * Unlocks a type at level 1. The ability is made through the type with this player, so its
	 * levelUp posts the update event.
	 */
	@Override
	public void addAbility(AbilityType type, int maxLevel) {
		this.roots.add(type.createAbility(this.player, maxLevel));
	}

	/**
	 * A slot that already holds an ability gets REMOVE for it first; the new one gets ADD once it
	 * is in place. Mutagen links change with the slots, so the mutagen bonuses are reapplied.
	 */
	@Override
	public void activeAbility(Ability ability, int slotIndex) {
		Ability old = this.treeAbilities.get(slotIndex);
		if (old.type != AbilityType.EMPTY) {
			BjornLibImpl.INSTANCE.fireAbilityEvent(this.player, this, old.type, BjornLibImpl.SkillEvent.REMOVE);
		}
		this.treeAbilities.set(slotIndex, ability);
		BjornLibImpl.INSTANCE.fireAbilityEvent(this.player, this, ability.type, BjornLibImpl.SkillEvent.ADD);
		this.refreshMutagenPassives();
	}

	/**
	 * REMOVE is posted for the ability still in the slot, then the given one (EMPTY) replaces it.
	 */
	@Override
	public void deactiveAbility(Ability ability, int slotIndex) {
		BjornLibImpl.INSTANCE.fireAbilityEvent(this.player, this, this.treeAbilities.get(slotIndex).type, BjornLibImpl.SkillEvent.REMOVE);
		this.treeAbilities.set(slotIndex, ability);
		this.refreshMutagenPassives();
	}

	// =================== Mutagens ===================

	@Override
	public List<ItemStack> getActiveMutagens() {
		return this.mutagens;
	}

	@Override
	public ItemStack getActiveMutagen(int slotIndex) {
		return this.mutagens.get(slotIndex);
	}

	/**
	 * The bonuses of the mutagen leaving the slot are taken off before the new one's are put on.
	 */
	@Override
	public void activeMutagen(ItemStack mutagen, int slotIndex) {
		this.removeMutagenBonuses(slotIndex);
		this.mutagens.set(slotIndex, mutagen.m_41777_());
		this.applyMutagenBonuses(slotIndex);
	}

	@Override
	public void deactiveMutagen(ItemStack mutagen, int slotIndex) {
		this.removeMutagenBonuses(slotIndex);
		this.mutagens.set(slotIndex, mutagen.m_41777_());
	}

	/**
	 * Puts every slotted mutagen's bonuses back on the player with the current links. Each bonus
	 * has a fixed id per slot and attribute, so a second call replaces rather than stacks.
	 */
	@Override
	public void refreshMutagenPassives() {
		for (int i = 0; i < MUTAGEN_SLOTS; i++) {
			this.applyMutagenBonuses(i);
		}
	}

	/**
	 * 1 plus 0.5 for each of the slot's three linked tree abilities whose mutagen colour is the
	 * given one. NONE links nothing.
	 */
	public float getMutagenMultiplier(int slotIndex, WitcherAbilityType.MutagenType mutagenType) {
		float multiplier = 1.0F;
		if (mutagenType == WitcherAbilityType.MutagenType.NONE) {
			return multiplier;
		}
		for (int i = slotIndex * 3; i < slotIndex * 3 + 3; i++) {
			if (this.treeAbilities.get(i).type instanceof WitcherAbilityType witcherAbilityType && witcherAbilityType.mutagenType == mutagenType) {
				multiplier += 0.5F;
			}
		}
		return multiplier;
	}

	private void applyMutagenBonuses(int slotIndex) {
		if (this.mutagens.get(slotIndex).m_41720_() instanceof MutagenItem mutagenItem) {
			mutagenItem.applyMutagenModifiers(this.player, slotIndex,
					this.activeClass.getAttributesFromMutagen(mutagenItem.getMutagenType()),
					this.getMutagenMultiplier(slotIndex, mutagenItem.getMutagenType()));
		}
	}

	private void removeMutagenBonuses(int slotIndex) {
		if (this.mutagens.get(slotIndex).m_41720_() instanceof MutagenItem mutagenItem) {
			mutagenItem.removeMutagenModifiers(this.player, slotIndex,
					this.activeClass.getAttributesFromMutagen(mutagenItem.getMutagenType()));
		}
	}

	// =================== Copy and NBT ===================

	/**
	 * Copies by value through NBT, so the abilities are made anew for this player.
	 */
	@Override
	public void copyFrom(IPlayerAbilities other) {
		this.deserializeNBT(((IPlayerClass) other).serializeNBT());
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		nbt.m_128359_("race", this.selectedRace.getId().toString());
		nbt.m_128365_("raceData", this.selectedRace.saveData(new CompoundTag()));
		nbt.m_128359_("selectedClass", this.selectedClass.getId().toString());
		nbt.m_128365_("selectedClassData", this.selectedClass.saveData(new CompoundTag()));
		nbt.m_128359_("activeClass", this.activeClass.getId().toString());
		nbt.m_128365_("activeClassData", this.activeClass.saveData(new CompoundTag()));
		nbt.m_128359_("selectedAbility", this.selectedAbility.getId().toString());
		nbt.m_128365_("roots", writeAbilities(this.roots));
		nbt.m_128365_("treeAbilities", writeAbilities(this.treeAbilities));
		nbt.m_128365_("classAbilities", writeAbilities(this.classAbilities));
		ListTag mutagenList = new ListTag();
		for (ItemStack mutagen : this.mutagens) {
			mutagenList.add(mutagen.m_41739_(new CompoundTag()));
		}
		nbt.m_128365_("mutagens", mutagenList);
		return nbt;
	}

	/**
	 * Replaces the whole state. Unknown class and race ids give EMPTY; unknown ability ids give
	 * empty slots. No ability events are posted here: the capability handlers post ADD for the
	 * tree on login, respawn and dimension change.
	 */
	@Override
	public void deserializeNBT(CompoundTag nbt) {
		this.selectedRace = copyOf(PlayerRaceRegistry.getRace(new ResourceLocation(nbt.m_128461_("race"))));
		this.selectedRace.readData(nbt.m_128469_("raceData"));
		this.selectedClass = copyOf(PlayerClassRegistry.getClass(new ResourceLocation(nbt.m_128461_("selectedClass"))));
		this.selectedClass.readData(nbt.m_128469_("selectedClassData"));
		this.activeClass = copyOf(PlayerClassRegistry.getClass(new ResourceLocation(nbt.m_128461_("activeClass"))));
		this.activeClass.readData(nbt.m_128469_("activeClassData"));
		AbilityType selected = BjornLibImpl.INSTANCE.getAbilityRegistry().m_7745_(new ResourceLocation(nbt.m_128461_("selectedAbility")));
		this.selectedAbility = selected != null ? selected : AbilityType.EMPTY;

		this.roots = this.readAbilities(nbt.m_128437_("roots", 10));
		this.classAbilities = this.readAbilities(nbt.m_128437_("classAbilities", 10));
		List<Ability> tree = this.readAbilities(nbt.m_128437_("treeAbilities", 10));
		this.treeAbilities = new ArrayList<>(defaultActives);
		for (int i = 0; i < tree.size() && i < TREE_SLOTS; i++) {
			this.treeAbilities.set(i, tree.get(i));
		}

		ListTag mutagenList = nbt.m_128437_("mutagens", 10);
		for (int i = 0; i < MUTAGEN_SLOTS; i++) {
			this.mutagens.set(i, i < mutagenList.size() ? ItemStack.m_41712_(mutagenList.m_128728_(i)) : ItemStack.f_41583_);
		}
	}

	private static ListTag writeAbilities(List<Ability> abilities) {
		ListTag list = new ListTag();
		for (Ability ability : abilities) {
			CompoundTag tag = new CompoundTag();
			tag.m_128359_("id", ability.type.getId().toString());
			tag.m_128405_("level", ability.level);
			tag.m_128405_("maxLevel", ability.maxLevel);
			list.add(tag);
		}
		return list;
	}

	private List<Ability> readAbilities(ListTag list) {
		List<Ability> abilities = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			AbilityType type = BjornLibImpl.INSTANCE.getAbilityRegistry().m_7745_(new ResourceLocation(tag.m_128461_("id")));
			if (type == null) {
				type = AbilityType.EMPTY;
			}
			abilities.add(type.createAbility(this.player, tag.m_128451_("maxLevel")).setLevel(tag.m_128451_("level")));
		}
		return abilities;
	}
}
