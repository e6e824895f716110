/*
 * Shows a project view pane on a thin client, backed by a ThinClientTreeModel wrapped in an
 * AsyncTreeModel, with its id, weight, title, icon, popup actions and drag-and-drop switch all
 * read from binding.model. createComponent builds the tree and its scroll pane on the first call,
 * then wires double-click, Escape and Enter actions, speed search, the popup menu and optional
 * drag and drop; later calls reuse both. Selection goes through select/selectCB, which make a node
 * visible with a TreeVisitor and, on error, fall back to selectInTarget with the file. Refreshes
 * are scheduled through the model's runOrInvokeLater, and treeProperty publishes the live tree
 * until dispose clears it.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.EditSourceOnDoubleClickHandler
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

import java.awt.event.MouseAdapter
import java.util.ArrayList

import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * The source model that loads nodes from the binding; refresh and invalidate calls go straight
   * to it, while the Swing tree reads only through the async wrapper below.
   */
  private val myTreeModel: ThinClientTreeModel

  /**
   * Wraps myTreeModel for the JTree and is given this pane as its parent Disposable, so it is
   * released together with the pane.
   */
  private val myAsyncTreeModel: AsyncTreeModel

  /**
   * Created once, on the first createComponent call, and kept for later calls.
   */
  private var myPanel: JComponent? = null

  init {
    myTreeModel = ThinClientTreeModel(binding)
    myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  }

  val model: ThinClientTreeModel
    get() = myTreeModel

  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  override fun getTitle(): String {
    return binding.model.name
  }

  override fun getIcon(): Icon {
    return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  }


  /**
   * Every supports* override here returns false, declaring each of these view options unsupported
   * by this pane.
   */
  override fun supportsManualOrder(): Boolean {
    return false
  }

  override fun supportsAbbreviatePackageNames(): Boolean {
    return false
  }

  override fun supportsCompactDirectories(): Boolean {
    return false
  }

  override fun supportsFlattenModules(): Boolean {
    return false
  }

  override fun supportsHideEmptyMiddlePackages(): Boolean {
    return false
  }

  override fun supportsShowExcludedFiles(): Boolean {
    return false
  }

  override fun supportsShowLibraryContents(): Boolean {
    return false
  }

  override fun supportsShowModules(): Boolean {
    return false
  }

  override fun supportsFoldersAlwaysOnTop(): Boolean {
    return false
  }

  override fun supportsSortByType(): Boolean {
    return false
  }

  override fun supportsSortByTime(): Boolean {
    return false
  }

  override fun createComponent(): JComponent {
    // The tree and its handlers are set up only once; a second createComponent call skips this
    // block and reuses the existing tree.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree name is the pane id followed by an entry from the string table.
      myTree.setName(id + decrypt(-179172690 - 35506, -179172690 - 63257, 117372687048194L.toInt()))
      myTree.setRootVisible(false)
      myTree.setShowsRootHandles(true)
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)

      // An empty anonymous subclass is enough to install the platform's double-click handling on
      // the tree.
      object : EditSourceOnDoubleClickHandler.TreeMouseListener(myTree) {
      }.installOn(myTree)
      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      // Publishes the new tree to anyone observing treeProperty; dispose resets it to null.
      treeProperty.set(myTree)
      myTree.addMouseListener(object : MouseAdapter() {
      })
      myTree.addTreeSelectionListener(RestoreSelectionListener())
      // The popup menu uses the action group supplied by the binding model; the place name comes
      // from the string table.
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup,
        decrypt(-179172690 - 35507, 179172690 + 37008, 117372687048194L.toInt()))
    }
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    } else {
      // On later calls the existing panel is kept and only has the current look and feel
      // re-applied.
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    return myPanel!!
  }

  override fun dispose() {
    // Cleared before super.dispose so observers let go of the tree while the pane is being torn
    // down.
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    // Escape action, enabled only while ThinClientCopyPasteProvider.cutMarker holds entries: it
    // empties the marker and invalidates the model from the root.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.getPresentation().setEnabled(ThinClientCopyPasteProvider.cutMarker.any())
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    // Enter action, enabled when the event yields at least one navigatable ID, which are all
    // passed to binding.navigate.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        this@ThinClientProjectViewPane.binding.navigate(e.getNavigatableIDs(), true)
      }

      override fun update(e: AnActionEvent) {
        e.getPresentation().setEnabled(!e.getNavigatableIDs().isEmpty())
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    // One shared provider object serves delete, copy, cut and paste for this pane.
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider
    val selectedNodes = selectedNodes
    val selectedVirtualFiles = selectedVirtualFiles
    // singleOrNull leaves SELECTED_ITEM null when zero or several nodes are selected;
    // SELECTED_ITEMS still gets the full array.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    // An empty selection is stored as null rather than as an empty array.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedVirtualFiles.ifEmpty { null }
    // Opening in the right split is always reported as possible and goes to binding.navigate with
    // an extra true argument.
    sink[OpenInRightSplitActionProvider.Companion.DATA_KEY] = object : OpenInRightSplitActionProvider {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean {
        return true
      }

      override fun openInRightSplit(e: AnActionEvent): Boolean {
        this@ThinClientProjectViewPane.binding.navigate(e.getNavigatableIDs(), true, true)
        return true
      }
    }
  }

  override fun enableDnD() {
    // Drag and drop is installed only when not headless, when the binding model enables it and
    // when the registry flag named by the string table is set.
    if (application.isHeadlessEnvironment) return
    if (!binding.model.dndEnabled) return

    if (Registry.`is`(decrypt(1857130830 + 48677, -1857130830 - 42915, 62008300039808L.toInt()))) {
      myTree.setDragEnabled(true)
      val target: ThinClientDnDTarget = ThinClientDnDTarget(this)
      val source: ThinClientDnDSource = ThinClientDnDSource(this)
      val instance: DnDManager = DnDManager.getInstance()
      instance.registerSource(source, myTree)
      instance.registerTarget(target, myTree)
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  /**
   * Created once and shared by createSelectInTarget and by the file fallback in selectCB.
   */
  val selectInTarget: ThinClientProjectViewSelectInTarget = ThinClientProjectViewSelectInTarget(this)

  val treeProperty: Property<JTree?> = Property(null)

  /**
   * restoreExpandedPaths is ignored; every call does the same full invalidation.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  fun updateFromRoot(): ActionCallback {
    // Before createComponent has run there is no tree, so the call is rejected. Otherwise the
    // model is invalidated and DONE is returned at once, without waiting for the reload.
    if (myTree == null) {
      return ActionCallback.REJECTED
    }
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    // Visits with allowLoading false, so only already loaded paths are collected. Once the walk
    // finishes they are refreshed with structure false, updating presentation without rebuilding
    // children.
    myTreeModel.runOrInvokeLater {
      val list: MutableList<TreePath> = ArrayList<TreePath>()
      myAsyncTreeModel.accept(TreeVisitor { path ->
        list.add(path)
        TreeVisitor.Action.CONTINUE
      }, false)
        .onSuccess {
          myTreeModel.refresh(list, false)
        }
    }
  }

  /**
   * Refreshes only the single path the visitor ends on; if the walk resolves to null, nothing is
   * refreshed.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading)
        .onSuccess { path ->
          if (null != path) {
            myTreeModel.refresh(listOf(path), structure)
          }
        }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * Example: a ThinClientProjectViewNode with id 5 leads to select(5, requestFocus), and success
   * marks the callback done. Any other element, or a null id, substitutes a cancelled promise. In
   * the onError branch a non-null file is tried through selectInTarget; without a file the
   * callback is rejected.
   */
  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    val node = element as? ThinClientProjectViewNode
    (if (null != node && null != node.id) select(
      node.id,
      requestFocus
    ) else Promises.cancelledPromise<TreePath?>()).onSuccess {
      callback.setDone()
    }.onError {
      if (file != null) {
        selectInTarget.selectIn(myProject, file, requestFocus)
          .onSuccess { callback.setDone() }
          .onError { callback.setRejected() }
      } else {
        callback.setRejected()
      }
    }
    return callback
  }

  /**
   * Builds a visitor that looks for the node with this id in the binding model, logging the
   * request when debug logging is on.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath?> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled()) {
      LOG.debug(decrypt(649713990 - 27334, -649713990 + 31356, 70274904575855L.toInt()) + id +
                decrypt(649713990 - 27333, 649713990 - 25538, 70274904575855L.toInt()) + requestFocus, null as Throwable?)
    }
    return select(visitor, requestFocus)
  }

  /**
   * Expands the tree until the visitor's target is visible. The path is selected, and focus
   * requested, only when a non-null path comes back.
   */
  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath?> {
    return TreeUtil.promiseMakeVisible(tree, visitor)
      .onSuccess {
        if (it != null) {
          TreeUtil.selectPath(tree, it)
          if (requestFocus) tree.requestFocus()
        }
      }
  }

  /**
   * Every selected node whose user object is an AbstractTreeNode, as an array.
   */
  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() {
      return super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()
    }

  private val selectedVirtualFiles: Array<VirtualFile>
    get() {
      // Nodes that are not ThinClientProjectViewNode, or whose virtualFile is null, are dropped.
      // For example, three selected nodes with one lacking a file yield two files.
      return selectedNodes.mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()
    }

  companion object {
    /**
     * Seven values applied in turn, indexed by character position modulo 7, while the table
     * entries are unmasked in init.
     */
    private val STRING_KEY = intArrayOf(24, 28, 72, 23, 98, 10, 108)

    /**
     * 256 values, indexed by the low byte of an entry's first character, giving the shift
     * subtracted from both starting keys in decrypt.
     */
    private val CHAR_KEYS = intArrayOf(
      23, 228, 223, 173, 157, 227, 169, 219, 26, 123, 172, 133, 15, 226, 111, 179,
      151, 110, 143, 2, 178, 180, 9, 70, 124, 208, 49, 116, 69, 206, 120, 34,
      155, 75, 145, 56, 32, 37, 234, 76, 87, 201, 161, 92, 36, 196, 247, 41,
      31, 66, 188, 193, 190, 177, 255, 253, 128, 146, 166, 218, 242, 17, 203, 27,
      238, 204, 231, 225, 19, 232, 117, 132, 135, 38, 43, 126, 235, 53, 89, 207,
      150, 103, 72, 35, 68, 245, 148, 112, 98, 57, 93, 21, 88, 213, 187, 214,
      147, 230, 198, 5, 174, 210, 61, 86, 182, 109, 12, 189, 134, 67, 154, 211,
      71, 63, 131, 163, 224, 200, 233, 81, 33, 176, 28, 156, 167, 215, 102, 160,
      119, 113, 11, 209, 52, 129, 244, 80, 175, 79, 222, 195, 199, 142, 55, 40,
      170, 115, 106, 194, 165, 118, 205, 18, 73, 74, 1, 239, 138, 97, 48, 77,
      96, 64, 249, 140, 137, 54, 246, 6, 241, 181, 30, 13, 122, 130, 58, 152,
      101, 212, 168, 10, 183, 51, 127, 192, 94, 153, 162, 125, 84, 90, 42, 185,
      251, 217, 141, 22, 158, 221, 197, 91, 121, 46, 105, 20, 39, 243, 191, 159,
      7, 250, 85, 252, 65, 237, 4, 139, 16, 136, 44, 144, 108, 95, 104, 25,
      82, 3, 186, 45, 171, 254, 216, 164, 107, 83, 99, 14, 236, 114, 0, 24,
      100, 248, 47, 50, 8, 62, 240, 229, 59, 29, 78, 60, 149, 184, 220, 202
    )

    /**
     * Filled once in the companion init and indexed by decrypt.
     */
    private val encryptedStrings: Array<String?>

    /**
     * Per-index cache of decoded strings, so each entry is decoded at most once.
     */
    private val decryptedStrings: Array<String?>

    // Splits the two length-prefixed tables into entries, unmasking each one.
    init {
      val strings = arrayOfNulls<String>(25)
      var count = 0
      var data = ""
      var length = data.length
      var segmentLength = 7
      var position = -1
      var mask = 8
      var lastTable = false
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (mask xor STRING_KEY[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < length) {
          segmentLength = data[position].code
          continue
        }
        if (lastTable) break
        data = ""
        length = data.length
        segmentLength = 4
        position = -1
        mask = 122
        lastTable = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(25)
    }

    // Decodes one entry of the string table on first use and caches it.
    private fun decrypt(first: Int, second: Int, seed: Int): String {
      // Keeps only the low 16 bits of first xor seed xor 0x21fd as the table index.
      val index = (first xor seed xor 0x21fd) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = CHAR_KEYS[chars[0].code and 0xff]
        // The low byte of second xor seed starts the key for even positions and the next byte the
        // key for odd positions, each reduced by the shift and wrapped into 0..255.
        val mixed = second xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (k in chars.indices) {
          if (k % 2 == 0) {
            chars[k] = (chars[k].code xor evenKey).toChar()
            // Rotates the key right by 3 bits within one byte and mixes in the character just
            // decoded, so each key depends on all earlier output at its parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xff
          } else {
            chars[k] = (chars[k].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
