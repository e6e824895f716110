// Stand-in for the host platform's LafManager: the service that switches look and feel.
package com.intellij.ide.ui;

public abstract class LafManager {
}
