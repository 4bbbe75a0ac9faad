package com.norsaza.videogame.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norsaza.videogame.data.source.remote.ApiService

/**
 * Values put in savedStateHandle survive process recreation, unlike plain fields.
 */
public class MyScanRomsViewModel(private val savedStateHandle: SavedStateHandle,
                                 private val apiService: ApiService,): ViewModel() {



}
