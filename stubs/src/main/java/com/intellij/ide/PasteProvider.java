// Stand-in for the host platform's PasteProvider: what the host's paste action works on.
package com.intellij.ide;

public interface PasteProvider {
}
