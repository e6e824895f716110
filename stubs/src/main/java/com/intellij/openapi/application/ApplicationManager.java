// Stand-in for the host platform's ApplicationManager: hands out the running application.
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import javax.swing.SwingUtilities;

public final class ApplicationManager {
  private static final Application application = new Application() {
    private final MessageBus messageBus = new MessageBus();

    @Override
    public MessageBus getMessageBus() {
      return messageBus;
    }

    @Override
    public void invokeAndWait(Runnable runnable) {
      if (SwingUtilities.isEventDispatchThread()) {
        runnable.run();
        return;
      }
      try {
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public boolean isHeadlessEnvironment() {
      return GraphicsEnvironment.isHeadless();
    }

    // No host services are registered here.
    @Override
    public <T> T getService(Class<T> serviceClass) {
      return null;
    }
  };

  public static Application getApplication() {
    return application;
  }
}
