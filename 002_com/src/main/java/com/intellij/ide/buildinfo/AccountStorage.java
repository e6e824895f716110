package com.intellij.ide.buildinfo;

/** The host's store that an AccountManager keeps its accounts in. */
public class AccountStorage {
}
