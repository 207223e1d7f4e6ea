/*
 * Builds SpawnBlock objects from a Player and an origin Location. get pulls a fresh value from
 * each of two providers and passes both to the SpawnBlock constructor. The static create method
 * wires a factory from providers, and newInstance builds a SpawnBlock directly from plain values.
 */
package com.zalvidor.apps.app.products.spawn;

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
public final class SpawnBlock_Factory implements Factory<SpawnBlock> {
  private final Provider<Player> playerProvider;

  private final Provider<Location> originProvider;

  public SpawnBlock_Factory(Provider<Player> playerProvider, Provider<Location> originProvider) {
    this.playerProvider = playerProvider;
    this.originProvider = originProvider;
  }

  @Override
  public SpawnBlock get() {
    // Each call asks both providers again, so whether calls share a player or location depends
    // entirely on those providers.
    return newInstance(playerProvider.get(), originProvider.get());
  }

  public static SpawnBlock_Factory create(Provider<Player> playerProvider,
      Provider<Location> originProvider) {
    return new SpawnBlock_Factory(playerProvider, originProvider);
  }

  public static SpawnBlock newInstance(Player player, Location origin) {
    return new SpawnBlock(player, origin);
  }
}
