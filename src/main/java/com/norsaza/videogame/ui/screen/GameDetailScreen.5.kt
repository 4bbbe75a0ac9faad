package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun DownloadRomDialog(
    onAgree: () -> Unit,
    onAgreeNotShow: () -> Unit,
    onDisAgree: () -> Unit
) {
    // Read here because a composition local is only readable during composition, not inside the
    // click lambda below.
    val mUriHandler = LocalUriHandler.current
    // Back press or a tap outside counts as declining. Remembered on the callback, so the lambda
    // is rebuilt only when onDisAgree changes.
    Dialog(
        onDismissRequest = remember(onDisAgree) { { onDisAgree() } },
        properties = DialogProperties()
    ) {
        // Styled with the AlertDialog defaults so it matches the stock dialogs while allowing
        // three buttons in one row.
        Surface(
            modifier = Modifier,
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "这款游戏具有版权更加存疑的 Rom，若是在国内用于刮削，可能会违反版权法和 Github Action 服务条款，本应用无法确认当前版本的 Rom 是 PD 还是非授权 Rom，可能给你带来相关风险\n\n如果你继续使用该 Rom，你需要完全承担可能的风险和后果，是否继续？",
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // Opens the discussion page through the platform URI handler.
                Text(
                    text = "当前的相关工单和讨论\n#286",
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.clickable {
                        mUriHandler.openUri("https://tracker.example/issues/286")
                    },
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Row (
                    modifier = Modifier.align(Alignment.End),
                ) {
                    // None of these buttons hides the dialog; the caller must stop composing it
                    // once a callback runs.
                    TextButton(
                        onClick = {
                            onAgree()
                        }
                    ) {
                        Text(
                            text = "继续",
                        )
                    }
                    TextButton(
                        onClick = {
                            onAgreeNotShow()
                        }
                    ) {
                        Text(
                            text = "继续且不再显示",
                        )
                    }
                    TextButton(
                        onClick = {
                            onDisAgree()
                        }
                    ) {
                        Text(
                            text = "取消"
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NetplayAlertDialog(
    onServer: () -> Unit,
    onConnect: () -> Unit,
    onDismiss: () -> Unit
) {
    // Dismissal is the only way out without choosing a role; there is no cancel button.
    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        properties = DialogProperties()
    ) {
        Surface(
            modifier = Modifier,
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "联机功能",
                    fontSize = 24.sp,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                Text(
                    text = "主机：当前手机运行模拟器并开启联机功能，其他设备通过内网或公网连接到当前设备\n\n客机：连接上 HOST All 对应的主机\n\n不同主机需使用自定义统一前缀",
                    fontSize = 14.sp,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // The role buttons stack vertically, centred by the Column.
                Button(
                    onClick = { onServer() }
                ) {
                    Text(
                        text = "创建房间（作为主机）",
                    )
                }

                Button(
                    onClick = { onConnect() }
                ) {
                    Text(
                        text = "连接网络（作为客机）",
                    )
                }
            }
        }
    }
}

@Composable
fun SimpleAlertDialog(
    title: String,
    text: String,
    onOk: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // Cancel and outside or back dismissal reach separate callbacks, so callers may treat them
    // differently.
    AlertDialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        confirmButton = {
            TextButton(
                onClick = {
                    onOk()
                }
            ) {
                Text(text = "确定")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onCancel()
                }
            ) {
                Text(text = "取消")
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = text)
        }
    )
}
