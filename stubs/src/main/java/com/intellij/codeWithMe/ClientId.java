// Stand-in for the host platform's ClientId: which client (the local one or a remote one) the current work is done for.
package com.intellij.codeWithMe;

public record ClientId(String value) {
  private static final ClientId LOCAL = new ClientId("Host");
  private static final ThreadLocal<ClientId> current = ThreadLocal.withInitial(() -> LOCAL);

  public static boolean isCurrentlyUnderLocalId() {
    return current.get().equals(LOCAL);
  }

  public static void withClientId(ClientId clientId, Runnable action) {
    ClientId previous = current.get();
    current.set(clientId);
    try {
      action.run();
    }
    finally {
      current.set(previous);
    }
  }
}
