/*
 * Holds the options for a popup that the backend shows on a client: a session fixed at
 * construction, a listener list, and plain fields that setters overwrite and getters return as
 * stored, with no checks or copies. Cancelling by key, by a click outside and on window
 * deactivation start enabled. The other flags start false, and every other field except the
 * session and listeners starts null.
 */
package com.jetbrains.rdserver.ui.popup.settings;

import com.intellij.openapi.client.ClientAppSession;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupListener;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.util.Processor;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

/**
 * The options of a popup that the backend shows on a client.
 */
public class BePopupSettings {
  /**
   * Final and set only by the constructor. A null session is stored as given.
   */
  private final ClientAppSession session;
  /**
   * Starts empty and has no setter, so listeners can only be added through the list that the
   * getter hands out.
   */
  private final List<JBPopupListener> popupListeners = new ArrayList<>();
  private String title;
  private JComponent footer;
  private Processor<? super JBPopup> pinCallback;
  private boolean requestFocus;
  private boolean resizable;
  private boolean movable;
  private String dimensionServiceKey;
  private boolean useKeyForXYLocation;
  private ActiveComponent rightToolbarComponent;
  private Component leftToolbarComponent;
  private boolean modal;
  /**
   * Kept as the given Dimension object, so later changes to that object show through
   * getMinimumSize.
   */
  private Dimension minimumSize;
  private boolean cancelKeyEnabled = true;
  /**
   * Stored and returned as the same reference, and never evaluated here. The Computable may itself
   * yield null as well as true or false.
   */
  private Computable<Boolean> cancelCallback;
  private boolean cancelOnClickOutside = true;
  private boolean cancelOnWindowDeactivation = true;
  private boolean cancelOnOtherWindowOpen;
  private String adText;

  public BePopupSettings(ClientAppSession session) {
    this.session = session;
  }

  public ClientAppSession getSession() {
    return session;
  }

  /**
   * Returns the live field, not a copy, so adding to the result changes the settings.
   */
  public List<JBPopupListener> getPopupListeners() {
    return popupListeners;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public JComponent getFooter() {
    return footer;
  }

  public void setFooter(JComponent footer) {
    this.footer = footer;
  }

  public Processor<? super JBPopup> getPinCallback() {
    return pinCallback;
  }

  public void setPinCallback(Processor<? super JBPopup> pinCallback) {
    this.pinCallback = pinCallback;
  }

  public boolean isRequestFocus() {
    return requestFocus;
  }

  public void setRequestFocus(boolean requestFocus) {
    this.requestFocus = requestFocus;
  }

  public boolean isResizable() {
    return resizable;
  }

  public void setResizable(boolean resizable) {
    this.resizable = resizable;
  }

  public boolean isMovable() {
    return movable;
  }

  public void setMovable(boolean movable) {
    this.movable = movable;
  }

  public String getDimensionServiceKey() {
    return dimensionServiceKey;
  }

  public void setDimensionServiceKey(String dimensionServiceKey) {
    this.dimensionServiceKey = dimensionServiceKey;
  }

  public boolean isUseKeyForXYLocation() {
    return useKeyForXYLocation;
  }

  public void setUseKeyForXYLocation(boolean useKeyForXYLocation) {
    this.useKeyForXYLocation = useKeyForXYLocation;
  }

  /**
   * The right toolbar takes an ActiveComponent and the left one any AWT Component. The chooser
   * test fills them from the builder's command button and setting button.
   */
  public ActiveComponent getRightToolbarComponent() {
    return rightToolbarComponent;
  }

  public void setRightToolbarComponent(ActiveComponent rightToolbarComponent) {
    this.rightToolbarComponent = rightToolbarComponent;
  }

  public Component getLeftToolbarComponent() {
    return leftToolbarComponent;
  }

  public void setLeftToolbarComponent(Component leftToolbarComponent) {
    this.leftToolbarComponent = leftToolbarComponent;
  }

  public boolean isModal() {
    return modal;
  }

  public void setModal(boolean modal) {
    this.modal = modal;
  }

  public Dimension getMinimumSize() {
    return minimumSize;
  }

  public void setMinimumSize(Dimension minimumSize) {
    this.minimumSize = minimumSize;
  }

  public boolean isCancelKeyEnabled() {
    return cancelKeyEnabled;
  }

  public void setCancelKeyEnabled(boolean cancelKeyEnabled) {
    this.cancelKeyEnabled = cancelKeyEnabled;
  }

  public Computable<Boolean> getCancelCallback() {
    return cancelCallback;
  }

  public void setCancelCallback(Computable<Boolean> cancelCallback) {
    this.cancelCallback = cancelCallback;
  }

  public boolean isCancelOnClickOutside() {
    return cancelOnClickOutside;
  }

  public void setCancelOnClickOutside(boolean cancelOnClickOutside) {
    this.cancelOnClickOutside = cancelOnClickOutside;
  }

  public boolean isCancelOnWindowDeactivation() {
    return cancelOnWindowDeactivation;
  }

  public void setCancelOnWindowDeactivation(boolean cancelOnWindowDeactivation) {
    this.cancelOnWindowDeactivation = cancelOnWindowDeactivation;
  }

  public boolean isCancelOnOtherWindowOpen() {
    return cancelOnOtherWindowOpen;
  }

  public void setCancelOnOtherWindowOpen(boolean cancelOnOtherWindowOpen) {
    this.cancelOnOtherWindowOpen = cancelOnOtherWindowOpen;
  }

  public String getAdText() {
    return adText;
  }

  public void setAdText(String adText) {
    this.adText = adText;
  }
}
