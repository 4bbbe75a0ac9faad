package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.norsaza.videogame.ui.imageLoader
import com.gameemu.classic.R
import java.util.Random

@Composable
fun GameImage(imageUrl: String, scrollProvider: () -> Int) {
    // 保存随机生成的颜色，确保在组合过程中不变
    val randomColor = remember {
        val random = Random()
        Color(
            red = random.nextInt(256),
            green = random.nextInt(256),
            blue = random.nextInt(256),
            alpha = 128
        )
    }
    // Only onError sets this; nothing sets it back to false within this composition.
    var isLoadFailed by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .height(300.dp)
    ) {
        // The disk cache key is the URL itself, so each identical URL reuses one cached entry.
        val context = LocalContext.current
        // 默认图
        val defaultPainter = painterResource(id = R.drawable.bigfun_ic_default_no_data)
        // 使用 Coil 加载网络图片，优化缓存处理
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                }

                // Runs when the request fails; flipping this state recomposes so the fallback
                // drawable is shown with Fit instead of being cropped.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    isLoadFailed = true
                }

                override fun onCancel(request: ImageRequest) {
                }
            })
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCacheKey(imageUrl)
            .build()
        // Crop fills the fixed 300dp box edge to edge for a loaded image, while the error drawable
        // uses Fit to stay whole.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            imageLoader = imageLoader,
            error = defaultPainter, // 设置加载失败时显示的默认图片
            contentScale = if (isLoadFailed) ContentScale.Fit else ContentScale.Crop
        )
    }
}
