/*
 * File-private callback that passes each SignData it receives on to ProfileViewModel.sign.
 */
package com.norsaza.videogame.ui.screen

import com.norsaza.videogame.data.SignData

private class SignDataSender(private val vm: ProfileViewModel) : (SignData) -> Unit {
    override fun invoke(it: SignData) {
        vm.sign(it)
    }
}
