// Stand-in for the host platform's DeleteProvider: what the host's delete action works on.
package com.intellij.ide;

public interface DeleteProvider {
}
