// Stand-in for the client framework's ClientSessionListener: told when a client session starts.
package com.jetbrains.rdclient.connection;

import com.intellij.openapi.client.ClientAppSession;
import com.jetbrains.rd.util.lifetime.Lifetime;

public interface ClientSessionListener {
  default void appSessionInitialized(Lifetime lifetime, ClientAppSession session) {
  }
}
