// Stand-in for the host platform's MessageBus: delivers each published call to every subscriber of the topic.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final Map<Topic<?>, List<Object>> subscribers = new ConcurrentHashMap<>();

  public MessageBusConnection connect() {
    return new Connection();
  }

  public MessageBusConnection connect(Disposable parent) {
    Connection connection = new Connection();
    Disposer.register(parent, connection);
    return connection;
  }

  @SuppressWarnings("unchecked")
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> type = topic.getListenerClass();
    return (L)Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "publisher of " + topic;
      }
      // Only this bus's own subscribers are called; the platform also delivers to child buses, as
      // the topic's broadcast direction says.
      for (Object subscriber : subscribers.getOrDefault(topic, List.of())) {
        try {
          method.invoke(subscriber, args);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
      return null;
    });
  }

  private final class Connection implements MessageBusConnection {
    private final List<Map.Entry<Topic<?>, Object>> mine = new CopyOnWriteArrayList<>();

    @Override
    public <L> void subscribe(Topic<L> topic, L handler) {
      subscribers.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(handler);
      mine.add(Map.entry(topic, handler));
    }

    @Override
    public void disconnect() {
      for (Map.Entry<Topic<?>, Object> entry : mine) {
        subscribers.getOrDefault(entry.getKey(), List.of()).remove(entry.getValue());
      }
      mine.clear();
    }

    @Override
    public void dispose() {
      disconnect();
    }
  }
}
