package com.norsaza.videogame.data

/**
 * Has no fields; the recent-games lists reload on it.
 */
class RefreshRecentEvent
