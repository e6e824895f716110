package com.intellij.ide.buildinfo;

/** The filter that a date source tests with when there is no message. */
public class NullFilter {
}
