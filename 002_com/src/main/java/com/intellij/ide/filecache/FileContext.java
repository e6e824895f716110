package com.intellij.ide.filecache;

/** The context a cached file record is made in. */
public class FileContext {
}
