// Stands in for the bundled emulator package me.magnum.melonds.di: the provider modules the component calls
package me.magnum.melonds.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import dagger.hilt.components.SingletonComponent
import io.noties.markwon.Markwon
import javax.inject.Singleton
import me.magnum.melonds.common.DirectoryAccessValidator
import me.magnum.melonds.common.PermissionHandler
import me.magnum.melonds.common.Schedulers
import me.magnum.melonds.common.UriPermissionManager
import me.magnum.melonds.common.camera.DSiCameraSource
import me.magnum.melonds.common.network.MelonOkHttpInterceptor
import me.magnum.melonds.common.romprocessors.RomFileProcessorFactory
import me.magnum.melonds.common.runtime.FrameBufferProvider
import me.magnum.melonds.common.uridelegates.UriHandler
import me.magnum.melonds.common.vibration.TouchVibrator
import me.magnum.melonds.database.MelonDatabase
import me.magnum.melonds.database.daos.RAAchievementsDao
import me.magnum.melonds.domain.model.camera.DSiCameraSourceType
import me.magnum.melonds.domain.repositories.BackgroundRepository
import me.magnum.melonds.domain.repositories.CheatsRepository
import me.magnum.melonds.domain.repositories.DSiWareMetadataRepository
import me.magnum.melonds.domain.repositories.LayoutsRepository
import me.magnum.melonds.domain.repositories.RetroAchievementsRepository
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SaveStatesRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.domain.repositories.UpdatesRepository
import me.magnum.melonds.domain.services.ConfigurationDirectoryVerifier
import me.magnum.melonds.domain.services.DSiNandManager
import me.magnum.melonds.domain.services.EmulatorManager
import me.magnum.melonds.domain.services.UpdateInstallManager
import me.magnum.melonds.impl.BackgroundThumbnailProvider
import me.magnum.melonds.impl.DefaultLayoutProvider
import me.magnum.melonds.impl.NdsRomCache
import me.magnum.melonds.impl.RomIconProvider
import me.magnum.melonds.impl.SaveStateScreenshotProvider
import me.magnum.melonds.impl.ScreenUnitsConverter
import me.magnum.melonds.impl.camera.DSiCameraSourceMultiplexer
import me.magnum.melonds.impl.emulator.EmulatorSession
import me.magnum.melonds.impl.emulator.LifecycleOwnerProvider
import me.magnum.melonds.impl.emulator.SramProvider
import me.magnum.melonds.impl.image.BitmapLoader
import me.magnum.melonds.migrations.Migrator
import me.magnum.melonds.migrations.helper.GenericJsonArrayMigrationHelper
import me.magnum.melonds.ui.romdetails.RomDetailsUiMapper
import me.magnum.rcheevosapi.RAAchievementSignatureProvider
import me.magnum.rcheevosapi.RAApi
import me.magnum.rcheevosapi.RAUserAuthStore
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides @Singleton
    fun provideDatabase(context: Context): MelonDatabase = MelonDatabase()

    @Provides @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * The picasso argument is not used here: Markwon.create builds an instance with only its core
     * plugin, so no image loader is attached.
     */
    @Provides @Singleton
    fun provideMarkwon(context: Context, picasso: Picasso): Markwon = Markwon.create(context)

    @Provides @Singleton
    fun providePermissionHandler(context: Context): PermissionHandler = PermissionHandler()

    @Provides @Singleton
    fun providePicasso(context: Context): Picasso = Picasso.Builder(context).build()

    @Provides
    fun provideRAAchievementsDao(database: MelonDatabase): RAAchievementsDao = RAAchievementsDao()

    @Provides @Singleton
    fun provideSchedulers(): Schedulers = Schedulers()

    @Provides @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides @Singleton
    fun provideUriHandler(context: Context): UriHandler = UriHandler()

    @Provides @Singleton
    fun provideUriPermissionManager(context: Context): UriPermissionManager = UriPermissionManager()

    @Provides @Singleton
    fun providesDirectoryAccessValidator(context: Context): DirectoryAccessValidator = DirectoryAccessValidator()
}

@Module
@InstallIn(ActivityRetainedComponent::class)
object EmulatorRuntimeModule {
    @Provides @ActivityRetainedScoped
    fun provideBitmapLoader(context: Context): BitmapLoader = BitmapLoader()

    /**
     * Returns an anonymous object with no behaviour; being unscoped, a new one is made for each
     * injection.
     */
    @Provides
    fun provideBlackDSiCameraSource(): DSiCameraSource = object : DSiCameraSource {}

    @Provides @ActivityRetainedScoped
    fun provideCameraManagerMultiplexer(
        settingsRepository: SettingsRepository,
        sources: Map<DSiCameraSourceType, @JvmSuppressWildcards DSiCameraSource>,
    ): DSiCameraSourceMultiplexer = DSiCameraSourceMultiplexer()

    @Provides @ActivityRetainedScoped
    fun provideEmulatorLifecycleOwnerProvider(): LifecycleOwnerProvider = LifecycleOwnerProvider()

    /**
     * Seven arguments are accepted and none is used; the returned EmulatorManager is an empty
     * object, so each listed type only has to exist in the graph.
     */
    @Provides @ActivityRetainedScoped
    fun provideEmulatorManager(
        context: Context,
        settingsRepository: SettingsRepository,
        sramProvider: SramProvider,
        frameBufferProvider: FrameBufferProvider,
        romFileProcessorFactory: RomFileProcessorFactory,
        permissionHandler: PermissionHandler,
        cameraSourceMultiplexer: DSiCameraSourceMultiplexer,
    ): EmulatorManager = EmulatorManager()

    @Provides @ActivityRetainedScoped
    fun provideEmulatorSession(): EmulatorSession = EmulatorSession()

    @Provides @ActivityRetainedScoped
    fun provideFrameBufferProvider(): FrameBufferProvider = FrameBufferProvider()

    /**
     * Like the black source, this returns an empty anonymous object; context, lifecycle owner
     * provider and permission handler are unused, though Dagger must still supply them.
     */
    @Provides
    fun providePhysicalDSiCameraSource(
        context: Context,
        lifecycleOwnerProvider: LifecycleOwnerProvider,
        permissionHandler: PermissionHandler,
    ): DSiCameraSource = object : DSiCameraSource {}

    @Provides @ActivityRetainedScoped
    fun provideSramProvider(settingsRepository: SettingsRepository, uriHandler: UriHandler): SramProvider = SramProvider()

    @Provides
    fun provideStaticImageDSiCameraSource(
        context: Context,
        settingsRepository: SettingsRepository,
        bitmapLoader: BitmapLoader,
    ): DSiCameraSource = object : DSiCameraSource {}
}

@Module
@InstallIn(SingletonComponent::class)
object MelonModule {
    @Provides @Singleton
    fun provideBackgroundThumbnailProvider(context: Context): BackgroundThumbnailProvider = BackgroundThumbnailProvider()

    @Provides @Singleton
    fun provideBackgroundsRepository(context: Context, gson: Gson): BackgroundRepository = BackgroundRepository()

    @Provides @Singleton
    fun provideCheatsRepository(context: Context, database: MelonDatabase): CheatsRepository = CheatsRepository()

    @Provides @Singleton
    fun provideConfigurationDirectoryVerifier(
        context: Context,
        settingsRepository: SettingsRepository,
    ): ConfigurationDirectoryVerifier = ConfigurationDirectoryVerifier()

    @Provides @Singleton
    fun provideDSiNandManager(
        context: Context,
        settingsRepository: SettingsRepository,
        dsiWareMetadataRepository: DSiWareMetadataRepository,
        configurationDirectoryVerifier: ConfigurationDirectoryVerifier,
    ): DSiNandManager = DSiNandManager()

    @Provides @Singleton
    fun provideDSiWareMetadataRepository(): DSiWareMetadataRepository = DSiWareMetadataRepository()

    @Provides @Singleton
    fun provideDefaultLayoutBuilder(context: Context, screenUnitsConverter: ScreenUnitsConverter): DefaultLayoutProvider =
        DefaultLayoutProvider()

    @Provides @Singleton
    fun provideFileRomProcessorFactory(
        context: Context,
        uriHandler: UriHandler,
        ndsRomCache: NdsRomCache,
    ): RomFileProcessorFactory = RomFileProcessorFactory()

    @Provides @Singleton
    fun provideLayoutsRepository(
        context: Context,
        gson: Gson,
        defaultLayoutProvider: DefaultLayoutProvider,
    ): LayoutsRepository = LayoutsRepository()

    @Provides @Singleton
    fun provideNdsRomCache(context: Context, settingsRepository: SettingsRepository): NdsRomCache = NdsRomCache()

    /**
     * RetroAchievementsRepository is created empty; the API, DAO, auth store, preferences and
     * context are requested but not used.
     */
    @Provides @Singleton
    fun provideRetroAchievementsRepository(
        raApi: RAApi,
        achievementsDao: RAAchievementsDao,
        raUserAuthStore: RAUserAuthStore,
        sharedPreferences: SharedPreferences,
        context: Context,
    ): RetroAchievementsRepository = RetroAchievementsRepository()

    @Provides @Singleton
    fun provideRomDetailsUiMapper(context: Context, layoutsRepository: LayoutsRepository): RomDetailsUiMapper =
        RomDetailsUiMapper()

    @Provides @Singleton
    fun provideRomIconProvider(context: Context, romFileProcessorFactory: RomFileProcessorFactory): RomIconProvider =
        RomIconProvider()

    @Provides @Singleton
    fun provideRomsRepository(
        context: Context,
        gson: Gson,
        settingsRepository: SettingsRepository,
        romFileProcessorFactory: RomFileProcessorFactory,
    ): RomsRepository = RomsRepository()

    @Provides @Singleton
    fun provideSaveStateScreenshotProvider(context: Context, picasso: Picasso): SaveStateScreenshotProvider =
        SaveStateScreenshotProvider()

    @Provides @Singleton
    fun provideSaveStatesRepository(
        settingsRepository: SettingsRepository,
        saveStateScreenshotProvider: SaveStateScreenshotProvider,
        uriHandler: UriHandler,
    ): SaveStatesRepository = SaveStatesRepository()

    @Provides @Singleton
    fun provideScreenUnitsConverter(context: Context): ScreenUnitsConverter = ScreenUnitsConverter()

    /**
     * Only sharedPreferences reaches SettingsRepository here; context, gson and uriHandler are
     * dropped, so the ROM directory is read from and written to the default preferences under
     * nds_rom_directory.
     */
    @Provides @Singleton
    fun provideSettingsRepository(
        context: Context,
        sharedPreferences: SharedPreferences,
        gson: Gson,
        uriHandler: UriHandler,
    ): SettingsRepository = SettingsRepository(sharedPreferences)

    @Provides @Singleton
    fun provideTouchVibrator(context: Context, settingsRepository: SettingsRepository): TouchVibrator = TouchVibrator()
}

@Module
@InstallIn(SingletonComponent::class)
object MigrationModule {
    @Provides
    fun provideJsonArrayMigrationHelper(context: Context, gson: Gson): GenericJsonArrayMigrationHelper =
        GenericJsonArrayMigrationHelper()

    @Provides
    fun provideMigration(
        context: Context,
        sharedPreferences: SharedPreferences,
        romIconProvider: RomIconProvider,
        romsRepository: RomsRepository,
        settingsRepository: SettingsRepository,
        directoryAccessValidator: DirectoryAccessValidator,
        uriHandler: UriHandler,
        gson: Gson,
        jsonArrayMigrationHelper: GenericJsonArrayMigrationHelper,
    ): Migrator = Migrator()
}

@Module
@InstallIn(SingletonComponent::class)
object PlayStoreModule {
    @Provides @Singleton
    fun provideUpdateInstallManager(): UpdateInstallManager = UpdateInstallManager()

    @Provides @Singleton
    fun provideUpdatesRepository(): UpdatesRepository = UpdatesRepository()
}

@Module
@InstallIn(SingletonComponent::class)
object RAModule {
    /**
     * Neither this provider nor the OkHttpClient one is scoped, so a fresh interceptor and client
     * are built on each injection; the interceptor here passes every request through unchanged.
     */
    @Provides
    fun provideMelonOkHttpInterceptor(context: Context): MelonOkHttpInterceptor = MelonOkHttpInterceptor()

    @Provides @Singleton
    fun provideRAAchievementSignatureProvider(): RAAchievementSignatureProvider = RAAchievementSignatureProvider()

    @Provides @Singleton
    fun provideRAApi(
        okHttpClient: OkHttpClient,
        gson: Gson,
        raUserAuthStore: RAUserAuthStore,
        signatureProvider: RAAchievementSignatureProvider,
    ): RAApi = RAApi()

    @Provides
    fun provideRAApiOkHttpClient(interceptor: MelonOkHttpInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).build()

    @Provides @Singleton
    fun provideRAUserAuthStore(sharedPreferences: SharedPreferences): RAUserAuthStore = RAUserAuthStore()
}
