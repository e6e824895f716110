// Stand-in for the host platform's ClientAppSession: a client's session with its own services.
package com.intellij.openapi.client;

public interface ClientAppSession {
  <T> T getService(Class<T> serviceClass);
}
