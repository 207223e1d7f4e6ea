/*
 * Assembles the plugin's object graph from a single Apps instance. The builder requires the
 * plugin, and build creates the component, whose constructor wires providers for repositories,
 * resources and managers. Calling inject then fills the plugin's fields from those providers.
 * Providers wrapped in DoubleCheck create their object on the first get and return that same
 * object afterwards, so one component holds a single instance of each repository and manager. The
 * server, data folder and JavaPlugin values come from ManagerModule factories that read the plugin
 * provider.
 */
package com.zalvidor.apps.data.dagger;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zalvidor.apps.Apps;
import com.zalvidor.apps.Apps_MembersInjector;
import com.zalvidor.apps.EventHandlerFactory;
import com.zalvidor.apps.EventHandlerFactory_Factory;
import com.zalvidor.apps.PacketManager;
import com.zalvidor.apps.PacketManager_Factory;
import com.zalvidor.apps.app.AppsManager;
import com.zalvidor.apps.app.AppsManager_Factory;
import com.zalvidor.apps.app.Resources;
import com.zalvidor.apps.app.Resources_Factory;
import com.zalvidor.apps.data.CommandRepository;
import com.zalvidor.apps.data.CommandRepository_Factory;
import com.zalvidor.apps.data.CursorRepository;
import com.zalvidor.apps.data.CursorRepository_Factory;
import com.zalvidor.apps.data.PlayerChatRepository;
import com.zalvidor.apps.data.PlayerChatRepository_Factory;
import com.zalvidor.apps.data.PlayerEventRepository;
import com.zalvidor.apps.data.PlayerEventRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerManagerComponent {
  private DaggerManagerComponent() {
  }

  public static ManagerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ManagerComponent.Builder {
    private Apps plugin;

    @Override
    public Builder plugin(Apps plugin) {
      // checkNotNull throws on a null argument, so a null plugin is rejected here rather than
      // later at build time.
      this.plugin = Preconditions.checkNotNull(plugin);
      return this;
    }

    @Override
    public ManagerComponent build() {
      // Throws if plugin was never set, so no component can exist without its plugin.
      Preconditions.checkBuilderRequirement(plugin, Apps.class);
      return new ManagerComponentImpl(plugin);
    }
  }

  private static final class ManagerComponentImpl implements ManagerComponent {
    private final ManagerComponentImpl managerComponentImpl = this;

    Provider<CommandRepository> commandRepositoryProvider;

    Provider<CursorRepository> cursorRepositoryProvider;

    Provider<PlayerChatRepository> playerChatRepositoryProvider;

    Provider<PlayerEventRepository> playerEventRepositoryProvider;

    Provider<EventHandlerFactory> eventHandlerFactoryProvider;

    Provider<Apps> pluginProvider;

    Provider<Server> serverProvider;

    Provider<File> dataFolderProvider;

    Provider<JavaPlugin> javaPluginProvider;

    Provider<Resources> resourcesProvider;

    Provider<AppsManager> appsManagerProvider;

    Provider<PacketManager> packetManagerProvider;

    ManagerComponentImpl(Apps pluginParam) {

      initialize(pluginParam);
    }

    private void initialize(final Apps pluginParam) {
      // Repositories have no dependencies and are created first because later factories receive
      // these provider fields; reordering would pass a still-null field to those factories.
      this.commandRepositoryProvider = DoubleCheck.provider(CommandRepository_Factory.create());
      this.cursorRepositoryProvider = DoubleCheck.provider(CursorRepository_Factory.create());
      this.playerChatRepositoryProvider = DoubleCheck.provider(PlayerChatRepository_Factory.create());
      this.playerEventRepositoryProvider = DoubleCheck.provider(PlayerEventRepository_Factory.create());
      this.eventHandlerFactoryProvider = DoubleCheck.provider(EventHandlerFactory_Factory.create(commandRepositoryProvider, cursorRepositoryProvider, playerChatRepositoryProvider, playerEventRepositoryProvider));
      // Wraps the already existing plugin so the module factories below can read it through a
      // provider.
      this.pluginProvider = InstanceFactory.create(pluginParam);
      // These three are not wrapped in DoubleCheck, so every get runs the module method against
      // the plugin again instead of caching the result.
      this.serverProvider = ManagerModule_ServerFactory.create(pluginProvider);
      this.dataFolderProvider = ManagerModule_DataFolderFactory.create(pluginProvider);
      this.javaPluginProvider = ManagerModule_PluginFactory.create(pluginProvider);
      this.resourcesProvider = DoubleCheck.provider(Resources_Factory.create(serverProvider, dataFolderProvider, javaPluginProvider));
      // AppsManager, PacketManager and the event handler factory all receive the same cached
      // cursor repository provider, so they share one repository object.
      this.appsManagerProvider = DoubleCheck.provider(AppsManager_Factory.create(cursorRepositoryProvider, playerChatRepositoryProvider, resourcesProvider));
      this.packetManagerProvider = DoubleCheck.provider(PacketManager_Factory.create(cursorRepositoryProvider));
    }

    @Override
    public void inject(Apps plugin) {
      injectApps(plugin);
    }

    @CanIgnoreReturnValue
    private Apps injectApps(Apps instance) {
      // Each DoubleCheck get returns the object made on its first call, so calling inject again
      // hands the plugin the same cached instances, not new ones.
      Apps_MembersInjector.injectEventHandler(instance, eventHandlerFactoryProvider.get());
      Apps_MembersInjector.injectAppManager(instance, appsManagerProvider.get());
      Apps_MembersInjector.injectCommandRepository(instance, commandRepositoryProvider.get());
      Apps_MembersInjector.injectCursorRepository(instance, cursorRepositoryProvider.get());
      Apps_MembersInjector.injectPlayerEventRepository(instance, playerEventRepositoryProvider.get());
      Apps_MembersInjector.injectPacketManager(instance, packetManagerProvider.get());
      return instance;
    }
  }
}
