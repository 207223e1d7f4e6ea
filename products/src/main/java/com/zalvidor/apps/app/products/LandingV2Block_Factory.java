/*
 * Produces LandingV2Block objects: create() stores four providers, and each get() reads player,
 * origin, Resources and a child block from them and constructs a new block, while newInstance
 * takes those values directly. Whether the same player or child block is reused across calls
 * depends only on the providers supplied.
 */
package com.zalvidor.apps.app.products;

import com.zalvidor.apps.app.Resources;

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
public final class LandingV2Block_Factory implements Factory<LandingV2Block> {
  private final Provider<Player> playerProvider;

  private final Provider<Location> originProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LandingChildBlock> landingChildBlockProvider;

  public LandingV2Block_Factory(Provider<Player> playerProvider, Provider<Location> originProvider,
      Provider<Resources> resourcesProvider,
      Provider<LandingChildBlock> landingChildBlockProvider) {
    this.playerProvider = playerProvider;
    this.originProvider = originProvider;
    this.resourcesProvider = resourcesProvider;
    this.landingChildBlockProvider = landingChildBlockProvider;
  }

  @Override
  public LandingV2Block get() {
    // The arguments are fetched in parameter order; if the child provider does not memoize, each
    // new block gets its own LandingChildBlock.
    return newInstance(playerProvider.get(), originProvider.get(), resourcesProvider.get(), landingChildBlockProvider.get());
  }

  public static LandingV2Block_Factory create(Provider<Player> playerProvider,
      Provider<Location> originProvider, Provider<Resources> resourcesProvider,
      Provider<LandingChildBlock> landingChildBlockProvider) {
    return new LandingV2Block_Factory(playerProvider, originProvider, resourcesProvider, landingChildBlockProvider);
  }

  public static LandingV2Block newInstance(Player player, Location origin, Resources resources,
      LandingChildBlock landingChildBlock) {
    return new LandingV2Block(player, origin, resources, landingChildBlock);
  }
}
