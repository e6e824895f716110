// Stand-in for the host platform's CopyProvider: what the host's copy action works on.
package com.intellij.ide;

public interface CopyProvider {
}
