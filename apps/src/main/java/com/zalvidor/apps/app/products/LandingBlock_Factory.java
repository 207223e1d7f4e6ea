/*
 * Builds a new LandingBlock each time get() is called, by way of its thirteen-argument
 * constructor. The factory holds one Provider per constructor argument: the Bukkit Player and
 * Location, Resources, two repositories, and nine other block objects. get() resolves every
 * provider and passes the results to newInstance, which is the single place that calls the
 * constructor. The static create and newInstance let callers build either a factory from providers
 * or a LandingBlock from ready values. Which player and origin a LandingBlock receives depends
 * entirely on what the first two providers return at that call.
 */
package com.zalvidor.apps.app.products;

import com.zalvidor.apps.app.Resources;
import com.zalvidor.apps.app.products.applications.ApplicationsBlock;
import com.zalvidor.apps.app.products.data.AnalyticsRepository;
import com.zalvidor.apps.app.products.data.PermissionsRepository;
import com.zalvidor.apps.app.products.homes.HomesBlock;
import com.zalvidor.apps.app.products.landing.AppsListBlock;
import com.zalvidor.apps.app.products.market.MarketBlock;
import com.zalvidor.apps.app.products.pong.PongBlock;
import com.zalvidor.apps.app.products.settings.AdminBlock;
import com.zalvidor.apps.app.products.teleport.TeleportBlock;
import com.zalvidor.apps.app.products.warps.WarpsBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LandingBlock_Factory implements Factory<LandingBlock> {
    // The Player and Location come from providers like every other argument, so one factory can
    // yield blocks for different players if those providers are bound per request.
    private final Provider<Player> playerProvider;

    private final Provider<Location> originProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<HomesBlock> homesBlockProvider;

    private final Provider<WarpsBlock> warpsBlockProvider;

    private final Provider<TeleportBlock> teleportBlockProvider;

    private final Provider<MarketBlock> marketBlockProvider;

    private final Provider<AdminBlock> adminBlockProvider;

    private final Provider<PongBlock> pongBlockProvider;

    private final Provider<PermissionsRepository> permissionsRepositoryProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<AppsListBlock> appsListBlockProvider;

    private final Provider<ApplicationsBlock> applicationsBlockProvider;

    // Only stores the providers. No sub-block is created until get() is called.
    public LandingBlock_Factory(Provider<Player> playerProvider,
                                Provider<Location> originProvider,
                                Provider<Resources> resourcesProvider,
                                Provider<HomesBlock> homesBlockProvider,
                                Provider<WarpsBlock> warpsBlockProvider,
                                Provider<TeleportBlock> teleportBlockProvider,
                                Provider<MarketBlock> marketBlockProvider,
                                Provider<AdminBlock> adminBlockProvider,
                                Provider<PongBlock> pongBlockProvider,
                                Provider<PermissionsRepository> permissionsRepositoryProvider,
                                Provider<AnalyticsRepository> analyticsRepositoryProvider,
                                Provider<AppsListBlock> appsListBlockProvider,
                                Provider<ApplicationsBlock> applicationsBlockProvider) {
        // Each field pairs with one constructor argument. Adding a dependency to LandingBlock
        // means changing the fields, this constructor, get, create and newInstance together,
        // keeping the same position in each.
        this.playerProvider = playerProvider;
        this.originProvider = originProvider;
        this.resourcesProvider = resourcesProvider;
        this.homesBlockProvider = homesBlockProvider;
        this.warpsBlockProvider = warpsBlockProvider;
        this.teleportBlockProvider = teleportBlockProvider;
        this.marketBlockProvider = marketBlockProvider;
        this.adminBlockProvider = adminBlockProvider;
        this.pongBlockProvider = pongBlockProvider;
        this.permissionsRepositoryProvider = permissionsRepositoryProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.appsListBlockProvider = appsListBlockProvider;
        this.applicationsBlockProvider = applicationsBlockProvider;
    }

    // Nothing is cached here. For example, two get() calls give two distinct LandingBlock objects,
    // and whether their HomesBlock is the same object depends only on how homesBlockProvider is
    // bound. All thirteen arguments are resolved before construction, so if any provider throws,
    // no LandingBlock is made. Sub-blocks already obtained by then are still created.
    @Override
    public LandingBlock get() {
        return newInstance(playerProvider.get(),
                originProvider.get(),
                resourcesProvider.get(),
                homesBlockProvider.get(),
                warpsBlockProvider.get(),
                teleportBlockProvider.get(),
                marketBlockProvider.get(),
                adminBlockProvider.get(),
                pongBlockProvider.get(),
                permissionsRepositoryProvider.get(),
                analyticsRepositoryProvider.get(),
                appsListBlockProvider.get(),
                applicationsBlockProvider.get());
    }

    // Forwards the providers to the constructor in the same order; nothing is resolved yet.
    public static LandingBlock_Factory create(Provider<Player> playerProvider,
                                              Provider<Location> originProvider,
                                              Provider<Resources> resourcesProvider,
                                              Provider<HomesBlock> homesBlockProvider,
                                              Provider<WarpsBlock> warpsBlockProvider,
                                              Provider<TeleportBlock> teleportBlockProvider,
                                              Provider<MarketBlock> marketBlockProvider,
                                              Provider<AdminBlock> adminBlockProvider,
                                              Provider<PongBlock> pongBlockProvider,
                                              Provider<PermissionsRepository> permissionsRepositoryProvider,
                                              Provider<AnalyticsRepository> analyticsRepositoryProvider,
                                              Provider<AppsListBlock> appsListBlockProvider,
                                              Provider<ApplicationsBlock> applicationsBlockProvider) {
        return new LandingBlock_Factory(playerProvider,
                originProvider,
                resourcesProvider,
                homesBlockProvider,
                warpsBlockProvider,
                teleportBlockProvider,
                marketBlockProvider,
                adminBlockProvider,
                pongBlockProvider,
                permissionsRepositoryProvider,
                analyticsRepositoryProvider,
                appsListBlockProvider,
                applicationsBlockProvider);
    }

    // Lets a caller build a LandingBlock from values it already has, without any providers. get()
    // goes through here too, so construction happens in one place.
    public static LandingBlock newInstance(Player player,
                                           Location origin,
                                           Resources resources,
                                           HomesBlock homesBlock,
                                           WarpsBlock warpsBlock,
                                           TeleportBlock teleportBlock,
                                           MarketBlock marketBlock,
                                           AdminBlock adminBlock,
                                           PongBlock pongBlock,
                                           PermissionsRepository permissionsRepository,
                                           AnalyticsRepository analyticsRepository,
                                           AppsListBlock appsListBlock,
                                           ApplicationsBlock applicationsBlock) {
        // Arguments are passed by position and must follow the order of LandingBlock's
        // constructor. Nothing is checked here, so a null from any provider reaches the
        // constructor unchanged.
        return new LandingBlock(player,
                origin,
                resources,
                homesBlock,
                warpsBlock,
                teleportBlock,
                marketBlock,
                adminBlock,
                pongBlock,
                permissionsRepository,
                analyticsRepository,
                appsListBlock,
                applicationsBlock);
    }
}
