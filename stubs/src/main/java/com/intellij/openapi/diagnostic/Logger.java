// Stand-in for the host platform's Logger: writes debug, info and error messages to java.util.logging (the trace and warn members are plain: only compile-only code uses them).
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public class Logger {
  private final java.util.logging.Logger delegate;

  protected Logger(String name) {
    delegate = java.util.logging.Logger.getLogger(name);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> cl) {
    return new Logger(cl.getName());
  }

  public boolean isTraceEnabled() {
    return false;
  }

  public boolean isDebugEnabled() {
    return false;
  }

  public void trace(String message) {
  }

  public void trace(Throwable t) {
  }

  public void debug(String message) {
    delegate.fine(message);
  }

  public void debug(String message, Throwable t) {
    delegate.log(Level.FINE, message, t);
  }

  public void info(String message) {
    delegate.info(message);
  }

  public void info(String message, Throwable t) {
    delegate.log(Level.INFO, message, t);
  }

  /**
   * The warn overloads, like the trace ones, drop their input in this stub, while the platform
   * Logger writes warnings to its log.
   */
  public void warn(String message) {
  }

  public void warn(Throwable t) {
  }

  public void warn(String message, Throwable t) {
  }

  public void error(String message) {
    delegate.severe(message);
  }

  public void error(Throwable t) {
    delegate.log(Level.SEVERE, "", t);
  }

  public void error(String message, Throwable t) {
    delegate.log(Level.SEVERE, message, t);
  }
}
