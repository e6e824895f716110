package com.intellij.ide.buildinfo;

/** A value of the type a cache filter expects. */
public class ExpectedType {
}
