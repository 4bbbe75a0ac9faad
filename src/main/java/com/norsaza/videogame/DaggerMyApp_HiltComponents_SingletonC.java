/*
 * Builds the application's object graph as a tree of Hilt components: a singleton root, an
 * activity-retained component under it, and activity, fragment, view, view-model and service
 * components below that. Each component comes from a builder that takes its parent component
 * objects plus one required runtime argument. Each component's Provider fields resolve through
 * that component's own SwitchingProvider, where an integer id picks a case in a switch; wrapping
 * in DoubleCheck or SingleCheck decides whether the result is cached. Child components read their
 * parents' fields directly, so a scoped object is shared by everything below its scope.
 */
package com.norsaza.videogame;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import com.norsaza.videogame.data.source.DownloadWorker;
import com.norsaza.videogame.data.source.DownloadWorker_AssistedFactory;
import com.norsaza.videogame.data.source.DownloadWorker_Factory;
import com.norsaza.videogame.data.source.DownloadWorker_MembersInjector;
import com.norsaza.videogame.data.source.PSPUpdateWork;
import com.norsaza.videogame.data.source.PSPUpdateWork_AssistedFactory;
import com.norsaza.videogame.data.source.PSPUpdateWork_Factory;
import com.norsaza.videogame.data.source.PSPUpdateWork_MembersInjector;
import com.norsaza.videogame.data.source.Repository;
import com.norsaza.videogame.data.source.local.AppDb;
import com.norsaza.videogame.data.source.local.DbService;
import com.norsaza.videogame.data.source.remote.ApiService;
import com.norsaza.videogame.data.source.remote.DownloadService;
import com.norsaza.videogame.di.AppModule_ProvideApiServiceFactory;
import com.norsaza.videogame.di.AppModule_ProvideDataBaseFactory;
import com.norsaza.videogame.di.AppModule_ProvideDbServiceFactory;
import com.norsaza.videogame.di.AppModule_ProvideDownloadServiceFactory;
import com.norsaza.videogame.di.AppModule_ProvideIoDispatcherFactory;
import com.norsaza.videogame.di.AppModule_ProvideLemUtilFactory;
import com.norsaza.videogame.di.AppModule_ProvideNDSUtilFactory;
import com.norsaza.videogame.di.AppModule_ProvideRepositoryFactory;
import com.norsaza.videogame.di.AppModule_ProvideVideoGameServiceFactory;
import com.norsaza.videogame.di.AppModule_ProvidesHttpLoggingInterceptorFactory;
import com.norsaza.videogame.di.AppModule_ProvidesOkHttpClientFactory;
import com.norsaza.videogame.emu.CloudSavesActivity;
import com.norsaza.videogame.emu.LemSettingActivity;
import com.norsaza.videogame.emu.LemSettingActivity_MembersInjector;
import com.norsaza.videogame.emu.LemuActivity;
import com.norsaza.videogame.emu.LemuActivity_MembersInjector;
import com.norsaza.videogame.savesync.MySaveSyncFragment;
import com.norsaza.videogame.savesync.MySaveSyncFragment_MembersInjector;
import com.norsaza.videogame.ui.BillingViewModel;
import com.norsaza.videogame.ui.BillingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.GamesActivity;
import com.norsaza.videogame.ui.MyScanRomsActivity;
import com.norsaza.videogame.ui.MyScanRomsViewModel;
import com.norsaza.videogame.ui.MyScanRomsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.PluginSettingActivity;
import com.norsaza.videogame.ui.screen.DownloadsViewModel;
import com.norsaza.videogame.ui.screen.DownloadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.FavoriteViewModel;
import com.norsaza.videogame.ui.screen.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.GameDetailViewModel;
import com.norsaza.videogame.ui.screen.GameDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.GameListViewModel;
import com.norsaza.videogame.ui.screen.GameListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.GamesViewModel;
import com.norsaza.videogame.ui.screen.GamesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.NoticeViewModel;
import com.norsaza.videogame.ui.screen.NoticeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.ProfileViewModel;
import com.norsaza.videogame.ui.screen.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.RankingViewModel;
import com.norsaza.videogame.ui.screen.RankingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.ui.screen.SearchViewModel;
import com.norsaza.videogame.ui.screen.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norsaza.videogame.util.LemUtils;
import com.norsaza.videogame.util.NDSUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_BiosManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_BiosPreferencesFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_ChannelHandlerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_CoreManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_CoreSelectionPreferencesFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_CoreVariablesManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_CoresSelectionFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_DirectoriesManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_GameLauncherFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_GameLoaderFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_GameMetadataProviderFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_GameStorageProviderRegistryFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_InputDeviceManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_LemuroidLibraryFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_LibretroDBManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_LocalGameStorageProviderFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_LocalSAFStorageProviderFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_PostGameHandlerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_RetroControllerManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_RetrofitFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_RetrogradeDbFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_RumbleManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_SaveSyncManagerImplFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_SavesCoherencyEngineFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_SavesManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_SettingsInteractorFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_SettingsManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_SharedPreferencesFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_ShortcutsGeneratorFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_StatesManagerFactory;
import com.pelreno.lemuroid.app.LemuroidApplicationModule_Companion_StatesPreviewManagerFactory;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity_MembersInjector;
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager;
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator;
import com.pelreno.lemuroid.app.shared.GameInteractor;
import com.pelreno.lemuroid.app.shared.game.BaseGameActivity_MembersInjector;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity_MembersInjector;
import com.pelreno.lemuroid.app.shared.game.GameLauncher;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork;
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork_Factory;
import com.pelreno.lemuroid.app.shared.library.CoreUpdateWork_MembersInjector;
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork;
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork_Factory;
import com.pelreno.lemuroid.app.shared.library.LibraryIndexWork_MembersInjector;
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler;
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager;
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork;
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork_Factory;
import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork_MembersInjector;
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager;
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher_MembersInjector;
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork;
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork_Factory;
import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork_MembersInjector;
import com.pelreno.lemuroid.app.tv.channel.ChannelHandler;
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork;
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork_Factory;
import com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork_MembersInjector;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerActivity;
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerLauncher;
import com.pelreno.lemuroid.app.tv.game.TVGameActivity;
import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity;
import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity_MembersInjector;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_MembersInjector;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity_Module_GameInteractorFactory;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment_MembersInjector;
import com.pelreno.lemuroid.app.tv.settings.BiosPreferences;
import com.pelreno.lemuroid.app.tv.settings.GamePadPreferencesHelper;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity_Module_GamePadPreferencesHelperFactory;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity_Module_SettingsInteractorFactory;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsFragment;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsFragment_MembersInjector;
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl;
import com.pelreno.lemuroid.lib.bios.BiosManager;
import com.pelreno.lemuroid.lib.core.CoreUpdater;
import com.pelreno.lemuroid.lib.core.CoreVariablesManager;
import com.pelreno.lemuroid.lib.core.CoresSelection;
import com.pelreno.lemuroid.lib.game.GameLoader;
import com.pelreno.lemuroid.lib.library.LemuroidLibrary;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SavesCoherencyEngine;
import com.pelreno.lemuroid.lib.saves.SavesManager;
import com.pelreno.lemuroid.lib.saves.StatesManager;
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager;
import com.pelreno.lemuroid.lib.storage.DirectoriesManager;
import com.pelreno.lemuroid.lib.storage.StorageProvider;
import com.pelreno.lemuroid.metadata.libretrodb.db.LibretroDBManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.noties.markwon.Markwon;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import me.magnum.melonds.common.DirectoryAccessValidator;
import me.magnum.melonds.common.PermissionHandler;
import me.magnum.melonds.common.Schedulers;
import me.magnum.melonds.common.UriPermissionManager;
import me.magnum.melonds.common.camera.DSiCameraSource;
import me.magnum.melonds.common.network.MelonOkHttpInterceptor;
import me.magnum.melonds.common.romprocessors.RomFileProcessorFactory;
import me.magnum.melonds.common.runtime.FrameBufferProvider;
import me.magnum.melonds.common.uridelegates.UriHandler;
import me.magnum.melonds.common.vibration.TouchVibrator;
import me.magnum.melonds.common.workers.CheatImportWorker;
import me.magnum.melonds.common.workers.RetroAchievementsSubmissionWorker;
import me.magnum.melonds.database.MelonDatabase;
import me.magnum.melonds.database.daos.RAAchievementsDao;
import me.magnum.melonds.di.AppModule_ProvideDatabaseFactory;
import me.magnum.melonds.di.AppModule_ProvideGsonFactory;
import me.magnum.melonds.di.AppModule_ProvideMarkwonFactory;
import me.magnum.melonds.di.AppModule_ProvidePermissionHandlerFactory;
import me.magnum.melonds.di.AppModule_ProvidePicassoFactory;
import me.magnum.melonds.di.AppModule_ProvideRAAchievementsDaoFactory;
import me.magnum.melonds.di.AppModule_ProvideSchedulersFactory;
import me.magnum.melonds.di.AppModule_ProvideSharedPreferencesFactory;
import me.magnum.melonds.di.AppModule_ProvideUriHandlerFactory;
import me.magnum.melonds.di.AppModule_ProvideUriPermissionManagerFactory;
import me.magnum.melonds.di.AppModule_ProvidesDirectoryAccessValidatorFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideBitmapLoaderFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideBlackDSiCameraSourceFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideCameraManagerMultiplexerFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideEmulatorLifecycleOwnerProviderFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideEmulatorManagerFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideEmulatorSessionFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideFrameBufferProviderFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvidePhysicalDSiCameraSourceFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideSramProviderFactory;
import me.magnum.melonds.di.EmulatorRuntimeModule_ProvideStaticImageDSiCameraSourceFactory;
import me.magnum.melonds.di.MelonModule_ProvideBackgroundThumbnailProviderFactory;
import me.magnum.melonds.di.MelonModule_ProvideBackgroundsRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideCheatsRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideConfigurationDirectoryVerifierFactory;
import me.magnum.melonds.di.MelonModule_ProvideDSiNandManagerFactory;
import me.magnum.melonds.di.MelonModule_ProvideDSiWareMetadataRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideDefaultLayoutBuilderFactory;
import me.magnum.melonds.di.MelonModule_ProvideFileRomProcessorFactoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideLayoutsRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideNdsRomCacheFactory;
import me.magnum.melonds.di.MelonModule_ProvideRetroAchievementsRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideRomDetailsUiMapperFactory;
import me.magnum.melonds.di.MelonModule_ProvideRomIconProviderFactory;
import me.magnum.melonds.di.MelonModule_ProvideRomsRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideSaveStateScreenshotProviderFactory;
import me.magnum.melonds.di.MelonModule_ProvideSaveStatesRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideScreenUnitsConverterFactory;
import me.magnum.melonds.di.MelonModule_ProvideSettingsRepositoryFactory;
import me.magnum.melonds.di.MelonModule_ProvideTouchVibratorFactory;
import me.magnum.melonds.di.MigrationModule_ProvideJsonArrayMigrationHelperFactory;
import me.magnum.melonds.di.MigrationModule_ProvideMigrationFactory;
import me.magnum.melonds.di.PlayStoreModule_ProvideUpdateInstallManagerFactory;
import me.magnum.melonds.di.PlayStoreModule_ProvideUpdatesRepositoryFactory;
import me.magnum.melonds.di.RAModule_ProvideMelonOkHttpInterceptorFactory;
import me.magnum.melonds.di.RAModule_ProvideRAAchievementSignatureProviderFactory;
import me.magnum.melonds.di.RAModule_ProvideRAApiFactory;
import me.magnum.melonds.di.RAModule_ProvideRAApiOkHttpClientFactory;
import me.magnum.melonds.di.RAModule_ProvideRAUserAuthStoreFactory;
import me.magnum.melonds.domain.model.camera.DSiCameraSourceType;
import me.magnum.melonds.domain.repositories.BackgroundRepository;
import me.magnum.melonds.domain.repositories.CheatsRepository;
import me.magnum.melonds.domain.repositories.DSiWareMetadataRepository;
import me.magnum.melonds.domain.repositories.LayoutsRepository;
import me.magnum.melonds.domain.repositories.RetroAchievementsRepository;
import me.magnum.melonds.domain.repositories.RomsRepository;
import me.magnum.melonds.domain.repositories.SaveStatesRepository;
import me.magnum.melonds.domain.repositories.SettingsRepository;
import me.magnum.melonds.domain.repositories.UpdatesRepository;
import me.magnum.melonds.domain.services.ConfigurationDirectoryVerifier;
import me.magnum.melonds.domain.services.DSiNandManager;
import me.magnum.melonds.domain.services.EmulatorManager;
import me.magnum.melonds.domain.services.UpdateInstallManager;
import me.magnum.melonds.impl.BackgroundThumbnailProvider;
import me.magnum.melonds.impl.DefaultLayoutProvider;
import me.magnum.melonds.impl.NdsRomCache;
import me.magnum.melonds.impl.RomIconProvider;
import me.magnum.melonds.impl.SaveStateScreenshotProvider;
import me.magnum.melonds.impl.ScreenUnitsConverter;
import me.magnum.melonds.impl.camera.DSiCameraSourceMultiplexer;
import me.magnum.melonds.impl.emulator.EmulatorSession;
import me.magnum.melonds.impl.emulator.LifecycleOwnerProvider;
import me.magnum.melonds.impl.emulator.SramProvider;
import me.magnum.melonds.impl.image.BitmapLoader;
import me.magnum.melonds.migrations.Migrator;
import me.magnum.melonds.migrations.helper.GenericJsonArrayMigrationHelper;
import me.magnum.melonds.ui.backgroundpreview.BackgroundPreviewActivity;
import me.magnum.melonds.ui.backgroundpreview.BackgroundPreviewActivity_MembersInjector;
import me.magnum.melonds.ui.backgrounds.BackgroundsActivity;
import me.magnum.melonds.ui.backgrounds.BackgroundsActivity_MembersInjector;
import me.magnum.melonds.ui.backgrounds.BackgroundsViewModel;
import me.magnum.melonds.ui.backgrounds.BackgroundsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.cheats.CheatsActivity;
import me.magnum.melonds.ui.cheats.CheatsFragment;
import me.magnum.melonds.ui.cheats.CheatsViewModel;
import me.magnum.melonds.ui.cheats.CheatsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.common.LayoutView;
import me.magnum.melonds.ui.common.LayoutView_MembersInjector;
import me.magnum.melonds.ui.dsiwaremanager.DSiWareManagerActivity;
import me.magnum.melonds.ui.dsiwaremanager.DSiWareManagerViewModel;
import me.magnum.melonds.ui.dsiwaremanager.DSiWareManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.dsiwaremanager.DSiWareRomListViewModel;
import me.magnum.melonds.ui.dsiwaremanager.DSiWareRomListViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.emulator.EmulatorActivity;
import me.magnum.melonds.ui.emulator.EmulatorActivity_MembersInjector;
import me.magnum.melonds.ui.emulator.EmulatorRetroAchievementsViewModel;
import me.magnum.melonds.ui.emulator.EmulatorRetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.emulator.EmulatorViewModel;
import me.magnum.melonds.ui.emulator.EmulatorViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.emulator.RuntimeLayoutView;
import me.magnum.melonds.ui.emulator.RuntimeLayoutView_MembersInjector;
import me.magnum.melonds.ui.inputsetup.InputSetupActivity;
import me.magnum.melonds.ui.inputsetup.InputSetupViewModel;
import me.magnum.melonds.ui.inputsetup.InputSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.layouteditor.LayoutBackgroundsDialog;
import me.magnum.melonds.ui.layouteditor.LayoutBackgroundsDialog_MembersInjector;
import me.magnum.melonds.ui.layouteditor.LayoutEditorActivity;
import me.magnum.melonds.ui.layouteditor.LayoutEditorActivity_MembersInjector;
import me.magnum.melonds.ui.layouteditor.LayoutEditorViewModel;
import me.magnum.melonds.ui.layouteditor.LayoutEditorViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.layouts.LayoutListActivity;
import me.magnum.melonds.ui.layouts.LayoutSelectorActivity;
import me.magnum.melonds.ui.layouts.LayoutSelectorViewModel;
import me.magnum.melonds.ui.layouts.LayoutSelectorViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.layouts.LayoutsViewModel;
import me.magnum.melonds.ui.layouts.LayoutsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.layouts.fragments.LayoutListFragment;
import me.magnum.melonds.ui.layouts.fragments.LayoutSelectorFragment;
import me.magnum.melonds.ui.romdetails.RomDetailsActivity;
import me.magnum.melonds.ui.romdetails.RomDetailsRetroAchievementsViewModel;
import me.magnum.melonds.ui.romdetails.RomDetailsRetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.romdetails.RomDetailsUiMapper;
import me.magnum.melonds.ui.romdetails.RomDetailsViewModel;
import me.magnum.melonds.ui.romdetails.RomDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.romlist.NoRomSearchDirectoriesFragment;
import me.magnum.melonds.ui.romlist.RomListActivity;
import me.magnum.melonds.ui.romlist.RomListActivity_MembersInjector;
import me.magnum.melonds.ui.romlist.RomListFragment;
import me.magnum.melonds.ui.romlist.RomListViewModel;
import me.magnum.melonds.ui.romlist.RomListViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.romlist.UpdatesViewModel;
import me.magnum.melonds.ui.romlist.UpdatesViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.settings.RetroAchievementsSettingsViewModel;
import me.magnum.melonds.ui.settings.RetroAchievementsSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.settings.SettingsActivity;
import me.magnum.melonds.ui.settings.SettingsViewModel;
import me.magnum.melonds.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.magnum.melonds.ui.settings.fragments.CustomFirmwarePreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.CustomFirmwarePreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.FirmwarePreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.FirmwarePreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.GeneralPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.GeneralPreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.InputPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.InputPreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.MainPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.RomsPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.RomsPreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.SaveFilesPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.SaveFilesPreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.SystemPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.SystemPreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.settings.fragments.VideoPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.VideoPreferencesFragment_MembersInjector;
import me.magnum.melonds.ui.shortcutsetup.ShortcutSetupActivity;
import me.magnum.rcheevosapi.RAAchievementSignatureProvider;
import me.magnum.rcheevosapi.RAApi;
import me.magnum.rcheevosapi.RAUserAuthStore;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds no state of its own and is never instantiated; the only way into the graph is builder(),
 * and every other component is reached from the SingletonCImpl it builds.
 */
public abstract class DaggerMyApp_HiltComponents_SingletonC {
  /**
   * Each call returns a fresh Builder with no module set, so callers that build twice get two
   * unrelated singleton graphs, each with its own cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root needs, the ApplicationContextModule that supplies the
   * application Context to almost every factory call below.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to run while it is
     * null.
     */
    public ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once on null, so a missing context is reported
      // where it is passed in rather than later inside some factory.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a new SingletonCImpl, whose constructor immediately assigns all of its
     * provider fields; no object behind those providers is created until something calls get().
     */
    public MyApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called, since every context-taking binding would otherwise fail.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Created by SingletonCImpl.retainedComponentBuilder() with the root already bound; build()
   * yields the component whose DoubleCheck providers live as long as one retained scope.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    /**
     * The only per-instance input; build() fails if it is still null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder(...) was not called, before any
      // retained component is constructed.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Carries the singleton and retained components so that the ActivityCImpl it builds can reach
   * both scopes without a lookup.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity handed in here becomes ActivityCImpl.activity, which the GameInteractor and
     * SettingsInteractor factories receive directly.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      // A null or missing activity stops the build here with IllegalStateException, because
      // activity-scoped factories take it as an argument.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(), so the three parent components are fixed
   * before any fragment is supplied.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApp_HiltComponents.FragmentC build() {
      // The fragment is required for the build to succeed, but FragmentCImpl's constructor does
      // not store it, since none of its bindings read it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for views attached inside a fragment; it needs all four ancestors so
   * lookups can climb from the view up to the singleton.
   */
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // As with the fragment builder, the view is checked for presence but the built component
      // keeps only the ancestor references.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components directly under an activity, skipping the fragment level;
   * ActivityCImpl.viewComponentBuilder() supplies the parents.
   */
  public static final class ViewCBuilder implements ViewComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if view(...) was not called; ViewCImpl then discards the
      // view and keeps its parents.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * A new instance is made for each ViewModel creation request through ActivityCImpl's
   * factory-factory, so each ViewModel gets its own ViewModelCImpl bound to its own
   * SavedStateHandle.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by every ViewModel case that takes a SavedStateHandle; ViewModelCImpl copies it into a
     * final field.
     */
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory; either one missing aborts the build with IllegalStateException
      // before the component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Only the singleton is a parent here, so service injection can reach singleton bindings but
   * none of the retained or activity scopes.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ServiceC build() {
      // The service must be supplied even though ServiceCImpl's constructor does not keep it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Offers no inject methods and no bindings of its own; it only keeps its ancestor chain so that
   * lookups from a view inside a fragment can climb to the right scopes.
   */
  public static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same shape as the other components, which pass their own
     * reference into child builders and providers.
     */
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Injects fragments and dialogs; activity-scoped objects come from activityCImpl's DoubleCheck
   * providers, so every fragment of one activity shares a single GameInteractor,
   * SettingsInteractor and GamePadPreferencesHelper.
   */
  public static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment parameter is accepted but not stored because no fragment binding here reads it.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each public inject method forwards to a matching method with a 2 suffix that sets the
     * members and returns the same instance.
     */
    @Override
    public void injectMySaveSyncFragment(MySaveSyncFragment mySaveSyncFragment) {
      injectMySaveSyncFragment2(mySaveSyncFragment);
    }

    @Override
    public void injectTVFavoritesFragment(TVFavoritesFragment tvFavoritesFragment) {
      injectTVFavoritesFragment2(tvFavoritesFragment);
    }

    @Override
    public void injectTVGamesFragment(TVGamesFragment tvGamesFragment) {
      injectTVGamesFragment2(tvGamesFragment);
    }

    @Override
    public void injectTVHomeFragment(TVHomeFragment tvHomeFragment) {
      injectTVHomeFragment2(tvHomeFragment);
    }

    @Override
    public void injectTVSearchFragment(TVSearchFragment tvSearchFragment) {
      injectTVSearchFragment2(tvSearchFragment);
    }

    @Override
    public void injectTVSettingsFragment(TVSettingsFragment tvSettingsFragment) {
      injectTVSettingsFragment2(tvSettingsFragment);
    }

    /**
     * Delegates to the activity so that fragment-level ViewModels are built from the same key set
     * and a ViewModelCBuilder tied to the same retained component as the host activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this component in as the fragment parent, so views built from it resolve through this
     * fragment's activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectLayoutBackgroundsDialog(LayoutBackgroundsDialog layoutBackgroundsDialog) {
      injectLayoutBackgroundsDialog2(layoutBackgroundsDialog);
    }

    /**
     * Nothing is injected into this fragment; the body is empty and the instance is left
     * unchanged, which is the same for the other empty inject methods below.
     */
    @Override
    public void injectCheatsFragment(CheatsFragment cheatsFragment) {
    }

    @Override
    public void injectLayoutListFragment(LayoutListFragment layoutListFragment) {
    }

    @Override
    public void injectLayoutSelectorFragment(LayoutSelectorFragment layoutSelectorFragment) {
    }

    @Override
    public void injectMainPreferencesFragment(MainPreferencesFragment mainPreferencesFragment) {
    }

    @Override
    public void injectNoRomSearchDirectoriesFragment(
        NoRomSearchDirectoriesFragment noRomSearchDirectoriesFragment) {
    }

    @Override
    public void injectRomListFragment(RomListFragment romListFragment) {
    }

    @Override
    public void injectCustomFirmwarePreferencesFragment(
        CustomFirmwarePreferencesFragment customFirmwarePreferencesFragment) {
      injectCustomFirmwarePreferencesFragment2(customFirmwarePreferencesFragment);
    }

    @Override
    public void injectFirmwarePreferencesFragment(FirmwarePreferencesFragment firmwarePreferencesFragment) {
      injectFirmwarePreferencesFragment2(firmwarePreferencesFragment);
    }

    @Override
    public void injectGeneralPreferencesFragment(GeneralPreferencesFragment generalPreferencesFragment) {
      injectGeneralPreferencesFragment2(generalPreferencesFragment);
    }

    @Override
    public void injectInputPreferencesFragment(InputPreferencesFragment inputPreferencesFragment) {
      injectInputPreferencesFragment2(inputPreferencesFragment);
    }

    @Override
    public void injectRomsPreferencesFragment(RomsPreferencesFragment romsPreferencesFragment) {
      injectRomsPreferencesFragment2(romsPreferencesFragment);
    }

    @Override
    public void injectSaveFilesPreferencesFragment(SaveFilesPreferencesFragment saveFilesPreferencesFragment) {
      injectSaveFilesPreferencesFragment2(saveFilesPreferencesFragment);
    }

    @Override
    public void injectSystemPreferencesFragment(SystemPreferencesFragment systemPreferencesFragment) {
      injectSystemPreferencesFragment2(systemPreferencesFragment);
    }

    @Override
    public void injectVideoPreferencesFragment(VideoPreferencesFragment videoPreferencesFragment) {
      injectVideoPreferencesFragment2(videoPreferencesFragment);
    }

    /**
     * Gets a SaveSyncManagerImpl from a method that calls the module factory on every injection;
     * nothing here caches it.
     */
    public final MySaveSyncFragment injectMySaveSyncFragment2(MySaveSyncFragment instance) {
      MySaveSyncFragment_MembersInjector.injectSaveSyncManager(instance, singletonCImpl.saveSyncManagerImpl());
      return instance;
    }

    /**
     * The retrograde database comes from an uncached singleton method, while the GameInteractor
     * comes from the activity's DoubleCheck provider; the cast is needed because the provider
     * fields are raw Provider types.
     */
    public final TVFavoritesFragment injectTVFavoritesFragment2(TVFavoritesFragment instance) {
      TVFavoritesFragment_MembersInjector.injectRetrogradeDb(instance, singletonCImpl.retrogradeDatabase());
      TVFavoritesFragment_MembersInjector.injectGameInteractor(instance, (GameInteractor) activityCImpl.gameInteractorProvider.get());
      return instance;
    }

    public final TVGamesFragment injectTVGamesFragment2(TVGamesFragment instance) {
      TVGamesFragment_MembersInjector.injectRetrogradeDb(instance, singletonCImpl.retrogradeDatabase());
      TVGamesFragment_MembersInjector.injectGameInteractor(instance, (GameInteractor) activityCImpl.gameInteractorProvider.get());
      return instance;
    }

    /**
     * Same two injections as the other TV list fragments, plus a SaveSyncManagerImpl built by a
     * fresh factory call.
     */
    public final TVHomeFragment injectTVHomeFragment2(TVHomeFragment instance) {
      TVHomeFragment_MembersInjector.injectRetrogradeDb(instance, singletonCImpl.retrogradeDatabase());
      TVHomeFragment_MembersInjector.injectGameInteractor(instance, (GameInteractor) activityCImpl.gameInteractorProvider.get());
      TVHomeFragment_MembersInjector.injectSaveSyncManager(instance, singletonCImpl.saveSyncManagerImpl());
      return instance;
    }

    public final TVSearchFragment injectTVSearchFragment2(TVSearchFragment instance) {
      TVSearchFragment_MembersInjector.injectRetrogradeDb(instance, singletonCImpl.retrogradeDatabase());
      TVSearchFragment_MembersInjector.injectGameInteractor(instance, (GameInteractor) activityCImpl.gameInteractorProvider.get());
      return instance;
    }

    /**
     * Mixes scopes: SettingsInteractor and GamePadPreferencesHelper are cached per activity,
     * BiosPreferences, InputDeviceManager and SaveSyncManagerImpl come from uncached singleton
     * methods, and core selection preferences come from a no-argument static factory call made on
     * each injection.
     */
    public final TVSettingsFragment injectTVSettingsFragment2(TVSettingsFragment instance) {
      TVSettingsFragment_MembersInjector.injectSettingsInteractor(instance, (SettingsInteractor) activityCImpl.settingsInteractorProvider.get());
      TVSettingsFragment_MembersInjector.injectBiosPreferences(instance, singletonCImpl.biosPreferences());
      TVSettingsFragment_MembersInjector.injectGamePadPreferencesHelper(instance, (GamePadPreferencesHelper) activityCImpl.gamePadPreferencesHelperProvider.get());
      TVSettingsFragment_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      TVSettingsFragment_MembersInjector.injectCoresSelectionPreferences(instance, LemuroidApplicationModule_Companion_CoreSelectionPreferencesFactory.coreSelectionPreferences());
      TVSettingsFragment_MembersInjector.injectSaveSyncManager(instance, singletonCImpl.saveSyncManagerImpl());
      return instance;
    }

    /**
     * Schedulers comes from a DoubleCheck singleton provider, so every injected dialog receives
     * the same instance for the life of the root component.
     */
    public final LayoutBackgroundsDialog injectLayoutBackgroundsDialog2(LayoutBackgroundsDialog instance) {
      LayoutBackgroundsDialog_MembersInjector.injectSchedulers(instance, (Schedulers) singletonCImpl.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * The two singleton providers used here are DoubleCheck-wrapped, so every settings fragment
     * that takes them shares one UriPermissionManager and one DirectoryAccessValidator.
     */
    public final CustomFirmwarePreferencesFragment injectCustomFirmwarePreferencesFragment2(
        CustomFirmwarePreferencesFragment instance) {
      CustomFirmwarePreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      CustomFirmwarePreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }

    public final FirmwarePreferencesFragment injectFirmwarePreferencesFragment2(
        FirmwarePreferencesFragment instance) {
      FirmwarePreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      FirmwarePreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }

    /**
     * Same two shared singletons as the other preference fragments; changing either binding
     * affects all of them at once.
     */
    public final GeneralPreferencesFragment injectGeneralPreferencesFragment2(
        GeneralPreferencesFragment instance) {
      GeneralPreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      GeneralPreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }

    /**
     * TouchVibrator is a cached singleton that takes SettingsRepository, so it is the same object
     * the runtime layout views receive.
     */
    public final InputPreferencesFragment injectInputPreferencesFragment2(
        InputPreferencesFragment instance) {
      InputPreferencesFragment_MembersInjector.injectVibrator(instance, (TouchVibrator) singletonCImpl.provideTouchVibratorProvider.get());
      return instance;
    }

    public final RomsPreferencesFragment injectRomsPreferencesFragment2(RomsPreferencesFragment instance) {
      RomsPreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      RomsPreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }

    public final SaveFilesPreferencesFragment injectSaveFilesPreferencesFragment2(
        SaveFilesPreferencesFragment instance) {
      SaveFilesPreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      SaveFilesPreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }

    public final SystemPreferencesFragment injectSystemPreferencesFragment2(
        SystemPreferencesFragment instance) {
      SystemPreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      SystemPreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }

    public final VideoPreferencesFragment injectVideoPreferencesFragment2(
        VideoPreferencesFragment instance) {
      VideoPreferencesFragment_MembersInjector.injectUriPermissionManager(instance, (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get());
      VideoPreferencesFragment_MembersInjector.injectDirectoryAccessValidator(instance, (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects custom views created directly under an activity; both views draw only on singleton
   * providers, so no activity state is involved.
   */
  public static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectLayoutView(LayoutView layoutView) {
      injectLayoutView2(layoutView);
    }

    @Override
    public void injectRuntimeLayoutView(RuntimeLayoutView runtimeLayoutView) {
      injectRuntimeLayoutView2(runtimeLayoutView);
    }

    /**
     * ScreenUnitsConverter is cached in the singleton, so layout views and LayoutEditorActivity
     * share one converter.
     */
    public final LayoutView injectLayoutView2(LayoutView instance) {
      LayoutView_MembersInjector.injectScreenUnitsConverter(instance, (ScreenUnitsConverter) singletonCImpl.provideScreenUnitsConverterProvider.get());
      return instance;
    }

    /**
     * Fills the inherited LayoutView member first and the subclass member second, so the
     * superclass field is set before the subclass's own field.
     */
    public final RuntimeLayoutView injectRuntimeLayoutView2(RuntimeLayoutView instance) {
      LayoutView_MembersInjector.injectScreenUnitsConverter(instance, (ScreenUnitsConverter) singletonCImpl.provideScreenUnitsConverterProvider.get());
      RuntimeLayoutView_MembersInjector.injectTouchVibrator(instance, (TouchVibrator) singletonCImpl.provideTouchVibratorProvider.get());
      return instance;
    }
  }

  /**
   * Builds one ViewModel per component instance; its providers are not scoped, so each get()
   * constructs a new ViewModel from singleton and retained-scope dependencies.
   */
  public static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept as a field because many switch cases pass it into ViewModel constructors.
     */
    public final SavedStateHandle savedStateHandle;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw Provider fields are filled in initialize; each is a SwitchingProvider whose id picks the
     * ViewModel to construct.
     */
    public Provider backgroundsViewModelProvider;

    public Provider billingViewModelProvider;

    public Provider cheatsViewModelProvider;

    public Provider dSiWareManagerViewModelProvider;

    public Provider dSiWareRomListViewModelProvider;

    public Provider downloadsViewModelProvider;

    public Provider emulatorRetroAchievementsViewModelProvider;

    public Provider emulatorViewModelProvider;

    public Provider favoriteViewModelProvider;

    public Provider gameDetailViewModelProvider;

    public Provider gameListViewModelProvider;

    public Provider gamesViewModelProvider;

    public Provider inputSetupViewModelProvider;

    public Provider layoutEditorViewModelProvider;

    public Provider layoutSelectorViewModelProvider;

    public Provider layoutsViewModelProvider;

    public Provider myScanRomsViewModelProvider;

    public Provider noticeViewModelProvider;

    public Provider profileViewModelProvider;

    public Provider rankingViewModelProvider;

    public Provider retroAchievementsSettingsViewModelProvider;

    public Provider romDetailsRetroAchievementsViewModelProvider;

    public Provider romDetailsViewModelProvider;

    public Provider romListViewModelProvider;

    public Provider searchViewModelProvider;

    public Provider settingsViewModelProvider;

    public Provider updatesViewModelProvider;

    /**
     * Fields must be assigned before initialize runs, because the SwitchingProviders it creates
     * read singletonCImpl and activityRetainedCImpl when get() is called.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Assigning the providers here, before the component is returned, means every
      // getHiltViewModelMap call sees non-null entries.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 through 26 map one-to-one onto the switch cases in SwitchingProvider.get(); a wrong id
     * here would silently construct a different ViewModel type and fail only at the unchecked
     * cast's use site.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.backgroundsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cheatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.dSiWareManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.dSiWareRomListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.downloadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.emulatorRetroAchievementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.emulatorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.gameDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.gameListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.gamesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.inputSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.layoutEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.layoutSelectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.layoutsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.myScanRomsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.noticeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.rankingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.retroAchievementsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.romDetailsRetroAchievementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.romDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.romListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.updatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Builds a new 27-entry map on each call, but the values are the same provider fields;
     * ImmutableMap.Builder.build() throws on a duplicate key, so a repeated class name would fail
     * here.
     */
    @Override
    public Map getHiltViewModelMap() {
      return ImmutableMap.builderWithExpectedSize(27).put("me.magnum.melonds.ui.backgrounds.BackgroundsViewModel", backgroundsViewModelProvider).put("com.norsaza.videogame.ui.BillingViewModel", billingViewModelProvider).put("me.magnum.melonds.ui.cheats.CheatsViewModel", cheatsViewModelProvider).put("me.magnum.melonds.ui.dsiwaremanager.DSiWareManagerViewModel", dSiWareManagerViewModelProvider).put("me.magnum.melonds.ui.dsiwaremanager.DSiWareRomListViewModel", dSiWareRomListViewModelProvider).put("com.norsaza.videogame.ui.screen.DownloadsViewModel", downloadsViewModelProvider).put("me.magnum.melonds.ui.emulator.EmulatorRetroAchievementsViewModel", emulatorRetroAchievementsViewModelProvider).put("me.magnum.melonds.ui.emulator.EmulatorViewModel", emulatorViewModelProvider).put("com.norsaza.videogame.ui.screen.FavoriteViewModel", favoriteViewModelProvider).put("com.norsaza.videogame.ui.screen.GameDetailViewModel", gameDetailViewModelProvider).put("com.norsaza.videogame.ui.screen.GameListViewModel", gameListViewModelProvider).put("com.norsaza.videogame.ui.screen.GamesViewModel", gamesViewModelProvider).put("me.magnum.melonds.ui.inputsetup.InputSetupViewModel", inputSetupViewModelProvider).put("me.magnum.melonds.ui.layouteditor.LayoutEditorViewModel", layoutEditorViewModelProvider).put("me.magnum.melonds.ui.layouts.LayoutSelectorViewModel", layoutSelectorViewModelProvider).put("me.magnum.melonds.ui.layouts.LayoutsViewModel", layoutsViewModelProvider).put("com.norsaza.videogame.ui.MyScanRomsViewModel", myScanRomsViewModelProvider).put("com.norsaza.videogame.ui.screen.NoticeViewModel", noticeViewModelProvider).put("com.norsaza.videogame.ui.screen.ProfileViewModel", profileViewModelProvider).put("com.norsaza.videogame.ui.screen.RankingViewModel", rankingViewModelProvider).put("me.magnum.melonds.ui.settings.RetroAchievementsSettingsViewModel", retroAchievementsSettingsViewModelProvider).put("me.magnum.melonds.ui.romdetails.RomDetailsRetroAchievementsViewModel", romDetailsRetroAchievementsViewModelProvider).put("me.magnum.melonds.ui.romdetails.RomDetailsViewModel", romDetailsViewModelProvider).put("me.magnum.melonds.ui.romlist.RomListViewModel", romListViewModelProvider).put("com.norsaza.videogame.ui.screen.SearchViewModel", searchViewModelProvider).put("me.magnum.melonds.ui.settings.SettingsViewModel", settingsViewModelProvider).put("me.magnum.melonds.ui.romlist.UpdatesViewModel", updatesViewModelProvider).build();
    }

    /**
     * An empty map means none of the ViewModels listed in the other map needs assisted creation.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all ViewModel bindings of this component: the id chosen at construction
     * selects the switch case, avoiding one provider class per binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Must match a case label below; any other value reaches the default branch and throws
       * AssertionError carrying the id.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on every call with no caching; the unchecked cast to T relies on each
       * field having been given the id of the type its callers expect.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // me.magnum.melonds.ui.backgrounds.BackgroundsViewModel 
          // Three cached singletons plus this component's own SavedStateHandle; the handle is per
          // ViewModel, the repositories are shared app-wide.
          return (T) new BackgroundsViewModel((BackgroundRepository) singletonCImpl.provideBackgroundsRepositoryProvider.get(), (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get(), (Schedulers) singletonCImpl.provideSchedulersProvider.get(), viewModelCImpl.savedStateHandle);

          case 1: // com.norsaza.videogame.ui.BillingViewModel 
          // Uses the DoubleCheck SharedPreferences from the AppModule binding (id 18), not the
          // unscoped one from the Lemuroid module, and the application context rather than any
          // activity.
          return (T) new BillingViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // me.magnum.melonds.ui.cheats.CheatsViewModel 
          return (T) new CheatsViewModel((CheatsRepository) singletonCImpl.provideCheatsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // me.magnum.melonds.ui.dsiwaremanager.DSiWareManagerViewModel 
          // Needs no SavedStateHandle; DSiNandManager itself depends on the same
          // ConfigurationDirectoryVerifier that is passed here, and both are cached singletons.
          return (T) new DSiWareManagerViewModel((DSiNandManager) singletonCImpl.provideDSiNandManagerProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (ConfigurationDirectoryVerifier) singletonCImpl.provideConfigurationDirectoryVerifierProvider.get());

          case 4: // me.magnum.melonds.ui.dsiwaremanager.DSiWareRomListViewModel 
          return (T) new DSiWareRomListViewModel((RomsRepository) singletonCImpl.provideRomsRepositoryProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (RomIconProvider) singletonCImpl.provideRomIconProvider.get());

          case 5: // com.norsaza.videogame.ui.screen.DownloadsViewModel 
          // Same shape as most app-side screens: handle, Repository, ApiService and application
          // context; Repository and ApiService are cached, so all these ViewModels share the
          // network and database layer.
          return (T) new DownloadsViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // me.magnum.melonds.ui.emulator.EmulatorRetroAchievementsViewModel 
          // EmulatorSession comes from the retained component, so this ViewModel and
          // EmulatorViewModel in the same retained scope see one session object.
          return (T) new EmulatorRetroAchievementsViewModel((RetroAchievementsRepository) singletonCImpl.provideRetroAchievementsRepositoryProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (EmulatorSession) activityRetainedCImpl.provideEmulatorSessionProvider.get());

          case 7: // me.magnum.melonds.ui.emulator.EmulatorViewModel 
          // Takes twelve dependencies; FrameBufferProvider, EmulatorManager and EmulatorSession
          // come from the retained scope, which is the same FrameBufferProvider that
          // EmulatorActivity receives and that EmulatorManager was built with.
          return (T) new EmulatorViewModel((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (RomsRepository) singletonCImpl.provideRomsRepositoryProvider.get(), (CheatsRepository) singletonCImpl.provideCheatsRepositoryProvider.get(), (RetroAchievementsRepository) singletonCImpl.provideRetroAchievementsRepositoryProvider.get(), (RomFileProcessorFactory) singletonCImpl.provideFileRomProcessorFactoryProvider.get(), (LayoutsRepository) singletonCImpl.provideLayoutsRepositoryProvider.get(), (BackgroundRepository) singletonCImpl.provideBackgroundsRepositoryProvider.get(), (SaveStatesRepository) singletonCImpl.provideSaveStatesRepositoryProvider.get(), (FrameBufferProvider) activityRetainedCImpl.provideFrameBufferProvider.get(), (EmulatorManager) activityRetainedCImpl.provideEmulatorManagerProvider.get(), (EmulatorSession) activityRetainedCImpl.provideEmulatorSessionProvider.get(), (Schedulers) singletonCImpl.provideSchedulersProvider.get());

          case 8: // com.norsaza.videogame.ui.screen.FavoriteViewModel 
          return (T) new FavoriteViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.norsaza.videogame.ui.screen.GameDetailViewModel 
          // Adds DownloadService, a cached singleton also used by the download and update workers
          // and by MainGameService.
          return (T) new GameDetailViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), (DownloadService) singletonCImpl.provideDownloadServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.norsaza.videogame.ui.screen.GameListViewModel 
          return (T) new GameListViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), (DownloadService) singletonCImpl.provideDownloadServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.norsaza.videogame.ui.screen.GamesViewModel 
          return (T) new GamesViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // me.magnum.melonds.ui.inputsetup.InputSetupViewModel 
          return (T) new InputSetupViewModel((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());

          case 13: // me.magnum.melonds.ui.layouteditor.LayoutEditorViewModel 
          // DefaultLayoutProvider is the same cached singleton that LayoutsRepository was built
          // with, so editor defaults and stored layouts come from one builder.
          return (T) new LayoutEditorViewModel((LayoutsRepository) singletonCImpl.provideLayoutsRepositoryProvider.get(), (BackgroundRepository) singletonCImpl.provideBackgroundsRepositoryProvider.get(), (DefaultLayoutProvider) singletonCImpl.provideDefaultLayoutBuilderProvider.get(), (Schedulers) singletonCImpl.provideSchedulersProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // me.magnum.melonds.ui.layouts.LayoutSelectorViewModel 
          return (T) new LayoutSelectorViewModel((LayoutsRepository) singletonCImpl.provideLayoutsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 15: // me.magnum.melonds.ui.layouts.LayoutsViewModel 
          return (T) new LayoutsViewModel((LayoutsRepository) singletonCImpl.provideLayoutsRepositoryProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());

          case 16: // com.norsaza.videogame.ui.MyScanRomsViewModel 
          // Needs only the handle and ApiService; the call to ApiService's provider can trigger
          // building Retrofit, OkHttpClient and the logging interceptor on first use.
          return (T) new MyScanRomsViewModel(viewModelCImpl.savedStateHandle, (ApiService) singletonCImpl.provideApiServiceProvider.get());

          case 17: // com.norsaza.videogame.ui.screen.NoticeViewModel 
          return (T) new NoticeViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.norsaza.videogame.ui.screen.ProfileViewModel 
          // Like BillingViewModel, it receives the AppModule SharedPreferences (id 18), so both
          // read and write the same preferences object.
          return (T) new ProfileViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.norsaza.videogame.ui.screen.RankingViewModel 
          return (T) new RankingViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // me.magnum.melonds.ui.settings.RetroAchievementsSettingsViewModel 
          return (T) new RetroAchievementsSettingsViewModel((RetroAchievementsRepository) singletonCImpl.provideRetroAchievementsRepositoryProvider.get());

          case 21: // me.magnum.melonds.ui.romdetails.RomDetailsRetroAchievementsViewModel 
          return (T) new RomDetailsRetroAchievementsViewModel((RetroAchievementsRepository) singletonCImpl.provideRetroAchievementsRepositoryProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 22: // me.magnum.melonds.ui.romdetails.RomDetailsViewModel 
          // RomDetailsUiMapper is built from LayoutsRepository, so the first ViewModel of this
          // type can trigger building the layouts chain (ids 53, 49, 50, 40).
          return (T) new RomDetailsViewModel((RomDetailsUiMapper) singletonCImpl.provideRomDetailsUiMapperProvider.get(), (RomsRepository) singletonCImpl.provideRomsRepositoryProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (RomIconProvider) singletonCImpl.provideRomIconProvider.get(), (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 23: // me.magnum.melonds.ui.romlist.RomListViewModel 
          // Eight cached singletons and no SavedStateHandle; obtaining RomsRepository can cascade
          // into SettingsRepository, RomFileProcessorFactory, NdsRomCache and UriHandler on first
          // use.
          return (T) new RomListViewModel((RomsRepository) singletonCImpl.provideRomsRepositoryProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (LayoutsRepository) singletonCImpl.provideLayoutsRepositoryProvider.get(), (RomIconProvider) singletonCImpl.provideRomIconProvider.get(), (ConfigurationDirectoryVerifier) singletonCImpl.provideConfigurationDirectoryVerifierProvider.get(), (UriHandler) singletonCImpl.provideUriHandlerProvider.get(), (UriPermissionManager) singletonCImpl.provideUriPermissionManagerProvider.get(), (DirectoryAccessValidator) singletonCImpl.providesDirectoryAccessValidatorProvider.get());

          case 24: // com.norsaza.videogame.ui.screen.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.savedStateHandle, (Repository) singletonCImpl.provideRepositoryProvider.get(), (ApiService) singletonCImpl.provideApiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // me.magnum.melonds.ui.settings.SettingsViewModel 
          // NdsRomCache here is the same instance RomFileProcessorFactory holds, since both come
          // from the DoubleCheck provider with id 23.
          return (T) new SettingsViewModel((CheatsRepository) singletonCImpl.provideCheatsRepositoryProvider.get(), (NdsRomCache) singletonCImpl.provideNdsRomCacheProvider.get(), (ConfigurationDirectoryVerifier) singletonCImpl.provideConfigurationDirectoryVerifierProvider.get());

          case 26: // me.magnum.melonds.ui.romlist.UpdatesViewModel 
          // Both dependencies come from no-argument factory calls, cached once in the root
          // component.
          return (T) new UpdatesViewModel((UpdatesRepository) singletonCImpl.provideUpdatesRepositoryProvider.get(), (UpdateInstallManager) singletonCImpl.provideUpdateInstallManagerProvider.get());

          // Reached only when a provider was made with an id outside 0 to 26.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds the objects that live across an activity's configuration changes; all of its providers
   * are DoubleCheck-wrapped, so each object is built at most once per retained component and
   * shared by its activities, fragments and ViewModels.
   */
  public static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider fields; each wraps a SwitchingProvider with the id written in initialize.
     */
    public Provider provideActivityRetainedLifecycleProvider;

    public Provider provideFrameBufferProvider;

    public Provider provideEmulatorLifecycleOwnerProvider;

    public Provider provideEmulatorSessionProvider;

    public Provider provideEmulatorManagerProvider;

    public Provider provideSramProvider;

    public Provider provideBitmapLoaderProvider;

    public Provider provideCameraManagerMultiplexerProvider;

    /**
     * The SavedStateHandleHolder is passed on to initialize, which does not store it.
     */
    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Builds a new three-entry map on each call; it is reached only from the DoubleCheck-wrapped
     * camera multiplexer case, so in the shown code it runs once per retained component, and
     * ImmutableMap.of would throw if two keys were equal.
     */
    public final Map<DSiCameraSourceType, DSiCameraSource> mapOfDSiCameraSourceTypeAndDSiCameraSource(
        ) {
      return ImmutableMap.<DSiCameraSourceType, DSiCameraSource>of(DSiCameraSourceType.BLACK_SCREEN, EmulatorRuntimeModule_ProvideBlackDSiCameraSourceFactory.provideBlackDSiCameraSource(), DSiCameraSourceType.PHYSICAL_CAMERAS, providePhysicalDSiCameraSource(), DSiCameraSourceType.STATIC_IMAGE, provideStaticImageDSiCameraSource());
    }

    /**
     * Pulls the lifecycle-owner provider from this same retained scope, so the physical camera
     * source and EmulatorActivity share one LifecycleOwnerProvider.
     */
    public final DSiCameraSource providePhysicalDSiCameraSource() {
      return EmulatorRuntimeModule_ProvidePhysicalDSiCameraSourceFactory.providePhysicalDSiCameraSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (LifecycleOwnerProvider) provideEmulatorLifecycleOwnerProvider.get(), (PermissionHandler) singletonCImpl.providePermissionHandlerProvider.get());
    }

    /**
     * Uses the cached BitmapLoader of this scope together with the singleton SettingsRepository.
     */
    public final DSiCameraSource provideStaticImageDSiCameraSource() {
      return EmulatorRuntimeModule_ProvideStaticImageDSiCameraSourceFactory.provideStaticImageDSiCameraSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (BitmapLoader) provideBitmapLoaderProvider.get());
    }

    /**
     * The order of assignment does not follow id order; it only matters that every field is set
     * before any get() runs, because the SwitchingProviders read the fields lazily.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.provideFrameBufferProvider = DoubleCheck.provider(new SwitchingProvider<FrameBufferProvider>(singletonCImpl, activityRetainedCImpl, 1));
      this.provideEmulatorLifecycleOwnerProvider = DoubleCheck.provider(new SwitchingProvider<LifecycleOwnerProvider>(singletonCImpl, activityRetainedCImpl, 2));
      this.provideEmulatorSessionProvider = DoubleCheck.provider(new SwitchingProvider<EmulatorSession>(singletonCImpl, activityRetainedCImpl, 3));
      this.provideSramProvider = DoubleCheck.provider(new SwitchingProvider<SramProvider>(singletonCImpl, activityRetainedCImpl, 5));
      this.provideBitmapLoaderProvider = DoubleCheck.provider(new SwitchingProvider<BitmapLoader>(singletonCImpl, activityRetainedCImpl, 7));
      this.provideCameraManagerMultiplexerProvider = DoubleCheck.provider(new SwitchingProvider<DSiCameraSourceMultiplexer>(singletonCImpl, activityRetainedCImpl, 6));
      // Assigned last, but EmulatorManager's case reads SramProvider, FrameBufferProvider and the
      // camera multiplexer fields only at get() time, by which point they are all set.
      this.provideEmulatorManagerProvider = DoubleCheck.provider(new SwitchingProvider<EmulatorManager>(singletonCImpl, activityRetainedCImpl, 4));
    }

    /**
     * Each call gives a new ActivityCBuilder with this retained component as parent, so successive
     * activity instances in the same scope share its objects.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * DoubleCheck ensures every caller in this scope gets the same lifecycle object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Id-dispatching provider for the retained scope; the fields above wrap it in DoubleCheck.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Id 0 gives the ActivityRetainedLifecycle; no arguments are needed.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // me.magnum.melonds.common.runtime.FrameBufferProvider 
          return (T) EmulatorRuntimeModule_ProvideFrameBufferProviderFactory.provideFrameBufferProvider();

          case 2: // me.magnum.melonds.impl.emulator.LifecycleOwnerProvider 
          return (T) EmulatorRuntimeModule_ProvideEmulatorLifecycleOwnerProviderFactory.provideEmulatorLifecycleOwnerProvider();

          case 3: // me.magnum.melonds.impl.emulator.EmulatorSession 
          return (T) EmulatorRuntimeModule_ProvideEmulatorSessionFactory.provideEmulatorSession();

          case 4: // me.magnum.melonds.domain.services.EmulatorManager 
          // Combines the application context, the singleton SettingsRepository,
          // RomFileProcessorFactory and PermissionHandler with three retained-scope objects;
          // calling get() here first can trigger building SramProvider, FrameBufferProvider, the
          // camera map and the multiplexer.
          return (T) EmulatorRuntimeModule_ProvideEmulatorManagerFactory.provideEmulatorManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (SramProvider) activityRetainedCImpl.provideSramProvider.get(), (FrameBufferProvider) activityRetainedCImpl.provideFrameBufferProvider.get(), (RomFileProcessorFactory) singletonCImpl.provideFileRomProcessorFactoryProvider.get(), (PermissionHandler) singletonCImpl.providePermissionHandlerProvider.get(), (DSiCameraSourceMultiplexer) activityRetainedCImpl.provideCameraManagerMultiplexerProvider.get());

          case 5: // me.magnum.melonds.impl.emulator.SramProvider 
          // SramProvider needs SettingsRepository and UriHandler, both cached singletons.
          return (T) EmulatorRuntimeModule_ProvideSramProviderFactory.provideSramProvider((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (UriHandler) singletonCImpl.provideUriHandlerProvider.get());

          case 6: // me.magnum.melonds.impl.camera.DSiCameraSourceMultiplexer 
          // Builds the camera map at this point, which in turn gets the lifecycle-owner and
          // bitmap-loader providers of this scope.
          return (T) EmulatorRuntimeModule_ProvideCameraManagerMultiplexerFactory.provideCameraManagerMultiplexer((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), activityRetainedCImpl.mapOfDSiCameraSourceTypeAndDSiCameraSource());

          case 7: // me.magnum.melonds.impl.image.BitmapLoader 
          // Takes only the application context.
          return (T) EmulatorRuntimeModule_ProvideBitmapLoaderFactory.provideBitmapLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Thrown for ids outside 0 to 7.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects services directly from singleton providers; the service object itself is not stored.
   */
  public static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMainGameService(MainGameService mainGameService) {
      injectMainGameService2(mainGameService);
    }

    /**
     * All five members come from DoubleCheck singletons, so the service shares DownloadService,
     * NDSUtils, LemUtils and both repositories with the rest of the app.
     */
    public final MainGameService injectMainGameService2(MainGameService instance) {
      MainGameService_MembersInjector.injectService(instance, (DownloadService) singletonCImpl.provideDownloadServiceProvider.get());
      MainGameService_MembersInjector.injectNdsUtils(instance, (NDSUtils) singletonCImpl.provideNDSUtilProvider.get());
      MainGameService_MembersInjector.injectLemUtils(instance, (LemUtils) singletonCImpl.provideLemUtilProvider.get());
      MainGameService_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());
      MainGameService_MembersInjector.injectNdsRomsRepository(instance, (RomsRepository) singletonCImpl.provideRomsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the activity and three per-activity cached objects; it also creates the factory that the
   * activity and its fragments use to build ViewModels.
   */
  public static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stored because GameInteractor and SettingsInteractor factories take the concrete activity.
     */
    public final Activity activity;

    public final ActivityCImpl activityCImpl = this;

    /**
     * Read by FragmentCImpl's inject methods as well, which is how fragments share the activity's
     * instances.
     */
    public Provider gameInteractorProvider;

    public Provider settingsInteractorProvider;

    public Provider gamePadPreferencesHelperProvider;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    /**
     * Ids 0 to 2 match the cases in this class's SwitchingProvider; DoubleCheck caches each result
     * once per activity component.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final Activity activityParam) {
      this.gameInteractorProvider = DoubleCheck.provider(new SwitchingProvider<GameInteractor>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.settingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SettingsInteractor>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.gamePadPreferencesHelperProvider = DoubleCheck.provider(new SwitchingProvider<GamePadPreferencesHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    /**
     * Each call creates a new factory-factory holding the ViewModel key set and a fresh
     * ViewModelCBuilder wired to this retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the same 27 ViewModel classes that getHiltViewModelMap covers; ImmutableSet.of drops
     * duplicates silently rather than failing.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(BackgroundsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BillingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DSiWareManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DSiWareRomListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmulatorRetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmulatorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GameDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GameListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GamesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InputSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LayoutEditorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LayoutSelectorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LayoutsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyScanRomsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NoticeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RankingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RetroAchievementsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RomDetailsRetroAchievementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RomDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RomListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdatesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder each time, parented to the retained component rather than to this
     * activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The fragment builder carries this activity component so fragments resolve activity-scoped
     * providers from here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Lets custom views in this activity reach singleton providers through ViewCImpl.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectBackgroundPreviewActivity(BackgroundPreviewActivity backgroundPreviewActivity) {
      injectBackgroundPreviewActivity2(backgroundPreviewActivity);
    }

    @Override
    public void injectBackgroundsActivity(BackgroundsActivity backgroundsActivity) {
      injectBackgroundsActivity2(backgroundsActivity);
    }

    @Override
    public void injectEmulatorActivity(EmulatorActivity emulatorActivity) {
      injectEmulatorActivity2(emulatorActivity);
    }

    @Override
    public void injectLayoutEditorActivity(LayoutEditorActivity layoutEditorActivity) {
      injectLayoutEditorActivity2(layoutEditorActivity);
    }

    @Override
    public void injectRomListActivity(RomListActivity romListActivity) {
      injectRomListActivity2(romListActivity);
    }

    /**
     * No members are injected; the activity passes through unchanged, as with the other empty
     * inject methods in this class.
     */
    @Override
    public void injectCheatsActivity(CheatsActivity cheatsActivity) {
    }

    @Override
    public void injectCloudSavesActivity(CloudSavesActivity cloudSavesActivity) {
    }

    @Override
    public void injectDSiWareManagerActivity(DSiWareManagerActivity dSiWareManagerActivity) {
    }

    @Override
    public void injectGamesActivity(GamesActivity gamesActivity) {
    }

    @Override
    public void injectInputSetupActivity(InputSetupActivity inputSetupActivity) {
    }

    @Override
    public void injectLayoutListActivity(LayoutListActivity layoutListActivity) {
    }

    @Override
    public void injectLayoutSelectorActivity(LayoutSelectorActivity layoutSelectorActivity) {
    }

    @Override
    public void injectMyScanRomsActivity(MyScanRomsActivity myScanRomsActivity) {
    }

    @Override
    public void injectPluginSettingActivity(PluginSettingActivity pluginSettingActivity) {
    }

    @Override
    public void injectRomDetailsActivity(RomDetailsActivity romDetailsActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectShortcutSetupActivity(ShortcutSetupActivity shortcutSetupActivity) {
    }

    @Override
    public void injectTVFolderPickerActivity(TVFolderPickerActivity tvFolderPickerActivity) {
    }

    @Override
    public void injectTVSettingsActivity(TVSettingsActivity tvSettingsActivity) {
    }

    @Override
    public void injectTVFolderPickerLauncher(TVFolderPickerLauncher tvFolderPickerLauncher) {
    }

    @Override
    public void injectLemSettingActivity(LemSettingActivity lemSettingActivity) {
      injectLemSettingActivity2(lemSettingActivity);
    }

    @Override
    public void injectLemuActivity(LemuActivity lemuActivity) {
      injectLemuActivity2(lemuActivity);
    }

    @Override
    public void injectGameActivity(GameActivity gameActivity) {
      injectGameActivity2(gameActivity);
    }

    @Override
    public void injectGameMenuActivity(GameMenuActivity gameMenuActivity) {
      injectGameMenuActivity2(gameMenuActivity);
    }

    @Override
    public void injectGamePadBindingActivity(GamePadBindingActivity gamePadBindingActivity) {
      injectGamePadBindingActivity2(gamePadBindingActivity);
    }

    @Override
    public void injectExternalGameLauncherActivity(
        ExternalGameLauncherActivity externalGameLauncherActivity) {
      injectExternalGameLauncherActivity2(externalGameLauncherActivity);
    }

    @Override
    public void injectStorageFrameworkPickerLauncher(
        StorageFrameworkPickerLauncher storageFrameworkPickerLauncher) {
      injectStorageFrameworkPickerLauncher2(storageFrameworkPickerLauncher);
    }

    @Override
    public void injectTVGameActivity(TVGameActivity tvGameActivity) {
      injectTVGameActivity2(tvGameActivity);
    }

    @Override
    public void injectTVGameMenuActivity(TVGameMenuActivity tvGameMenuActivity) {
      injectTVGameMenuActivity2(tvGameMenuActivity);
    }

    @Override
    public void injectMainTVActivity(MainTVActivity mainTVActivity) {
      injectMainTVActivity2(mainTVActivity);
    }

    /**
     * Uses the singleton settingsInteractor() built with the application context, unlike
     * TVSettingsFragment, which gets the activity-scoped one built with the activity.
     */
    public final LemSettingActivity injectLemSettingActivity2(LemSettingActivity instance) {
      LemSettingActivity_MembersInjector.injectSettingsInteractor(instance, singletonCImpl.settingsInteractor());
      LemSettingActivity_MembersInjector.injectSaveSyncManager(instance, singletonCImpl.saveSyncManagerImpl());
      LemSettingActivity_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      return instance;
    }

    /**
     * gameLauncher() runs its factory on every call, after building a new CoresSelection and
     * GameLaunchTaskHandler.
     */
    public final LemuActivity injectLemuActivity2(LemuActivity instance) {
      LemuActivity_MembersInjector.injectGameLauncher(instance, singletonCImpl.gameLauncher());
      return instance;
    }

    /**
     * Sets the nine BaseGameActivity members first, then the one that only GameActivity has; each
     * manager comes from an uncached singleton method, so gameLoader() alone triggers many factory
     * calls.
     */
    public final GameActivity injectGameActivity2(GameActivity instance) {
      BaseGameActivity_MembersInjector.injectSettingsManager(instance, singletonCImpl.settingsManager());
      BaseGameActivity_MembersInjector.injectStatesManager(instance, singletonCImpl.statesManager());
      BaseGameActivity_MembersInjector.injectStatesPreviewManager(instance, singletonCImpl.statesPreviewManager());
      BaseGameActivity_MembersInjector.injectLegacySavesManager(instance, singletonCImpl.savesManager());
      BaseGameActivity_MembersInjector.injectCoreVariablesManager(instance, singletonCImpl.coreVariablesManager());
      BaseGameActivity_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      BaseGameActivity_MembersInjector.injectGameLoader(instance, singletonCImpl.gameLoader());
      BaseGameActivity_MembersInjector.injectControllerConfigsManager(instance, singletonCImpl.controllerConfigsManager());
      BaseGameActivity_MembersInjector.injectRumbleManager(instance, singletonCImpl.rumbleManager());
      // A new Lazy wraps the unscoped SharedPreferences provider; it calls the factory on the
      // first get() and returns that result on later gets from the same Lazy.
      GameActivity_MembersInjector.injectSharedPreferences(instance, DoubleCheck.lazy(singletonCImpl.sharedPreferencesProvider));
      return instance;
    }

    /**
     * Three separate singleton method calls, each running its factory during this injection.
     */
    public final GameMenuActivity injectGameMenuActivity2(GameMenuActivity instance) {
      GameMenuActivity_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      GameMenuActivity_MembersInjector.injectStatesManager(instance, singletonCImpl.statesManager());
      GameMenuActivity_MembersInjector.injectStatesPreviewManager(instance, singletonCImpl.statesPreviewManager());
      return instance;
    }

    public final GamePadBindingActivity injectGamePadBindingActivity2(GamePadBindingActivity instance) {
      GamePadBindingActivity_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      return instance;
    }

    /**
     * gameLaunchTaskHandler() is called here and again inside gameLauncher(), so the factory for
     * it runs twice in this one injection.
     */
    public final ExternalGameLauncherActivity injectExternalGameLauncherActivity2(
        ExternalGameLauncherActivity instance) {
      ExternalGameLauncherActivity_MembersInjector.injectRetrogradeDatabase(instance, singletonCImpl.retrogradeDatabase());
      ExternalGameLauncherActivity_MembersInjector.injectGameLaunchTaskHandler(instance, singletonCImpl.gameLaunchTaskHandler());
      ExternalGameLauncherActivity_MembersInjector.injectCoresSelection(instance, singletonCImpl.coresSelection());
      ExternalGameLauncherActivity_MembersInjector.injectGameLauncher(instance, singletonCImpl.gameLauncher());
      return instance;
    }

    public final StorageFrameworkPickerLauncher injectStorageFrameworkPickerLauncher2(
        StorageFrameworkPickerLauncher instance) {
      // directoriesManager() runs its factory with the application context on each call.
      StorageFrameworkPickerLauncher_MembersInjector.injectDirectoriesManager(instance, singletonCImpl.directoriesManager());
      return instance;
    }

    /**
     * Receives the same nine BaseGameActivity members as GameActivity but no SharedPreferences.
     */
    public final TVGameActivity injectTVGameActivity2(TVGameActivity instance) {
      BaseGameActivity_MembersInjector.injectSettingsManager(instance, singletonCImpl.settingsManager());
      BaseGameActivity_MembersInjector.injectStatesManager(instance, singletonCImpl.statesManager());
      BaseGameActivity_MembersInjector.injectStatesPreviewManager(instance, singletonCImpl.statesPreviewManager());
      BaseGameActivity_MembersInjector.injectLegacySavesManager(instance, singletonCImpl.savesManager());
      BaseGameActivity_MembersInjector.injectCoreVariablesManager(instance, singletonCImpl.coreVariablesManager());
      BaseGameActivity_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      BaseGameActivity_MembersInjector.injectGameLoader(instance, singletonCImpl.gameLoader());
      BaseGameActivity_MembersInjector.injectControllerConfigsManager(instance, singletonCImpl.controllerConfigsManager());
      BaseGameActivity_MembersInjector.injectRumbleManager(instance, singletonCImpl.rumbleManager());
      return instance;
    }

    public final TVGameMenuActivity injectTVGameMenuActivity2(TVGameMenuActivity instance) {
      TVGameMenuActivity_MembersInjector.injectStatesManager(instance, singletonCImpl.statesManager());
      TVGameMenuActivity_MembersInjector.injectStatesPreviewManager(instance, singletonCImpl.statesPreviewManager());
      TVGameMenuActivity_MembersInjector.injectInputDeviceManager(instance, singletonCImpl.inputDeviceManager());
      return instance;
    }

    /**
     * Needs only the game launch task handler; its GameInteractor for TV fragments comes
     * separately from the activity-scoped provider.
     */
    public final MainTVActivity injectMainTVActivity2(MainTVActivity instance) {
      MainTVActivity_MembersInjector.injectGameLaunchTaskHandler(instance, singletonCImpl.gameLaunchTaskHandler());
      return instance;
    }

    /**
     * Picasso and BackgroundThumbnailProvider are DoubleCheck singletons, shared with
     * BackgroundsActivity.
     */
    public final BackgroundPreviewActivity injectBackgroundPreviewActivity2(
        BackgroundPreviewActivity instance) {
      BackgroundPreviewActivity_MembersInjector.injectPicasso(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      BackgroundPreviewActivity_MembersInjector.injectBackgroundThumbnailProvider(instance, (BackgroundThumbnailProvider) singletonCImpl.provideBackgroundThumbnailProvider.get());
      return instance;
    }

    public final BackgroundsActivity injectBackgroundsActivity2(BackgroundsActivity instance) {
      BackgroundsActivity_MembersInjector.injectPicasso(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      BackgroundsActivity_MembersInjector.injectBackgroundThumbnailProvider(instance, (BackgroundThumbnailProvider) singletonCImpl.provideBackgroundThumbnailProvider.get());
      return instance;
    }

    /**
     * Mixes singleton providers with two retained-scope ones; FrameBufferProvider and
     * LifecycleOwnerProvider here are the instances EmulatorManager and the physical camera source
     * use in the same scope.
     */
    public final EmulatorActivity injectEmulatorActivity2(EmulatorActivity instance) {
      EmulatorActivity_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());
      EmulatorActivity_MembersInjector.injectPicasso(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      EmulatorActivity_MembersInjector.injectFrameBufferProvider(instance, (FrameBufferProvider) activityRetainedCImpl.provideFrameBufferProvider.get());
      EmulatorActivity_MembersInjector.injectPermissionHandler(instance, (PermissionHandler) singletonCImpl.providePermissionHandlerProvider.get());
      EmulatorActivity_MembersInjector.injectLifecycleOwnerProvider(instance, (LifecycleOwnerProvider) activityRetainedCImpl.provideEmulatorLifecycleOwnerProvider.get());
      return instance;
    }

    /**
     * ScreenUnitsConverter and Picasso come from cached singletons.
     */
    public final LayoutEditorActivity injectLayoutEditorActivity2(LayoutEditorActivity instance) {
      LayoutEditorActivity_MembersInjector.injectScreenUnitsConverter(instance, (ScreenUnitsConverter) singletonCImpl.provideScreenUnitsConverterProvider.get());
      LayoutEditorActivity_MembersInjector.injectPicasso(instance, (Picasso) singletonCImpl.providePicassoProvider.get());
      return instance;
    }

    /**
     * Markwon is built from the application context and the shared Picasso instance.
     */
    public final RomListActivity injectRomListActivity2(RomListActivity instance) {
      RomListActivity_MembersInjector.injectMarkwon(instance, (Markwon) singletonCImpl.provideMarkwonProvider.get());
      return instance;
    }

    /**
     * Dispatches the three activity-scoped bindings by id; the fields wrap it in DoubleCheck.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.pelreno.lemuroid.app.shared.GameInteractor 
          // Uses the activity that built this component plus three uncached singleton methods;
          // caching happens once per activity through DoubleCheck.
          return (T) MainTVActivity_Module_GameInteractorFactory.gameInteractor(activityCImpl.activity, singletonCImpl.retrogradeDatabase(), singletonCImpl.shortcutsGenerator(), singletonCImpl.gameLauncher());

          case 1: // com.pelreno.lemuroid.app.shared.settings.SettingsInteractor 
          // Built with the activity, which is why TV settings fragments get a different instance
          // than LemSettingActivity.
          return (T) TVSettingsActivity_Module_SettingsInteractorFactory.settingsInteractor(activityCImpl.activity, singletonCImpl.directoriesManager());

          case 2: // com.pelreno.lemuroid.app.tv.settings.GamePadPreferencesHelper 
          // Only needs InputDeviceManager, itself built fresh by the singleton method.
          return (T) TVSettingsActivity_Module_GamePadPreferencesHelperFactory.gamePadPreferencesHelper(singletonCImpl.inputDeviceManager());

          // Thrown for ids other than 0, 1 and 2.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The root component: it owns the application-wide providers, a set of uncached factory methods
   * called directly by other components, the members injection for workers and the application,
   * and the worker factory map.
   */
  public static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Worker factory providers are SingleCheck-wrapped: the first result is cached, but two
     * threads racing on first use may each build one factory object.
     */
    public Provider cacheCleanerWork_AssistedFactoryProvider;

    public Provider coreUpdateWork_AssistedFactoryProvider;

    /**
     * Unscoped: each get() runs the metadata provider factory again, so callers that hold it
     * through DoubleCheck.lazy cache it only inside their own Lazy.
     */
    public Provider gameMetadataProvider;

    public Provider gameStorageProviderRegistryProvider;

    public Provider libraryIndexWork_AssistedFactoryProvider;

    public Provider channelUpdateWork_AssistedFactoryProvider;

    public Provider downloadWorker_AssistedFactoryProvider;

    public Provider pSPUpdateWork_AssistedFactoryProvider;

    public Provider cheatImportWorker_AssistedFactoryProvider;

    public Provider retroAchievementsSubmissionWorker_AssistedFactoryProvider;

    public Provider saveSyncWork_AssistedFactoryProvider;

    /**
     * Unscoped Lemuroid SharedPreferences binding (id 1), distinct from
     * provideSharedPreferencesProvider (id 18), which comes from a different module and is
     * DoubleCheck-cached.
     */
    public Provider sharedPreferencesProvider;

    public Provider provideRepositoryProvider;

    public Provider provideApiServiceProvider;

    public Provider providesOkHttpClientProvider;

    public Provider providesHttpLoggingInterceptorProvider;

    public Provider provideIoDispatcherProvider;

    public Provider provideDbServiceProvider;

    public Provider provideDataBaseProvider;

    public Provider provideDownloadServiceProvider;

    /**
     * Cached AppModule SharedPreferences read by SettingsRepository, the RetroAchievements
     * classes, the migrator and two ViewModels.
     */
    public Provider provideSharedPreferencesProvider;

    public Provider provideGsonProvider;

    public Provider provideUriHandlerProvider;

    public Provider provideCheatsRepositoryProvider;

    public Provider provideDatabaseProvider;

    public Provider provideNdsRomCacheProvider;

    public Provider provideFileRomProcessorFactoryProvider;

    public Provider provideRomsRepositoryProvider;

    public Provider provideNDSUtilProvider;

    public Provider provideSettingsRepositoryProvider;

    public Provider provideLemUtilProvider;

    public Provider provideRomIconProvider;

    public Provider providesDirectoryAccessValidatorProvider;

    public Provider providePicassoProvider;

    public Provider provideBackgroundThumbnailProvider;

    public Provider providePermissionHandlerProvider;

    public Provider provideScreenUnitsConverterProvider;

    public Provider provideMarkwonProvider;

    public Provider provideSchedulersProvider;

    public Provider provideUriPermissionManagerProvider;

    public Provider provideTouchVibratorProvider;

    public Provider provideBackgroundsRepositoryProvider;

    public Provider provideDSiNandManagerProvider;

    public Provider provideDSiWareMetadataRepositoryProvider;

    public Provider provideConfigurationDirectoryVerifierProvider;

    public Provider provideLayoutsRepositoryProvider;

    public Provider provideDefaultLayoutBuilderProvider;

    public Provider provideSaveStatesRepositoryProvider;

    public Provider provideSaveStateScreenshotProvider;

    public Provider provideRomDetailsUiMapperProvider;

    public Provider provideUpdatesRepositoryProvider;

    public Provider provideUpdateInstallManagerProvider;

    public Provider provideRetroAchievementsRepositoryProvider;

    public Provider provideRAApiProvider;

    public Provider provideRAUserAuthStoreProvider;

    public Provider provideRAAchievementSignatureProvider;

    /**
     * Stores the module first, since initialize builds providers whose cases read
     * applicationContextModule.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * The factory call runs on every invocation, and retrogradeDatabase() beneath it runs its
     * factory too.
     */
    public final GameLaunchTaskHandler gameLaunchTaskHandler() {
      return LemuroidApplicationModule_Companion_PostGameHandlerFactory.postGameHandler(retrogradeDatabase());
    }

    /**
     * The worker object is created first by CoreUpdateWork_Factory, then these three members are
     * set before it is returned to WorkManager.
     */
    public final CoreUpdateWork injectCoreUpdateWork(CoreUpdateWork instance) {
      CoreUpdateWork_MembersInjector.injectRetrogradeDatabase(instance, retrogradeDatabase());
      CoreUpdateWork_MembersInjector.injectCoreUpdater(instance, coreUpdater());
      CoreUpdateWork_MembersInjector.injectCoresSelection(instance, coresSelection());
      return instance;
    }

    /**
     * SettingsManager gets a Lazy over the unscoped SharedPreferences binding.
     */
    public final CacheCleanerWork injectCacheCleanerWork(CacheCleanerWork instance) {
      CacheCleanerWork_MembersInjector.injectSettingsManager(instance, settingsManager());
      return instance;
    }

    /**
     * channelHandler() builds the handler with the Lemuroid Retrofit, not the one behind
     * ApiService.
     */
    public final ChannelUpdateWork injectChannelUpdateWork(ChannelUpdateWork instance) {
      ChannelUpdateWork_MembersInjector.injectChannelHandler(instance, channelHandler());
      return instance;
    }

    /**
     * All four members come from DoubleCheck singletons; NDSUtils and LemUtils are the same
     * objects MainGameService receives.
     */
    public final DownloadWorker injectDownloadWorker(DownloadWorker instance) {
      DownloadWorker_MembersInjector.injectDownloadService(instance, (DownloadService) provideDownloadServiceProvider.get());
      DownloadWorker_MembersInjector.injectRepo(instance, (Repository) provideRepositoryProvider.get());
      DownloadWorker_MembersInjector.injectNdsUtils(instance, (NDSUtils) provideNDSUtilProvider.get());
      DownloadWorker_MembersInjector.injectLemUtils(instance, (LemUtils) provideLemUtilProvider.get());
      return instance;
    }

    /**
     * lemuroidLibrary() builds a new library with lazy storage and metadata providers on each
     * call.
     */
    public final LibraryIndexWork injectLibraryIndexWork(LibraryIndexWork instance) {
      LibraryIndexWork_MembersInjector.injectLemuroidLibrary(instance, lemuroidLibrary());
      return instance;
    }

    /**
     * Takes the no-argument Lemuroid Retrofit alongside the cached DownloadService and a new
     * DirectoriesManager.
     */
    public final PSPUpdateWork injectPSPUpdateWork(PSPUpdateWork instance) {
      PSPUpdateWork_MembersInjector.injectDownloadService(instance, (DownloadService) provideDownloadServiceProvider.get());
      PSPUpdateWork_MembersInjector.injectRetrofit(instance, LemuroidApplicationModule_Companion_RetrofitFactory.retrofit());
      PSPUpdateWork_MembersInjector.injectDirectoriesManager(instance, directoriesManager());
      return instance;
    }

    /**
     * SaveSyncManagerImpl and SettingsManager are each built by fresh factory calls for this
     * worker.
     */
    public final SaveSyncWork injectSaveSyncWork(SaveSyncWork instance) {
      SaveSyncWork_MembersInjector.injectSaveSyncManager(instance, saveSyncManagerImpl());
      SaveSyncWork_MembersInjector.injectSettingsManager(instance, settingsManager());
      return instance;
    }

    /**
     * Called through injectMyApp; getting SettingsRepository here can be the first use that builds
     * the SharedPreferences, Gson and UriHandler chain, and migrator() draws on many more
     * singletons.
     */
    public final MyApp injectMyApp2(MyApp instance) {
      MyApp_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) provideSettingsRepositoryProvider.get());
      MyApp_MembersInjector.injectMigrator(instance, migrator());
      MyApp_MembersInjector.injectUriHandler(instance, (UriHandler) provideUriHandlerProvider.get());
      return instance;
    }

    /**
     * The Lazy defers the SharedPreferences factory call until SettingsManager first reads it.
     */
    public final SettingsManager settingsManager() {
      return LemuroidApplicationModule_Companion_SettingsManagerFactory.settingsManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DoubleCheck.lazy(sharedPreferencesProvider));
    }

    /**
     * No caching here; every call runs the Lemuroid database factory with the application context.
     */
    public final RetrogradeDatabase retrogradeDatabase() {
      return LemuroidApplicationModule_Companion_RetrogradeDbFactory.retrogradeDb(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Uses retrogradeDatabase() and the Lemuroid Retrofit, each resolved fresh in this call.
     */
    public final ChannelHandler channelHandler() {
      return LemuroidApplicationModule_Companion_ChannelHandlerFactory.channelHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), retrogradeDatabase(), LemuroidApplicationModule_Companion_RetrofitFactory.retrofit());
    }

    /**
     * CoreUpdater is built from a new DirectoriesManager and the Lemuroid Retrofit.
     */
    public final CoreUpdater coreUpdater() {
      return LemuroidApplicationModule_Companion_CoreManagerFactory.coreManager(directoriesManager(), LemuroidApplicationModule_Companion_RetrofitFactory.retrofit());
    }

    /**
     * Only a Lazy of the unscoped SharedPreferences is passed, so preferences are opened on first
     * use by CoresSelection.
     */
    public final CoresSelection coresSelection() {
      return LemuroidApplicationModule_Companion_CoresSelectionFactory.coresSelection(DoubleCheck.lazy(sharedPreferencesProvider));
    }

    /**
     * Called from many methods here; each call runs the factory again with the application
     * context.
     */
    public final DirectoriesManager directoriesManager() {
      return LemuroidApplicationModule_Companion_DirectoriesManagerFactory.directoriesManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call also runs directoriesManager().
     */
    public final BiosManager biosManager() {
      return LemuroidApplicationModule_Companion_BiosManagerFactory.biosManager(directoriesManager());
    }

    /**
     * Storage registry and metadata provider are passed as Lazy, so neither is built until the
     * library asks for it; biosManager() runs immediately.
     */
    public final LemuroidLibrary lemuroidLibrary() {
      return LemuroidApplicationModule_Companion_LemuroidLibraryFactory.lemuroidLibrary(retrogradeDatabase(), DoubleCheck.lazy(gameStorageProviderRegistryProvider), DoubleCheck.lazy(gameMetadataProvider), biosManager());
    }

    public final StorageProvider localGameStorageProvider() {
      return LemuroidApplicationModule_Companion_LocalGameStorageProviderFactory.localGameStorageProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), directoriesManager());
    }

    public final StorageProvider localSAFStorageProvider() {
      return LemuroidApplicationModule_Companion_LocalSAFStorageProviderFactory.localSAFStorageProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * ImmutableSet keeps insertion order, so the SAF provider is listed before the local game
     * storage provider in the set passed to the registry.
     */
    public final Set<StorageProvider> setOfStorageProvider() {
      return ImmutableSet.<StorageProvider>of(localSAFStorageProvider(), localGameStorageProvider());
    }

    public final LibretroDBManager libretroDBManager() {
      return LemuroidApplicationModule_Companion_LibretroDBManagerFactory.libretroDBManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The app's own Retrofit, built on the cached OkHttpClient with the logging interceptor; it is
     * called only by the ApiService case, which is itself cached.
     */
    public final Retrofit retrofit() {
      return AppModule_ProvideVideoGameServiceFactory.provideVideoGameService((OkHttpClient) providesOkHttpClientProvider.get());
    }

    /**
     * Passes the application context and a Lazy of the unscoped SharedPreferences.
     */
    public final InputDeviceManager inputDeviceManager() {
      return LemuroidApplicationModule_Companion_InputDeviceManagerFactory.inputDeviceManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DoubleCheck.lazy(sharedPreferencesProvider));
    }

    /**
     * Builds CoresSelection and GameLaunchTaskHandler anew, then hands both to the launcher
     * factory.
     */
    public final GameLauncher gameLauncher() {
      return LemuroidApplicationModule_Companion_GameLauncherFactory.gameLauncher(coresSelection(), gameLaunchTaskHandler());
    }

    public final StatesManager statesManager() {
      return LemuroidApplicationModule_Companion_StatesManagerFactory.statesManager(directoriesManager());
    }

    public final StatesPreviewManager statesPreviewManager() {
      return LemuroidApplicationModule_Companion_StatesPreviewManagerFactory.statesPreviewManager(directoriesManager());
    }

    public final SavesManager savesManager() {
      return LemuroidApplicationModule_Companion_SavesManagerFactory.savesManager(directoriesManager());
    }

    public final CoreVariablesManager coreVariablesManager() {
      return LemuroidApplicationModule_Companion_CoreVariablesManagerFactory.coreVariablesManager(DoubleCheck.lazy(sharedPreferencesProvider));
    }

    /**
     * Calls savesManager() and statesManager() again, so each call runs directoriesManager()
     * twice.
     */
    public final SavesCoherencyEngine savesCoherencyEngine() {
      return LemuroidApplicationModule_Companion_SavesCoherencyEngineFactory.savesCoherencyEngine(savesManager(), statesManager());
    }

    /**
     * Example of the fan-out: one call runs the DirectoriesManager factory 7 times (via
     * lemuroidLibrary's biosManager, statesManager, savesManager, twice inside
     * savesCoherencyEngine, directoriesManager, biosManager) and the RetrogradeDatabase factory
     * twice.
     */
    public final GameLoader gameLoader() {
      return LemuroidApplicationModule_Companion_GameLoaderFactory.gameLoader(lemuroidLibrary(), statesManager(), savesManager(), coreVariablesManager(), retrogradeDatabase(), savesCoherencyEngine(), directoriesManager(), biosManager());
    }

    public final ControllerConfigsManager controllerConfigsManager() {
      return LemuroidApplicationModule_Companion_RetroControllerManagerFactory.retroControllerManager(DoubleCheck.lazy(sharedPreferencesProvider));
    }

    /**
     * Calls settingsManager() and inputDeviceManager(), each building over its own Lazy
     * SharedPreferences.
     */
    public final RumbleManager rumbleManager() {
      return LemuroidApplicationModule_Companion_RumbleManagerFactory.rumbleManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), settingsManager(), inputDeviceManager());
    }

    public final MelonOkHttpInterceptor melonOkHttpInterceptor() {
      return RAModule_ProvideMelonOkHttpInterceptorFactory.provideMelonOkHttpInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A second OkHttpClient, separate from providesOkHttpClientProvider, built around the Melon
     * interceptor; it is used only for RAApi, which is cached, so in the shown code it runs once.
     */
    public final OkHttpClient namedOkHttpClient() {
      return RAModule_ProvideRAApiOkHttpClientFactory.provideRAApiOkHttpClient(melonOkHttpInterceptor());
    }

    /**
     * The DAO comes from the cached MelonDatabase, so repeated calls draw from one database
     * instance.
     */
    public final RAAchievementsDao rAAchievementsDao() {
      return AppModule_ProvideRAAchievementsDaoFactory.provideRAAchievementsDao((MelonDatabase) provideDatabaseProvider.get());
    }

    /**
     * Built with the application context, in contrast to the activity-scoped SettingsInteractor
     * used for TV settings.
     */
    public final SettingsInteractor settingsInteractor() {
      return LemuroidApplicationModule_Companion_SettingsInteractorFactory.settingsInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), directoriesManager());
    }

    /**
     * Uses the Lemuroid Retrofit, resolved anew on each call.
     */
    public final ShortcutsGenerator shortcutsGenerator() {
      return LemuroidApplicationModule_Companion_ShortcutsGeneratorFactory.shortcutsGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), LemuroidApplicationModule_Companion_RetrofitFactory.retrofit());
    }

    public final BiosPreferences biosPreferences() {
      return LemuroidApplicationModule_Companion_BiosPreferencesFactory.biosPreferences(biosManager());
    }

    /**
     * Gson comes from the shared cached provider.
     */
    public final GenericJsonArrayMigrationHelper genericJsonArrayMigrationHelper() {
      return MigrationModule_ProvideJsonArrayMigrationHelperFactory.provideJsonArrayMigrationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (Gson) provideGsonProvider.get());
    }

    /**
     * Gathers eight singleton objects plus a fresh migration helper; calling this during MyApp
     * injection builds the RomsRepository and SettingsRepository chains if they do not exist yet.
     */
    public final Migrator migrator() {
      return MigrationModule_ProvideMigrationFactory.provideMigration(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (SharedPreferences) provideSharedPreferencesProvider.get(), (RomIconProvider) provideRomIconProvider.get(), (RomsRepository) provideRomsRepositoryProvider.get(), (SettingsRepository) provideSettingsRepositoryProvider.get(), (DirectoryAccessValidator) providesDirectoryAccessValidatorProvider.get(), (UriHandler) provideUriHandlerProvider.get(), (Gson) provideGsonProvider.get(), genericJsonArrayMigrationHelper());
    }

    /**
     * Each call runs the factory with the application context and a new DirectoriesManager.
     */
    public final SaveSyncManagerImpl saveSyncManagerImpl() {
      return LemuroidApplicationModule_Companion_SaveSyncManagerImplFactory.saveSyncManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), directoriesManager());
    }

    /**
     * Assigns providers with the ids that select their switch cases; no object is built here,
     * since SwitchingProviders read other fields only when get() is called, so the assignment
     * order is free as long as all fields are set before use.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Left unscoped, so every get() and every Lazy over it runs the SharedPreferences factory
      // again.
      this.sharedPreferencesProvider = new SwitchingProvider<>(singletonCImpl, 1);
      // SingleCheck for worker factories caches without locking, unlike the DoubleCheck providers
      // used for the other singletons.
      this.cacheCleanerWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.channelUpdateWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      // MelonDatabase is DoubleCheck-cached, so the cheats repository and the RetroAchievements
      // DAO share one database object.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideCheatsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.cheatImportWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.coreUpdateWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideDownloadServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.provideIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.provideDbServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.provideUriHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.provideNdsRomCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideFileRomProcessorFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.provideRomsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.provideNDSUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // Unscoped like sharedPreferencesProvider; LemUtils and the library each wrap it in their
      // own Lazy.
      this.gameMetadataProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.provideLemUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.downloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      // Unscoped registry provider; each Lazy.get in a new LemuroidLibrary builds a registry over
      // a freshly built storage provider set.
      this.gameStorageProviderRegistryProvider = new SwitchingProvider<>(singletonCImpl, 27);
      this.libraryIndexWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.pSPUpdateWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideRAUserAuthStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideRAAchievementSignatureProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.provideRAApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.provideRetroAchievementsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.retroAchievementsSubmissionWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.saveSyncWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideRomIconProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.providesDirectoryAccessValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      this.providePicassoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.provideBackgroundThumbnailProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.providePermissionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideScreenUnitsConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      this.provideMarkwonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideSchedulersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideUriPermissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.provideTouchVibratorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.provideBackgroundsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.provideDSiWareMetadataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.provideConfigurationDirectoryVerifierProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.provideDSiNandManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideDefaultLayoutBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideLayoutsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.provideSaveStateScreenshotProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.provideSaveStatesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.provideRomDetailsUiMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.provideUpdatesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      this.provideUpdateInstallManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
    }

    /**
     * Forwards to injectMyApp2, which sets the three MyApp members.
     */
    @Override
    public void injectMyApp(MyApp myApp) {
      injectMyApp2(myApp);
    }

    /**
     * Returns an empty set, meaning no module contributes a value for this Hilt flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each retained scope gets its own builder and therefore its own cached emulator objects.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components are parented directly to the root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Creates a new HiltWorkerFactory over a new map on each call; the map values are the same
     * SingleCheck providers, so worker factories are shared.
     */
    @Override
    public HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Nine entries keyed by worker class name; a worker class missing here cannot be created
     * through this factory, and build() throws if a key repeats.
     */
    public final Map mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.builderWithExpectedSize(9).put("com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork", cacheCleanerWork_AssistedFactoryProvider).put("com.pelreno.lemuroid.app.tv.channel.ChannelUpdateWork", channelUpdateWork_AssistedFactoryProvider).put("me.magnum.melonds.common.workers.CheatImportWorker", cheatImportWorker_AssistedFactoryProvider).put("com.pelreno.lemuroid.app.shared.library.CoreUpdateWork", coreUpdateWork_AssistedFactoryProvider).put("com.norsaza.videogame.data.source.DownloadWorker", downloadWorker_AssistedFactoryProvider).put("com.pelreno.lemuroid.app.shared.library.LibraryIndexWork", libraryIndexWork_AssistedFactoryProvider).put("com.norsaza.videogame.data.source.PSPUpdateWork", pSPUpdateWork_AssistedFactoryProvider).put("me.magnum.melonds.common.workers.RetroAchievementsSubmissionWorker", retroAchievementsSubmissionWorker_AssistedFactoryProvider).put("com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork", saveSyncWork_AssistedFactoryProvider).build();
    }

    /**
     * Root-level id dispatcher covering ids 0 to 55; caching depends on the wrapper each field
     * chose in initialize.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Returns a factory object; each create() call makes a new worker and then injects its
          // members before handing it back.
          case 0: // worker factory for CacheCleanerWork 
          return (T) new WorkerAssistedFactory() {
            @Override
            public CacheCleanerWork create(Context appContext, WorkerParameters params) {
              return singletonCImpl.injectCacheCleanerWork(CacheCleanerWork_Factory.newInstance(appContext, params));
            }
          };

          case 1: // android.content.SharedPreferences 
          // Runs the Lemuroid SharedPreferences factory with the application context on every get,
          // since this id is not wrapped.
          return (T) LemuroidApplicationModule_Companion_SharedPreferencesFactory.sharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // worker factory for ChannelUpdateWork 
          return (T) new WorkerAssistedFactory() {
            @Override
            public ChannelUpdateWork create(Context appContext, WorkerParameters params) {
              return singletonCImpl.injectChannelUpdateWork(ChannelUpdateWork_Factory.newInstance(appContext, params));
            }
          };

          case 3: // worker factory for CheatImportWorker 
          return (T) new WorkerAssistedFactory() {
            @Override
            public CheatImportWorker create(Context appContext, WorkerParameters params) {
              // Unlike most workers here, this one takes its repository through the constructor,
              // so no members injection follows.
              return new CheatImportWorker(appContext, params, (CheatsRepository) singletonCImpl.provideCheatsRepositoryProvider.get());
            }
          };

          case 4: // me.magnum.melonds.domain.repositories.CheatsRepository 
          // Needs the cached MelonDatabase from id 5; on first use this get() triggers the
          // database build.
          return (T) MelonModule_ProvideCheatsRepositoryFactory.provideCheatsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MelonDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 5: // me.magnum.melonds.database.MelonDatabase 
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // worker factory for CoreUpdateWork 
          return (T) new WorkerAssistedFactory() {
            @Override
            public CoreUpdateWork create(Context appContext, WorkerParameters params) {
              return singletonCImpl.injectCoreUpdateWork(CoreUpdateWork_Factory.newInstance(appContext, params));
            }
          };

          // Uses the app's own DownloadWorker_AssistedFactory type; the created worker gets four
          // members from cached singletons.
          case 7: // com.norsaza.videogame.data.source.DownloadWorker_AssistedFactory 
          return (T) new DownloadWorker_AssistedFactory() {
            @Override
            public DownloadWorker create(Context appContext, WorkerParameters workerParams) {
              return singletonCImpl.injectDownloadWorker(DownloadWorker_Factory.newInstance(appContext, workerParams));
            }
          };

          case 8: // com.norsaza.videogame.data.source.remote.DownloadService 
          // No arguments; cached once by DoubleCheck.
          return (T) AppModule_ProvideDownloadServiceFactory.provideDownloadService();

          case 9: // com.norsaza.videogame.data.source.Repository 
          // Trace of first use: Repository (9) gets ApiService (10), which calls retrofit() and
          // thus OkHttpClient (11) and HttpLoggingInterceptor (12); then DbService (13) builds
          // AppDb (14) and the IO dispatcher (15), which is also handed straight to Repository.
          return (T) AppModule_ProvideRepositoryFactory.provideRepository((ApiService) singletonCImpl.provideApiServiceProvider.get(), (DbService) singletonCImpl.provideDbServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 10: // com.norsaza.videogame.data.source.remote.ApiService 
          // Calls retrofit() once; the result is cached by this id's DoubleCheck wrapper, so later
          // ApiService users never rebuild Retrofit.
          return (T) AppModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.retrofit());

          case 11: // okhttp3.OkHttpClient 
          // Combines the cached logging interceptor with the application context.
          return (T) AppModule_ProvidesOkHttpClientFactory.providesOkHttpClient((HttpLoggingInterceptor) singletonCImpl.providesHttpLoggingInterceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) AppModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor();

          case 13: // com.norsaza.videogame.data.source.local.DbService 
          // DbService and Repository receive the same cached CoroutineDispatcher from id 15.
          return (T) AppModule_ProvideDbServiceFactory.provideDbService((AppDb) singletonCImpl.provideDataBaseProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 14: // com.norsaza.videogame.data.source.local.AppDb 
          return (T) AppModule_ProvideDataBaseFactory.provideDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) AppModule_ProvideIoDispatcherFactory.provideIoDispatcher();

          case 16: // com.norsaza.videogame.util.NDSUtils 
          // NDSUtils depends on both melonDS repositories, so its first get can build the whole
          // settings and ROM chain.
          return (T) AppModule_ProvideNDSUtilFactory.provideNDSUtil((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (RomsRepository) singletonCImpl.provideRomsRepositoryProvider.get());

          case 17: // me.magnum.melonds.domain.repositories.SettingsRepository 
          // SettingsRepository depends on ids 18, 19 and 20; several other bindings (ROMs, NAND,
          // layouts, camera, SRAM) read it, so it is one of the first objects built.
          return (T) MelonModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (Gson) singletonCImpl.provideGsonProvider.get(), (UriHandler) singletonCImpl.provideUriHandlerProvider.get());

          case 18: // android.content.SharedPreferences 
          return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.google.gson.Gson 
          return (T) AppModule_ProvideGsonFactory.provideGson();

          case 20: // me.magnum.melonds.common.uridelegates.UriHandler 
          return (T) AppModule_ProvideUriHandlerFactory.provideUriHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // me.magnum.melonds.domain.repositories.RomsRepository 
          // RomsRepository needs RomFileProcessorFactory (22), which needs NdsRomCache (23), which
          // needs SettingsRepository again; because SettingsRepository does not depend back on
          // these, the chain terminates.
          return (T) MelonModule_ProvideRomsRepositoryFactory.provideRomsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Gson) singletonCImpl.provideGsonProvider.get(), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (RomFileProcessorFactory) singletonCImpl.provideFileRomProcessorFactoryProvider.get());

          case 22: // me.magnum.melonds.common.romprocessors.RomFileProcessorFactory 
          // Shares UriHandler and NdsRomCache with the rest of the app through their DoubleCheck
          // providers.
          return (T) MelonModule_ProvideFileRomProcessorFactoryFactory.provideFileRomProcessorFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (UriHandler) singletonCImpl.provideUriHandlerProvider.get(), (NdsRomCache) singletonCImpl.provideNdsRomCacheProvider.get());

          case 23: // me.magnum.melonds.impl.NdsRomCache 
          // Takes SettingsRepository, which is already cached if the ROM chain started from it.
          return (T) MelonModule_ProvideNdsRomCacheFactory.provideNdsRomCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());

          case 24: // com.norsaza.videogame.util.LemUtils 
          // The retrograde database is built now, while the metadata provider is deferred behind a
          // Lazy until LemUtils first needs it.
          return (T) AppModule_ProvideLemUtilFactory.provideLemUtil(singletonCImpl.retrogradeDatabase(), DoubleCheck.lazy(singletonCImpl.gameMetadataProvider));

          case 25: // game metadata provider 
          // Uses a LibretroDBManager created by a fresh factory call each time this unscoped case
          // runs.
          return (T) LemuroidApplicationModule_Companion_GameMetadataProviderFactory.gameMetadataProvider(singletonCImpl.libretroDBManager());

          case 26: // worker factory for LibraryIndexWork 
          return (T) new WorkerAssistedFactory() {
            @Override
            public LibraryIndexWork create(Context appContext, WorkerParameters params) {
              return singletonCImpl.injectLibraryIndexWork(LibraryIndexWork_Factory.newInstance(appContext, params));
            }
          };

          case 27: // game storage provider registry 
          // Passes a new two-element storage provider set, SAF first, built in this call.
          return (T) LemuroidApplicationModule_Companion_GameStorageProviderRegistryFactory.gameStorageProviderRegistry(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.setOfStorageProvider());

          case 28: // com.norsaza.videogame.data.source.PSPUpdateWork_AssistedFactory 
          // Like the DownloadWorker factory, a worker-specific assisted factory type whose created
          // worker gets DownloadService, the Lemuroid Retrofit and a DirectoriesManager.
          return (T) new PSPUpdateWork_AssistedFactory() {
            @Override
            public PSPUpdateWork create(Context appContext, WorkerParameters workerParams) {
              return singletonCImpl.injectPSPUpdateWork(PSPUpdateWork_Factory.newInstance(appContext, workerParams));
            }
          };

          case 29: // worker factory for RetroAchievementsSubmissionWorker 
          return (T) new WorkerAssistedFactory() {
            @Override
            public RetroAchievementsSubmissionWorker create(Context appContext,
                WorkerParameters params) {
              // Constructor-injected with the cached RetroAchievementsRepository; getting it may
              // build RAApi, the auth store and the DAO on first use.
              return new RetroAchievementsSubmissionWorker(appContext, params, (RetroAchievementsRepository) singletonCImpl.provideRetroAchievementsRepositoryProvider.get());
            }
          };

          case 30: // me.magnum.melonds.domain.repositories.RetroAchievementsRepository 
          // Pulls RAApi (31), a DAO from the cached MelonDatabase, the auth store (32), the
          // AppModule SharedPreferences and the application context.
          return (T) MelonModule_ProvideRetroAchievementsRepositoryFactory.provideRetroAchievementsRepository((RAApi) singletonCImpl.provideRAApiProvider.get(), singletonCImpl.rAAchievementsDao(), (RAUserAuthStore) singletonCImpl.provideRAUserAuthStoreProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // me.magnum.rcheevosapi.RAApi 
          // Uses the dedicated OkHttpClient from namedOkHttpClient(), not the logging client
          // behind the app's Retrofit; RAApi and the repository share the same cached
          // RAUserAuthStore.
          return (T) RAModule_ProvideRAApiFactory.provideRAApi(singletonCImpl.namedOkHttpClient(), (Gson) singletonCImpl.provideGsonProvider.get(), (RAUserAuthStore) singletonCImpl.provideRAUserAuthStoreProvider.get(), (RAAchievementSignatureProvider) singletonCImpl.provideRAAchievementSignatureProvider.get());

          case 32: // me.magnum.rcheevosapi.RAUserAuthStore 
          // Stores its data through the cached AppModule SharedPreferences.
          return (T) RAModule_ProvideRAUserAuthStoreFactory.provideRAUserAuthStore((SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());

          case 33: // me.magnum.rcheevosapi.RAAchievementSignatureProvider 
          return (T) RAModule_ProvideRAAchievementSignatureProviderFactory.provideRAAchievementSignatureProvider();

          case 34: // worker factory for SaveSyncWork 
          return (T) new WorkerAssistedFactory() {
            @Override
            public SaveSyncWork create(Context appContext, WorkerParameters params) {
              return singletonCImpl.injectSaveSyncWork(SaveSyncWork_Factory.newInstance(appContext, params));
            }
          };

          case 35: // me.magnum.melonds.impl.RomIconProvider 
          // Shares the RomFileProcessorFactory used by RomsRepository.
          return (T) MelonModule_ProvideRomIconProviderFactory.provideRomIconProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (RomFileProcessorFactory) singletonCImpl.provideFileRomProcessorFactoryProvider.get());

          case 36: // me.magnum.melonds.common.DirectoryAccessValidator 
          return (T) AppModule_ProvidesDirectoryAccessValidatorFactory.providesDirectoryAccessValidator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // com.squareup.picasso.Picasso 
          return (T) AppModule_ProvidePicassoFactory.providePicasso(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 38: // me.magnum.melonds.impl.BackgroundThumbnailProvider 
          return (T) MelonModule_ProvideBackgroundThumbnailProviderFactory.provideBackgroundThumbnailProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39: // me.magnum.melonds.common.PermissionHandler 
          return (T) AppModule_ProvidePermissionHandlerFactory.providePermissionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // me.magnum.melonds.impl.ScreenUnitsConverter 
          return (T) MelonModule_ProvideScreenUnitsConverterFactory.provideScreenUnitsConverter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // io.noties.markwon.Markwon 
          // Markwon is built with the shared Picasso instance from id 37.
          return (T) AppModule_ProvideMarkwonFactory.provideMarkwon(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Picasso) singletonCImpl.providePicassoProvider.get());

          case 42: // me.magnum.melonds.common.Schedulers 
          return (T) AppModule_ProvideSchedulersFactory.provideSchedulers();

          case 43: // me.magnum.melonds.common.UriPermissionManager 
          return (T) AppModule_ProvideUriPermissionManagerFactory.provideUriPermissionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // me.magnum.melonds.common.vibration.TouchVibrator 
          // Takes SettingsRepository, so the vibrator and the settings screens read from the same
          // repository object.
          return (T) MelonModule_ProvideTouchVibratorFactory.provideTouchVibrator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());

          case 45: // me.magnum.melonds.domain.repositories.BackgroundRepository 
          return (T) MelonModule_ProvideBackgroundsRepositoryFactory.provideBackgroundsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Gson) singletonCImpl.provideGsonProvider.get());

          case 46: // me.magnum.melonds.domain.services.DSiNandManager 
          // DSiNandManager uses three other cached singletons, including the directory verifier
          // that DSiWareManagerViewModel and SettingsViewModel also receive.
          return (T) MelonModule_ProvideDSiNandManagerFactory.provideDSiNandManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (DSiWareMetadataRepository) singletonCImpl.provideDSiWareMetadataRepositoryProvider.get(), (ConfigurationDirectoryVerifier) singletonCImpl.provideConfigurationDirectoryVerifierProvider.get());

          case 47: // me.magnum.melonds.domain.repositories.DSiWareMetadataRepository 
          return (T) MelonModule_ProvideDSiWareMetadataRepositoryFactory.provideDSiWareMetadataRepository();

          case 48: // me.magnum.melonds.domain.services.ConfigurationDirectoryVerifier 
          return (T) MelonModule_ProvideConfigurationDirectoryVerifierFactory.provideConfigurationDirectoryVerifier(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get());

          case 49: // me.magnum.melonds.domain.repositories.LayoutsRepository 
          // Builds over DefaultLayoutProvider (50), which itself needs ScreenUnitsConverter (40).
          return (T) MelonModule_ProvideLayoutsRepositoryFactory.provideLayoutsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Gson) singletonCImpl.provideGsonProvider.get(), (DefaultLayoutProvider) singletonCImpl.provideDefaultLayoutBuilderProvider.get());

          case 50: // me.magnum.melonds.impl.DefaultLayoutProvider 
          return (T) MelonModule_ProvideDefaultLayoutBuilderFactory.provideDefaultLayoutBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ScreenUnitsConverter) singletonCImpl.provideScreenUnitsConverterProvider.get());

          case 51: // me.magnum.melonds.domain.repositories.SaveStatesRepository 
          // SaveStateScreenshotProvider (52) uses the shared Picasso instance.
          return (T) MelonModule_ProvideSaveStatesRepositoryFactory.provideSaveStatesRepository((SettingsRepository) singletonCImpl.provideSettingsRepositoryProvider.get(), (SaveStateScreenshotProvider) singletonCImpl.provideSaveStateScreenshotProvider.get(), (UriHandler) singletonCImpl.provideUriHandlerProvider.get());

          case 52: // me.magnum.melonds.impl.SaveStateScreenshotProvider 
          return (T) MelonModule_ProvideSaveStateScreenshotProviderFactory.provideSaveStateScreenshotProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Picasso) singletonCImpl.providePicassoProvider.get());

          case 53: // me.magnum.melonds.ui.romdetails.RomDetailsUiMapper 
          // RomDetailsUiMapper reads LayoutsRepository, tying ROM details to the same layouts the
          // editor and selector use.
          return (T) MelonModule_ProvideRomDetailsUiMapperFactory.provideRomDetailsUiMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (LayoutsRepository) singletonCImpl.provideLayoutsRepositoryProvider.get());

          case 54: // me.magnum.melonds.domain.repositories.UpdatesRepository 
          // Both update bindings come from argument-free factory calls.
          return (T) PlayStoreModule_ProvideUpdatesRepositoryFactory.provideUpdatesRepository();

          case 55: // me.magnum.melonds.domain.services.UpdateInstallManager 
          return (T) PlayStoreModule_ProvideUpdateInstallManagerFactory.provideUpdateInstallManager();

          // Thrown for any id outside 0 to 55, which only happens if a field was given an id
          // without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
