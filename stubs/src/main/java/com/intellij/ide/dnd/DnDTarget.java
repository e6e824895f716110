// Stand-in for the host platform's DnDTarget: a component that takes drops.
package com.intellij.ide.dnd;

public interface DnDTarget {
}
