// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.channel: the TV channel handler and its worker
package com.pelreno.lemuroid.app.tv.channel

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject

class ChannelHandler

@HiltWorker
class ChannelUpdateWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {
    @Inject lateinit var channelHandler: ChannelHandler

    // the stand-in publishes no TV channel
    override suspend fun doWork(): Result = Result.success()
}
