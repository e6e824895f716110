// Stand-in for the host platform's ConfigurableMarkerProvider: a settings page with a marker text.
package com.intellij.openapi.options.newEditor;

public interface ConfigurableMarkerProvider {
  String getMarkerText();

  void setMarkerText(String text);
}
