// Stand-in for the host platform's NotificationsManagerImpl: the client property that marks a notification balloon.
package com.intellij.notification.impl;

public class NotificationsManagerImpl {
  public static final String NOTIFICATION_BALLOON_FLAG = "NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG";
}
