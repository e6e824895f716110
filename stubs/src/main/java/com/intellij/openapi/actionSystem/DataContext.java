// Stand-in for the host platform's DataContext: data available at a place in the UI.
package com.intellij.openapi.actionSystem;

public interface DataContext {
}
