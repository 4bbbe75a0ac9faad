// Stands in for the bundled emulator package me.magnum.melonds.common.network: the network interceptor the component provides
package me.magnum.melonds.common.network

import okhttp3.Interceptor
import okhttp3.Response

class MelonOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
