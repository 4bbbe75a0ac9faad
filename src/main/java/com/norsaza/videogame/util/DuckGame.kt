/*
 * Holds the app-wide game gate, coin and coupon wallet, ad switches and dialogs as one singleton,
 * bridging the game screens to the main activity. The setUp methods store a weak context,
 * navigation actions and a repository, and most later calls need them set first: without a context
 * they toast and stop, and without a repository premium unlocks and ad-click limits cannot be
 * read. A play request runs canPlayGame, shows an interstitial and, from its first callback,
 * spends a coin and starts the game. Plugin work goes through callActivityMethod as named calls to
 * MainActivity.processMethod, and coin totals persist in default shared preferences, with RxBus
 * events telling screens to refresh.
 */
package com.norsaza.videogame.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.MainActivity
import com.norsaza.videogame.MyApp
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.AdsConfig
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.RefreshCoinsEvent
import com.norsaza.videogame.data.RefreshRecentEvent
import com.norsaza.videogame.data.ReportAdEvent
import com.norsaza.videogame.data.UnlockGameEvent
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.getRcMap
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.screen.getActivity
import com.gameemu.classic.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

object DuckGame {
    private val TAG: String = "DuckGame"

    /**
     * Default shared preferences of the application instance, read when the object is first
     * touched; both the coin and coupon totals live here.
     */
    private val sp = PreferenceManager.getDefaultSharedPreferences(MyApp.instance)

    /**
     * Weak so this singleton does not keep an activity alive; once the activity is collected,
     * every dialog and activity call falls into its "Context is null" branch.
     */
    private var context: WeakReference<Context>? = null
    private var actions: MainActions? = null
    private var repository: Repository? = null

    // 这些游戏需要特殊管理
    private val premiumGameType = listOf("GC", "Wii", "PSX", "3DS", "DC")

    fun setUpContext(ctx: Context) {
        Timber.d("DuckGame 初始化成功")
        context = WeakReference(ctx)
    }

    /**
     * 按广告序号读取远程配置，序号从 1 开始
     */
    fun getAdsConfig(index: Int): AdsConfig? {
        // Two indexes map to each ad kind, so 2 and 8 both read "interstitialAds", while 5 and 6
        // have one key each; any other index, such as 0 or 11, yields null with no lookup.
        val value: FirebaseRemoteConfigValue? = when (index) {
            1, 7 -> getRcMap()["bannerAds"]
            2, 8 -> getRcMap()["interstitialAds"]
            3, 9 -> getRcMap()["interstitial2Ads"]
            4, 10 -> getRcMap()["rewardedAds"]
            5 -> getRcMap()["openAppAds"]
            6 -> getRcMap()["nativeAds"]
            else -> null
        }
        // A missing key or an absent value returns null rather than throwing, and callers then
        // fall back to their own defaults.
        return value?.asString()?.let {
            gson.fromJson<AdsConfig>(it, object : TypeToken<AdsConfig>() {}.type)
        }
    }

    fun setUpActions(mainActions: MainActions) {
        actions = mainActions
    }

    fun setUpRepos(repos: Repository) {
        repository = repos
    }

    suspend fun onPlayGame(ctx: Context, game: Game, netPlay: Boolean, serverPlay: Boolean) {
        // The gate can show a toast or dialog and return false, in which case no ad is shown and
        // no coin is spent.
        if (canPlayGame(game)) {
            // Requires an Activity context, because the interstitial needs one to show.
            val activity = ctx as Activity
            DuckAds.showInterstitialAd(
                activity,
                {
                    // The coin is spent and the game launched only from the first callback; the
                    // other two callbacks only report the ad's show and click (events 1 and 2).
                    costOneCoin()

                    // The game's own fields are sent together with the two play flags as one
                    // parameter map for the activity's "playGame" handler.
                    val params = serializeToMap(game).toMutableMap()
                    params["netplay"] = netPlay
                    params["server"] = serverPlay
                    callActivityMethod("playGame", params)
                    // 刷新最近游戏: recent games are the ones with a play time, stored only for a started game
                    game.lastPlayTime = System.currentTimeMillis()
                    // Saving is a suspend call, so it runs in a main-thread coroutine, and the
                    // refresh event is posted only after the save returns, letting the recent list
                    // read the new play time.
                    MainScope().launch {
                        repository?.saveGame(game)
                        RxBus.get().post(RefreshRecentEvent())
                    }

                    // Reload delays come from the configs at indexes 2 and 3, each 5000 ms when
                    // the config or key is missing, so both interstitial slots are recreated after
                    // their own intervals.
                    val inter1Ms = getAdsConfig(2)?.interval ?: 5000L
                    val inter2Ms = getAdsConfig(3)?.interval ?: 5000L
                    Handler(Looper.getMainLooper()).postDelayed(
                        { DuckAds.createInterstitialAd(ctx) },
                        inter1Ms
                    )
                    Handler(Looper.getMainLooper()).postDelayed(
                        { DuckAds.createInterstitialAd2(ctx) },
                        inter2Ms
                    )
                },
                { adFormat ->
                    RxBus.get()
                        .post(ReportAdEvent(AdAnalytics(format = adFormat, event = 1)))
                },
                { adFormat ->
                    RxBus.get()
                        .post(ReportAdEvent(AdAnalytics(format = adFormat, event = 2)))
                }
            )
        }


    }

    //金币部分
    fun costOneCoin() {
        Timber.d("消耗一个币")
        //如果会员，则不生效
        if (BillingRepo.isPremium()) {
            return
        }
        Timber.tag(TAG).d("costOneCoin: 消耗一个币")
        addCoins(-1)
    }

    /**
     * Reads the current total, adds the change and stores the sum with no clamping; for example 20
     * plus -1 stores and returns 19, and a negative change larger than the total would store a
     * value below zero.
     */
    fun addCoins(add: Int): Int {
        val current = getCoins()
        val afterAdd = current + add
        sp.edit {
            putInt("my_coins", afterAdd)
        }
        // 刷新一波金币钻石数目
        RxBus.get().post(RefreshCoinsEvent())
        return afterAdd
    }

    fun addCoupons(add: Int): Int {
        val current = getCoupon()
        val afterAdd = current + add
        sp.edit {
            putInt("my_coupons", afterAdd)
        }
        // 刷新一波金币钻石数目
        RxBus.get().post(RefreshCoinsEvent())
        return afterAdd
    }

    fun getCoins(): Int {
        // A device with no stored total starts at 20 coins.
        return sp.getInt("my_coins", 20)
    }

    fun getCoupon(): Int {
        return sp.getInt("my_coupons", 0)
    }

    // Read as properties by the profile screen; named apart from getCoins()/getCoupon() on the JVM.
    val coins: Int @JvmName("coinsValue") get() = getCoins()
    val coupon: Int @JvmName("couponValue") get() = getCoupon()

    /**
     * canDownloadGame may start a plugin install, so the second module check only passes if the
     * plugin reports itself installed by that point.
     */
    suspend fun canPlayGame(game: Game): Boolean {
        if (canDownloadGame(game).not()) {
            return false
        }
        if (isModuleInstalled(game.gameType).not()) {
            return false
        }

        return true

    }

    suspend fun canDownloadGame(game: Game): Boolean {

        // Throws if the game has no type, so every game passed here must carry one.
        val gameType = game.gameType!!

        // Only GC, Wii and 3DS are held to 64-bit devices; the other names on the premium list
        // pass this check.
        if ((gameType.name == "GC"
                    || gameType.name == "Wii"
                    || gameType.name == "3DS")
            && is64Bit().not()
        ) {
            ToastUtil.toastAndLog("GC/Wii/3DS game requires a 64-bit device to run, but your device is 32-bit, so you can’t play this game")
            return false
        }

        //提示版本低的情况

        if (isPluginSupport(gameType).not()) {
            ToastUtil.toastAndLog("Open PlayStore and install New Version to play (${gameType.name}) game")
            return false
        }

        val premium = BillingRepo.isPremium()
        // When no repository is set this is null, the lookup below finds nothing, and a
        // premium-type game is treated as locked.
        val premiumGameList = repository?.getGamePremiumList()

        //服务器判断是否解锁了高级游戏
        if (premium.not() && premiumGameType.contains(gameType.name)) {
            val findGamePremium = premiumGameList?.find { it.gameId == game.id }
            if (findGamePremium == null) {
                showPremiumGameDialog(context, game, getCoupon())
                return false
            }
        }
        //判断是否是高级会员，是会员可以立刻玩
        val coins = getCoins()
        // A zero or negative balance blocks play for non-members, while members skip the coin
        // check entirely.
        if (premium.not() && coins <= 0) {
            showNoCoinsDialog()
            return false
        }

        // A missing plugin does not block here: an install is started and true is still returned.
        if (isModuleInstalled(game.gameType).not()) {
            // 尝试安装模块

            tryInstallPlugin(game.gameType)
        }

        return true
    }

    /**
     * Shared dialog reused by showNetWorkErrorDlg; the other dialog methods build their own local
     * dialogs.
     */
    private var dialog: AlertDialog? = null
    fun showNoCoinsDialog() {
        val ctx = context?.get()
        if (ctx == null) {
            ToastUtil.toastAndLog("Context is null")
            return
        }
        // Requires the stored context to resolve to MainActivity; any other activity makes this
        // cast throw.
        val activity = ctx.getActivity() as MainActivity
        val dialog = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.get_coins) { _, _ ->
                // get coins
                actions?.gotoBuyCoin?.invoke()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.setTitle(ctx.getString(R.string.no_coins))
        dialog.setMessage(ctx.getString(R.string.a_coin_is_needed_to_start_the_game))
        dialog.show()
    }

    /**
     * Reads the object's stored context, and the coupon value is shown only in the unlock button
     * label.
     */
    fun showPremiumGameDialog(ctx: WeakReference<Context>?, game: Game, coupon: Int) {
        val context = context?.get()
        if (context == null) {
            ToastUtil.toastAndLog("Context is null")
            return
        }
        val activity = context.getActivity() as MainActivity
        val dialog = AlertDialog.Builder(activity)
            .setNeutralButton(context.getString(R.string.unlock_game, coupon)) { _, _ ->
                RxBus.get().post(UnlockGameEvent(game))
            }
            .setPositiveButton(context.getString(R.string.upgrade_to_premium)) { dialog, _ ->
                actions?.gotoBuyVIP?.invoke()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.setTitle(context.getString(R.string.premium_only_game, game.gameType?.name))
        dialog.setMessage(context.getString(R.string.premium_only_Game_hint))
        dialog.show()
    }

    fun isPluginSupport(gameType: GameType): Boolean {
        // The match is exact and case-sensitive over 16 names, so "wii" or an unlisted type
        // returns false and canDownloadGame asks for a newer version.
        return when (gameType.name) {
            "DC",
            "GC",
            "MD",
            "3DS",
            "GBA",
            "GBC",
            "N64",
            "NDS",
            "NEO",
            "NES",
            "PSP",
            "PSX",
            "Wii",
            "MAME",
            "SNES",
            "SWAN" -> true

            else -> false
        }
    }

    fun is64Bit(): Boolean {
        // The list is empty on a device that runs only 32-bit code, which makes this return false.
        val abis = Build.SUPPORTED_64_BIT_ABIS
        return !abis.isNullOrEmpty()
    }

    fun tryInstallPlugin(gameType: GameType?) {
        callActivityMethod("installPlugin", serializeToMap(gameType))
    }

    fun isModuleInstalled(gameType: GameType?): Boolean {
        val result = callActivityMethod("isPluginInstalled", serializeToMap(gameType))
        // Only a Success holding exactly true counts as installed; an Error, including the one for
        // a missing context, reads as not installed.
        return when (result) {
            is MainActivity.Result.Success -> result.value == true
            else -> false
        }
    }

    fun openCloudSaves() {
        callActivityMethod("openCloudSaves")
    }

    fun prepareSthByGameType(gameType: GameType?) {
        Timber.d("prepareSthByGameType 准备游戏类型：${gameType?.name}")
        // A null type does nothing, and MAME and NEO share the same BIOS download.
        if (gameType != null) {
            if (gameType.name == "MAME" || gameType.name == "NEO") {
                callActivityMethod("downloadBios")
            }
            if (gameType.name == "DC") {
                callActivityMethod("downloadDCBios")
            }
            if (gameType.name == "NDS") {
                callActivityMethod("prepareNDS")
            }
        }
    }


    fun callActivityMethod(
        method: String,
        params: Map<String, Any?>? = null
    ): MainActivity.Result {
        // Returns an Error result instead of throwing when the context is gone, so callers should
        // check the result type.
        val ctx = context?.get()
        if (ctx == null) {
            ToastUtil.toastAndLog("Context is null")
            return MainActivity.Result.Error("callActivityMethod", "Context is null", null)
        }
        val activity = ctx.getActivity() as MainActivity
        // Dispatch is by method name, so the name string must match what processMethod handles.
        return activity.processMethod(MainActivity.Call(method, params))
    }

    fun showNetWorkErrorDlg(msg: String) {
        val ctx = context?.get()
        if (ctx == null) {
            ToastUtil.toastAndLog("Context is null")
            return
        }
        val activity = ctx.getActivity() as MainActivity
        // One dialog is built per activity and reused while that activity lives; later calls only
        // replace the message. A recreated activity gets a new one.
        if (dialog?.context?.getActivity() !== activity) {
            dialog = AlertDialog.Builder(activity)
                .setPositiveButton(android.R.string.ok) { d, i ->
                    d.dismiss()
                }
                .create()
        }
        dialog?.setTitle("Network error")
        dialog?.setMessage("$msg There seems to be a connection problem. Please check your network connection and try again")
        // Only the title and message change on a repeat call, so a dialog that is already open is
        // updated in place instead of being shown a second time.
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
    }

    fun onExchangeCoupon(diamond: Int, onOk: () -> Unit) {
        val ctx = context?.get()
        if (ctx == null) {
            ToastUtil.toastAndLog("Context is null")
            return
        }
        val activity = ctx.getActivity() as MainActivity
        val dialog = AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { d, _ ->
                Timber.d("GameCouponDialog: 兑换硬币2：$diamond")
                d.dismiss()
                onOk.invoke()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.setTitle(ctx.getString(R.string.exchange_game_coupon))
        // The second value uses integer division, so 25 diamonds shows 2 and anything under 10
        // shows 0.
        dialog.setMessage(
            ctx.getString(
                R.string.exchange_game_coupon_hint,
                diamond,
                diamond / 10
            )
        )
        dialog.show()
    }

    /**
     * 判断是否要显示广告，和广告多长时间间隔
     * 从 1 开始
     *
     */
    suspend fun refreshSingleAdShowAndInterval(index: Int) {
        // Returns at once if no repository is set, leaving every ad flag as it was.
        val adSingleClick = repository?.getAdsClickTimesToday(index) ?: return
        val adSingleConfig = getAdsConfig(index)
        if (adSingleConfig != null) {
            Timber.d("refreshSingleAdShow: $index 今日点击数: $adSingleClick 配置的点击数: ${adSingleConfig.clickTimes} enable: ${adSingleConfig.enable}")
            // The limit is passed only when today's clicks exceed clickTimes: with a limit of 3,
            // three clicks keep the ad enabled and four disable it, and a config with enable false
            // disables it at any count.
            if (adSingleClick > adSingleConfig.clickTimes || adSingleConfig.enable.not()) {
                disAbleSingeAds(index)
            }
            // Only the open-app ad takes an interval from this path, and it is set even if that ad
            // was just disabled.
            when (index) {
                // 开屏广告
                5 -> {
                    DuckAds.openAdsInterval = adSingleConfig.interval
                }
            }
        }
    }

    fun disAbleSingeAds(index: Int) {
        Timber.w("disAbleSingeAds: 禁用单个广告：${index}")
        // The grouping mirrors getAdsConfig, and in this object these flags are only ever set to
        // false; an index outside 1 to 10 changes nothing.
        when (index) {
            1, 7 -> {
                DuckAds.shouldShowBanner = false
            }

            2, 8 -> {
                DuckAds.shouldShowInterstitial = false
            }

            3, 9 -> {
                DuckAds.shouldShowInterstitial2 = false
            }

            4, 10 -> {
                DuckAds.shouldShowRewarded = false
            }

            5 -> {
                DuckAds.shouldShowOpen = false
            }

            6 -> {
                DuckAds.shouldShowNative = false
            }

        }
    }


}
