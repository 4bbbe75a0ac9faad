/*
 * Function object that builds a new SignView for each Context it receives.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context

import com.norsaza.videogame.ui.androidview.SignView

object SignViewFactory : (Context) -> SignView {
    override fun invoke(it: Context) = SignView(it)
}
