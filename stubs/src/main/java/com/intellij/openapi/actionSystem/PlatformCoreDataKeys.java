// Stand-in for the host platform's PlatformCoreDataKeys: data keys for the selected items.
package com.intellij.openapi.actionSystem;

public final class PlatformCoreDataKeys {
  public static final DataKey<Object> SELECTED_ITEM = DataKey.create("selectedItem");
  public static final DataKey<Object[]> SELECTED_ITEMS = DataKey.create("selectedItems");
}
