// Stand-in for the notebook plug-in's JupyterNotification: its two notification groups.
package com.intellij.jupyter.core.jupyter.notification

import com.intellij.notification.NotificationGroup

object JupyterNotification {
  val JUPYTER_NOTIFICATION_GROUP = NotificationGroup("Jupyter")
  val EVENT_LOG_NOTIFICATION_GROUP = NotificationGroup("Jupyter Event Log")
}
