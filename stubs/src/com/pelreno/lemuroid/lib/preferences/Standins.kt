// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.preferences: the emulator's shared preferences
package com.pelreno.lemuroid.lib.preferences

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesHelper {
    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("emulator_preferences", Context.MODE_PRIVATE)
}
