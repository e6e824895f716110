// Stand-in for the host platform's CutProvider: what the host's cut action works on.
package com.intellij.ide;

public interface CutProvider {
}
