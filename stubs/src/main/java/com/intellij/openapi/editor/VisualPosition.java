// Stand-in for the host platform's VisualPosition (plain declaration: only compile-only code uses it).
package com.intellij.openapi.editor;

public class VisualPosition {
}
