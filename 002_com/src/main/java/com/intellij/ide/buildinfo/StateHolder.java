package com.intellij.ide.buildinfo;

import com.intellij.ide.notifications.AccountState;

/** An account state restored from storage, holding the state it was read as. */
public class StateHolder extends AccountState {
  private final AccountState state;

  public StateHolder(AccountState state, long key) {
    this.state = state;
  }
}
