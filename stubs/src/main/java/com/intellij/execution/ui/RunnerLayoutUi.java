// Stand-in for the host platform's RunnerLayoutUi: a panel of run tabs, each a component with its action toolbar.
package com.intellij.execution.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.ComponentWithActions;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.content.Content;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import java.awt.BorderLayout;
import java.awt.GridLayout;

public interface RunnerLayoutUi {
  Content createContent(String contentId, ComponentWithActions withActions, String displayName, Icon icon, JComponent toFocus);

  Content addContent(Content content);

  JComponent getComponent();

  class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory getInstance(Project project) {
      return INSTANCE;
    }

    /**
     * The platform's layout shows its contents as tabs, but this stub ignores the runner id, title
     * and session name. Its panel just stacks each added tab in one column and is emptied when
     * `parent` is disposed.
     */
    public RunnerLayoutUi create(String runnerId, String runnerTitle, String sessionName, Disposable parent) {
      JPanel panel = new JPanel(new GridLayout(0, 1));
      RunnerLayoutUi ui = new RunnerLayoutUi() {
        @Override
        public Content createContent(String contentId, ComponentWithActions withActions, String displayName, Icon icon, JComponent toFocus) {
          JPanel tab = new JPanel(new BorderLayout());
          JToolBar toolbar = new JToolBar(JToolBar.VERTICAL);
          if (withActions.getToolbarActions() != null) {
            for (AnAction action : withActions.getToolbarActions().getChildren(null)) toolbar.add(button(action));
          }
          tab.add(toolbar, BorderLayout.WEST);
          tab.add(withActions.getComponent(), BorderLayout.CENTER);
          tab.setName(contentId);
          return new Content(tab, displayName);
        }

        @Override
        public Content addContent(Content content) {
          panel.add(content.getComponent());
          return content;
        }

        @Override
        public JComponent getComponent() {
          return panel;
        }
      };
      Disposer.register(parent, () -> panel.removeAll());
      return ui;
    }

    private static JButton button(AnAction action) {
      Presentation template = action.getTemplatePresentation();
      JButton button = new JButton(template.getText(), template.getIcon());
      button.setToolTipText(template.getDescription());
      button.addActionListener(ev -> {
        AnActionEvent e = new AnActionEvent(template.copy());
        action.update(e);
        if (e.getPresentation().isEnabled()) action.actionPerformed(e);
      });
      return button;
    }
  }
}
