// Stand-in for the host platform's RegistryValueListener: told when an advanced setting changes.
package com.intellij.openapi.util.registry;

public interface RegistryValueListener {
  void afterValueChanged(RegistryValue value);
}
