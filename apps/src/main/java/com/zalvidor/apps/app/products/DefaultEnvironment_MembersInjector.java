/*
 * Fills four fields of a DefaultEnvironment that was created elsewhere, using one Provider per
 * field. The constructor and create only store the providers. injectMembers resolves them one by
 * one and hands each result to a static setter that writes one package-visible field. Callers that
 * already hold a value can use a setter directly without any provider.
 */
package com.zalvidor.apps.app.products;

import com.zalvidor.apps.PacketManager;
import com.zalvidor.apps.app.products.data.AnalyticsRepository;
import com.zalvidor.apps.app.products.data.ConfigFactory;
import com.zalvidor.apps.app.products.data.MarketRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultEnvironment_MembersInjector implements MembersInjector<DefaultEnvironment> {
  // Stored as a provider so that each injection asks for a value at that moment instead of reusing
  // one captured when the injector was built.
  private final Provider<MarketRepository> marketRepositoryProvider;

  private final Provider<ConfigFactory> configFactoryProvider;

  private final Provider<PacketManager> packetManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Does no lookups. A provider that cannot yet supply a value is only a problem once
  // injectMembers calls get().
  public DefaultEnvironment_MembersInjector(
      Provider<MarketRepository> marketRepositoryProvider,
      Provider<ConfigFactory> configFactoryProvider,
      Provider<PacketManager> packetManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.marketRepositoryProvider = marketRepositoryProvider;
    this.configFactoryProvider = configFactoryProvider;
    this.packetManagerProvider = packetManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<DefaultEnvironment> create(
      Provider<MarketRepository> marketRepositoryProvider,
      Provider<ConfigFactory> configFactoryProvider,
      Provider<PacketManager> packetManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DefaultEnvironment_MembersInjector(marketRepositoryProvider, configFactoryProvider, packetManagerProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(DefaultEnvironment instance) {
    // The order is market repository, config factory, packet manager, analytics repository. A
    // failure in one get() leaves the earlier fields set and the later ones untouched.
    injectMarketRepository(instance, marketRepositoryProvider.get());
    injectConfigFactory(instance, configFactoryProvider.get());
    injectPacketManager(instance, packetManagerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  // Assigns directly with no checks, so calling it twice overwrites the first value and null is
  // stored as given.
  @InjectedFieldSignature("com.zalvidor.apps.app.products.DefaultEnvironment.marketRepository")
  public static void injectMarketRepository(DefaultEnvironment instance,
      MarketRepository marketRepository) {
    instance.marketRepository = marketRepository;
  }

  @InjectedFieldSignature("com.zalvidor.apps.app.products.DefaultEnvironment.configFactory")
  public static void injectConfigFactory(DefaultEnvironment instance,
      ConfigFactory configFactory) {
    instance.configFactory = configFactory;
  }

  // The PacketManager type comes from the parent apps package, the same type Apps is given.
  @InjectedFieldSignature("com.zalvidor.apps.app.products.DefaultEnvironment.packetManager")
  public static void injectPacketManager(DefaultEnvironment instance,
      PacketManager packetManager) {
    instance.packetManager = packetManager;
  }

  @InjectedFieldSignature("com.zalvidor.apps.app.products.DefaultEnvironment.analyticsRepository")
  public static void injectAnalyticsRepository(DefaultEnvironment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
