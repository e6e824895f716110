package com.intellij.ide.buildinfo;

/** A cached value in a state that validation does not accept. */
public class StateException extends Exception {
}
