// Stand-in for the protocol framework's view builder: backend controls are built into Swing by the host, which is not here.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

fun BeControl.getView(lifetime: Lifetime): JComponent = throw UnsupportedOperationException("backend controls are built by the host")
