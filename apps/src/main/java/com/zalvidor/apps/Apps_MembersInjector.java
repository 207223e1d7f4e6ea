/*
 * Sets six dependencies into the fields of an Apps object that already exists, rather than
 * building that object. The constructor only stores one Provider per dependency. injectMembers
 * then asks each provider for a value and passes it to a matching static setter, which writes one
 * field. The setters can also be called directly with a value that is already in hand, which
 * bypasses the providers. Each setter assigns the field directly from another class, so those
 * fields in Apps cannot be private.
 */
package com.zalvidor.apps;

import com.zalvidor.apps.app.AppsManager;
import com.zalvidor.apps.data.CommandRepository;
import com.zalvidor.apps.data.CursorRepository;
import com.zalvidor.apps.data.PlayerEventRepository;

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
public final class Apps_MembersInjector implements MembersInjector<Apps> {
  // Providers are kept instead of values, so each injectMembers call asks again. Whether two Apps
  // objects receive the same EventHandlerFactory depends on how that provider is bound, not on
  // this class.
  private final Provider<EventHandlerFactory> eventHandlerProvider;

  private final Provider<AppsManager> appManagerProvider;

  private final Provider<CommandRepository> commandRepositoryProvider;

  private final Provider<CursorRepository> cursorRepositoryProvider;

  private final Provider<PlayerEventRepository> playerEventRepositoryProvider;

  private final Provider<PacketManager> packetManagerProvider;

  // Only stores the six providers and calls get() on none of them. Building the injector therefore
  // creates no dependency until injectMembers runs.
  public Apps_MembersInjector(Provider<EventHandlerFactory> eventHandlerProvider,
      Provider<AppsManager> appManagerProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<CursorRepository> cursorRepositoryProvider,
      Provider<PlayerEventRepository> playerEventRepositoryProvider,
      Provider<PacketManager> packetManagerProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.cursorRepositoryProvider = cursorRepositoryProvider;
    this.playerEventRepositoryProvider = playerEventRepositoryProvider;
    this.packetManagerProvider = packetManagerProvider;
  }

  // Forwards to the constructor unchanged, so callers get the injector typed as MembersInjector of
  // Apps.
  public static MembersInjector<Apps> create(
      Provider<EventHandlerFactory> eventHandlerProvider,
      Provider<AppsManager> appManagerProvider,
      Provider<CommandRepository> commandRepositoryProvider,
      Provider<CursorRepository> cursorRepositoryProvider,
      Provider<PlayerEventRepository> playerEventRepositoryProvider,
      Provider<PacketManager> packetManagerProvider) {
    return new Apps_MembersInjector(eventHandlerProvider, appManagerProvider, commandRepositoryProvider, cursorRepositoryProvider, playerEventRepositoryProvider, packetManagerProvider);
  }

  @Override
  public void injectMembers(Apps instance) {
    // Fields are filled one at a time in this order, with each get() happening just before its
    // field is written. If a provider throws partway through, for example at the cursor
    // repository, the event handler, app manager and command repository are already set and the
    // remaining fields keep whatever they held.
    injectEventHandler(instance, eventHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectCommandRepository(instance, commandRepositoryProvider.get());
    injectCursorRepository(instance, cursorRepositoryProvider.get());
    injectPlayerEventRepository(instance, playerEventRepositoryProvider.get());
    injectPacketManager(instance, packetManagerProvider.get());
  }

  // Plain field assignment with no null check, so a null argument simply stores null in
  // Apps.eventHandler.
  @InjectedFieldSignature("com.zalvidor.apps.Apps.eventHandler")
  public static void injectEventHandler(Apps instance, EventHandlerFactory eventHandler) {
    instance.eventHandler = eventHandler;
  }

  @InjectedFieldSignature("com.zalvidor.apps.Apps.appManager")
  public static void injectAppManager(Apps instance, AppsManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.zalvidor.apps.Apps.commandRepository")
  public static void injectCommandRepository(Apps instance,
      CommandRepository commandRepository) {
    instance.commandRepository = commandRepository;
  }

  @InjectedFieldSignature("com.zalvidor.apps.Apps.cursorRepository")
  public static void injectCursorRepository(Apps instance,
      CursorRepository cursorRepository) {
    instance.cursorRepository = cursorRepository;
  }

  @InjectedFieldSignature("com.zalvidor.apps.Apps.playerEventRepository")
  public static void injectPlayerEventRepository(Apps instance,
      PlayerEventRepository playerEventRepository) {
    instance.playerEventRepository = playerEventRepository;
  }

  // PacketManager is the same type that DefaultEnvironment also receives; whether both get one
  // shared object is decided by the provider's binding.
  @InjectedFieldSignature("com.zalvidor.apps.Apps.packetManager")
  public static void injectPacketManager(Apps instance, PacketManager packetManager) {
    instance.packetManager = packetManager;
  }
}
