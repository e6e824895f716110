// Stand-in for the host platform's ShortcutSet (plain declaration: only compile-only code uses it).
package com.intellij.openapi.actionSystem;

public interface ShortcutSet {
}
