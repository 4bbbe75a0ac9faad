package com.norsaza.videogame.data

/**
 * Has no fields; the favourites list reloads on it.
 */
class RefreshFavoriteEvent
