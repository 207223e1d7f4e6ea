/*
 * Produces LandingChildBlock objects: get() reads player and origin from the two providers given
 * to create() and builds a new block on every call, while newInstance builds one from values the
 * caller already holds.
 */
package com.zalvidor.apps.app.products;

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
public final class LandingChildBlock_Factory implements Factory<LandingChildBlock> {
  private final Provider<Player> playerProvider;

  private final Provider<Location> originProvider;

  public LandingChildBlock_Factory(Provider<Player> playerProvider,
      Provider<Location> originProvider) {
    this.playerProvider = playerProvider;
    this.originProvider = originProvider;
  }

  @Override
  public LandingChildBlock get() {
    // Nothing is cached here; any reuse of player or origin comes only from how the supplied
    // providers behave.
    return newInstance(playerProvider.get(), originProvider.get());
  }

  public static LandingChildBlock_Factory create(Provider<Player> playerProvider,
      Provider<Location> originProvider) {
    return new LandingChildBlock_Factory(playerProvider, originProvider);
  }

  public static LandingChildBlock newInstance(Player player, Location origin) {
    return new LandingChildBlock(player, origin);
  }
}
