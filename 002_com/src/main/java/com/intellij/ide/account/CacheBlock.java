package com.intellij.ide.account;

/** The account cache that is cleared when a session is saved. */
public class CacheBlock {
}
