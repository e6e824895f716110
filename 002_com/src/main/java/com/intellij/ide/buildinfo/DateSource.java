package com.intellij.ide.buildinfo;

/** A value that carries the date it was built at. */
public class DateSource {
}
