package com.intellij.ide.buildinfo;

import com.intellij.ide.notifications.AccountState;

/** An account state restored from storage (plain declaration: only compile-only code uses it). */
public class StateHolder extends AccountState {
  public StateHolder(AccountState state, long key) {
  }
}
