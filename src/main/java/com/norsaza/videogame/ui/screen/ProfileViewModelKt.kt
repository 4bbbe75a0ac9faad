@file:JvmName("ProfileViewModelKt")

package com.norsaza.videogame.ui.screen

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

// 获取客户端
fun googleSignInClient(context: Context): GoogleSignInClient{
    // 依据所要求的身份验证选项来配置登录流程
    val driveAppdataScope = Scope("https://www.googleapis.com/auth/drive.appdata")
    // Besides the default ID and email, this requests the Drive appdata scope, so sign-in also
    // asks consent for the app's hidden Drive folder.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestId().requestEmail().requestScopes(driveAppdataScope).build()
    return GoogleSignIn.getClient(context, gso)
}
