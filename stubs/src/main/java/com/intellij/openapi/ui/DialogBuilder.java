// Stand-in for the host platform's DialogBuilder: a modal dialog with a title, a center panel and OK/Cancel buttons.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

public class DialogBuilder implements Disposable {
  private String title = "";
  private JComponent centerPanel;
  private boolean okAction;
  private boolean cancelAction;

  public void addOkAction() {
    okAction = true;
  }

  public void addCancelAction() {
    cancelAction = true;
  }

  public void addDisposable(Disposable disposable) {
    Disposer.register(this, disposable);
  }

  public DialogBuilder title(String title) {
    this.title = title;
    return this;
  }

  public DialogBuilder centerPanel(JComponent centerPanel) {
    this.centerPanel = centerPanel;
    return this;
  }

  /** Shows the dialog and waits until it is closed; true only when OK closed it. */
  public boolean showAndGet() {
    // Escape does not close this plain JDialog, unlike the platform's dialogs, where Escape acts
    // as Cancel.
    JDialog dialog = new JDialog((Frame)null, title, true);
    dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    boolean[] ok = {false};
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if (okAction) {
      JButton button = new JButton("OK");
      button.addActionListener(e -> {
        ok[0] = true;
        dialog.dispose();
      });
      buttons.add(button);
      dialog.getRootPane().setDefaultButton(button);
    }
    if (cancelAction) {
      JButton button = new JButton("Cancel");
      button.addActionListener(e -> dialog.dispose());
      buttons.add(button);
    }
    if (centerPanel != null) dialog.getContentPane().add(centerPanel, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    try {
      dialog.setVisible(true);
    }
    finally {
      Disposer.dispose(this);
    }
    return ok[0];
  }

  @Override
  public void dispose() {
  }
}
