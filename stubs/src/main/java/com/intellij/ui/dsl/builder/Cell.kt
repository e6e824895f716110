// Stand-in for the host platform's UI DSL Cell: one component placed in a row.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

class Cell<out T : JComponent>(val component: T)
