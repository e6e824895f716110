// Stand-in for the host platform's account info service: the signed-in account's data.
package com.intellij.ui;

public interface JBAccountInfoService {
  final class JBAData {
  }
}
