// Stand-in for the host platform's SelectInTarget: a view that can select a given file.
package com.intellij.ide;

public interface SelectInTarget {
}
