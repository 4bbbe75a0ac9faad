// Stands in for the bundled emulator package com.pelreno.lemuroid.app: the application module the component calls
package com.pelreno.lemuroid.app

import android.content.Context
import android.content.SharedPreferences
import com.norsaza.videogame.data.source.remote.HOST
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler
import com.pelreno.lemuroid.app.tv.settings.BiosPreferences
import com.pelreno.lemuroid.app.tv.settings.CoresSelectionPreferences
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import com.pelreno.lemuroid.lib.bios.BiosManager
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.core.CoreVariablesManager
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.game.GameLoader
import com.pelreno.lemuroid.lib.library.LemuroidLibrary
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import com.pelreno.lemuroid.lib.preferences.SharedPreferencesHelper
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine
import com.pelreno.lemuroid.lib.saves.SavesManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import com.pelreno.lemuroid.lib.storage.StorageProvider
import com.pelreno.lemuroid.lib.storage.StorageProviderRegistry
import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class LemuroidApplicationModule {
    companion object {
        /**
         * Every provider ignores its parameters and returns a bare object, unlike the emulator's
         * own module, which builds each object from them. Dagger still has to resolve every
         * declared parameter, so dropping a binding breaks the graph even where the value goes
         * unused.
         */
        @Provides
        fun biosManager(directoriesManager: DirectoriesManager): BiosManager = BiosManager()

        @Provides
        fun biosPreferences(biosManager: BiosManager): BiosPreferences = BiosPreferences()

        @Provides
        fun channelHandler(context: Context, retrogradeDatabase: RetrogradeDatabase, retrofit: Retrofit): ChannelHandler =
            ChannelHandler()

        @Provides
        fun coreManager(directoriesManager: DirectoriesManager, retrofit: Retrofit): CoreUpdater = CoreUpdater()

        @Provides
        fun coreSelectionPreferences(): CoresSelectionPreferences = CoresSelectionPreferences()

        @Provides
        fun coreVariablesManager(sharedPreferences: Lazy<SharedPreferences>): CoreVariablesManager = CoreVariablesManager()

        @Provides
        fun coresSelection(sharedPreferences: Lazy<SharedPreferences>): CoresSelection = CoresSelection()

        @Provides
        fun directoriesManager(context: Context): DirectoriesManager = DirectoriesManager(context)

        @Provides
        fun gameLauncher(coresSelection: CoresSelection, gameLaunchTaskHandler: GameLaunchTaskHandler): GameLauncher =
            GameLauncher()

        @Provides
        fun gameLoader(
            lemuroidLibrary: LemuroidLibrary,
            statesManager: StatesManager,
            savesManager: SavesManager,
            coreVariablesManager: CoreVariablesManager,
            retrogradeDatabase: RetrogradeDatabase,
            savesCoherencyEngine: SavesCoherencyEngine,
            directoriesManager: DirectoriesManager,
            biosManager: BiosManager,
        ): GameLoader = GameLoader()

        @Provides
        fun gameMetadataProvider(libretroDBManager: LibretroDBManager): GameMetadataProvider = GameMetadataProvider()

        @Provides
        fun gameStorageProviderRegistry(context: Context, providers: Set<@JvmSuppressWildcards StorageProvider>): StorageProviderRegistry =
            StorageProviderRegistry()

        @Provides
        fun inputDeviceManager(context: Context, sharedPreferences: Lazy<SharedPreferences>): InputDeviceManager =
            InputDeviceManager()

        @Provides
        fun lemuroidLibrary(
            retrogradeDatabase: RetrogradeDatabase,
            storageProviderRegistry: Lazy<StorageProviderRegistry>,
            gameMetadataProvider: Lazy<GameMetadataProvider>,
            biosManager: BiosManager,
        ): LemuroidLibrary = LemuroidLibrary()

        @Provides
        fun libretroDBManager(context: Context): LibretroDBManager = LibretroDBManager()

        /**
         * An empty object stands in for each storage provider; with localSAFStorageProvider the
         * multibound set holds two, which gameStorageProviderRegistry receives and then drops.
         */
        @Provides @IntoSet
        fun localGameStorageProvider(context: Context, directoriesManager: DirectoriesManager): StorageProvider =
            object : StorageProvider {}

        @Provides @IntoSet
        fun localSAFStorageProvider(context: Context): StorageProvider = object : StorageProvider {}

        @Provides
        fun postGameHandler(retrogradeDatabase: RetrogradeDatabase): GameLaunchTaskHandler = GameLaunchTaskHandler()

        @Provides
        fun retroControllerManager(sharedPreferences: Lazy<SharedPreferences>): ControllerConfigsManager =
            ControllerConfigsManager()

        // the emulator side reaches the app's game server; the stand-ins call nothing through it
        @Provides
        fun retrofit(): Retrofit = Retrofit.Builder().baseUrl(HOST).build()

        /**
         * Returns an empty object with no Room database behind it, so nothing that injects
         * RetrogradeDatabase can read games from it.
         */
        @Provides
        fun retrogradeDb(context: Context): RetrogradeDatabase = RetrogradeDatabase()

        @Provides
        fun rumbleManager(context: Context, settingsManager: SettingsManager, inputDeviceManager: InputDeviceManager): RumbleManager =
            RumbleManager()

        @Provides
        fun saveSyncManagerImpl(context: Context, directoriesManager: DirectoriesManager): SaveSyncManagerImpl =
            SaveSyncManagerImpl()

        @Provides
        fun savesCoherencyEngine(savesManager: SavesManager, statesManager: StatesManager): SavesCoherencyEngine =
            SavesCoherencyEngine()

        @Provides
        fun savesManager(directoriesManager: DirectoriesManager): SavesManager = SavesManager()

        @Provides
        fun settingsInteractor(context: Context, directoriesManager: DirectoriesManager): SettingsInteractor =
            SettingsInteractor()

        @Provides
        fun settingsManager(context: Context, sharedPreferences: Lazy<SharedPreferences>): SettingsManager = SettingsManager()

        @Provides
        fun sharedPreferences(context: Context): SharedPreferences = SharedPreferencesHelper.getSharedPreferences(context)

        @Provides
        fun shortcutsGenerator(context: Context, retrofit: Retrofit): ShortcutsGenerator = ShortcutsGenerator()

        @Provides
        fun statesManager(directoriesManager: DirectoriesManager): StatesManager = StatesManager()

        @Provides
        fun statesPreviewManager(directoriesManager: DirectoriesManager): StatesPreviewManager = StatesPreviewManager()
    }
}
