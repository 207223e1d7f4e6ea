/*
 * Builds the object graph in two levels: a root component around one DefaultEnvironment, and an
 * app subcomponent made from it for each DefaultApp. Every provider field in both levels is
 * wrapped in DoubleCheck, so its first get() creates the object and later calls return that same
 * object. The root's services are shared by every app component built from it, while player,
 * origin and the player-facing repositories belong to one app. Block methods call new on every
 * use, so each inject(DefaultApp) builds fresh block trees over those memoized services. The root
 * constructor finishes setting its providers before subcomponent() can be reached.
 */
package com.zalvidor.apps.app.products;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zalvidor.apps.PacketManager;
import com.zalvidor.apps.PacketManager_Factory;
import com.zalvidor.apps.app.Resources;
import com.zalvidor.apps.app.products.base.AppEventHandlerFactory;
import com.zalvidor.apps.app.products.base.AppEventHandlerFactory_Factory;
import com.zalvidor.apps.app.products.data.AnalyticsRepository;
import com.zalvidor.apps.app.products.data.AnalyticsRepository_Factory;
import com.zalvidor.apps.app.products.data.ConfigFactory;
import com.zalvidor.apps.app.products.data.ConfigFactory_Factory;
import com.zalvidor.apps.app.products.data.CooldownRepository;
import com.zalvidor.apps.app.products.data.CooldownRepository_Factory;
import com.zalvidor.apps.app.products.data.HomesRepository;
import com.zalvidor.apps.app.products.data.HomesRepository_Factory;
import com.zalvidor.apps.app.products.data.MarketRepository;
import com.zalvidor.apps.app.products.data.MarketRepository_Factory;
import com.zalvidor.apps.app.products.data.MaterialsRepository;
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
import com.zalvidor.apps.app.products.data.TeleportRepository;
import com.zalvidor.apps.app.products.data.TeleportRepository_Factory;
import com.zalvidor.apps.app.products.data.VaultRepository;
import com.zalvidor.apps.app.products.data.VaultRepository_Factory;
import com.zalvidor.apps.app.products.data.WarpsRepository;
import com.zalvidor.apps.app.products.data.WarpsRepository_Factory;
import com.zalvidor.apps.app.products.homes.AddHomeBlock;
import com.zalvidor.apps.app.products.homes.HomesBlock;
import com.zalvidor.apps.app.products.market.MarketBlock;
import com.zalvidor.apps.app.products.market.MyOffersBlock;
import com.zalvidor.apps.app.products.market.OfferCreatorBlock;
import com.zalvidor.apps.app.products.market.OfferEditorBlock;
import com.zalvidor.apps.app.products.market.PurchaseBlock;
import com.zalvidor.apps.app.products.pong.PongBlock;
import com.zalvidor.apps.app.products.settings.AdminBlock;
import com.zalvidor.apps.app.products.settings.HomeConfigBlock;
import com.zalvidor.apps.app.products.settings.MarketConfigBlock;
import com.zalvidor.apps.app.products.settings.TeleportConfigBlock;
import com.zalvidor.apps.app.products.settings.WarpConfigBlock;
import com.zalvidor.apps.app.products.teleport.TeleportBlock;
import com.zalvidor.apps.app.products.teleport.TeleportRequestBlock;
import com.zalvidor.apps.app.products.teleport.TeleportResponseBlock;
import com.zalvidor.apps.app.products.warps.AddWarpsBlock;
import com.zalvidor.apps.app.products.warps.WarpsBlock;
import com.zalvidor.apps.data.CursorRepository;
import com.zalvidor.apps.data.CursorRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@DaggerGenerated
public final class DaggerDefaultEnvironmentComponent {
  private DaggerDefaultEnvironmentComponent() {
  }

  /**
   * Callers set the environment and then call build(); each build() yields an independent
   * component with its own memoized services.
   */
  public static DefaultEnvironmentComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DefaultEnvironmentComponent.Builder {
    private DefaultEnvironment environment;

    @Override
    public Builder environment(DefaultEnvironment environment) {
      // A null environment fails here with a NullPointerException rather than later inside
      // build().
      this.environment = Preconditions.checkNotNull(environment);
      return this;
    }

    @Override
    public DefaultEnvironmentComponent build() {
      // Throws IllegalStateException if environment() was never called; the module is not supplied
      // by the caller, so a new one is created on every build.
      Preconditions.checkBuilderRequirement(environment, DefaultEnvironment.class);
      return new DefaultEnvironmentComponentImpl(new DefaultEnvironmentModule(), environment);
    }
  }

  /**
   * Handed out by subcomponent(); it keeps the parent so the new app component can read the
   * parent's provider fields.
   */
  private static final class DefaultAppComponentBuilder implements DefaultAppComponent.Builder {
    private final DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl;

    private DefaultApp app;

    private DefaultAppComponentBuilder(
        DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl) {
      this.defaultEnvironmentComponentImpl = defaultEnvironmentComponentImpl;
    }

    @Override
    public DefaultAppComponentBuilder app(DefaultApp app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public DefaultAppComponent build() {
      // Same guard as the root builder: build() without a prior app() call throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(app, DefaultApp.class);
      return new DefaultAppComponentImpl(defaultEnvironmentComponentImpl, new DefaultAppModule(), app);
    }
  }

  /**
   * One instance per app: its memoized providers hold a single player, origin and set of
   * repositories, and its block methods combine them with the parent's shared services.
   */
  private static final class DefaultAppComponentImpl implements DefaultAppComponent {
    private final DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl;

    private final DefaultAppComponentImpl defaultAppComponentImpl = this;

    /**
     * Wraps the app given to the builder so the module's player factory can read it through the
     * Provider interface.
     */
    Provider<DefaultApp> appProvider;

    Provider<Player> playerProvider;

    /**
     * Derived from the player by DefaultAppModule, so once first read it stays fixed for this
     * component's life.
     */
    Provider<Location> originProvider;

    /**
     * These repositories are per app, not shared: two apps from one environment get distinct
     * HomesRepository, OrderRepository and so on, while the CooldownRepository and
     * MarketRepository behind them are the parent's single instances.
     */
    Provider<HomesRepository> homesRepositoryProvider;

    Provider<WarpsRepository> warpsRepositoryProvider;

    Provider<PlayerTeleportRepository> playerTeleportRepositoryProvider;

    Provider<OrderRepository> orderRepositoryProvider;

    Provider<PongRepository> pongRepositoryProvider;

    DefaultAppComponentImpl(DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl,
        DefaultAppModule defaultAppModuleParam, DefaultApp appParam) {
      this.defaultEnvironmentComponentImpl = defaultEnvironmentComponentImpl;

      // initialize reads the parent's provider fields, which the parent filled in its own
      // constructor, so none of them is null at this point.
      initialize(defaultAppModuleParam, appParam);

    }

    /**
     * Built anew on each call with a new MaterialsRepository, so the add-home, add-warp, offer
     * creator and offer editor blocks each hold their own instance.
     */
    IconSelectionBlock iconSelectionBlock() {
      return new IconSelectionBlock(playerProvider.get(), originProvider.get(), new MaterialsRepository());
    }

    AddHomeBlock addHomeBlock() {
      return new AddHomeBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), homesRepositoryProvider.get());
    }

    /**
     * Not memoized: every call builds a new HomesBlock with a new AddHomeBlock inside, though both
     * receive this app's one HomesRepository.
     */
    HomesBlock homesBlock() {
      return new HomesBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), addHomeBlock(), homesRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    AddWarpsBlock addWarpsBlock() {
      return new AddWarpsBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), warpsRepositoryProvider.get());
    }

    WarpsBlock warpsBlock() {
      return new WarpsBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), addWarpsBlock(), warpsRepositoryProvider.get(), defaultEnvironmentComponentImpl.permissionsRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    TeleportRequestBlock teleportRequestBlock() {
      return new TeleportRequestBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.teleportRepositoryProvider.get(), playerTeleportRepositoryProvider.get(), defaultEnvironmentComponentImpl.notificationManagerProvider.get());
    }

    TeleportResponseBlock teleportResponseBlock() {
      return new TeleportResponseBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), defaultEnvironmentComponentImpl.teleportRepositoryProvider.get(), playerTeleportRepositoryProvider.get());
    }

    /**
     * The request and response blocks get the same TeleportRepository and PlayerTeleportRepository
     * objects as the parent block, so all three work through one pair of repository instances.
     */
    TeleportBlock teleportBlock() {
      return new TeleportBlock(playerProvider.get(), originProvider.get(), teleportRequestBlock(), teleportResponseBlock(), defaultEnvironmentComponentImpl.teleportRepositoryProvider.get(), playerTeleportRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    OfferCreatorBlock offerCreatorBlock() {
      return new OfferCreatorBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), orderRepositoryProvider.get());
    }

    OfferEditorBlock offerEditorBlock() {
      return new OfferEditorBlock(playerProvider.get(), originProvider.get(), iconSelectionBlock(), orderRepositoryProvider.get());
    }

    MyOffersBlock myOffersBlock() {
      return new MyOffersBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), offerCreatorBlock(), offerEditorBlock(), defaultEnvironmentComponentImpl.marketRepositoryProvider.get(), orderRepositoryProvider.get());
    }

    /**
     * The same VaultRepository handed over here also backs the parent's MarketRepository.
     */
    PurchaseBlock purchaseBlock() {
      return new PurchaseBlock(playerProvider.get(), originProvider.get(), orderRepositoryProvider.get(), defaultEnvironmentComponentImpl.marketRepositoryProvider.get(), defaultEnvironmentComponentImpl.vaultRepositoryProvider.get());
    }

    /**
     * Builds the whole market subtree, MyOffersBlock with its creator and editor plus
     * PurchaseBlock, all using this app's OrderRepository and the parent's MarketRepository.
     */
    MarketBlock marketBlock() {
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

    /**
     * The four config blocks take only player, origin and Resources; AdminBlock gathers them
     * together with the shared analytics repository.
     */
    AdminBlock adminBlock() {
      return new AdminBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), homeConfigBlock(), warpConfigBlock(), teleportConfigBlock(), marketConfigBlock(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    PongBlock pongBlock() {
      return new PongBlock(playerProvider.get(), originProvider.get(), pongRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    /**
     * Root of the main tree: one call constructs every block reachable from here. For example it
     * creates four IconSelectionBlock instances, via addHomeBlock, addWarpsBlock,
     * offerCreatorBlock and offerEditorBlock.
     */
    LandingBlock landingBlock() {
      return new LandingBlock(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), homesBlock(), warpsBlock(), teleportBlock(), marketBlock(), adminBlock(), pongBlock(), defaultEnvironmentComponentImpl.permissionsRepositoryProvider.get(), defaultEnvironmentComponentImpl.analyticsRepositoryProvider.get());
    }

    LandingChildBlock landingChildBlock() {
      return new LandingChildBlock(playerProvider.get(), originProvider.get());
    }

    /**
     * A second root tree, separate from landingBlock; the two share only the memoized player,
     * origin and Resources, not any block.
     */
    LandingV2Block landingV2Block() {
      return new LandingV2Block(playerProvider.get(), originProvider.get(), defaultEnvironmentComponentImpl.resourcesProvider.get(), landingChildBlock());
    }

    /**
     * Order matters, because each create() stores the current value of the provider fields it is
     * given: a provider must be assigned before any line that passes it, so originProvider follows
     * playerProvider. Nothing is built yet; DoubleCheck defers all work to the first get().
     */
    private void initialize(final DefaultAppModule defaultAppModuleParam, final DefaultApp appParam) {
      this.appProvider = InstanceFactory.create(appParam);
      this.playerProvider = DoubleCheck.provider(DefaultAppModule_PlayerFactory.create(defaultAppModuleParam, appProvider));
      this.originProvider = DoubleCheck.provider(DefaultAppModule_OriginFactory.create(defaultAppModuleParam, playerProvider));
      // These four take the parent's providers, which are already set, so the shared Resources and
      // CooldownRepository are the same objects for every app.
      this.homesRepositoryProvider = DoubleCheck.provider(HomesRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.cooldownRepositoryProvider));
      this.warpsRepositoryProvider = DoubleCheck.provider(WarpsRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.cooldownRepositoryProvider));
      this.playerTeleportRepositoryProvider = DoubleCheck.provider(PlayerTeleportRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.cooldownRepositoryProvider));
      this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(defaultEnvironmentComponentImpl.resourcesProvider, defaultEnvironmentComponentImpl.marketRepositoryProvider));
      this.pongRepositoryProvider = DoubleCheck.provider(PongRepository_Factory.create(defaultEnvironmentComponentImpl.cursorRepositoryProvider));
    }

    @Override
    public void inject(DefaultApp app) {
      // Each call injects newly built block trees, but the player, origin and repositories stay
      // the same for this component.
      injectDefaultApp(app);
    }

    @CanIgnoreReturnValue
    private DefaultApp injectDefaultApp(DefaultApp instance) {
      // On this component's first injection, playerProvider.get() is first evaluated while
      // landingBlock's arguments are built, so DefaultAppModule reads the app at that point.
      DefaultApp_MembersInjector.injectRootBlock(instance, landingBlock());
      DefaultApp_MembersInjector.injectRootV2Block(instance, landingV2Block());
      // The handler factory comes from the environment's memoized provider, so every app receives
      // the same instance.
      DefaultApp_MembersInjector.injectEventHandler(instance, defaultEnvironmentComponentImpl.appEventHandlerFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The root level: it holds the environment and the services every app subcomponent borrows.
   */
  private static final class DefaultEnvironmentComponentImpl implements DefaultEnvironmentComponent {
    /**
     * Self-reference passed to each app builder so the app component can reach these provider
     * fields.
     */
    private final DefaultEnvironmentComponentImpl defaultEnvironmentComponentImpl = this;

    Provider<DefaultEnvironment> environmentProvider;

    /**
     * Built by DefaultEnvironmentModule from the environment and read by most repositories and
     * blocks.
     */
    Provider<Resources> resourcesProvider;

    Provider<VaultRepository> vaultRepositoryProvider;

    Provider<MarketRepository> marketRepositoryProvider;

    Provider<ConfigFactory> configFactoryProvider;

    Provider<CursorRepository> cursorRepositoryProvider;

    /**
     * Depends on the cursor repository, so its first get() also creates the one CursorRepository
     * that PongRepository later receives in app components.
     */
    Provider<PacketManager> packetManagerProvider;

    Provider<AnalyticsRepository> analyticsRepositoryProvider;

    Provider<CooldownRepository> cooldownRepositoryProvider;

    Provider<PermissionsRepository> permissionsRepositoryProvider;

    Provider<TeleportRepository> teleportRepositoryProvider;

    Provider<NotificationManager> notificationManagerProvider;

    Provider<AppEventHandlerFactory> appEventHandlerFactoryProvider;

    DefaultEnvironmentComponentImpl(DefaultEnvironmentModule defaultEnvironmentModuleParam,
        DefaultEnvironment environmentParam) {

      initialize(defaultEnvironmentModuleParam, environmentParam);

    }

    /**
     * Same ordering rule as the app component: resourcesProvider comes before the repositories
     * that take it, vaultRepositoryProvider before marketRepositoryProvider, and
     * cursorRepositoryProvider before packetManagerProvider.
     */
    private void initialize(final DefaultEnvironmentModule defaultEnvironmentModuleParam,
        final DefaultEnvironment environmentParam) {
      this.environmentProvider = InstanceFactory.create(environmentParam);
      this.resourcesProvider = DoubleCheck.provider(DefaultEnvironmentModule_ResourcesFactory.create(defaultEnvironmentModuleParam, environmentProvider));
      this.vaultRepositoryProvider = DoubleCheck.provider(VaultRepository_Factory.create(resourcesProvider));
      this.marketRepositoryProvider = DoubleCheck.provider(MarketRepository_Factory.create(resourcesProvider, vaultRepositoryProvider));
      this.configFactoryProvider = DoubleCheck.provider(ConfigFactory_Factory.create(resourcesProvider));
      this.cursorRepositoryProvider = DoubleCheck.provider(CursorRepository_Factory.create());
      this.packetManagerProvider = DoubleCheck.provider(PacketManager_Factory.create(cursorRepositoryProvider));
      this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepository_Factory.create());
      this.cooldownRepositoryProvider = DoubleCheck.provider(CooldownRepository_Factory.create());
      this.permissionsRepositoryProvider = DoubleCheck.provider(PermissionsRepository_Factory.create(resourcesProvider));
      this.teleportRepositoryProvider = DoubleCheck.provider(TeleportRepository_Factory.create());
      this.notificationManagerProvider = DoubleCheck.provider(NotificationManager_Factory.create());
      this.appEventHandlerFactoryProvider = DoubleCheck.provider(AppEventHandlerFactory_Factory.create());
    }

    @Override
    public DefaultAppComponent.Builder subcomponent() {
      // Each call returns a new builder, and every app component built from it shares this
      // component's memoized services.
      return new DefaultAppComponentBuilder(defaultEnvironmentComponentImpl);
    }

    @Override
    public void inject(DefaultEnvironment environment) {
      injectDefaultEnvironment(environment);
    }

    @CanIgnoreReturnValue
    private DefaultEnvironment injectDefaultEnvironment(DefaultEnvironment instance) {
      // The get() calls here force creation of these services and their dependencies;
      // MarketRepository, for example, pulls in VaultRepository and Resources. Repeated injections
      // hand over the same instances.
      DefaultEnvironment_MembersInjector.injectMarketRepository(instance, marketRepositoryProvider.get());
      DefaultEnvironment_MembersInjector.injectConfigFactory(instance, configFactoryProvider.get());
      DefaultEnvironment_MembersInjector.injectPacketManager(instance, packetManagerProvider.get());
      DefaultEnvironment_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
      return instance;
    }
  }
}
