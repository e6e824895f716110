// Stand-in for the host platform's ClientAppSession: the application-level session of one connected client, with its services.
package com.intellij.openapi.client;

public interface ClientAppSession {
  // No client services are registered here.
  default <T> T getService(Class<T> serviceClass) {
    return null;
  }
}
