// Stand-in for the host platform's InfoAndProgressPanel: the client property that marks a fake balloon.
package com.intellij.openapi.wm.impl.status;

public class InfoAndProgressPanel {
  public static final String FAKE_BALLOON = "InfoAndProgressPanel.FAKE_BALLOON";
}
