// Stand-in for the host platform's ProcessEvent: a process handler and the text it printed.
package com.intellij.execution.process;

public class ProcessEvent {
  private final ProcessHandler processHandler;
  private final String text;

  public ProcessEvent(ProcessHandler processHandler, String text) {
    this.processHandler = processHandler;
    this.text = text;
  }

  public ProcessHandler getProcessHandler() {
    return processHandler;
  }

  public String getText() {
    return text;
  }
}
