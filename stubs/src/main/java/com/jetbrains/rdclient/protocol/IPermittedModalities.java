// Stand-in for the protocol client's IPermittedModalities: lets the protocol run under a modal dialog (plain declaration: only compile-only code uses it).
package com.jetbrains.rdclient.protocol;

public interface IPermittedModalities {
  static IPermittedModalities getInstance() {
    return null;
  }

  void allowPumpProtocolUnderCurrentModality();
}
