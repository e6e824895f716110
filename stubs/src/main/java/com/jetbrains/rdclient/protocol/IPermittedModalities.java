// Stand-in for the protocol client's IPermittedModalities: lets the protocol run under a modal dialog.
package com.jetbrains.rdclient.protocol;

import com.intellij.openapi.application.ApplicationManager;

public interface IPermittedModalities {
  static IPermittedModalities getInstance() {
    return ApplicationManager.getApplication().getService(IPermittedModalities.class);
  }

  void allowPumpProtocolUnderCurrentModality();
}
