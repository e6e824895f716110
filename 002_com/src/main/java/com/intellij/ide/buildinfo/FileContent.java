package com.intellij.ide.buildinfo;

/** The content source of a cached file. */
public class FileContent {
}
