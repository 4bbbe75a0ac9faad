/*
 * Holds the profile screen's state in one ProfileUIState flow: the signed-in user, coins, coupons,
 * high score, the weekly sign-in row, and the sign and exchange dialog flags. Creating the view
 * model starts a Google silent sign-in, which on success goes on to the repository login and
 * stores the user. It also copies coins and coupons from DuckGame, builds the sign list and starts
 * the ad bookkeeping. Bus events refresh coins, score, ad reports and game unlocks, and most
 * repository work runs on the IO dispatcher with the shared exception handler. The top-level
 * googleSignInClient builds the Google client used by sign-in, sign-out and account deletion.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.norsaza.videogame.MyApp
import com.norsaza.videogame.data.RefreshCoinsEvent
import com.norsaza.videogame.data.RefreshScoreEvent
import com.norsaza.videogame.data.ReportAdEvent
import com.norsaza.videogame.data.SignData
import com.norsaza.videogame.data.UnlockGameEvent
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.firebaseAnalytics
import com.norsaza.videogame.ui.PluginSettingActivity
import com.norsaza.videogame.util.DuckGame
import com.norsaza.videogame.util.IPUtils
import com.norsaza.videogame.util.TimeUtil
import com.norsaza.videogame.util.ToastUtil
import com.gameemu.classic.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    private val sp: SharedPreferences,
    @ApplicationContext private val context: Context
) : SuperViewModel() {

    /**
     * Filled only after the Firebase app instance id task succeeds, so it stays null until then
     * and is copied into each ad report made later.
     */
    var userPseudoId: String? = null
        private set
    /**
     * Starts with loading set. Every change goes through update with copy, so writers from IO
     * coroutines and main-thread callbacks each replace the whole state atomically.
     */
    private val _uiState = MutableStateFlow(ProfileUIState(loading = true))
    val uiState: StateFlow<ProfileUIState> = _uiState

    /**
     * Silent sign-in, the pseudo id lookup and the IO launches finish later, while the coin and
     * coupon reads copy DuckGame's current values at once. DuckGame.setUpRepos runs before
     * refreshAdShow is launched.
     */
    init {
        sighInSilent(context)
        getMyCoins()
        getMyCoupons()
        getSignData()
        DuckGame.setUpRepos(repo)
        refreshAdShow()
        reportHistoryAd()
        getUserPseudoId()
    }

    fun reportHistoryAd() {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            repo.reportHistory1DayAds()
        }
    }

    fun getUserPseudoId() {
        // The listener runs asynchronously, and an unsuccessful task leaves userPseudoId
        // unchanged.
        firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                userPseudoId = task.result
                Timber.d("用户pseudo_id ${task.result}")
            }
        }
    }

    fun refreshAdShow() {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            (1..10).asIterable().forEach {
                DuckGame.refreshSingleAdShowAndInterval(it)
            }
        }
    }

    fun getSignData() {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val mySigns = repo.getSignData()
            Timber.d("签到数据 ${mySigns.size}")
            val dayAppear = TimeUtil.dayFromMonday()
            val todaySigned = repo.isTodaySigned()
            // A fresh list is built on each call because enable and done are set on these objects
            // below. Index i holds day i+1 with its coin reward.
            val signDataList = listOf<SignData>(
                SignData(1, 5),
                SignData(2, 10),
                SignData(3, 5),
                SignData(4, 10),
                SignData(5, 5),
                SignData(6, 15),
                SignData(7, 20)
            )

            // Walks indices 0 through mySigns.size and skips any index past the seven rewards or
            // at or beyond dayAppear. Entries before mySigns.size are marked done, and the one at
            // mySigns.size is enabled only if today is not signed. Example: two past signs with
            // dayAppear 3 mark days 1 and 2 done and enable day 3. With dayAppear 2, index 2 is
            // skipped and nothing is enabled.
            for ((index, item) in (0..mySigns.size).withIndex()) {
                if (index > signDataList.size - 1) {
                    continue
                }
                if (index > dayAppear - 1) {
                    continue
                }

                if (index == mySigns.size) {
                    if (todaySigned) {
                        Timber.w("getSignData: 今天已经签过了")
                    } else {
                        signDataList[index].enable = true
                    }
                } else {
                    signDataList[index].done = true
                }
            }
            // mySignCount is the raw count, which may exceed seven even though only seven entries
            // exist.
            _uiState.update { it.copy(
                signDataList = signDataList,
                mySignCount = mySigns.size
            ) }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onRefreshCoinsEvent(event: RefreshCoinsEvent) {
        // Both calls just copy DuckGame's current totals into the state.
        getMyCoins()
        getMyCoupons()
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onReportAdEvent(event: ReportAdEvent) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The event's object is changed in place. userId is null when no user is signed in,
            // and userPseudoId is null if the instance id has not arrived yet.
            val adAnalytics = event.adAnalytics
            adAnalytics.date = Date()
            adAnalytics.userIP = IPUtils.getIpAddress(MyApp.instance)
            adAnalytics.userId = uiState.value.userInfo?.id
            adAnalytics.userPseudoId = userPseudoId
            Timber.d("onReportAdEvent: 上报广告: $adAnalytics")
            repo.reportAds(adAnalytics)

            // The poster must set adFormat. A null here throws, and the report has already been
            // sent by then.
            DuckGame.refreshSingleAdShowAndInterval(adAnalytics.adFormat!!)

        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onRefreshScoreEvent(event: RefreshScoreEvent) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Without a signed-in user the event is ignored. Otherwise the score returned by
            // saveHighScore for the Google id replaces myScore.
            val user = _uiState.value.userInfo
            if (user != null) {
                val highScore = apiService.saveHighScore(user.googleId)
                refreshMyScore(highScore)
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onUnlockGameEvent(event: UnlockGameEvent) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val game = event.game
            val gameList = repo.getGamePremiumList()

            // A game already in the premium list is left alone, so a repeated event spends no
            // coupon.
            val find = gameList.find { it.gameId == game.id }

            if (find != null) {
                return@launch
            }

            if (DuckGame.coupon > 0) {
                Timber.d("onUnlockGameEvent: 解锁游戏: ${game.name}")
                repo.unlockPremiumGame(game)
                // One coupon is taken per unlock, and only after the repository unlock returns.
                DuckGame.addCoupons(-1)
                ToastUtil.toastAndLog(context.getString(R.string.unlock_game_success))
            } else {
                ToastUtil.toastAndLog(context.getString(R.string.need_more_coupon))
            }
        }
    }

    /**
     * Suspends on the repository login. On Success it sets the Firebase user id and stores the
     * user and their high score; otherwise the state is left as it was.
     */
    suspend fun duckSignIn(ga: GoogleSignInAccount) {
        Timber.d("Google 登录成功 开始Duck登录")
        val userinfo = repo.getUserInfo(ga)
        if (userinfo is Result.Success) {
            Timber.d("Duck 登录成功 $userinfo")
            firebaseAnalytics.setUserId(userinfo.data.id.toString()) // 设置用户ID
            _uiState.update { it.copy(
                userInfo = userinfo.data,
                myScore = userinfo.data.highScore
            ) }
        } else {
            Timber.e("Duck 登录失败")
        }
    }

    fun sighInSilent(
        context: Context
    ) {
        Timber.d("开始google 静静登录")
        // Only a successful task with a non-null account leads to duckSignIn on the IO dispatcher.
        // An unsuccessful task is dropped without a log.
        googleSignInClient(context).silentSignIn().addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    val ga = task.getResult(ApiException::class.java)
                    if (ga == null) {
                        Timber.e("google 静静登录失败")
                    } else {
                        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                            duckSignIn(ga)
                        }
                    }
                }
            } catch (e: ApiException) {
                Timber.e(e, "google 静静登录失败")
            }
        }
    }

    fun signOut(
        context: Context,
    ) {
        Timber.d("开始google 登出")
        googleSignInClient(context).signOut().addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    // Clears only the user; coins, coupons and score keep their values.
                    _uiState.update { it.copy(
                        userInfo = null,
                    ) }
                    Timber.e("google 登出成功")
                    ToastUtil.toastAndLog(
                        context.getString(R.string.sign_out_success)
                    )
                } else {
                    // A failed task throws nothing here, so its failure is told here.
                    Timber.e(task.exception, "google 登出失败")
                    ToastUtil.toastAndLog(context.getString(R.string.sign_out_failed))
                }
            } catch (e: ApiException) {
                Timber.e(e, "google 登出失败")
                ToastUtil.toastAndLog(
                    context.getString(R.string.sign_out_failed)
                )
            }
        }
    }

    fun deleteUserAccount(context: Context) {
        // Runs on the main dispatcher without the exception handler. With no signed-in user the
        // let gives null, which is not Success, so the failure toast is shown.
        viewModelScope.launch {
            Timber.d("开始删除账号")
            val delResult = uiState.value.userInfo?.let { repo.deleteUserAccount(it) }
            if (delResult is Result.Success) {
                Timber.d("删除账号成功 $delResult")
                _uiState.update { it.copy(
                    userInfo = null,
                ) }
                ToastUtil.toastAndLog(context.getString(R.string.delete_user_account_success))
                // Google sign-out starts only after the account is deleted, and its outcome is not
                // checked.
                googleSignInClient(context).signOut()
            } else {
                Timber.d("删除账号失败")
                ToastUtil.toastAndLog(
                    context.getString(R.string.delete_user_account_failed)
                )
            }
        }
    }

    fun goToPluginSetting(context: Context) {
        viewModelScope.launch {
            val intent = Intent(context, PluginSettingActivity::class.java)
            val gameTypeResult = repo.getGameTypes(true)

            // An Error shows its message and Success opens the settings screen; any other result
            // does nothing.
            if (gameTypeResult is Result.Error) {
                Toast.makeText(context, gameTypeResult.exception.message, Toast.LENGTH_SHORT).show()
            } else if (gameTypeResult is Result.Success) {
                // Joins the type names with a trailing space, so types A and B give "A B ".
                var gameTypeStr = ""
                gameTypeResult.data.forEach {
                    gameTypeStr = "$gameTypeStr${it.name} "
                }
                intent.putExtra("gameTypeStr", gameTypeStr)
                context.startActivity(intent)
            }
        }
    }

    fun getMyCoupons(){
        // getMyCoupons and getMyCoins only mirror DuckGame into the state, so they must be called
        // after any change to DuckGame's totals.
        _uiState.update { it.copy(
            coupons = DuckGame.coupon
        ) }
    }

    fun getMyCoins() {
        _uiState.update { it.copy(
            coins = DuckGame.coins
        ) }
    }

    fun refreshMyScore(score: Int) {
        _uiState.update { it.copy(
            myScore = score
        ) }
    }

    fun sign(signData: SignData) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Adds the day's reward, records the sign, then raises showSign. Coins in the state
            // and the sign list are not re-read here.
            DuckGame.addCoins(signData.coins)
            repo.signNow()
            _uiState.update { it.copy(
                showSign = true
            ) }
        }
    }

    fun hideSign() {
        _uiState.update { it.copy(
            showSign = false
        ) }
    }

    /**
     * Sets the same dialog flag as sign, so hideSign closes it in both cases.
     */
    fun onAdReward(count: Int) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            DuckGame.addCoins(count)
            _uiState.update { it.copy(
                showSign = true
            ) }
        }
    }

    fun exchangeCoupon(coins: Int) {
        // All the coins are removed, while coupons use integer division: 25 coins cost 25 and give
        // 2 coupons. No balance check is made here.
        DuckGame.addCoins(-coins)
        DuckGame.addCoupons(coins/10)

        getMyCoins()
        getMyCoupons()
    }

    fun hideExchange() {
        _uiState.update { it.copy(
            showExchange = false
        ) }
    }

    fun showExchange() {
        _uiState.update { it.copy(
            showExchange = true
        ) }
    }
}

// 获取客户端
fun googleSignInClient(context: Context): GoogleSignInClient{
    // 依据所要求的身份验证选项来配置登录流程
    val driveAppdataScope = Scope("https://www.googleapis.com/auth/drive.appdata")
    // A new client is built on every call with id, email and the Drive appdata scope, so sign-in,
    // sign-out and deletion all use the same options.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestId().requestEmail().requestScopes(driveAppdataScope).build()
    return GoogleSignIn.getClient(context, gso)
}
