/*
 * Checks MyApp's Hilt graph in two ways. First, every view-model key listed by the activity
 * component must resolve through ViewModelProvider to an instance of its own class. Second, a
 * DownloadWorker created by WorkManager must succeed and leave a game's ROM file on disk. Both
 * tests use the test server, which the class setup touches once before any test runs.
 */
package com.norsaza.videogame

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.norsaza.videogame.data.source.DownloadWorker
import com.norsaza.videogame.ui.GamesActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Issue 4: MyApp's component builds every view model it names and the app's workers with their fields. */
@RunWith(AndroidJUnit4::class)
class AppComponentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Only the effect of reading url matters here; the value itself is dropped.
            TestServer.url
        }
    }

    @Test
    fun everyViewModelKeyResolvesThroughHiltsFactoryToItsClass() {
        // A game list's view model reads its system from the arguments, here the activity's extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), GamesActivity::class.java).putExtra("gameTypeId", 1L)
        val activity = Robolectric.buildActivity(GamesActivity::class.java, intent).setup().get()
        // The cast reaches into Hilt's generated activity component for its key list; the count of
        // 27 must be updated whenever a view model is added or removed.
        val keys = (activity.generatedComponent() as DaggerMyApp_HiltComponents_SingletonC.ActivityCImpl).viewModelKeys
        assertEquals(27, keys.size)
        val provider = ViewModelProvider(activity)
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(key) as Class<ViewModel>
            assertTrue(key, type.isInstance(provider[type]))
        }
    }

    @Test
    fun theDownloadWorkerFromTheWorkerFactoryPutsTheGamesRomInPlace() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val work = OneTimeWorkRequestBuilder<DownloadWorker>().setInputData(workDataOf("gameId" to 23L)).build()
        WorkManager.getInstance(app).enqueue(work)
        // The work runs off the main thread, so the loop alternates idling the main looper with 50
        // ms sleeps and gives up after 15 seconds; the assertion then reports whatever state was
        // reached.
        val until = System.currentTimeMillis() + 15_000
        while (WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state?.isFinished != true &&
            System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        // Game 23 must end up as doodle_detective.nds in the app's rom/NDS folder.
        assertTrue(File(app.getExternalFilesDir("rom/NDS"), "doodle_detective.nds").isFile)
    }
}
