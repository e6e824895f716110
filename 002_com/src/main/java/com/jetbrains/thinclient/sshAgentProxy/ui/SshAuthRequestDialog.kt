/*
 * Takes a coroutine scope, the dialog state and the requesting process's info. show returns 0, and
 * applyChangesToState leaves the state unchanged.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope

class SshAuthRequestDialog(
  coroutineScope: CoroutineScope,
  state: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo,
) {
  fun show(): Int = 0

  fun applyChangesToState() {
  }
}
