package com.norsaza.videogame.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson: Gson = Gson()

/** obj's fields as a map, through its JSON form (numbers become Double); null gives an empty map. */
fun <T> serializeToMap(obj: T): Map<String, Any?> =
    gson.fromJson<Map<String, Any?>>(gson.toJson(obj), object : TypeToken<Map<String, Any?>>() {}.type)
        ?: emptyMap()
