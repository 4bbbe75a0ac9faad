/*
 * Hilt constructs this ViewModel with a SavedStateHandle and an ApiService. Its body declares no
 * members, so both are held only as private constructor properties.
 */
package com.norsaza.videogame.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norsaza.videogame.data.source.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
public class MyScanRomsViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle,
                                 private val apiService: ApiService,): ViewModel() {



}
