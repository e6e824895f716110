// Stand-in for the host platform's GenericListComponentUpdater: refills a popup list in the background.
package com.intellij.openapi.ui;

public interface GenericListComponentUpdater<T> {
}
