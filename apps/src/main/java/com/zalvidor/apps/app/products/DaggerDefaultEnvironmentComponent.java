/*
 * Wires the object graph for one DefaultEnvironment and for each DefaultApp opened under it.
 * builder() collects the environment, and build() creates an environment-level graph whose
 * initialize step sets up memoized providers for shared repositories; inject then fills the
 * environment's own fields. subcomponent() returns a second builder that takes a DefaultApp and
 * creates an app-level graph. That graph reads the environment graph's providers, adds per-app
 * player, origin, repository and block providers, and its inject sets the app's root blocks and
 * event handler. Environment-level objects are shared by every app graph built from the same
 * environment graph, while app-level singletons live once per app graph.
 */
package com.zalvidor.apps.app.products;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zalvidor.apps.PacketManager;
import com.zalvidor.apps.PacketManager_Factory;
import com.zalvidor.apps.app.Resources;
import com.zalvidor.apps.app.products.applications.ApplicationsBlock;
import com.zalvidor.apps.app.products.base.AppEventHandlerFactory;
import com.zalvidor.apps.app.products.base.AppEventHandlerFactory_Factory;
import com.zalvidor.apps.app.products.data.AnalyticsRepository;
import com.zalvidor.apps.app.products.data.AnalyticsRepository_Factory;
import com.zalvidor.apps.app.products.data.AnnouncementsRepository;
import com.zalvidor.apps.app.products.data.AnnouncementsRepository_Factory;
import com.zalvidor.apps.app.products.data.ApplicationsRepository;
import com.zalvidor.apps.app.products.data.ApplicationsRepository_Factory;
import com.zalvidor.apps.app.products.data.ConfigFactory;
import com.zalvidor.apps.app.products.data.ConfigFactory_Factory;
import com.zalvidor.apps.app.products.data.CooldownRepository;
import com.zalvidor.apps.app.products.data.CooldownRepository_Factory;
import com.zalvidor.apps.app.products.data.HomesRepository;
import com.zalvidor.apps.app.products.data.HomesRepository_Factory;
import com.zalvidor.apps.app.products.data.KitRepository;
import com.zalvidor.apps.app.products.data.KitRepository_Factory;
import com.zalvidor.apps.app.products.data.MarketRepository;
import com.zalvidor.apps.app.products.data.MarketRepository_Factory;
import com.zalvidor.apps.app.products.data.MaterialsRepository;
import com.zalvidor.apps.app.products.data.MaterialsRepository_Factory;
import com.zalvidor.apps.app.products.data.NotificationManager;
import com.zalvidor.apps.app.products.data.NotificationManager_Factory;
import com.zalvidor.apps.app.products.data.OrderRepository;
import com.zalvidor.apps.app.products.data.OrderRepository_Factory;
import com.zalvidor.apps.app.products.data.PermissionsRepository;
import com.zalvidor.apps.app.products.data.PermissionsRepository_Factory;
import com.zalvidor.apps.app.products.data.PlayerTeleportRepository;
import com.zalvidor.apps.app.products.data.PlayerTeleportRepository_Factory;
import com.zalvidor.apps.app.products.data.PongRepository;
import com.zalvidor.apps.app.products.data.PongRepository_Factory;
import com.zalvidor.apps.app.products.data.PreferencesRepository;
import com.zalvidor.apps.app.products.data.PreferencesRepository_Factory;
import com.zalvidor.apps.app.products.data.TeleportRepository;
import com.zalvidor.apps.app.products.data.TeleportRepository_Factory;
import com.zalvidor.apps.app.products.data.VaultRepository;
import com.zalvidor.apps.app.products.data.VaultRepository_Factory;
import com.zalvidor.apps.app.products.data.WarpsRepository;
import com.zalvidor.apps.app.products.data.WarpsRepository_Factory;
import com.zalvidor.apps.app.products.homes.AddHomeBlock;
import com.zalvidor.apps.app.products.homes.AddHomeBlock_Factory;
import com.zalvidor.apps.app.products.homes.HomesBlock;
import com.zalvidor.apps.app.products.homes.HomesBlock_Factory;
import com.zalvidor.apps.app.products.info.TutorialBlock;
import com.zalvidor.apps.app.products.info.TutorialBlock_Factory;
import com.zalvidor.apps.app.products.kits.AddKitContentBlock;
import com.zalvidor.apps.app.products.kits.AddKitContentBlock_Factory;
import com.zalvidor.apps.app.products.kits.CreateKitBlock;
import com.zalvidor.apps.app.products.kits.CreateKitBlock_Factory;
import com.zalvidor.apps.app.products.kits.KitsBlock;
import com.zalvidor.apps.app.products.kits.KitsBlock_Factory;
import com.zalvidor.apps.app.products.landing.AppsListBlock;
import com.zalvidor.apps.app.products.landing.FeedBlock;
import com.zalvidor.apps.app.products.landing.ProfileBlock;
import com.zalvidor.apps.app.products.market.MarketBlock;
import com.zalvidor.apps.app.products.market.MarketBlock_Factory;
import com.zalvidor.apps.app.products.market.MyOffersBlock;
import com.zalvidor.apps.app.products.market.MyOffersBlock_Factory;
import com.zalvidor.apps.app.products.market.OfferCreatorBlock;
import com.zalvidor.apps.app.products.market.OfferCreatorBlock_Factory;
import com.zalvidor.apps.app.products.market.OfferEditorBlock;
import com.zalvidor.apps.app.products.market.OfferEditorBlock_Factory;
import com.zalvidor.apps.app.products.market.PurchaseBlock;
import com.zalvidor.apps.app.products.market.PurchaseBlock_Factory;
import com.zalvidor.apps.app.products.pong.PongBlock;
import com.zalvidor.apps.app.products.preferences.FavoritesBlock;
import com.zalvidor.apps.app.products.preferences.FavoritesBlock_Factory;
import com.zalvidor.apps.app.products.preferences.PreferencesBlock;
import com.zalvidor.apps.app.products.preferences.PreferencesBlock_Factory;
import com.zalvidor.apps.app.products.preferences.SelectFavoriteBlock;
import com.zalvidor.apps.app.products.preferences.SelectFavoriteBlock_Factory;
import com.zalvidor.apps.app.products.recipe.RecipesBlock;
import com.zalvidor.apps.app.products.recipe.RecipesBlock_Factory;
import com.zalvidor.apps.app.products.settings.AdminBlock;
import com.zalvidor.apps.app.products.settings.AdminBlock_Factory;
import com.zalvidor.apps.app.products.settings.HomeConfigBlock;
import com.zalvidor.apps.app.products.settings.HomeConfigBlock_Factory;
import com.zalvidor.apps.app.products.settings.MarketConfigBlock;
import com.zalvidor.apps.app.products.settings.MarketConfigBlock_Factory;
import com.zalvidor.apps.app.products.settings.TeleportConfigBlock;
import com.zalvidor.apps.app.products.settings.TeleportConfigBlock_Factory;
import com.zalvidor.apps.app.products.settings.WarpConfigBlock;
import com.zalvidor.apps.app.products.settings.WarpConfigBlock_Factory;
import com.zalvidor.apps.app.products.spawn.SpawnBlock;
import com.zalvidor.apps.app.products.spawn.SpawnBlock_Factory;
import com.zalvidor.apps.app.products.teleport.TeleportBlock;
import com.zalvidor.apps.app.products.teleport.TeleportBlock_Factory;
import com.zalvidor.apps.app.products.teleport.TeleportRequestBlock;
import com.zalvidor.apps.app.products.teleport.TeleportRequestBlock_Factory;
import com.zalvidor.apps.app.products.teleport.TeleportResponseBlock;
import com.zalvidor.apps.app.products.teleport.TeleportResponseBlock_Factory;
import com.zalvidor.apps.app.products.warps.AddWarpsBlock;
import com.zalvidor.apps.app.products.warps.AddWarpsBlock_Factory;
import com.zalvidor.apps.app.products.warps.WarpsBlock;
import com.zalvidor.apps.app.products.warps.WarpsBlock_Factory;
import com.zalvidor.apps.app.products.workbenches.WorkbenchesBlock;
import com.zalvidor.apps.app.products.workbenches.WorkbenchesBlock_Factory;
import com.zalvidor.apps.data.CursorRepository;
import com.zalvidor.apps.data.CursorRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Entry point only: the constructor is private and all state lives in the nested implementations,
 * which are reached through builder().
 */
@DaggerGenerated
public final class DaggerDefaultEnvironmentComponent {
  private DaggerDefaultEnvironmentComponent() {
  }

  /**
   * Each call returns a fresh builder, so separate calls never share state.
   */
  public static DefaultEnvironmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input. build() may be called more than once, and each call yields
   * an independent graph with its own environment-level singletons and a new
   * DefaultEnvironmentModule.
   */
  private static final class Builder implements DefaultEnvironmentComponent.Builder {
    private DefaultEnvironment environment;

    @Override
    public Builder environment(DefaultEnvironment environment) {
      // Rejects null at once with a NullPointerException, so a null environment is reported at
      // this call rather than later at build().
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public DefaultEnvironmentComponent build() {
      // Throws an IllegalStateException if environment(...) was never called; otherwise the stored
      // value cannot be null, because the setter already checked it.
      Preconditions.checkBuilderRequirement(environment, DefaultEnvironment.class);
      return new DefaultEnvironmentComponentImpl(new DefaultEnvironmentModule(), environment);
    }
  }

  /**
   * Environment-level graph. Its providers are package-visible fields because
   * DefaultAppComponentImpl reads them directly through its stored reference to this object; each
   * is assigned once in initialize and not changed afterwards.
   */
  private static final class DefaultEnvironmentComponentImpl implements DefaultEnvironmentComponent {
    /**
     * Self reference handed to each DefaultAppComponentBuilder, so that app graphs can reach these
     * providers.
     */
    private final DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl = this;

    /**
     * Wraps the builder's environment instance so it can be passed to provider-based factories
     * such as the Resources factory.
     */
    Provider<DefaultEnvironment> environmentProvider;

    /**
     * Widely shared: the vault, market, config and permissions repositories here, and the homes,
     * warps, player-teleport and order repositories in app graphs, all take this one memoized
     * provider, so they share a single Resources per environment graph.
     */
    Provider<Resources> resourcesProvider;

    Provider<VaultRepository> vaultRepositoryProvider;

    Provider<MarketRepository> marketRepositoryProvider;

    Provider<ConfigFactory> configFactoryProvider;

    Provider<CursorRepository> cursorRepositoryProvider;

    Provider<PacketManager> packetManagerProvider;

    Provider<AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * Created once per environment graph and passed to the homes, warps and player-teleport
     * repositories of every app graph, so any cooldown state it holds is shared across apps.
     */
    Provider<CooldownRepository> cooldownRepositoryProvider;

    Provider<PermissionsRepository> permissionsRepositoryProvider;

    Provider<TeleportRepository> teleportRepositoryProvider;

    Provider<NotificationManager> notificationManagerProvider;

    Provider<AnnouncementsRepository> announcementsRepositoryProvider;

    /**
     * One AppEventHandlerFactory per environment graph; every app injected through a subcomponent
     * receives this same instance.
     */
    Provider<AppEventHandlerFactory> appEventHandlerFactoryProvider;

    DefaultEnvironmentComponentImpl(DefaultEnvironmentModule defaultEnvironmentModuleParam,
        DefaultEnvironment environmentParam) {

      // Only providers are wired here, and no dependency object is built yet; each object appears
      // on the first get() of its provider.
      initialize(defaultEnvironmentModuleParam, environmentParam);

    }

    /**
     * Order matters: each factory captures the provider fields as they are at its line, so a
     * provider must be assigned before any line that passes it. Swapping the vault and market
     * lines, for example, would hand null to MarketRepository_Factory.
     */
    private void initialize(final DefaultEnvironmentModule defaultEnvironmentModuleParam,
        final DefaultEnvironment environmentParam) {
      // Not memoized, because it only ever returns the one stored instance.
      this.environmentProvider = InstanceFactory.create(environmentParam);
      // DoubleCheck.provider memoizes: the wrapped factory runs at most once, and every later
      // get() returns that first result, across threads as well. The module's resources method
      // receives the environment provider here.
      this.resourcesProvider = DoubleCheck.provider(DefaultEnvironmentModule_ResourcesFactory.create(defaultEnvironmentModuleParam, environmentProvider));
      this.vaultRepositoryProvider = DoubleCheck.provider(VaultRepository_Factory.create(resourcesProvider));
      // Depends on both Resources and the vault repository, so the first get() here also builds
      // those two if they do not exist yet.
      this.marketRepositoryProvider = DoubleCheck.provider(MarketRepository_Factory.create(resourcesProvider, vaultRepositoryProvider));
      this.configFactoryProvider = DoubleCheck.provider(ConfigFactory_Factory.create(resourcesProvider));
      // Takes no inputs. The one instance backs PacketManager here, and PongRepository and
      // TutorialBlock in every app graph.
      this.cursorRepositoryProvider = DoubleCheck.provider(CursorRepository_Factory.create());
      this.packetManagerProvider = DoubleCheck.provider(PacketManager_Factory.create(cursorRepositoryProvider));
      // The single analytics instance is injected into the environment and handed to most
      // top-level blocks of every app graph.
      this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepository_Factory.create());
      this.cooldownRepositoryProvider = DoubleCheck.provider(CooldownRepository_Factory.create());
      this.permissionsRepositoryProvider = DoubleCheck.provider(PermissionsRepository_Factory.create(resourcesProvider));
      this.teleportRepositoryProvider = DoubleCheck.provider(TeleportRepository_Factory.create());
      this.notificationManagerProvider = DoubleCheck.provider(NotificationManager_Factory.create());
      // Built from ConfigFactory, not directly from Resources; ConfigFactory in turn takes
      // Resources.
      this.announcementsRepositoryProvider = DoubleCheck.provider(AnnouncementsRepository_Factory.create(configFactoryProvider));
      this.appEventHandlerFactoryProvider = DoubleCheck.provider(AppEventHandlerFactory_Factory.create());
    }

    @Override
    public DefaultAppComponent.Builder subcomponent() {
      // Returns a new builder on each call, all bound to this environment graph, so any number of
      // app graphs can be built from one environment graph.
      return new DefaultAppComponentBuilder(defaultEnvironmentComponentImpl);
    }

    @Override
    public void inject(DefaultEnvironment environment) {
      // The instance passed here need not be the one given to the builder; either way its fields
      // are set from this graph's singletons.
      injectDefaultEnvironment(environment);
    }

    @CanIgnoreReturnValue
    private DefaultEnvironment injectDefaultEnvironment(DefaultEnvironment instance) {
      // Each get() creates its object on first use. If nothing asked for them earlier, this market
      // call first builds Resources from the environment provider, which holds the builder's
      // instance, before any of these four fields has been set on it.
      DefaultEnvironment_MembersInjector.injectMarketRepository(instance, marketRepositoryProvider.get());
      DefaultEnvironment_MembersInjector.injectConfigFactory(instance, configFactoryProvider.get());
      // Building the PacketManager also creates the shared CursorRepository it depends on.
      DefaultEnvironment_MembersInjector.injectPacketManager(instance, packetManagerProvider.get());
      DefaultEnvironment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      // The return value exists only for chaining; inject ignores it.
      return instance;
    }
  }

  /**
   * Collects the DefaultApp for one app graph. Like the outer builder it can build several graphs,
   * each with its own app-level singletons and a new DefaultAppModule.
   */
  private static final class DefaultAppComponentBuilder implements DefaultAppComponent.Builder {
    private final DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl;

    private DefaultApp app;

    private DefaultAppComponentBuilder(DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl) {
      this.defaultEnvironmentComponentImpl = defaultEnvironmentComponentImpl;
    }

    @Override
    public DefaultAppComponentBuilder app(DefaultApp app) {
      // Rejects a null app immediately with a NullPointerException.
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public DefaultAppComponent build() {
      // Throws an IllegalStateException if app(...) was never called.
      Preconditions.checkBuilderRequirement(app, DefaultApp.class);
      return new DefaultAppComponentImpl(defaultEnvironmentComponentImpl, new DefaultAppModule(), app);
    }
  }

  /**
   * App-level graph for one DefaultApp. Providers wrapped in DoubleCheck (player, origin and the
   * repositories) are singletons for this graph. The block providers are plain factories, so every
   * get() builds a fresh block together with fresh child blocks.
   */
  private static final class DefaultAppComponentImpl implements DefaultAppComponent {
    private final DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl;

    private final DefaultAppComponentImpl defaultAppComponentImpl = this;

    Provider<DefaultApp> appProvider;

    /**
     * The module derives the player from the app, and the result is memoized, so every block in
     * this graph receives the same Player.
     */
    Provider<Player> playerProvider;

    /**
     * Derived from the player rather than from the app, so it relies on playerProvider being
     * assigned first.
     */
    Provider<Location> originProvider;

    Provider<HomesRepository> homesRepositoryProvider;

    Provider<WarpsRepository> warpsRepositoryProvider;

    Provider<PlayerTeleportRepository> playerTeleportRepositoryProvider;

    Provider<OrderRepository> orderRepositoryProvider;

    Provider<PongRepository> pongRepositoryProvider;

    Provider<IconSelectionBlock> iconSelectionBlockProvider;

    Provider<AddHomeBlock> addHomeBlockProvider;

    Provider<HomesBlock> homesBlockProvider;

    Provider<AddWarpsBlock> addWarpsBlockProvider;

    Provider<WarpsBlock> warpsBlockProvider;

    Provider<TeleportRequestBlock> teleportRequestBlockProvider;

    Provider<TeleportResponseBlock> teleportResponseBlockProvider;

    Provider<TeleportBlock> teleportBlockProvider;

    Provider<OfferCreatorBlock> offerCreatorBlockProvider;

    Provider<OfferEditorBlock> offerEditorBlockProvider;

    Provider<MyOffersBlock> myOffersBlockProvider;

    Provider<PurchaseBlock> purchaseBlockProvider;

    Provider<MarketBlock> marketBlockProvider;

    Provider<HomeConfigBlock> homeConfigBlockProvider;

    Provider<WarpConfigBlock> warpConfigBlockProvider;

    Provider<TeleportConfigBlock> teleportConfigBlockProvider;

    Provider<MarketConfigBlock> marketConfigBlockProvider;

    Provider<AdminBlock> adminBlockProvider;

    /**
     * Starts as a DelegateFactory placeholder (see initialize2) because it and
     * preferencesRepositoryProvider take part in a dependency cycle through the preferences
     * blocks.
     */
    Provider<ApplicationsRepository> applicationsRepositoryProvider;

    Provider<PreferencesRepository> preferencesRepositoryProvider;

    Provider<SelectFavoriteBlock> selectFavoriteBlockProvider;

    Provider<FavoritesBlock> favoritesBlockProvider;

    Provider<PreferencesBlock> preferencesBlockProvider;

    Provider<WorkbenchesBlock> workbenchesBlockProvider;

    Provider<RecipesBlock> recipesBlockProvider;

    Provider<KitRepository> kitRepositoryProvider;

    Provider<AddKitContentBlock> addKitContentBlockProvider;

    Provider<CreateKitBlock> createKitBlockProvider;

    Provider<KitsBlock> kitsBlockProvider;

    Provider<TutorialBlock> tutorialBlockProvider;

    Provider<SpawnBlock> spawnBlockProvider;

    DefaultAppComponentImpl(DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl,
        DefaultAppModule defaultAppModuleParam, DefaultApp appParam) {
      // Must be assigned before initialize runs, because initialize reads the environment graph's
      // providers through this field.
      this.defaultEnvironmentComponentImpl = defaultEnvironmentComponentImpl;

      // initialize2 reads providers set in initialize (the icon selection, config, homes, warps,
      // teleport and market block providers), so these two calls cannot be swapped.
      initialize(defaultAppModuleParam, appParam);
      initialize2(defaultAppModuleParam, appParam);

    }

    /**
     * Direct construction path used by the inject methods, parallel to the provider fields. Each
     * call builds a new IconSelectionBlock with a new MaterialsRepository. One injectDefaultApp
     * call builds four of them, through addHomeBlock, addWarpsBlock, offerCreatorBlock and
     * offerEditorBlock.
     */
    IconSelectionBlock iconSelectionBlock() {
      return new IconSelectionBlock(playerProvider.get(), originProvider.get(), new MaterialsRepository());
    }

    AddHomeBlock addHomeBlock() {
      // Uses this graph's single HomesRepository, so the add-home block and the HomesBlock that
      // wraps it work on the same repository instance.
      return new AddHomeBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), homesRepositoryProvider.get());
    }

    HomesBlock homesBlock() {
      // Builds its own AddHomeBlock child; resources and analytics come from the environment
      // graph.
      return new HomesBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), addHomeBlock(), homesRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    AddWarpsBlock addWarpsBlock() {
      return new AddWarpsBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), warpsRepositoryProvider.get());
    }

    WarpsBlock warpsBlock() {
      // Permission checks come from the environment-level PermissionsRepository, which all apps
      // share.
      return new WarpsBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), addWarpsBlock(), warpsRepositoryProvider.get(), defaultEnvironmentComponentImpl.permissionsRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    TeleportRequestBlock teleportRequestBlock() {
      return new TeleportRequestBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.teleportRepositoryProvider.get(), playerTeleportRepositoryProvider.get(), defaultEnvironmentComponentImpl.notificationManagerProvider.get());
    }

    TeleportResponseBlock teleportResponseBlock() {
      return new TeleportResponseBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), defaultEnvironmentComponentImpl.teleportRepositoryProvider.get(), playerTeleportRepositoryProvider.get());
    }

    TeleportBlock teleportBlock() {
      // Constructs one request block and one response block as children. All three blocks share
      // this graph's PlayerTeleportRepository, while TeleportRepository and NotificationManager
      // are environment-wide.
      return new TeleportBlock(playerProvider.get(), originProvider.get(), teleportRequestBlock(), teleportResponseBlock(), defaultEnvironmentComponentImpl.teleportRepositoryProvider.get(), playerTeleportRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    OfferCreatorBlock offerCreatorBlock() {
      return new OfferCreatorBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), orderRepositoryProvider.get());
    }

    OfferEditorBlock offerEditorBlock() {
      return new OfferEditorBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), orderRepositoryProvider.get());
    }

    MyOffersBlock myOffersBlock() {
      // The creator and the editor get separate IconSelectionBlock instances but the same
      // OrderRepository.
      return new MyOffersBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), offerCreatorBlock(), offerEditorBlock(), defaultEnvironmentComponentImpl.marketRepositoryProvider.get(), orderRepositoryProvider.get());
    }

    PurchaseBlock purchaseBlock() {
      // Receives the same memoized vault repository that MarketRepository itself was built with.
      return new PurchaseBlock(playerProvider.get(), originProvider.get(), orderRepositoryProvider.get(), defaultEnvironmentComponentImpl.marketRepositoryProvider.get(), defaultEnvironmentComponentImpl.vaultRepositoryProvider.get());
    }

    MarketBlock marketBlock() {
      // Builds the full market subtree: MyOffersBlock with its creator and editor, plus a
      // PurchaseBlock.
      return new MarketBlock(playerProvider.get(), originProvider.get(), myOffersBlock(), purchaseBlock(), defaultEnvironmentComponentImpl.marketRepositoryProvider.get(), orderRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    HomeConfigBlock homeConfigBlock() {
      return new HomeConfigBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get());
    }

    WarpConfigBlock warpConfigBlock() {
      return new WarpConfigBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get());
    }

    TeleportConfigBlock teleportConfigBlock() {
      return new TeleportConfigBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get());
    }

    MarketConfigBlock marketConfigBlock() {
      return new MarketConfigBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get());
    }

    AdminBlock adminBlock() {
      // The four config blocks are built fresh here, and all of them read the same environment
      // Resources.
      return new AdminBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), homeConfigBlock(), warpConfigBlock(), teleportConfigBlock(), marketConfigBlock(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    PongBlock pongBlock() {
      // PongRepository is created once per app graph but is built on the environment-wide
      // CursorRepository.
      return new PongBlock(playerProvider.get(), originProvider.get(), pongRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    AppsListBlock appsListBlock() {
      return new AppsListBlock(playerProvider.get(), originProvider.get(), preferencesRepositoryProvider.get());
    }

    ApplicationsBlock applicationsBlock() {
      return new ApplicationsBlock(playerProvider.get(), originProvider.get(), applicationsRepositoryProvider.get());
    }

    LandingBlock landingBlock() {
      // Root of the first landing tree. One call builds the homes, warps, teleport, market, admin
      // and pong subtrees plus an apps list and an applications block. These are separate
      // instances from any block that ApplicationsRepository obtains through the block providers.
      return new LandingBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), homesBlock(), warpsBlock(), teleportBlock(), marketBlock(), adminBlock(), pongBlock(), defaultEnvironmentComponentImpl.permissionsRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get(), appsListBlock(), applicationsBlock());
    }

    ProfileBlock profileBlock() {
      return new ProfileBlock(playerProvider.get(), originProvider.get());
    }

    FeedBlock feedBlock() {
      return new FeedBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), defaultEnvironmentComponentImpl.announcementsRepositoryProvider.get());
    }

    LandingV2Block landingV2Block() {
      // Second landing tree. It builds its own AppsListBlock and ApplicationsBlock, so after
      // injection the app holds two of each, sharing this graph's PreferencesRepository and
      // ApplicationsRepository.
      return new LandingV2Block(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), profileBlock(), appsListBlock(), feedBlock(), applicationsBlock());
    }

    /**
     * Same ordering rule as the environment initialize: each factory captures the provider fields
     * as they are at its line, so a provider must be assigned before any line that passes it.
     */
    private void initialize(final DefaultAppModule defaultAppModuleParam,
        final DefaultApp appParam) {
      this.appProvider = InstanceFactory.create(appParam);
      this.playerProvider = DoubleCheck.provider(DefaultAppModule_PlayerFactory.create(defaultAppModuleParam, appProvider));
      // The origin factory takes the player provider, which is why the player line comes first.
      this.originProvider = DoubleCheck.provider(DefaultAppModule_OriginFactory.create(defaultAppModuleParam, playerProvider));
      // The homes, warps and player-teleport repositories are memoized per app graph, but all
      // three receive the environment-wide CooldownRepository.
      this.homesRepositoryProvider = DoubleCheck.provider(HomesRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.cooldownRepositoryProvider));
      this.warpsRepositoryProvider = DoubleCheck.provider(WarpsRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.cooldownRepositoryProvider));
      this.playerTeleportRepositoryProvider = DoubleCheck.provider(PlayerTeleportRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.cooldownRepositoryProvider));
      this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.marketRepositoryProvider));
      this.pongRepositoryProvider = DoubleCheck.provider(PongRepository_Factory.create(defaultEnvironmentComponentImpl.cursorRepositoryProvider));
      // Unscoped, and MaterialsRepository_Factory is unscoped as well, so each IconSelectionBlock
      // obtained here gets its own MaterialsRepository, just as with iconSelectionBlock().
      this.iconSelectionBlockProvider = IconSelectionBlock_Factory.create(playerProvider, originProvider, MaterialsRepository_Factory.create());
      this.addHomeBlockProvider = AddHomeBlock_Factory.create(playerProvider, originProvider, iconSelectionBlockProvider, homesRepositoryProvider);
      this.homesBlockProvider = HomesBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider, addHomeBlockProvider, homesRepositoryProvider, defaultEnvironmentComponentImpl.analyticsRepositoryProvider);
      this.addWarpsBlockProvider = AddWarpsBlock_Factory.create(playerProvider, originProvider, iconSelectionBlockProvider, warpsRepositoryProvider);
      this.warpsBlockProvider = WarpsBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider, addWarpsBlockProvider, warpsRepositoryProvider, defaultEnvironmentComponentImpl.permissionsRepositoryProvider, defaultEnvironmentComponentImpl.analyticsRepositoryProvider);
      this.teleportRequestBlockProvider = TeleportRequestBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.teleportRepositoryProvider, playerTeleportRepositoryProvider, defaultEnvironmentComponentImpl.notificationManagerProvider);
      this.teleportResponseBlockProvider = TeleportResponseBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.teleportRepositoryProvider, playerTeleportRepositoryProvider);
      this.teleportBlockProvider = TeleportBlock_Factory.create(playerProvider, originProvider, teleportRequestBlockProvider, teleportResponseBlockProvider, defaultEnvironmentComponentImpl.teleportRepositoryProvider, playerTeleportRepositoryProvider, defaultEnvironmentComponentImpl.analyticsRepositoryProvider);
      this.offerCreatorBlockProvider = OfferCreatorBlock_Factory.create(playerProvider, originProvider, iconSelectionBlockProvider, orderRepositoryProvider);
      this.offerEditorBlockProvider = OfferEditorBlock_Factory.create(playerProvider, originProvider, iconSelectionBlockProvider, orderRepositoryProvider);
      this.myOffersBlockProvider = MyOffersBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider, offerCreatorBlockProvider, offerEditorBlockProvider, defaultEnvironmentComponentImpl.marketRepositoryProvider, orderRepositoryProvider);
      this.purchaseBlockProvider = PurchaseBlock_Factory.create(playerProvider, originProvider, orderRepositoryProvider, defaultEnvironmentComponentImpl.marketRepositoryProvider, defaultEnvironmentComponentImpl.vaultRepositoryProvider);
      this.marketBlockProvider = MarketBlock_Factory.create(playerProvider, originProvider, myOffersBlockProvider, purchaseBlockProvider, defaultEnvironmentComponentImpl.marketRepositoryProvider, orderRepositoryProvider, defaultEnvironmentComponentImpl.analyticsRepositoryProvider);
      this.homeConfigBlockProvider = HomeConfigBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider);
      this.warpConfigBlockProvider = WarpConfigBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider);
      this.teleportConfigBlockProvider = TeleportConfigBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider);
      this.marketConfigBlockProvider = MarketConfigBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider);
    }

    /**
     * Continues initialize and relies on the providers set there, namely
     * iconSelectionBlockProvider, the config block providers and the homes, warps, teleport and
     * market block providers.
     */
    private void initialize2(final DefaultAppModule defaultAppModuleParam,
        final DefaultApp appParam) {
      this.adminBlockProvider = AdminBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.resourcesProvider, homeConfigBlockProvider, warpConfigBlockProvider, teleportConfigBlockProvider, marketConfigBlockProvider, defaultEnvironmentComponentImpl.analyticsRepositoryProvider);
      // Placeholders that break a cycle. ApplicationsRepository needs preferencesBlockProvider,
      // which needs the favorites and select-favorite blocks, which need both repositories, and
      // PreferencesRepository in turn needs ApplicationsRepository. The placeholders let those
      // factories capture a provider now, and the real providers are attached at the end of this
      // method.
      this.applicationsRepositoryProvider = new DelegateFactory<>();
      this.preferencesRepositoryProvider = new DelegateFactory<>();
      this.selectFavoriteBlockProvider = SelectFavoriteBlock_Factory.create(playerProvider, originProvider, applicationsRepositoryProvider, preferencesRepositoryProvider);
      this.favoritesBlockProvider = FavoritesBlock_Factory.create(playerProvider, originProvider, selectFavoriteBlockProvider, preferencesRepositoryProvider);
      this.preferencesBlockProvider = PreferencesBlock_Factory.create(playerProvider, originProvider, favoritesBlockProvider);
      this.workbenchesBlockProvider = WorkbenchesBlock_Factory.create(playerProvider, originProvider);
      this.recipesBlockProvider = RecipesBlock_Factory.create(playerProvider, originProvider);
      // Created once per app graph from the environment-level ConfigFactory and vault repository.
      this.kitRepositoryProvider = DoubleCheck.provider(KitRepository_Factory.create(defaultEnvironmentComponentImpl.configFactoryProvider, defaultEnvironmentComponentImpl.vaultRepositoryProvider));
      this.addKitContentBlockProvider = AddKitContentBlock_Factory.create(playerProvider, originProvider, iconSelectionBlockProvider, kitRepositoryProvider);
      this.createKitBlockProvider = CreateKitBlock_Factory.create(playerProvider, originProvider, iconSelectionBlockProvider, addKitContentBlockProvider, kitRepositoryProvider);
      this.kitsBlockProvider = KitsBlock_Factory.create(playerProvider, originProvider, createKitBlockProvider, kitRepositoryProvider, defaultEnvironmentComponentImpl.vaultRepositoryProvider, defaultEnvironmentComponentImpl.permissionsRepositoryProvider);
      this.tutorialBlockProvider = TutorialBlock_Factory.create(playerProvider, originProvider, defaultEnvironmentComponentImpl.cursorRepositoryProvider);
      this.spawnBlockProvider = SpawnBlock_Factory.create(playerProvider, originProvider);
      // Attaches the real memoized ApplicationsRepository. Its factory holds providers for eleven
      // block types, and each get() on them returns a new block, separate from the blocks in the
      // landing trees. This call must come after every provider it names has been assigned, and no
      // get() on either placeholder may happen before this line.
      DelegateFactory.setDelegate(applicationsRepositoryProvider, DoubleCheck.provider(ApplicationsRepository_Factory.create(defaultEnvironmentComponentImpl.permissionsRepositoryProvider, homesBlockProvider, warpsBlockProvider, teleportBlockProvider, marketBlockProvider, adminBlockProvider, preferencesBlockProvider, workbenchesBlockProvider, recipesBlockProvider, kitsBlockProvider, tutorialBlockProvider, spawnBlockProvider)));
      // Memoized per app graph and built from the player, the environment ConfigFactory and the
      // applications placeholder, which the line above has already filled.
      DelegateFactory.setDelegate(preferencesRepositoryProvider, DoubleCheck.provider(PreferencesRepository_Factory.create(playerProvider, defaultEnvironmentComponentImpl.configFactoryProvider, applicationsRepositoryProvider)));
    }

    @Override
    public void inject(DefaultApp app) {
      // Each call builds both landing trees anew and overwrites the app's root block fields.
      injectDefaultApp(app);
    }

    @CanIgnoreReturnValue
    private DefaultApp injectDefaultApp(DefaultApp instance) {
      // landingBlock() runs before landingV2Block(), and each builds its own subtree; the player,
      // origin and repositories they touch are created here on first use.
      DefaultApp_MembersInjector.injectRootBlock(instance, landingBlock());
      DefaultApp_MembersInjector.injectRootV2Block(instance, landingV2Block());
      // The handler factory is the environment-wide singleton, so every app receives the same
      // instance.
      DefaultApp_MembersInjector.injectEventHandler(instance, defaultEnvironmentComponentImpl.appEventHandlerFactoryProvider.get());
      return instance;
    }
  }
}
