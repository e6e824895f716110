// Stand-in for the host platform's PopupChooserBuilder: collects a chooser popup's options and builds it around a list, tree or table.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.ui.GenericListComponentUpdater;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.ui.JBSplitter;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.ui.popup.AbstractPopup;
import com.intellij.util.Consumer;
import com.intellij.util.Function;
import com.intellij.util.Processor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;

public class PopupChooserBuilder<T> implements IPopupChooserBuilder<T> {
  private final JComponent chooserComponent;
  private String title;
  private Consumer<? super T> itemChosenCallback;
  private Consumer<? super Set<T>> itemsChosenCallback;
  private Runnable itemChosenRunnable;
  private JComponent southComponent;
  private JComponent eastComponent;
  private Processor<? super JBPopup> pinCallback;
  private boolean requestFocus = true;
  private boolean resizable;
  private boolean movable = true;
  private String dimensionServiceKey;
  private boolean useDimensionServiceForXYLocation;
  private ActiveComponent commandButton;
  private Component settingButton;
  private boolean modalContext = true;
  private Dimension minSize;
  private final Map<KeyStroke, ActionListener> keyboardActions = new LinkedHashMap<>();
  private final List<KeyStroke> additionalChooseKeystrokes = new ArrayList<>();
  private boolean cancelKeyEnabled = true;
  private Computable<Boolean> cancelCallback;
  private boolean cancelOnClickOutside = true;
  private boolean cancelOnWindowDeactivation = true;
  private boolean cancelOnOtherWindowOpen;
  private final List<JBPopupListener> listeners = new ArrayList<>();
  private Function<? super T, String> itemsNamer;
  private boolean filterAlwaysVisible;
  private boolean autoSelectIfEmpty = true;
  private boolean autoPackHeightOnFiltering = true;
  private boolean hintUpdateSupply;
  private JBSplitter contentSplitter;
  private String adText;
  private int adTextAlignment;
  private String accessibleName;
  private int visibleRowCount = 15;
  private boolean closeOnEnter = true;
  private Component[] focusOwners = new Component[0];
  private float alpha;
  private boolean mayBeParent;
  private boolean autoselectOnMouseMove = true;

  public PopupChooserBuilder(JList<T> list) {
    chooserComponent = list;
  }

  public PopupChooserBuilder(JTree tree) {
    chooserComponent = tree;
  }

  public PopupChooserBuilder(JTable table) {
    chooserComponent = table;
  }

  public PopupChooserBuilder<T> setTitle(String title) {
    this.title = title;
    return this;
  }

  public IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback) {
    itemChosenCallback = callback;
    return this;
  }

  public IPopupChooserBuilder<T> setItemsChosenCallback(Consumer<? super Set<T>> callback) {
    itemsChosenCallback = callback;
    return this;
  }

  public PopupChooserBuilder<T> setItemChosenCallback(Runnable runnable) {
    itemChosenRunnable = runnable;
    return this;
  }

  public PopupChooserBuilder<T> setSouthComponent(JComponent cmp) {
    southComponent = cmp;
    return this;
  }

  public PopupChooserBuilder<T> setCouldPin(Processor<? super JBPopup> callback) {
    pinCallback = callback;
    return this;
  }

  public PopupChooserBuilder<T> setRequestFocus(boolean requestFocus) {
    this.requestFocus = requestFocus;
    return this;
  }

  public PopupChooserBuilder<T> setResizable(boolean forceResizable) {
    resizable = forceResizable;
    return this;
  }

  public PopupChooserBuilder<T> setMovable(boolean forceMovable) {
    movable = forceMovable;
    return this;
  }

  public PopupChooserBuilder<T> setDimensionServiceKey(String key) {
    dimensionServiceKey = key;
    return this;
  }

  public PopupChooserBuilder<T> setUseDimensionServiceForXYLocation(boolean use) {
    useDimensionServiceForXYLocation = use;
    return this;
  }

  public PopupChooserBuilder<T> setCommandButton(ActiveComponent commandButton) {
    this.commandButton = commandButton;
    return this;
  }

  public PopupChooserBuilder<T> setModalContext(boolean modalContext) {
    this.modalContext = modalContext;
    return this;
  }

  public PopupChooserBuilder<T> setMinSize(Dimension dimension) {
    minSize = dimension;
    return this;
  }

  public PopupChooserBuilder<T> registerKeyboardAction(KeyStroke keyStroke, ActionListener actionListener) {
    keyboardActions.put(keyStroke, actionListener);
    return this;
  }

  public PopupChooserBuilder<T> setCancelKeyEnabled(boolean enabled) {
    cancelKeyEnabled = enabled;
    return this;
  }

  public PopupChooserBuilder<T> setCancelCallback(Computable<Boolean> callback) {
    cancelCallback = callback;
    return this;
  }

  public PopupChooserBuilder<T> setCancelOnClickOutside(boolean cancelOnClickOutside) {
    this.cancelOnClickOutside = cancelOnClickOutside;
    return this;
  }

  public PopupChooserBuilder<T> setSettingButton(Component button) {
    settingButton = button;
    return this;
  }

  public PopupChooserBuilder<T> addListener(JBPopupListener listener) {
    listeners.add(listener);
    return this;
  }

  @SuppressWarnings("unchecked")
  public PopupChooserBuilder<T> setFilteringEnabled(Function<Object, String> namer) {
    itemsNamer = (Function<? super T, String>)(Function<?, String>)namer;
    return this;
  }

  public PopupChooserBuilder<T> setNamerForFiltering(Function<? super T, String> namer) {
    itemsNamer = namer;
    return this;
  }

  public PopupChooserBuilder<T> setFilterAlwaysVisible(boolean state) {
    filterAlwaysVisible = state;
    return this;
  }

  public PopupChooserBuilder<T> setAutoSelectIfEmpty(boolean autoSelect) {
    autoSelectIfEmpty = autoSelect;
    return this;
  }

  public IPopupChooserBuilder<T> setSelectionMode(int selection) {
    if (chooserComponent instanceof JList<?> list) list.setSelectionMode(selection);
    else if (chooserComponent instanceof JTable table) table.setSelectionMode(selection);
    return this;
  }

  public IPopupChooserBuilder<T> setSelectedValue(T preselection, boolean shouldScroll) {
    if (chooserComponent instanceof JList<?> list) list.setSelectedValue(preselection, shouldScroll);
    return this;
  }

  public IPopupChooserBuilder<T> setItemSelectedCallback(Consumer<? super T> c) {
    if (chooserComponent instanceof JList<?> list) {
      list.addListSelectionListener(e -> {
        @SuppressWarnings("unchecked") T value = (T)list.getSelectedValue();
        if (!e.getValueIsAdjusting()) c.consume(value);
      });
    }
    return this;
  }

  public IPopupChooserBuilder<T> setFont(Font f) {
    chooserComponent.setFont(f);
    return this;
  }

  @SuppressWarnings("unchecked")
  public IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer) {
    if (chooserComponent instanceof JList<?> list) ((JList<T>)list).setCellRenderer((ListCellRenderer<T>)renderer);
    return this;
  }

  // The chooser in a scroll pane (or the splitter), the title, command button and setting button on top, the south, east and ad parts around it
  @Override
  public JBPopup createPopup() {
    if (chooserComponent instanceof JList<?> list) list.setVisibleRowCount(visibleRowCount);
    JPanel contentPane = new JPanel(new BorderLayout());
    JComponent center = new JBScrollPane(chooserComponent);
    if (contentSplitter != null) {
      contentSplitter.setLeftComponent(center);
      center = contentSplitter;
    }
    addCenterComponentToContentPane(contentPane, center);
    if (title != null || commandButton != null || settingButton != null) {
      JPanel top = new JPanel(new BorderLayout());
      if (settingButton != null) top.add(settingButton, BorderLayout.WEST);
      if (title != null) top.add(new JLabel(title), BorderLayout.CENTER);
      if (commandButton != null) top.add(commandButton.getComponent(), BorderLayout.EAST);
      contentPane.add(top, BorderLayout.NORTH);
    }
    JPanel bottom = new JPanel(new BorderLayout());
    if (southComponent != null) bottom.add(southComponent, BorderLayout.CENTER);
    if (adText != null) bottom.add(new JLabel(adText, adTextAlignment), BorderLayout.SOUTH);
    if (bottom.getComponentCount() > 0) contentPane.add(bottom, BorderLayout.SOUTH);
    if (eastComponent != null) contentPane.add(eastComponent, BorderLayout.EAST);
    if (minSize != null) contentPane.setMinimumSize(minSize);
    keyboardActions.forEach((key, action) -> contentPane.registerKeyboardAction(action, key, JComponent.WHEN_IN_FOCUSED_WINDOW));
    if (accessibleName != null) contentPane.getAccessibleContext().setAccessibleName(accessibleName);
    AbstractPopup popup = new AbstractPopup(contentPane);
    ActionListener choose = e -> {
      @SuppressWarnings("unchecked")
      List<T> chosen = chooserComponent instanceof JList<?> list ? (List<T>)list.getSelectedValuesList() : List.of();
      if (itemChosenRunnable != null) itemChosenRunnable.run();
      if (itemChosenCallback != null) chosen.forEach(itemChosenCallback::consume);
      if (itemsChosenCallback != null) itemsChosenCallback.consume(new LinkedHashSet<>(chosen));
      if (closeOnEnter) popup.dispose();
    };
    additionalChooseKeystrokes.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    additionalChooseKeystrokes.forEach(key -> chooserComponent.registerKeyboardAction(choose, key, JComponent.WHEN_FOCUSED));
    chooserComponent.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent e) {
        choose.actionPerformed(null);
      }
    });
    return popup;
  }

  public GenericListComponentUpdater<T> getBackgroundUpdater() {
    return null;
  }

  public IPopupChooserBuilder<T> withHintUpdateSupply() {
    hintUpdateSupply = true;
    return this;
  }

  public PopupChooserBuilder<T> addAdditionalChooseKeystroke(KeyStroke keyStroke) {
    if (keyStroke != null) additionalChooseKeystrokes.add(keyStroke);
    return this;
  }

  public PopupChooserBuilder<T> setContentSplitter(JBSplitter splitter) {
    contentSplitter = splitter;
    return this;
  }

  public PopupChooserBuilder<T> setAdText(String ad) {
    return setAdText(ad, JLabel.LEFT);
  }

  public IPopupChooserBuilder<T> setAccessibleName(String title) {
    accessibleName = title;
    return this;
  }

  public int getVisibleRowCount() {
    return visibleRowCount;
  }

  public IPopupChooserBuilder<T> setVisibleRowCount(int visibleRowCount) {
    this.visibleRowCount = visibleRowCount;
    return this;
  }

  public PopupChooserBuilder<T> setCloseOnEnter(boolean closeOnEnter) {
    this.closeOnEnter = closeOnEnter;
    return this;
  }

  public PopupChooserBuilder<T> setFocusOwners(Component[] focusOwners) {
    this.focusOwners = focusOwners;
    return this;
  }

  public PopupChooserBuilder<T> setAdText(String ad, int alignment) {
    adText = ad;
    adTextAlignment = alignment;
    return this;
  }

  public Function<? super T, String> getItemsNamer() {
    return itemsNamer;
  }

  public JComponent getChooserComponent() {
    return chooserComponent;
  }

  public PopupChooserBuilder<T> setEastComponent(JComponent cmp) {
    eastComponent = cmp;
    return this;
  }

  public PopupChooserBuilder<T> setAlpha(float alpha) {
    this.alpha = alpha;
    return this;
  }

  public PopupChooserBuilder<T> setMayBeParent(boolean mayBeParent) {
    this.mayBeParent = mayBeParent;
    return this;
  }

  public JComponent getPreferableFocusComponent() {
    return chooserComponent;
  }

  protected void addCenterComponentToContentPane(JPanel contentPane, JComponent component) {
    contentPane.add(component, BorderLayout.CENTER);
  }

  public PopupChooserBuilder<T> setAutoselectOnMouseMove(boolean doAutoSelect) {
    autoselectOnMouseMove = doAutoSelect;
    return this;
  }

  public boolean isAutoselectOnMouseMove() {
    return autoselectOnMouseMove;
  }

  public PopupChooserBuilder<T> setCancelOnWindowDeactivation(boolean cancelOnWindowDeactivation) {
    this.cancelOnWindowDeactivation = cancelOnWindowDeactivation;
    return this;
  }

  public IPopupChooserBuilder<T> setCancelOnOtherWindowOpen(boolean cancelOnWindow) {
    cancelOnOtherWindowOpen = cancelOnWindow;
    return this;
  }

  public IPopupChooserBuilder<T> setAutoPackHeightOnFiltering(boolean autoPackHeightOnFiltering) {
    this.autoPackHeightOnFiltering = autoPackHeightOnFiltering;
    return this;
  }

  public boolean isAutoPackHeightOnFiltering() {
    return autoPackHeightOnFiltering;
  }
}
