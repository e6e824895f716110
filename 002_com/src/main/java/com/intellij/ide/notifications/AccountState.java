package com.intellij.ide.notifications;

/** The state of an account session. */
public class AccountState {
}
