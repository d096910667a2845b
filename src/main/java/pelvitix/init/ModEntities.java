/*
 * Declares the mod's custom entity types under the "witcherworld" namespace, each as a deferred
 * registry entry. Every RegistryObject constant is created while the class loads, by calling
 * register on the shared ENTITIES register. That call stores a supplier and returns a handle. The
 * supplier that builds the EntityType runs only once Forge processes the register's entries, and a
 * handle's get() works only after that. Each supplier gives the builder a factory lambda, a
 * MobCategory, a chain of numeric settings and a "witcherworld:<name>" string.
 */
package pelvitix.init;

import pelvitix.entities.ElderDashRay;
import pelvitix.entities.ElveEarModel;
import pelvitix.entities.RiftEntity;
import pelvitix.entities.Yrden;
import pelvitix.entities.mobs.BansheeEntity;
import pelvitix.entities.mobs.aracha.ArachaEntity;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.entities.mobs.drowned.DrownedEntity;
import pelvitix.entities.mobs.harpy.HarpyEntity;
import pelvitix.entities.mobs.kikimore.warrior.KikimoreWarrior;
import pelvitix.entities.mobs.kikimore.worker.KikimoreWorker;
import pelvitix.entities.mobs.leshen.LeshenEntity;
import pelvitix.entities.mobs.leshen.LeshenRoots;
import pelvitix.entities.mobs.noonwraith.NoonWraithEntity;
import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.entities.mobs.wraith.WraithEntity;
import pelvitix.entities.projectiles.Aard;
import pelvitix.entities.projectiles.CobwebProjectile;
import pelvitix.entities.projectiles.Igni;
import pelvitix.entities.projectiles.arrows.DimeritiumArrow;
import pelvitix.entities.projectiles.bombs.DancingStarBomb;
import pelvitix.entities.projectiles.bombs.DevilsPuffballBomb;
import pelvitix.entities.projectiles.bombs.DimensionalBombProjectile;
import pelvitix.entities.projectiles.bombs.DimeritiumBomb;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.entities.projectiles.bombs.MoonDustBomb;
import pelvitix.entities.projectiles.spells.AttractionOrb;
import pelvitix.entities.projectiles.spells.ElectricCloudEntity;
import pelvitix.entities.projectiles.spells.FireRain;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;
import pelvitix.entities.projectiles.spells.Push;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so the class is used through its fields and never needs an instance.
 */
public class ModEntities {
	/**
	 * Unlike every other field, this one is mutable and not a registry entry. It starts null and
	 * nothing in this class assigns it, so readers must handle null until other code sets it.
	 */
	public static ElveEarModel elfModel;
	
	
	
	/**
	 * This must stay above every register call. Static fields initialize in source order, so
	 * moving it below them would leave ENTITIES null when those calls run, and class loading would
	 * fail with a NullPointerException. The second argument is the namespace, so each name given
	 * to register becomes an id of the form witcherworld:<name>.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "witcherworld");
	
	/**
	 * Every entry follows this pattern. register stores the lambda without running it, so the
	 * Builder chain is evaluated lazily at registration time. The factory (t, u) -> new Igni(t, u)
	 * later creates each instance from the two values the builder passes it. MobCategory.MISC is
	 * the category the game uses for non-mob entities such as projectiles.
	 */
	public static final RegistryObject<EntityType<Igni>> IGNI = ENTITIES.register("igni", () -> EntityType.Builder.<Igni>m_20704_((t, u) -> new Igni(t, u), MobCategory.MISC).m_20699_(3f, 0.5f).m_20712_("witcherworld:igni"));
	/**
	 * This has the same chain and numbers as IGNI; only the class, the name and the string differ.
	 */
	public static final RegistryObject<EntityType<Aard>> AARD = ENTITIES.register("aard", () -> EntityType.Builder.<Aard>m_20704_((t, u) -> new Aard(t, u), MobCategory.MISC).m_20699_(3f, 0.5f).m_20712_("witcherworld:aard"));
	/**
	 * This matches IGNI except for the larger pair given to m_20699_: 6f and 4.5f instead of 3f
	 * and 0.5f.
	 */
	public static final RegistryObject<EntityType<Yrden>> YRDEN = ENTITIES.register("yrden", () -> EntityType.Builder.<Yrden>m_20704_((t, u) -> new Yrden(t, u), MobCategory.MISC).m_20699_(6f, 4.5f).m_20712_("witcherworld:yrden"));

	/**
	 * This entry and those down to DIMENSIONAL_BOMB are all MISC with the 0.5f, 0.5f pair; they
	 * differ in class and name.
	 */
	public static final RegistryObject<EntityType<DancingStarBomb>> DANCING_STAR = ENTITIES.register("dancing_star", () -> EntityType.Builder.<DancingStarBomb>m_20704_((t, u) -> new DancingStarBomb(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:dancing_star"));
	public static final RegistryObject<EntityType<DevilsPuffballBomb>> DEVILS_PUFFBALL = ENTITIES.register("devils_puffball", () -> EntityType.Builder.<DevilsPuffballBomb>m_20704_((t, u) -> new DevilsPuffballBomb(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:devils_puffball"));

	public static final RegistryObject<EntityType<DimeritiumBomb>> DIMERITIUM_BOMB = ENTITIES.register("dimeritium_bomb", () -> EntityType.Builder.<DimeritiumBomb>m_20704_((t, u) -> new DimeritiumBomb(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:dimeritium_bomb"));
	/**
	 * This is the only entry in the group with the extra no-argument m_20698_ call before the
	 * pair.
	 */
	public static final RegistryObject<EntityType<MoonDustBomb>> MOON_DUST_BOMB = ENTITIES.register("moon_dust_bomb", () -> EntityType.Builder.<MoonDustBomb>m_20704_((t, u) -> new MoonDustBomb(t, u), MobCategory.MISC).m_20698_().m_20699_(0.5f, 0.5f).m_20712_("witcherworld:moon_dust_bomb"));

	public static final RegistryObject<EntityType<CobwebProjectile>> COBWEB = ENTITIES.register("cobweb", () -> EntityType.Builder.<CobwebProjectile>m_20704_((t, u) -> new CobwebProjectile(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:cobweb"));
	public static final RegistryObject<EntityType<DimensionalBombProjectile>> DIMENSIONAL_BOMB = ENTITIES.register("dimensional_bomb", () -> EntityType.Builder.<DimensionalBombProjectile>m_20704_((t, u) -> new DimensionalBombProjectile(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:dimensional_bomb"));

	/**
	 * Mob entries pick a MobCategory, which the game uses to count and cap spawns per category.
	 * The banshee and the wraiths are filed as CREATURE rather than MONSTER.
	 */
	public static final RegistryObject<EntityType<BansheeEntity>> BANSHEE = ENTITIES.register("banshee", () -> EntityType.Builder.<BansheeEntity>m_20704_((t, u) -> new BansheeEntity(t, u), MobCategory.CREATURE).m_20699_(0.6f, 1.95f).m_20712_("witcherworld:banshee"));
	public static final RegistryObject<EntityType<NoonWraithEntity>> NOONWRAITH = ENTITIES.register("noonwraith", () -> EntityType.Builder.<NoonWraithEntity>m_20704_((t, u) -> new NoonWraithEntity(t, u), MobCategory.CREATURE).m_20699_(0.6f, 1.95f).m_20712_("witcherworld:noonwraith"));
	/**
	 * This uses the same category as the banshee but a larger 0.75f, 2.95f pair.
	 */
	public static final RegistryObject<EntityType<WraithEntity>> WRAITH = ENTITIES.register("wraith", () -> EntityType.Builder.<WraithEntity>m_20704_((t, u) -> new WraithEntity(t, u), MobCategory.CREATURE).m_20699_(0.75f, 2.95f).m_20712_("witcherworld:wraith"));
	/**
	 * This is the only entry with the no-argument m_20720_ call, placed before the numeric pair.
	 */
	public static final RegistryObject<EntityType<BanditEntity>> BANDIT = ENTITIES.register("bandit", () -> EntityType.Builder.<BanditEntity>m_20704_((t, u) -> new BanditEntity(t, u), MobCategory.MONSTER).m_20720_().m_20699_(0.6F, 1.95F).m_20712_("witcherworld:bandit"));
	/**
	 * The registry name passed to register is "drowner", so this type's registry id is
	 * witcherworld:drowner, even though the class is DrownedEntity.
	 */
	public static final RegistryObject<EntityType<DrownedEntity>> DROWNED = ENTITIES.register("drowner", () -> EntityType.Builder.<DrownedEntity>m_20704_((t, u) -> new DrownedEntity(t, u), MobCategory.CREATURE).m_20699_(0.6f, 1.95f).m_20712_("witcherworld:drowned"));
	/**
	 * From here, entries add an m_20702_ call with an integer before the pair; ARACHA and the four
	 * entries after it all pass 9.
	 */
	public static final RegistryObject<EntityType<ArachaEntity>> ARACHA = ENTITIES.register("aracha", () -> EntityType.Builder.<ArachaEntity>m_20704_((t, u) -> new ArachaEntity(t, u), MobCategory.MONSTER).m_20702_(9).m_20699_(4f, 2f).m_20712_("witcherworld:aracha"));
	/**
	 * LESHEN is filed as MISC while LESHEN_ROOTS is MONSTER, so the two fall into different spawn
	 * categories.
	 */
	public static final RegistryObject<EntityType<LeshenEntity>> LESHEN = ENTITIES.register("leshen", () -> EntityType.Builder.<LeshenEntity>m_20704_((t, u) -> new LeshenEntity(t, u), MobCategory.MISC).m_20702_(9).m_20699_(1.3F, 3.98f).m_20712_("witcherworld:leshen"));
	public static final RegistryObject<EntityType<LeshenRoots>> LESHEN_ROOTS = ENTITIES.register("leshen_roots", () -> EntityType.Builder.<LeshenRoots>m_20704_((t, u) -> new LeshenRoots(t, u), MobCategory.MONSTER).m_20702_(9).m_20699_(1f, 2f).m_20712_("witcherworld:leshen_roots"));
	public static final RegistryObject<EntityType<WolfEntity>> WOLF = ENTITIES.register("wolf", () -> EntityType.Builder.<WolfEntity>m_20704_((t, u) -> new WolfEntity(t, u), MobCategory.CREATURE).m_20702_(9).m_20699_(1.2f, 0.98f).m_20712_("witcherworld:wolf"));
	/**
	 * This also calls m_20717_ with 2. Later entries use the same call with 1, 20 or
	 * Integer.MAX_VALUE.
	 */
	public static final RegistryObject<EntityType<WitcherWolf>> WITCHER_WOLF = ENTITIES.register("witcher_wolf", () -> EntityType.Builder.<WitcherWolf>m_20704_((t, u) -> new WitcherWolf(t, u), MobCategory.CREATURE).m_20702_(9).m_20717_(2).m_20699_(1.4F, 1.4F).m_20712_("witcherworld:witcher_wolf"));
	
	/**
	 * DASH_RAY and FIRE_RAIN use the same plain MISC chain and the 0.5f, 0.5f pair as the bombs.
	 */
	public static final RegistryObject<EntityType<ElderDashRay>> DASH_RAY = ENTITIES.register("dash_ray", () -> EntityType.Builder.<ElderDashRay>m_20704_((t, u) -> new ElderDashRay(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:dash_ray"));
	public static final RegistryObject<EntityType<FireRain>> FIRE_RAIN = ENTITIES.register("fire_rain", () -> EntityType.Builder.<FireRain>m_20704_((t, u) -> new FireRain(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:fire_rain"));

	/**
	 * This passes 4 to m_20702_ and 20 to m_20717_, both called after the pair rather than before
	 * it as in the mob entries.
	 */
	public static final RegistryObject<EntityType<DimeritiumArrow>> DIMERITIUM_ARROW = ENTITIES.register("dimeritium_arrow", () -> EntityType.Builder.<DimeritiumArrow>m_20704_((t, u) -> new DimeritiumArrow(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20702_(4).m_20717_(20).m_20712_("witcherworld:dimeritium_arrow"));

	//---------------SPELLS----------------------
	public static final RegistryObject<EntityType<MagicShieldEntity>> MAGIC_SHIELD = ENTITIES.register("magic_shield", () -> EntityType.Builder.<MagicShieldEntity>m_20704_((t, u) -> new MagicShieldEntity(t, u), MobCategory.MISC).m_20699_(3f, 3f).m_20717_(1).m_20712_("witcherworld:magic_shield"));

		/**
		 * At 50, this is the largest m_20702_ argument in the class; the 3f, 3f pair matches
		 * MAGIC_SHIELD.
		 */
		public static final RegistryObject<EntityType<MagmaMeteoriteEntity>> MAGMA_METEORITE = ENTITIES.register("magma_meteorite", () -> EntityType.Builder.<MagmaMeteoriteEntity>m_20704_((t, u) -> new MagmaMeteoriteEntity(t, u), MobCategory.MISC).m_20699_(3f, 3f).m_20702_(50).m_20712_("witcherworld:magma_meteorite"));

				/**
				 * This passes Integer.MAX_VALUE to m_20717_. Since the argument is an int, that is
				 * the highest value the setting can take.
				 */
				public static final RegistryObject<EntityType<ElectricCloudEntity>> ELECTRIC_CLOUD = ENTITIES.register("electric_cloud", () -> EntityType.Builder.<ElectricCloudEntity>m_20704_((t, u) -> new ElectricCloudEntity(t, u), MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20702_(16).m_20717_(Integer.MAX_VALUE).m_20712_("witcherworld:electric_cloud"));

		/**
		 * FIRE_BALL, PUSH, ATTRACTION_ORB and RIFT all pass 1 to m_20717_ ahead of the pair, and
		 * they differ mainly in that pair.
		 */
		public static final RegistryObject<EntityType<FireBallProjectile>> FIRE_BALL = ENTITIES.register("fire_ball", () -> EntityType.Builder.<FireBallProjectile>m_20704_((t, u) -> new FireBallProjectile(t, u), MobCategory.MISC).m_20717_(1).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:fire_ball"));
		
			/**
			 * Push's pair of 0.8f and 0.5f is the only unequal pair among the entries under the
			 * spells heading.
			 */
			public static final RegistryObject<EntityType<Push>> PUSH = ENTITIES.register("push", () -> EntityType.Builder.<Push>m_20704_((t, u) -> new Push(t, u), MobCategory.MISC).m_20717_(1).m_20699_(0.8f, 0.5f).m_20712_("witcherworld:push"));
		
		public static final RegistryObject<EntityType<AttractionOrb>> ATTRACTION_ORB = ENTITIES.register("attraction_orb", () -> EntityType.Builder.<AttractionOrb>m_20704_((t, u) -> new AttractionOrb(t, u), MobCategory.MISC).m_20717_(1).m_20699_(0.5f, 0.5f).m_20712_("witcherworld:attraction_orb"));

	/**
	 * RIFT uses the same MISC chain as the spells above it but has the largest equal pair, 4.5f
	 * and 4.5f.
	 */
	public static final RegistryObject<EntityType<RiftEntity>> RIFT = ENTITIES.register("rift", () -> EntityType.Builder.<RiftEntity>m_20704_((t, u) -> new RiftEntity(t, u), MobCategory.MISC).m_20717_(1).m_20699_(4.5f, 4.5f).m_20712_("witcherworld:rift"));
		
	//----KIKIMORE---
	public static final RegistryObject<EntityType<KikimoreWarrior>> KIKIMORE_WARRIOR = ENTITIES.register("kikimore_warrior", () -> EntityType.Builder.<KikimoreWarrior>m_20704_((t, u) -> new KikimoreWarrior(t, u), MobCategory.MONSTER).m_20702_(8).m_20699_(3f, 1.8F).m_20712_("witcherworld:kikimore_warrior"));
	/**
	 * Both kikimore entries are MONSTER and pass 8 to m_20702_, as the harpy does. The worker has
	 * the smaller 1.4f, 0.9F pair, against the warrior's 3f, 1.8F.
	 */
	public static final RegistryObject<EntityType<KikimoreWorker>> KIKIMORE_WORKER = ENTITIES.register("kikimore_worker", () -> EntityType.Builder.<KikimoreWorker>m_20704_((t, u) -> new KikimoreWorker(t, u), MobCategory.MONSTER).m_20702_(8).m_20699_(1.4f, 0.9F).m_20712_("witcherworld:kikimore_worker"));

	//------HARPY----
	public static final RegistryObject<EntityType<HarpyEntity>> HARPY = ENTITIES.register("harpy", () -> EntityType.Builder.<HarpyEntity>m_20704_((t, u) -> new HarpyEntity(t, u), MobCategory.MONSTER).m_20702_(8).m_20699_(0.65F, 1.8F).m_20712_("witcherworld:harpy"));
}
