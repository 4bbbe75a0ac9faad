/*
 * File-private callback that hands the given SignData to the view model's sign method.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.SignData

private class SignDataRetry(private val vm: ProfileViewModel) : (SignData) -> Unit {
    override fun invoke(it: SignData) {
        vm.sign(it)
    }
}
