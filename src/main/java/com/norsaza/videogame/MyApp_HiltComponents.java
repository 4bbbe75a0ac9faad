/*
 * Declares the Dagger components of the app's Hilt hierarchy. SingletonC is the root, with
 * ServiceC and ActivityRetainedC under it; ViewModelC and ActivityC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Hilt's run-time
 * managers reach each component only by casting it to the entry-point interfaces it implements, so
 * a missing interface shows up as a ClassCastException when the app runs, not when it is built.
 * The abstract inject methods name the classes whose @Inject fields each component fills. A class
 * is injected from the component of its own kind, whose bindings include those of every ancestor.
 */
package com.norsaza.videogame;

import androidx.hilt.work.HiltWorkerFactory;
import com.norsaza.videogame.emu.CloudSavesActivity;
import com.norsaza.videogame.emu.CloudSavesActivity_GeneratedInjector;
import com.norsaza.videogame.emu.LemSettingActivity;
import com.norsaza.videogame.emu.LemSettingActivity_GeneratedInjector;
import com.norsaza.videogame.emu.LemuActivity;
import com.norsaza.videogame.emu.LemuActivity_GeneratedInjector;
import com.norsaza.videogame.savesync.MySaveSyncFragment;
import com.norsaza.videogame.savesync.MySaveSyncFragment_GeneratedInjector;
import com.norsaza.videogame.ui.GamesActivity;
import com.norsaza.videogame.ui.GamesActivity_GeneratedInjector;
import com.norsaza.videogame.ui.MyScanRomsActivity;
import com.norsaza.videogame.ui.MyScanRomsActivity_GeneratedInjector;
import com.norsaza.videogame.ui.PluginSettingActivity;
import com.norsaza.videogame.ui.PluginSettingActivity_GeneratedInjector;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity;
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity_GeneratedInjector;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.shared.game.ExternalGameLauncherActivity;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerActivity;
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerLauncher;
import com.pelreno.lemuroid.app.tv.game.TVGameActivity;
import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity;
import com.pelreno.lemuroid.app.tv.games.TVGamesFragment;
import com.pelreno.lemuroid.app.tv.home.TVHomeFragment;
import com.pelreno.lemuroid.app.tv.main.MainTVActivity;
import com.pelreno.lemuroid.app.tv.search.TVSearchFragment;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity;
import com.pelreno.lemuroid.app.tv.settings.TVSettingsFragment;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import me.magnum.melonds.ui.backgroundpreview.BackgroundPreviewActivity;
import me.magnum.melonds.ui.backgrounds.BackgroundsActivity;
import me.magnum.melonds.ui.cheats.CheatsActivity;
import me.magnum.melonds.ui.cheats.CheatsFragment;
import me.magnum.melonds.ui.common.LayoutView;
import me.magnum.melonds.ui.dsiwaremanager.DSiWareManagerActivity;
import me.magnum.melonds.ui.emulator.EmulatorActivity;
import me.magnum.melonds.ui.emulator.EmulatorActivity_GeneratedInjector;
import me.magnum.melonds.ui.emulator.RuntimeLayoutView;
import me.magnum.melonds.ui.inputsetup.InputSetupActivity;
import me.magnum.melonds.ui.layouteditor.LayoutBackgroundsDialog;
import me.magnum.melonds.ui.layouteditor.LayoutEditorActivity;
import me.magnum.melonds.ui.layouts.LayoutListActivity;
import me.magnum.melonds.ui.layouts.LayoutSelectorActivity;
import me.magnum.melonds.ui.layouts.fragments.LayoutListFragment;
import me.magnum.melonds.ui.layouts.fragments.LayoutSelectorFragment;
import me.magnum.melonds.ui.romdetails.RomDetailsActivity;
import me.magnum.melonds.ui.romlist.NoRomSearchDirectoriesFragment;
import me.magnum.melonds.ui.romlist.RomListActivity;
import me.magnum.melonds.ui.romlist.RomListFragment;
import me.magnum.melonds.ui.settings.SettingsActivity;
import me.magnum.melonds.ui.settings.fragments.CustomFirmwarePreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.FirmwarePreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.GeneralPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.InputPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.MainPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.RomsPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.SaveFilesPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.SystemPreferencesFragment;
import me.magnum.melonds.ui.settings.fragments.VideoPreferencesFragment;
import me.magnum.melonds.ui.shortcutsetup.ShortcutSetupActivity;

/**
 * The component classes that DaggerMyApp_HiltComponents_SingletonC extends, written by hand in the form
 * Hilt generates for an @HiltAndroidApp root (there is none: DaggerMyApp_HiltComponents_SingletonC is the
 * app's only component). Each implements the entry points Hilt's run-time managers cast it to, plus the
 * X_GeneratedInjector of every @AndroidEntryPoint class it injects.
 */
public final class MyApp_HiltComponents {
  /**
   * Never instantiated; the class only groups the component types.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * The root component, built once by MyApp's ApplicationComponentManager. Through its three entry
   * points, Hilt's managers ask it for the fragment context-fix flag, a builder for the
   * activity-retained component and a builder for ServiceC.
   */
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public abstract void injectMyApp(MyApp myApp);

    /**
     * The factory MyApp hands to WorkManager's configuration, so WorkManager builds its workers
     * through this graph's bindings.
     */
    public abstract HiltWorkerFactory workerFactory();
  }

  /**
   * Lives across configuration changes of one activity. Its builder entry point is how
   * ActivityComponentManager creates an ActivityC for each activity instance, and the lifecycle
   * entry point exposes the retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  }

  /**
   * Created for each activity instance. The view-model entry points supply the activity's default
   * ViewModel factory, which hiltViewModel() relies on. The builder entry points let fragments and
   * views inside the activity get their own components. Each X_GeneratedInjector is the interface
   * that activity type's Hilt base casts this component to when it injects itself.
   */
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GamesActivity_GeneratedInjector, CloudSavesActivity_GeneratedInjector, LemSettingActivity_GeneratedInjector,
      LemuActivity_GeneratedInjector, MyScanRomsActivity_GeneratedInjector, PluginSettingActivity_GeneratedInjector,
      EmulatorActivity_GeneratedInjector, GameActivity_GeneratedInjector {
    public abstract void injectBackgroundPreviewActivity(BackgroundPreviewActivity backgroundPreviewActivity);

    public abstract void injectBackgroundsActivity(BackgroundsActivity backgroundsActivity);

    public abstract void injectEmulatorActivity(EmulatorActivity emulatorActivity);

    public abstract void injectLayoutEditorActivity(LayoutEditorActivity layoutEditorActivity);

    public abstract void injectRomListActivity(RomListActivity romListActivity);

    public abstract void injectCheatsActivity(CheatsActivity cheatsActivity);

    public abstract void injectCloudSavesActivity(CloudSavesActivity cloudSavesActivity);

    public abstract void injectDSiWareManagerActivity(DSiWareManagerActivity dSiWareManagerActivity);

    public abstract void injectGamesActivity(GamesActivity gamesActivity);

    public abstract void injectInputSetupActivity(InputSetupActivity inputSetupActivity);

    public abstract void injectLayoutListActivity(LayoutListActivity layoutListActivity);

    public abstract void injectLayoutSelectorActivity(LayoutSelectorActivity layoutSelectorActivity);

    public abstract void injectMyScanRomsActivity(MyScanRomsActivity myScanRomsActivity);

    public abstract void injectPluginSettingActivity(PluginSettingActivity pluginSettingActivity);

    public abstract void injectRomDetailsActivity(RomDetailsActivity romDetailsActivity);

    public abstract void injectSettingsActivity(SettingsActivity settingsActivity);

    public abstract void injectShortcutSetupActivity(ShortcutSetupActivity shortcutSetupActivity);

    /**
     * The TV-side screens and the TVFolderPickerLauncher share this one activity component with
     * the phone screens, so they all see the same activity-level bindings.
     */
    public abstract void injectTVFolderPickerActivity(TVFolderPickerActivity tvFolderPickerActivity);

    public abstract void injectTVSettingsActivity(TVSettingsActivity tvSettingsActivity);

    public abstract void injectTVFolderPickerLauncher(TVFolderPickerLauncher tvFolderPickerLauncher);

    public abstract void injectLemSettingActivity(LemSettingActivity lemSettingActivity);

    public abstract void injectLemuActivity(LemuActivity lemuActivity);

    /**
     * GameActivity is injected both through this method and through GameActivity_GeneratedInjector
     * above, and both refer to the same members injection.
     */
    public abstract void injectGameActivity(GameActivity gameActivity);

    public abstract void injectGameMenuActivity(GameMenuActivity gameMenuActivity);

    public abstract void injectGamePadBindingActivity(GamePadBindingActivity gamePadBindingActivity);

    public abstract void injectExternalGameLauncherActivity(ExternalGameLauncherActivity externalGameLauncherActivity);

    public abstract void injectStorageFrameworkPickerLauncher(StorageFrameworkPickerLauncher storageFrameworkPickerLauncher);

    public abstract void injectTVGameActivity(TVGameActivity tvGameActivity);

    public abstract void injectTVGameMenuActivity(TVGameMenuActivity tvGameMenuActivity);

    public abstract void injectMainTVActivity(MainTVActivity mainTVActivity);
  }

  /**
   * Created for each fragment, with its activity's ActivityC as parent, so fragments can inject
   * activity-scoped bindings. FragmentEntryPoint supplies the fragment's default ViewModel
   * factory. The ViewWithFragment builder entry point serves views created with the fragment's
   * context.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      MySaveSyncFragment_GeneratedInjector {
    /**
     * As with activities, a fragment type is injectable here only if it has a method in this list.
     * Its fields are filled from fragment, activity, retained and singleton bindings.
     */
    public abstract void injectMySaveSyncFragment(MySaveSyncFragment mySaveSyncFragment);

    public abstract void injectTVFavoritesFragment(TVFavoritesFragment tvFavoritesFragment);

    public abstract void injectTVGamesFragment(TVGamesFragment tvGamesFragment);

    public abstract void injectTVHomeFragment(TVHomeFragment tvHomeFragment);

    public abstract void injectTVSearchFragment(TVSearchFragment tvSearchFragment);

    public abstract void injectTVSettingsFragment(TVSettingsFragment tvSettingsFragment);

    public abstract void injectLayoutBackgroundsDialog(LayoutBackgroundsDialog layoutBackgroundsDialog);

    public abstract void injectCheatsFragment(CheatsFragment cheatsFragment);

    public abstract void injectLayoutListFragment(LayoutListFragment layoutListFragment);

    public abstract void injectLayoutSelectorFragment(LayoutSelectorFragment layoutSelectorFragment);

    public abstract void injectMainPreferencesFragment(MainPreferencesFragment mainPreferencesFragment);

    public abstract void injectNoRomSearchDirectoriesFragment(NoRomSearchDirectoriesFragment noRomSearchDirectoriesFragment);

    public abstract void injectRomListFragment(RomListFragment romListFragment);

    public abstract void injectCustomFirmwarePreferencesFragment(CustomFirmwarePreferencesFragment customFirmwarePreferencesFragment);

    public abstract void injectFirmwarePreferencesFragment(FirmwarePreferencesFragment firmwarePreferencesFragment);

    public abstract void injectGeneralPreferencesFragment(GeneralPreferencesFragment generalPreferencesFragment);

    public abstract void injectInputPreferencesFragment(InputPreferencesFragment inputPreferencesFragment);

    public abstract void injectRomsPreferencesFragment(RomsPreferencesFragment romsPreferencesFragment);

    public abstract void injectSaveFilesPreferencesFragment(SaveFilesPreferencesFragment saveFilesPreferencesFragment);

    public abstract void injectSystemPreferencesFragment(SystemPreferencesFragment systemPreferencesFragment);

    public abstract void injectVideoPreferencesFragment(VideoPreferencesFragment videoPreferencesFragment);
  }

  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Both layout views receive only what activity, retained and singleton bindings provide,
     * because this component's parent is ActivityC.
     */
    public abstract void injectLayoutView(LayoutView layoutView);

    public abstract void injectRuntimeLayoutView(RuntimeLayoutView runtimeLayoutView);
  }

  /**
   * Has no inject methods, so no view type is injected through it. It exists only so the fragment
   * builder entry point has a component to build.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  }

  /**
   * Created for each service instance by ServiceComponentManager, through the builder entry point
   * SingletonC implements. Its parent is the singleton component, so services see only singleton
   * and service bindings, never activity ones.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      MainGameService_GeneratedInjector {
    public abstract void injectMainGameService(MainGameService mainGameService);
  }
}
