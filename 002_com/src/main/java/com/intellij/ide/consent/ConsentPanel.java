package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.notifications.SwitchActionPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.consent.model.ConsentItem;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {

  private static final Logger LOG;

  private final ConsentManager manager;
  private Subscription pending;
  private ConsentListener listener;
  private final String productName;
  private final Runnable onClose;
  private final @Nullable ConsentState consentState;

  // Packed string data and the cache of decoded strings
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    String[] strings = new String[39];
    int count = 0;
    String data = "";
    int length = data.length();
    char chunkLength = '\r';
    int position = -1;
    int chunkKey = 101;
    boolean lastSegment = false;
    // Each chunk is length-prefixed and masked with the segment key
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int mask;
        switch (k % 7) {
          case 0:
            mask = 121;
            break;
          case 1:
            mask = 108;
            break;
          case 2:
            mask = 4;
            break;
          case 3:
            mask = 79;
            break;
          case 4:
            mask = 78;
            break;
          case 5:
            mask = 124;
            break;
          default:
            mask = 122;
            break;
        }
        chars[k] = (char) (chars[k] ^ (chunkKey ^ mask));
      }
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < length) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastSegment) {
        break;
      }
      data = "";
      length = data.length();
      chunkLength = '\u0006';
      position = -1;
      chunkKey = 23;
      lastSegment = true;
    }
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(long key, @NotNull ConsentManager manager, @NotNull Runnable onClose,
                      @NotNull @NlsSafe ConsentChoice choice,
                      @NotNull @NlsSafe String productName) {
    this.productName = productName;
    this.manager = manager;
    this.onClose = onClose;

    Consent consent = choice != ConsentChoice.FREEFORM ? LocalConsents.getConsent(key ^ 0x1d3e8ac111b2L) : null;
    // Keys are passed on split into a long part and a trailing byte
    long stateKey = key ^ 0x30c35e18c7b0L;
    consentState = consent != null ? new ConsentState(stateKey >>> 8, consent, (byte) (stateKey << 56 >>> 56)) : null;

    manager.addListener(new ConsentPanelListener(this), key ^ 0x7e7a7e85c027L);

    buildLayout(key ^ 0x43dd0c061d84L, choice);

    setBackground(JBColor.background());

    manager.addListener(new ConsentPanelWatcher(this), key ^ 0x7e7a7e85c027L);
  }

  @Override
  public void dispose() {
    long key = 82860662613833L;
    if (isRunning(listener, key ^ 0x5f28e05b9398L)) {
      listener.cancel(key ^ 0x448285985b29L);
    }
    if (isRunning(pending, key ^ 0x5f28e05b9398L)) {
      pending.unsubscribe(key ^ 0x448285985b29L);
    }
  }

  private void buildLayout(long key, ConsentChoice choice) {
    GridBagConstraints gc;
    setLayout(new GridBagLayout());

    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.fill = GridBagConstraints.NONE;
    gc.anchor = GridBagConstraints.CENTER;
    gc.weightx = 1;
    gc.insets = JBInsets.emptyInsets();
    gc.fill = GridBagConstraints.HORIZONTAL;
    add(createLinkBox(key ^ 0x7ee6d7481e67L), gc);

    gc.fill = GridBagConstraints.NONE;
    Icon icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    Icon success = AllIcons.General.SuccessLogin;
    JLabel iconLabel = new JLabel();
    if (icon != null) {
      gc.gridy++;
      gc.insets = JBUI.insetsBottom(24);
      iconLabel.setIcon(icon);
      add(iconLabel, gc);
    }
    gc.gridy++;
    gc.insets = JBInsets.emptyInsets();

    long titleKey = key ^ 0x18d12af5b0f1L;
    String title = choice.createTitle(productName, titleKey >>> 8, (byte) (titleKey << 56 >>> 56));
    JLabel info = new JLabel(title);
    info.setFont(JBFont.h1());
    add(info, gc);
    manager.addStatusListener(status -> {
      long lambdaKey = 109138334370239L;
      iconLabel.setIcon(status == ConsentStatus.ACCEPTED ? success : icon);
      info.setText(status == ConsentStatus.ACCEPTED
                   ? IdeBundle.message(decodeString(-1079623590 - -(char) -20934, 1079623590 - 26642, (int) lambdaKey),
                                       productName)
                   : title);
    }, key ^ 0x3f98ed1a0430L);

    JComponent infoPanel = createInfoPanel(key ^ 0x11ac0badebc4L);
    JComponent formPanel = createForm(key ^ 0x4c6944719f7cL);
    JComponent buttonPanel = createButtonPanel(key ^ 0x3baab274909fL);

    CardLayout cards = new CardLayout();
    JPanel cardsPanel = new JPanel(cards);
    cardsPanel.setOpaque(false);
    cardsPanel.add(ConsentStatus.PENDING.name(), infoPanel);
    cardsPanel.add(ConsentStatus.ACCEPTED.name(), formPanel);
    cardsPanel.add(decodeString(808439760 + 17480, 808439760 + 14168, (int) key), buttonPanel);
    cards.show(cardsPanel, choice.createSubtitle(key ^ 0x4c0efbd02adcL, manager));
    if (choice == ConsentChoice.FREEFORM) {
      manager.addChoiceListener(new ChoiceHandler(this), key ^ 0x3da77283dda3L);
    }
    else {
      CardSwitcher switcher = new CardSwitcher(this, cards, cardsPanel);
      manager.addChoiceListener(switcher, key ^ 0x3da77283dda3L);
      manager.addStatusListener(switcher, key ^ 0x3f98ed1a0430L);
    }

    gc.gridy++;
    gc.fill = GridBagConstraints.BOTH;
    gc.weighty = 1.0;
    add(cardsPanel, gc);
  }

  private JComponent createLinkBox(long key) {
    JBBox box = JBBox.createHorizontalBox();
    box.setMinimumSize(new Dimension(0, 75));
    box.setPreferredSize(new Dimension(0, 75));
    box.setOpaque(false);
    ActionLink link = new ActionLink(IdeBundle.message(decodeString(-411559800 - 3594, -411559800 - 827, (int) key)), event -> {
      long lambdaKey = 29616085503719L;
      if (isRunning(pending, lambdaKey ^ 0xe9be8467a36L)) {
        pending.unsubscribe(lambdaKey ^ 0x15318d85b287L);
      }
    });
    link.setVisible(false);
    link.setBorder(JBUI.Borders.empty(12));
    link.setAlignmentX(LEFT_ALIGNMENT);
    link.setAlignmentY(TOP_ALIGNMENT);
    manager.addStateListener(new LinkVisibilityListener(this, link), key ^ 0x4341a5cbc3c4L);

    box.add(link);
    return box;
  }

  private JComponent createButtonPanel(long key) {
    GridBagConstraints gc;
    JPanel buttonPanel = new JPanel(new GridBagLayout());
    buttonPanel.setOpaque(false);
    gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.fill = GridBagConstraints.NONE;
    gc.anchor = GridBagConstraints.CENTER;
    gc.weightx = 1.0;
    gc.insets = JBUI.insetsTop(22);
    if (consentState != null) {
      buttonPanel.add(consentState, gc);
    }
    else {
      buttonPanel.add(Box.createVerticalStrut(40), gc);
    }

    gc.gridy++;
    gc.insets = JBUI.insetsTop(26);
    JButton button = ConsentUiUtil.createButton(
      IdeBundle.message(decodeString(1950452670 - 88, 1950452670 + 3290, (int) key)), key ^ 0x5d591fc7acfL,
      event -> {
        long lambdaKey = 38935072461766L;
        onAccept(lambdaKey ^ 0x151d12dfc8cbL);
      });
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    buttonPanel.add(button, gc);

    gc.gridy++;
    gc.weighty = 1;
    gc.insets = JBInsets.emptyInsets();
    buttonPanel.add(Box.createGlue(), gc);

    gc.gridy++;
    gc.weighty = 0;
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = JBUI.insets(0, 20, 20, 0);

    SwitchActionPanel switchAction = new SwitchActionPanel(manager, key ^ 0x4ce115ff129fL);
    switchAction.setOpaque(false);
    buttonPanel.add(switchAction, gc);
    return buttonPanel;
  }

  void onAccept(long key) {
    if (consentState != null) {
      consentState.apply(key ^ 0x2ccc42f7ccc5L);
    }
    onClose.run();
  }

  private JComponent createForm(long key) {
    JPanel formPanel = new JPanel(new GridBagLayout());
    formPanel.setOpaque(false);

    GridBag g = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultWeightX(1)
      .setDefaultInsets(JBInsets.emptyInsets());

    JEditorPane text = new JEditorPane();
    text.setEditable(false);
    text.setContentType(decodeString(-2109440580 - -1736, -2109440580 - -28987, (int) key));
    text.setOpaque(false);
    text.addHyperlinkListener(new FormHyperlinkListener(this, text));
    text.setAlignmentX(CENTER_ALIGNMENT);

    JBTextField field = new JBTextField();
    ConsentUiUtil.setupTextField(field);
    field.setAlignmentX(CENTER_ALIGNMENT);
    field.getEmptyText().setText(IdeBundle.message(decodeString(-2109440580 - -1735, 2109440580 - 5435, (int) key)));
    field.setOpaque(false);
    field.addKeyListener(new FormKeyListener(this, field));
    field.getDocument().addDocumentListener(new FormDocumentListener(this, field));

    JButton submit = ConsentUiUtil.createButton(
      IdeBundle.message(decodeString(-2109440580 - -1734, -2109440580 - -4718, (int) key)), key ^ 0x721667f9752cL,
      event -> {
        long lambdaKey = 91046097687277L;
        submitText(lambdaKey ^ 0x4766197f5fd4L, field);
      });
    submit.setPreferredSize(new JBDimension(121, 38));
    submit.setMinimumSize(new JBDimension(121, 38));
    manager.addStateListener(new FormStateListener(this, text, field, submit), key ^ 0x60dc0f74d3cL);
    manager.addStateListener(new FieldStateListener(this, field), key ^ 0x60dc0f74d3cL);

    formPanel.add(text, g.nextLine().next().insets(20, 120, 0, 120));
    formPanel.add(field, g.nextLine().next().insets(22, 150, 0, 150));
    formPanel.add(submit, g.nextLine().next().insetTop(25).fillCellNone().weightx(0));
    formPanel.add(Box.createVerticalGlue(), g.nextLine().next().weighty(1));

    return formPanel;
  }

  private void submitText(long key, JTextComponent field) {
    if (isRunning(pending, key ^ 0x1dc2b3739e8L)) {
      long textKey = key ^ 0x44cca82eb214L;
      pending.onNext(field.getText().trim(), textKey >>> 8, (byte) (textKey << 56 >>> 56));

      long eventKey = key ^ 0x37c3f5f5e0f4L;
      FeedbackActionsCollector.textSubmitted(eventKey >>> 8, (byte) (eventKey << 56 >>> 56)).log(key ^ 0x56f432892687L);
    }
    else {
      setComponentProperties(field, key ^ 0x4011d9599ff0L,
                             IdeBundle.message(decodeString(1261548750 - (char) -13630, 1261548750 - (char) -18048, (int) key)));
    }
  }

  private static void setComponentProperties(JComponent comp, long key, @Nls @Nullable String text) {
    comp.putClientProperty(decodeString(-1838518890 + -(char) -2151, -1838649960 - -(char) -21435, (int) key),
                           (text != null ? decodeString(-1838518890 + -(char) -2140, -1838649960 - -(char) -18233, (int) key) : null));
    comp.putClientProperty(decodeString(-1838518890 + -(char) -2141, 1838649960 - (char) -1609, (int) key), text);
  }

  private JComponent createInfoPanel(long key) {
    JPanel infoPanel = new JPanel(new GridBagLayout());
    infoPanel.setOpaque(false);
    GridBag g = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.NONE)
      .setDefaultWeightX(0, 1)
      .setDefaultWeightX(1, 0)
      .setDefaultWeightX(2, 1)
      .setDefaultWeightY(0);

    JComponent descriptionPanel = createListPanel(key ^ 0x1dac6f873585L);

    JLabel privacyLabel = new JLabel(IdeBundle.message(decodeString(1000195170 + 15220, -1000195170 - -1853, (int) key)));
    privacyLabel.setForeground(ConsentUiUtil.INFO_FOREGROUND);

    ActionLink readMore = new ActionLink(IdeBundle.message(decodeString(1000195170 + 15221, 1000195170 - 2755, (int) key)), (e) -> {
      AppExecutorUtil.getAppExecutorService().execute(() -> {
        long taskKey = 123683345143994L;
        long urlKey = taskKey ^ 0x214677a9e3d0L;
        try {
          String pdfUrl = LocalConsents.getPrivacyPolicyUrl(urlKey >>> 8, (byte) (urlKey << 56 >>> 56));
          BrowserUtil.browse(pdfUrl);
        }
        catch (IOException io) {
          LOG.error(decodeString(1171896870 + (char) -31368, -1171896870 + -(char) -26861, (int) taskKey), io);
        }
      });
    });
    ActionLink more = new ActionLink(IdeBundle.message(decodeString(1000195170 + 15214, -1000195170 - -11097, (int) key)),
                                     (e) -> BrowserUtil.browse(decodeString(-1119993150 - -27850, -1119993150 - -(char) -27267,
                                                                            (int) 18054922537129L)));
    JLabel placeholder = new JLabel(IdeBundle.message(decodeString(1000195170 + 15215, 1000195170 - 4348, (int) key)),
                                    AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);

    ActionLink accept = new ActionLink(IdeBundle.message(decodeString(1000195170 + 15216, 1000195170 - 1338, (int) key)), (e) -> {
      long lambdaKey = 10651806851154L;
      if (isRunning(pending, lambdaKey ^ 0x1dc4712e1483L)) {
        pending.unsubscribe(lambdaKey ^ 0x66e14eddc32L);
      }
      long eventKey = lambdaKey ^ 0x2bdbafeccd9fL;
      long logKey = lambdaKey ^ 0x17f4f4acada1L;
      FeedbackActionsCollector.detailsAccepted(eventKey >>> 8, (byte) (eventKey << 56 >>> 56))
        .log(logKey >>> 8, (byte) (logKey << 56 >>> 56));
      manager.requestDetails(true, lambdaKey ^ 0x3450297baa9aL, null);
    });

    JBBox detailsPanel = JBBox.createHorizontalBox();

    detailsPanel.add(placeholder);
    detailsPanel.add(Box.createHorizontalStrut(5));
    detailsPanel.add(accept);
    detailsPanel.setVisible(false);
    manager.addStateListener(new DetailsVisibilityListener(this, detailsPanel), key ^ 0x2c0b792e3667L);

    JBBox infoComponent = JBBox.createHorizontalBox();
    infoComponent.add(privacyLabel);
    infoComponent.add(Box.createHorizontalStrut(5));
    infoComponent.add(readMore);
    infoComponent.setBorder(JBUI.Borders.empty());
    infoPanel.add(Box.createHorizontalGlue(), g.nextLine().next());
    infoPanel.add(descriptionPanel, g.next()
      .insets(JBUI.insetsTop(32)));
    infoPanel.add(Box.createHorizontalGlue(), g.next());

    infoPanel.add(infoComponent, g.nextLine().next().coverLine(3).insetTop(22));
    infoPanel.add(detailsPanel, g.nextLine().next().coverLine(3).insetTop(25));
    infoPanel.add(Box.createVerticalGlue(), g.nextLine().next().coverLine(3).weighty(1.0));
    infoPanel.add(more, g.nextLine().next().coverLine(3).insetBottom(16));
    return infoPanel;
  }

  // True while the task exists and has not finished yet
  private static boolean isRunning(PendingTask task, long key) {
    return task != null && !task.isDone(key ^ 0x70dfbac93f14L);
  }

  @NotNull
  private JComponent createListPanel(long key) {
    long itemsKey = key ^ 0x3b0ded89465cL;
    final JPanel informationPanel = new JPanel(new GridBagLayout());
    informationPanel.setOpaque(false);
    informationPanel.setBorder(JBUI.Borders.empty());
    GridBag g = new GridBag()
      .setDefaultWeightX(1)
      .setDefaultFill(GridBagConstraints.HORIZONTAL)
      .setDefaultPaddingX(0)
      .setDefaultInsets(JBUI.emptyInsets());

    JButton button = ConsentUiUtil.createButton(
      IdeBundle.message(decodeString(1411099620 - (char) -7794, -1411099620 - -(char) -19470, (int) key)), key ^ 0x45bcb1a73bf2L,
      event -> {
        long lambdaKey = 78220623987774L;
        long clickKey = lambdaKey ^ 0xb7a96450b34L;
        logItemClick(clickKey >>> 8, null, (byte) (clickKey << 56 >>> 56), event);
      });
    button.setPreferredSize(new JBDimension(230, 38));
    button.setMinimumSize(new JBDimension(230, 38));
    informationPanel.add(button, g.nextLine().next());

    loadItemsAsync(itemsKey >>> 8, (byte) (itemsKey << 56 >>> 56), (Consumer<List>) list -> {
      long lambdaKey = 114306925400885L;
      if (list.isEmpty()) return;
      JComponent separator = createSeparator(lambdaKey ^ 0x7c4c1155d57dL);
      informationPanel.add(separator, g.nextLine().next().insets(5, 0, 5, 0));
      long boxKey = lambdaKey ^ 0x7f93510aa958L;
      JBBox iconBlock = createGlueBox(boxKey >>> 8, (byte) (boxKey << 56 >>> 56));
      list.forEach((Consumer<Pair>) pair -> {
        long itemKey = 37146253119189L;
        if (iconBlock.getComponentCount() > 0) {
          iconBlock.add(Box.createHorizontalGlue());
        }
        JComponent icon = createIconButton((ConsentItem) pair.first, itemKey ^ 0x4fdd34c9b916L, (Image) pair.second);
        iconBlock.add(icon);
      });
      informationPanel.add(iconBlock, g.nextLine().next());

      revalidate();
    });
    return informationPanel;
  }

  @NotNull
  private static JBBox createGlueBox(long key, byte keyPart) {
    return new IconBox(BoxLayout.X_AXIS);
  }

  private JComponent createIconButton(ConsentItem item, long key, @Nullable Image icon) {
    long nameKey = key ^ 0x46901fd2c04dL;
    JButton comp = new ItemButton(this);
    comp.getAccessibleContext().setAccessibleName(item.getTooltipText(nameKey >>> 8, (byte) (nameKey << 56 >>> 56)));
    final Icon image = icon != null ? new ImageIcon(icon) : AllIcons.General.NotificationWarning;
    comp.setIcon(image);
    comp.setOpaque(false);
    comp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    comp.setContentAreaFilled(false);
    comp.addActionListener((event) -> {
      long lambdaKey = 35697794936408L;
      long clickKey = lambdaKey ^ 0x6c2934a62152L;
      logItemClick(clickKey >>> 8, item, (byte) (clickKey << 56 >>> 56), event);
    });
    Dimension size = comp.getPreferredSize();
    size.width = 30;
    comp.setPreferredSize(size);
    return comp;
  }

  private void loadItemsAsync(long key, byte keyPart, Consumer listConsumer) {
    long itemsKey = key << 8 | (long) keyPart << 56 >>> 56;
    manager.loadItemsList(itemsKey ^ 0x24b74e0df534L)
      .orTimeout(5000L, TimeUnit.MILLISECONDS)
      .exceptionally(error -> Collections.emptyList())
      .thenApplyAsync(list -> ContainerUtil.map(list, item -> {
        long iconKey = 1920033577567L;
        ConsentItem consentItem = (ConsentItem) item;
        return new Pair(consentItem, loadIcon(iconKey ^ 0xb41d5b26dc1L, consentItem));
      }), AppExecutorUtil.getAppExecutorService())
      .thenAcceptAsync(listConsumer, EdtExecutorService.getInstance());
  }

  private static Image loadIcon(long key, ConsentItem item) {
    final String iconUrl = UIUtil.isUnderDarcula() ? item.getIconUrlDark(key ^ 0xeae5b529c3cL) : item.getIconUrl(key ^ 0x32bf925c9e06L);
    try {
      if (iconUrl.equals(decodeString(-547872600 - -(char) -4075, -547741530 + -(char) -3227, (int) key))) {
        final String iconText = decodeString(-547872600 - -(char) -4076, 547741530 + (char) -21949, (int) key);
        return SVGLoader.load(new ByteArrayInputStream(iconText.getBytes(StandardCharsets.UTF_8)), 1f);
      }
      return SVGLoader.load(new URL(iconUrl), 1f);
    }
    catch (IOException exception) {
      LOG.warn(decodeString(-547872600 - -(char) -4073, 547872600 - (char) -6397, (int) key) + iconUrl, exception);
    }
    catch (Exception exception) {
      LOG.error(decodeString(-547872600 - -(char) -4074, 547741530 + (char) -16606, (int) key), exception);
    }
    return null;
  }

  private void logItemClick(long key, ConsentItem item, byte keyPart, ActionEvent event) {
    long clickKey = key << 8 | (long) keyPart << 56 >>> 56;
    manager.onItemClicked(item, clickKey ^ 0x5b34901741e4L);
    String share;
    if (item == null) {
      share = decodeString(-1094434500 - -(char) -22799, 1094434500 - 24902, (int) clickKey);
    }
    else {
      long shareKey = clickKey ^ 0x58bf8d192f33L;
      share = item.getShareName(shareKey >>> 8, (byte) (shareKey << 56 >>> 56));
    }
    long eventKey = clickKey ^ 0x6e350001e2c7L;
    FeedbackActionsCollector.itemClicked(eventKey >>> 8, (byte) (eventKey << 56 >>> 56)).log(
      FeedbackActionsCollector.ITEM_FIELD, FeedbackActionsCollector.SOURCE_FIELD, share, clickKey ^ 0x56d4067fc8a3L,
      FusInputEvent.from(event)
    );
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    final SeparatorWithText result = new SeparatorWithText();
    result.setCaption(IdeBundle.message(decodeString(922470660 - (char) -6250, 922339590 + (char) -6801, (int) key)));
    result.setCaptionCentered(true);
    result.setFont(JBFont.regular());
    return result;
  }

  private void showTooltip(@NotNull @Nls String tips, @NotNull JComponent relativeTo, long key) {
    JPanel content = new JPanel();
    content.add(new JLabel(tips));
    content.setBackground(JBColor.background());
    content.setBorder(JBUI.Borders.customLine(JBColor.gray));
    Popup popup = createPopup(relativeTo, content);
    popup.show();
    new Alarm(this).addRequest(popup::hide, 3000);
  }

  private static Popup createPopup(JComponent button, JComponent content) {
    Dimension contentSize = content.getPreferredSize();
    int x = button.getSize().width / 2 - contentSize.width / 2;
    int y = -contentSize.height - 5;
    Point p = new Point(x, y);
    SwingUtilities.convertPointToScreen(p, button);
    return PopupFactory.getSharedInstance().getPopup(button, content, p.x, p.y);
  }

  // Decodes one of the packed strings on first use and caches it
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x2733) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int mask;
      switch (chars[0] & 0xff) {
        case 0: mask = 117; break;
        case 1: mask = 17; break;
        case 2: mask = 103; break;
        case 3: mask = 197; break;
        case 4: mask = 109; break;
        case 5: mask = 231; break;
        case 6: mask = 31; break;
        case 7: mask = 233; break;
        case 8: mask = 209; break;
        case 9: mask = 137; break;
        case 10: mask = 158; break;
        case 11: mask = 15; break;
        case 12: mask = 77; break;
        case 13: mask = 220; break;
        case 14: mask = 35; break;
        case 15: mask = 207; break;
        case 16: mask = 128; break;
        case 17: mask = 39; break;
        case 18: mask = 227; break;
        case 19: mask = 255; break;
        case 20: mask = 43; break;
        case 21: mask = 10; break;
        case 22: mask = 238; break;
        case 23: mask = 1; break;
        case 24: mask = 3; break;
        case 25: mask = 191; break;
        case 26: mask = 66; break;
        case 27: mask = 154; break;
        case 28: mask = 33; break;
        case 29: mask = 204; break;
        case 30: mask = 148; break;
        case 31: mask = 125; break;
        case 32: mask = 61; break;
        case 33: mask = 251; break;
        case 34: mask = 182; break;
        case 35: mask = 118; break;
        case 36: mask = 232; break;
        case 37: mask = 111; break;
        case 38: mask = 193; break;
        case 39: mask = 146; break;
        case 40: mask = 147; break;
        case 41: mask = 210; break;
        case 42: mask = 172; break;
        case 43: mask = 186; break;
        case 44: mask = 101; break;
        case 45: mask = 184; break;
        case 46: mask = 212; break;
        case 47: mask = 26; break;
        case 48: mask = 115; break;
        case 49: mask = 242; break;
        case 50: mask = 188; break;
        case 51: mask = 187; break;
        case 52: mask = 205; break;
        case 53: mask = 23; break;
        case 54: mask = 38; break;
        case 55: mask = 151; break;
        case 56: mask = 226; break;
        case 57: mask = 245; break;
        case 58: mask = 179; break;
        case 59: mask = 169; break;
        case 60: mask = 175; break;
        case 61: mask = 55; break;
        case 62: mask = 215; break;
        case 63: mask = 157; break;
        case 64: mask = 62; break;
        case 65: mask = 34; break;
        case 66: mask = 68; break;
        case 67: mask = 53; break;
        case 68: mask = 135; break;
        case 69: mask = 83; break;
        case 70: mask = 5; break;
        case 71: mask = 36; break;
        case 72: mask = 234; break;
        case 73: mask = 235; break;
        case 74: mask = 240; break;
        case 75: mask = 45; break;
        case 76: mask = 113; break;
        case 77: mask = 79; break;
        case 78: mask = 99; break;
        case 79: mask = 41; break;
        case 80: mask = 46; break;
        case 81: mask = 254; break;
        case 82: mask = 64; break;
        case 83: mask = 200; break;
        case 84: mask = 143; break;
        case 85: mask = 2; break;
        case 86: mask = 114; break;
        case 87: mask = 145; break;
        case 88: mask = 52; break;
        case 89: mask = 176; break;
        case 90: mask = 121; break;
        case 91: mask = 81; break;
        case 92: mask = 194; break;
        case 93: mask = 201; break;
        case 94: mask = 76; break;
        case 95: mask = 98; break;
        case 96: mask = 198; break;
        case 97: mask = 224; break;
        case 98: mask = 120; break;
        case 99: mask = 149; break;
        case 100: mask = 94; break;
        case 101: mask = 48; break;
        case 102: mask = 71; break;
        case 103: mask = 134; break;
        case 104: mask = 85; break;
        case 105: mask = 102; break;
        case 106: mask = 130; break;
        case 107: mask = 57; break;
        case 108: mask = 221; break;
        case 109: mask = 13; break;
        case 110: mask = 87; break;
        case 111: mask = 217; break;
        case 112: mask = 37; break;
        case 113: mask = 8; break;
        case 114: mask = 75; break;
        case 115: mask = 211; break;
        case 116: mask = 124; break;
        case 117: mask = 72; break;
        case 118: mask = 133; break;
        case 119: mask = 106; break;
        case 120: mask = 247; break;
        case 121: mask = 116; break;
        case 122: mask = 28; break;
        case 123: mask = 107; break;
        case 124: mask = 156; break;
        case 125: mask = 90; break;
        case 126: mask = 225; break;
        case 127: mask = 152; break;
        case 128: mask = 129; break;
        case 129: mask = 165; break;
        case 130: mask = 214; break;
        case 131: mask = 229; break;
        case 132: mask = 167; break;
        case 133: mask = 89; break;
        case 134: mask = 84; break;
        case 135: mask = 185; break;
        case 136: mask = 91; break;
        case 137: mask = 82; break;
        case 138: mask = 97; break;
        case 139: mask = 93; break;
        case 140: mask = 4; break;
        case 141: mask = 171; break;
        case 142: mask = 110; break;
        case 143: mask = 192; break;
        case 144: mask = 96; break;
        case 145: mask = 230; break;
        case 146: mask = 236; break;
        case 147: mask = 60; break;
        case 148: mask = 166; break;
        case 149: mask = 14; break;
        case 150: mask = 29; break;
        case 151: mask = 153; break;
        case 152: mask = 95; break;
        case 153: mask = 104; break;
        case 154: mask = 139; break;
        case 155: mask = 163; break;
        case 156: mask = 228; break;
        case 157: mask = 253; break;
        case 158: mask = 123; break;
        case 159: mask = 174; break;
        case 160: mask = 170; break;
        case 161: mask = 22; break;
        case 162: mask = 140; break;
        case 163: mask = 108; break;
        case 164: mask = 54; break;
        case 165: mask = 244; break;
        case 166: mask = 168; break;
        case 167: mask = 80; break;
        case 168: mask = 213; break;
        case 169: mask = 74; break;
        case 170: mask = 126; break;
        case 171: mask = 177; break;
        case 172: mask = 249; break;
        case 173: mask = 51; break;
        case 174: mask = 173; break;
        case 175: mask = 150; break;
        case 176: mask = 239; break;
        case 177: mask = 141; break;
        case 178: mask = 18; break;
        case 179: mask = 155; break;
        case 180: mask = 86; break;
        case 181: mask = 136; break;
        case 182: mask = 243; break;
        case 183: mask = 70; break;
        case 184: mask = 237; break;
        case 185: mask = 58; break;
        case 186: mask = 47; break;
        case 187: mask = 24; break;
        case 188: mask = 19; break;
        case 189: mask = 49; break;
        case 190: mask = 164; break;
        case 191: mask = 161; break;
        case 192: mask = 27; break;
        case 193: mask = 59; break;
        case 194: mask = 7; break;
        case 195: mask = 9; break;
        case 196: mask = 203; break;
        case 197: mask = 248; break;
        case 198: mask = 142; break;
        case 199: mask = 180; break;
        case 200: mask = 69; break;
        case 201: mask = 222; break;
        case 202: mask = 73; break;
        case 203: mask = 30; break;
        case 204: mask = 32; break;
        case 205: mask = 12; break;
        case 206: mask = 178; break;
        case 207: mask = 206; break;
        case 208: mask = 105; break;
        case 209: mask = 246; break;
        case 210: mask = 127; break;
        case 211: mask = 250; break;
        case 212: mask = 195; break;
        case 213: mask = 42; break;
        case 214: mask = 241; break;
        case 215: mask = 190; break;
        case 216: mask = 218; break;
        case 217: mask = 132; break;
        case 218: mask = 50; break;
        case 219: mask = 65; break;
        case 220: mask = 181; break;
        case 221: mask = 112; break;
        case 222: mask = 159; break;
        case 223: mask = 216; break;
        case 224: mask = 78; break;
        case 225: mask = 44; break;
        case 226: mask = 16; break;
        case 227: mask = 56; break;
        case 228: mask = 144; break;
        case 229: mask = 162; break;
        case 230: mask = 196; break;
        case 231: mask = 208; break;
        case 232: mask = 100; break;
        case 233: mask = 92; break;
        case 234: mask = 25; break;
        case 235: mask = 160; break;
        case 236: mask = 21; break;
        case 237: mask = 252; break;
        case 238: mask = 119; break;
        case 239: mask = 189; break;
        case 240: mask = 199; break;
        case 241: mask = 63; break;
        case 242: mask = 202; break;
        case 243: mask = 0; break;
        case 244: mask = 131; break;
        case 245: mask = 67; break;
        case 246: mask = 11; break;
        case 247: mask = 6; break;
        case 248: mask = 88; break;
        case 249: mask = 40; break;
        case 250: mask = 138; break;
        case 251: mask = 122; break;
        case 252: mask = 183; break;
        case 253: mask = 219; break;
        case 254: mask = 20; break;
        default: mask = 223; break;
      }
      int mixed = seed ^ key;
      int even = (mixed & 0xff) - mask;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - mask;
      if (odd < 0) {
        odd += 256;
      }
      for (int k = 0; k < chars.length; k++) {
        if (k % 2 == 0) {
          chars[k] = (char) (chars[k] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[k]) & 0xff;
        }
        else {
          chars[k] = (char) (chars[k] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[k]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }
}
