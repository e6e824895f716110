// Stand-in for the notebook plug-in's JupyterVarsToolWindowPanel: the variables view of one notebook, and plain placeholder texts.
package com.intellij.jupyter.core.jupyter.variables.common

import com.intellij.jupyter.core.core.impl.file.BackedNotebookVirtualFile
import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants

class JupyterVarsToolWindowPanel(val project: Project, val notebookFile: BackedNotebookVirtualFile) : JPanel(BorderLayout()), Disposable {
  fun rebuildView() {
    removeAll()
    add(JLabel(notebookFile.file.name), BorderLayout.NORTH)
  }

  override fun dispose() {
    removeAll()
  }

  companion object {
    fun createEmptyPlaceholder(text: String): JComponent = JLabel(text, SwingConstants.CENTER)
  }
}
