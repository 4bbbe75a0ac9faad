package com.norsaza.videogame

import android.app.Application
import androidx.work.Configuration
import com.norsaza.billing.DuckBilling
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.ui.screen.AdShowReporter
import com.norsaza.videogame.ui.screen.AdClickReporter
import com.norsaza.videogame.util.BillingRepo
import com.norsaza.videogame.util.ToastUtil
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import me.magnum.melonds.common.uridelegates.UriHandler
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.migrations.Migrator
import timber.log.Timber

/**
 * The application and the root of the DI graph. It does what Hilt's generated application base
 * would: it holds the Dagger component (built on first use), which Hilt's activities, services and
 * hiltViewModel() find through GeneratedComponentManagerHolder, and injects itself before
 * super.onCreate. WorkManager gets its workers from the component's HiltWorkerFactory.
 */
class MyApp : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var migrator: Migrator

    @Inject
    lateinit var uriHandler: UriHandler

    private val componentManager = ApplicationComponentManager {
        DaggerMyApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private val singletonComponent: MyApp_HiltComponents.SingletonC
        get() = generatedComponent() as MyApp_HiltComponents.SingletonC

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(singletonComponent.workerFactory()).build()

    override fun onCreate() {
        instance = this
        singletonComponent.injectMyApp(this)
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // no extra AdMob test device: the built-in test id only; Unity Ads in production mode
        DuckAds.install(this, "", false)
        // the app-open ad (type 5): its shows and clicks are reported like the other ads'
        DuckAds.initOpenAds(this, { AdShowReporter(it as Int) }, { AdClickReporter(it as Int) })
        ToastUtil.init(this)
        DuckBilling.init(this, BillingRepo.INAPP_SKUS, BillingRepo.SUBSCRIPTION_SKUS, BillingRepo.AUTO_CONSUME_SKUS)
    }

    companion object {
        lateinit var instance: MyApp
            private set
    }
}
