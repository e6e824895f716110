// Stand-in for the host platform's DnDSource: a component that drags can start from.
package com.intellij.ide.dnd;

public interface DnDSource {
}
