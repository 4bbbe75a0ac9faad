/*
 * Builds the app's singleton graph in chains: the logging interceptor feeds the OkHttpClient,
 * which backs the Retrofit that creates ApiService; the Room database and the shared IO dispatcher
 * feed DbService; and ApiService, DbService and that dispatcher feed RepositoryImpl. The emulator
 * helpers NDSUtils and LemUtils are wired here too, from repositories and a database injected as
 * parameters. Every provider except the Retrofit one is a singleton.
 */
package com.norsaza.videogame.di

import android.content.Context
import androidx.room.Room
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.RepositoryImpl
import com.norsaza.videogame.data.source.local.AppDb
import com.norsaza.videogame.data.source.local.DbService
import com.norsaza.videogame.data.source.local.MIGRATION_1_2
import com.norsaza.videogame.data.source.local.MIGRATION_2_3
import com.norsaza.videogame.data.source.local.MIGRATION_3_4
import com.norsaza.videogame.data.source.local.MIGRATION_4_5
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.data.source.remote.BASE_URL
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.util.LemUtils
import com.norsaza.videogame.util.NDSUtils
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository

/**
 * The data layer's objects: the game server's API at BASE_URL, the download service, the Room
 * database and the repository over both.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Not scoped: the only user, ApiService, is a singleton.
     */
    @Provides
    fun provideVideoGameService(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit.create returns a generated implementation of the interface. As a singleton it is
     * built once, so every caller shares it and the one Retrofit and client behind it.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * The context is not needed by the client itself.
     */
    @Provides
    @Singleton
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        @ApplicationContext context: Context
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .build()

    /**
     * BASIC logs each request line and response status line with timing, but no headers or bodies.
     */
    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    /**
     * A client of its own without body logging, as it streams ROM files; rominfo resolves against
     * BASE_URL, file downloads take absolute URLs.
     */
    @Provides
    @Singleton
    fun provideDownloadService(): DownloadService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(DownloadService::class.java)

    /**
     * Upgrades run these steps one version at a time, so a version-3 database passes through
     * MIGRATION_3_4, which recreates Games empty. No destructive fallback is set, so an upgrade
     * these steps cannot reach makes Room throw when the database is first opened.
     */
    @Provides
    @Singleton
    fun provideDataBase(@ApplicationContext context: Context): AppDb =
        Room.databaseBuilder(context, AppDb::class.java, "videogame.db")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
            .build()

    /**
     * This binding is unqualified, so every injection of CoroutineDispatcher, including DbService
     * and RepositoryImpl here, receives Dispatchers.IO.
     */
    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    fun provideDbService(db: AppDb, ioDispatcher: CoroutineDispatcher): DbService = DbService(db, ioDispatcher)

    @Provides
    @Singleton
    fun provideRepository(api: ApiService, db: DbService, ioDispatcher: CoroutineDispatcher): Repository =
        RepositoryImpl(api, db, ioDispatcher)

    @Provides
    @Singleton
    fun provideNDSUtil(settingsRepository: SettingsRepository, romsRepository: RomsRepository): NDSUtils =
        NDSUtils(settingsRepository, romsRepository)

    /**
     * Dagger's Lazy defers creating GameMetadataProvider until LemUtils first calls get(), and
     * later calls return that same instance.
     */
    @Provides
    @Singleton
    fun provideLemUtil(retrogradeDb: RetrogradeDatabase, gameMetadataProvider: Lazy<GameMetadataProvider>): LemUtils =
        LemUtils(retrogradeDb, gameMetadataProvider)
}
