// Stand-in for the host platform's Notification: a message of a group, shown by publishing it on the project's bus.
package com.intellij.notification;

import com.intellij.openapi.project.Project;

public class Notification {
  private final String groupId;
  private final String title;
  private final String content;
  private final NotificationType type;
  private String displayId;

  public Notification(String groupId, String content, NotificationType type) {
    this(groupId, "", content, type);
  }

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.groupId = groupId;
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public String getDisplayId() {
    return displayId;
  }

  public Notification setDisplayId(String displayId) {
    this.displayId = displayId;
    return this;
  }

  public void notify(Project project) {
    // A null project shows nothing in this stub, unlike the platform, which then shows the
    // notification at application level.
    if (project != null) project.getMessageBus().syncPublisher(Notifications.TOPIC).notify(this);
  }

  @Override
  public String toString() {
    return groupId + "/" + displayId + ": " + content;
  }
}
