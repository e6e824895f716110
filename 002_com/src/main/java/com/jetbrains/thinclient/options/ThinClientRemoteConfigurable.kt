/*
 * Presents a settings page whose content comes from a backend as a local Configurable in a
 * thin-client settings dialog. createComponent returns a loading panel and registers a fresh
 * ConfigurableModel in the RemoteSettingsSession under the backend id. Showing that panel triggers
 * requestContent, which sets a ConfigurableComponent on the model and, once its content arrives,
 * puts the resulting view into the panel. requestTopComponent fetches the top component and its
 * controller the same way, and the controller is linked to the local TopComponentController once
 * both exist. isModified, apply and reset only fire signals on the model, and everything bound to
 * mySwingComponentLifetime ends in disposeUIResources.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.ide.g.B
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent
import org.jetbrains.annotations.Contract

/**
 * Identity, parent, weight, project level and cast checks are read straight from configurableInfo,
 * while the Swing fields below live only between createComponent and the termination of
 * mySwingComponentLifetimeDefinition.
 */
internal open class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
) : HierarchicalConfigurable, Weighted, Configurable.TopComponentProvider,
    Configurable.VariableProjectAppLevel, ConfigurableProjectProvider,
    ConfigurableMarkerProvider, Configurable.NoScroll, Configurable.NoMargin, Configurable.ClassCastChecker,
    SearchableConfigurable, RemoteConfigurableMarker {

    /**
     * A lifetime nested in the manager's lifetime for this session. Every advise, the loading
     * panel's disposable, the views made by getView and the entry put into configurablesModels are
     * bound to it, so terminating it in disposeUIResources releases them together. It is created
     * once per instance and is never recreated.
     */
    private val mySwingComponentLifetimeDefinition =
        ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
    /**
     * Read through the definition on each access, so every caller sees the same lifetime.
     */
    private val mySwingComponentLifetime
        get() = mySwingComponentLifetimeDefinition.lifetime

    /**
     * Set only by createComponent. Until then requestContent and requestTopComponent throw,
     * isModified returns false, and apply and reset do nothing.
     */
    private var myConfigurableModel: ConfigurableModel? = null
    /**
     * The panel returned by createComponent. The content callback in requestContent fills it, and
     * removeLoadedContent empties it again.
     */
    private var myLoadingPanel: JBLoadingPanel? = null

    /**
     * The view currently shown in the loading panel. setLoadedContent sets it, removeLoadedContent
     * and disposeContentComponentIfPossible clear it, and the termination handler drops it from
     * the cache.
     */
    @JvmField
    internal var myLoadingPanelContent: JComponent? = null

    /**
     * True while the loading panel has a Swing ancestor. In the default flow
     * disposeContentComponentIfPossible keeps the content while this is true.
     */
    internal var isLoadingPanelVisible = false

    /**
     * The view built from the backend top component. disposeTopComponentIfPossible and the
     * termination handler use it to find what to remove.
     */
    @JvmField
    internal var myTopComponent: JComponent? = null
    /**
     * Null when configurableInfo does not provide a top component. In that case getCenterComponent
     * throws, and so does the top-component callback in requestTopComponent.
     */
    private val myTopComponentPanel: Lazy<JPanel?> = lazy {
        if (isAvailable()) JPanel(BorderLayout()) else null
    }
    /**
     * Visibility flag for the top panel, kept by the ancestor listener added in createComponent
     * and checked by disposeTopComponentIfPossible.
     */
    private var isTopComponentPanelVisible = false

    /**
     * The local controller comes from getCenterComponent and the remote one from the backend, in
     * either order. The linked flag ensures tryToLinkRemoteTopComponentController subscribes only
     * once per pairing. It is cleared on termination and in disposeTopComponentIfPossible so that
     * a new controller model can link again.
     */
    private var localTopComponentController: Configurable.TopComponentController? = null
    private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
    private var isRemoteTopComponentControllerLinked = false

    /**
     * getId uses overriddenId only in the default flow, and getParentId uses overriddenParentId
     * whenever the alternate flow is off. Model keys always use configurableInfo.id.
     */
    private var overriddenId: String? = null
    private var overriddenParentId: String? = null

    fun overrideId(newId: String) {
        overriddenId = newId
    }

    fun overrideParentId(newParentId: String) {
        overriddenParentId = newParentId
    }

    /**
     * Cache of componentContents and topComponents
     */
    internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

    /**
     * When the lifetime ends, the views are taken out of the shared cache so it no longer holds
     * views of a released page. The content view is removed only in the default flow, the top
     * component always. The link flag is also cleared.
     */
    init {
        mySwingComponentLifetime.onTermination {
            val defaultFlow = ThinClientRemoteSettingsManager.isDefaultFlow()
            LOG.trace(decodeString(-672126960 - -7236, -672126960 - 5750, 44788591076671L.toInt()) + id)
            if (defaultFlow) {
                myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
            }
            myTopComponent?.let { directTransferComponentsCache.remove(it) }
            isRemoteTopComponentControllerLinked = false
        }
    }

    /**
     * For example, after overrideId("a") the default flow reports "a" and any other flow reports
     * configurableInfo.id. The model created in createComponent is still keyed by
     * configurableInfo.id.
     */
    override fun getId(): String {
        if (ThinClientRemoteSettingsManager.isDefaultFlow()) {
            overriddenId?.let { return it }
        }

        return configurableInfo.id
    }

    override fun createComponent(): JComponent? {
        // Called first, before the model is registered and before any content is requested over
        // the protocol.
        IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

        // Every created UI component gets its own ConfigurableModel bound to mySwingComponentLifetime.
        val alternateFlow = ThinClientRemoteSettingsManager.isAlternateFlow()
        // The panel starts in the loading state and stays there until setLoadedContent calls
        // stopLoading. Its disposable is nested in the Swing lifetime, so terminating that
        // lifetime disposes the panel too.
        val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable()).apply {
            name = decodeString(1057734900 + 13516, 1057734900 + 10809, 50726800987297L.toInt())
            myLoadingPanel = this
            startLoading()
            // Content is requested only when the panel is first placed in a hierarchy, not at
            // creation. requestContent returns early while a ConfigurableComponent is already set,
            // so showing the panel again sends no new request.
            addAncestorListener(object : AncestorListenerAdapter() {
                override fun ancestorAdded(event: AncestorEvent?) {
                    isLoadingPanelVisible = true
                    requestContent()
                }

                override fun ancestorRemoved(event: AncestorEvent?) {
                    isLoadingPanelVisible = false
                }
            })
        }

        // The top panel gets its visibility listener only when it exists, which means
        // configurableInfo reports a top-component provider.
        if (alternateFlow || isAvailable()) {
            val topComponentPanel = if (alternateFlow) this as Any as JPanel? else myTopComponentPanel.value
            topComponentPanel?.addAncestorListener(object : AncestorListenerAdapter() {
                override fun ancestorAdded(event: AncestorEvent?) {
                    isTopComponentPanelVisible = true
                }

                override fun ancestorRemoved(event: AncestorEvent?) {
                    isTopComponentPanelVisible = false
                }
            })
        }

        // Each change of the backend's isModified value publishes ExternalUpdateRequest for this
        // configurable. The settings editor then asks isModified again, which is how a result
        // computed later by the backend reaches the dialog.
        val configurableModel = ConfigurableModel(configurableInfo.id).apply {
            isModified.advise(mySwingComponentLifetime) {
                ApplicationManager.getApplication().messageBus.apply {
                    syncPublisher(ExternalUpdateRequest.TOPIC)
                        .requestUpdate(this@ThinClientRemoteConfigurable)
                }
            }
        }
        myConfigurableModel = configurableModel
        // The model is put into the session map under the backend id, bound to the Swing lifetime,
        // so the entry is removed again when that lifetime ends.
        settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

        if (alternateFlow) {
            B.g(B.g_3() + 1)
        }

        return loadingPanel
    }

    /**
     * Preconditions: the default flow is active and createComponent has run, otherwise
     * IllegalStateException is thrown. The method is idempotent while contentComponent holds a
     * value. disposeContentComponentIfPossible resets that value to null so a later call builds a
     * new component.
     */
    fun requestContent() {
        if (!ThinClientRemoteSettingsManager.isDefaultFlow()) throw IllegalStateException()
        (myConfigurableModel ?: throw IllegalStateException()).apply {
            if (contentComponent.value != null) return

            // adviseOnce handles only the first content value, so one ConfigurableComponent yields
            // at most one view.
            ConfigurableComponent().apply {
                content.adviseOnce(mySwingComponentLifetime) { contentModel ->
                    val defaultFlow = ThinClientRemoteSettingsManager.isDefaultFlow()
                    // BeControl content becomes the backend control's view, and empty content
                    // becomes createDefaultContent's list of child links. Any other content type
                    // throws with its class in the message.
                    val view = when {
                        defaultFlow && contentModel is BeControlConfigurableComponentContent ->
                            contentModel.beControl.getView(mySwingComponentLifetime)
                        (if (defaultFlow) contentModel is EmptyConfigurableComponentContent
                         else contentModel is BeControlConfigurableComponentContent) -> createDefaultContent()
                        else -> throw IllegalStateException(
                            decodeString(1999866060 - 49607, -1999866060 + 63769, 67776879076979L.toInt()) + contentModel.javaClass
                        )
                    }
                    LOG.trace(decodeString(1999866060 - 49608, -1999866060 + 39194, 67776879076979L.toInt()) + getId())

                    // The view is put into the shared cache along with a callback that calls
                    // requestContent again. While the view is cached,
                    // disposeContentComponentIfPossible leaves it in place.
                    directTransferComponentsCache.putAsFirst(view) { requestContent() }

                    // This needs the loading panel from createComponent and the default flow.
                    // Otherwise it throws inside the callback.
                    val loadingPanel = (if (defaultFlow) myLoadingPanel else null) ?: throw IllegalStateException()
                    setLoadedContent(loadingPanel, view)
                }
            }.let {
                contentComponent.set(it)
            }
        }
    }

    /**
     * Works like requestContent but installs a TopComponentModel with two one-shot subscriptions:
     * one for the view and one for the controller model. It is a no-op while topComponentModel is
     * already set.
     */
    fun requestTopComponent() {
        if (!ThinClientRemoteSettingsManager.isDefaultFlow()) throw IllegalStateException()
        (myConfigurableModel ?: throw IllegalStateException()).apply {
            if (topComponentModel.value != null) return

            TopComponentModel().apply {
                topComponent.adviseOnce(mySwingComponentLifetime) { topComponent ->
                    val defaultFlow = ThinClientRemoteSettingsManager.isDefaultFlow()
                    val view = topComponent.getView(mySwingComponentLifetime)
                    myTopComponent = view
                    LOG.trace(decodeString(-1733925030 + 44849, -1733793960 - 62602, 51661600520186L.toInt()) + getId())
                    directTransferComponentsCache.putAsFirst(view) { requestTopComponent() }
                    // The panel is null when configurableInfo is not a top-component provider, so
                    // a top component arriving for such a page throws here.
                    val panel = (if (defaultFlow) myTopComponentPanel.value else null)
                        ?: throw IllegalStateException(
                            decodeString(-1733925030 + 44846, 1733793960 + 63104, 51661600520186L.toInt())
                        )
                    // The view is added with a layout constraint from decodeString. revalidate
                    // makes it appear without waiting for the next layout pass.
                    panel.add(view, decodeString(-1733925030 + 44861, 1733793960 + 59675, 51661600520186L.toInt()))
                    panel.revalidate()
                }

                // The controller model may arrive before or after getCenterComponent supplies the
                // local controller. Storing it and then trying to link handles both orders.
                topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { controllerModel ->
                    remoteTopComponentControllerModel = controllerModel
                    tryToLinkRemoteTopComponentController()
                }
            }.let {
                topComponentModel.set(it)
            }
        }
    }

    /**
     * stopLoading hides the spinner. The view is recorded in myLoadingPanelContent so disposal can
     * find and remove it later.
     */
    private fun setLoadedContent(loadingPanel: JBLoadingPanel, component: JComponent) {
        with(loadingPanel) {
            stopLoading()

            myLoadingPanelContent = component
            add(component, decodeString(1343729640 - 55532, -1343598570 - 61565, 107145205462942L.toInt()))

            component.revalidate()
        }
    }

    /**
     * Undoes setLoadedContent. The view is detached from the content panel only in the default
     * flow. Restarting the spinner makes the next display wait for new content.
     */
    private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
        if (ThinClientRemoteSettingsManager.isDefaultFlow()) {
            myLoadingPanelContent?.let {
                myLoadingPanel?.contentPanel?.remove(it)
            }
        }

        myLoadingPanelContent = null

        loadingPanel.startLoading()
    }

    /**
     * Used when the backend configurable has no content of its own.
     * In that case we create default content with links to the node's children.
     */
    private fun createDefaultContent(): JComponent {
        val panel = BorderLayoutPanel()
        val defaultFlow = ThinClientRemoteSettingsManager.isDefaultFlow()
        panel.border = JBUI.Borders.empty(11, 16, 16, 16)

        val children = configurableInfo.children
        // A null child list and an empty one both produce a centered label with an 800x600
        // preferred size, and no scroll pane.
        if (children == null || children.isEmpty()) {
            val label = JLabel(IdeBundle.message(decodeString(28704330 - 1400, -28704330 - -24142, 69084520257969L.toInt())),
                                SwingConstants.CENTER)
            panel.add(decodeString(28704330 - 1390, -28704330 - -28114, 69084520257969L.toInt()), label)
            panel.setPreferredSize(JBUI.size(800, 600))
            return panel
        }

        // In the default flow the links go into a separate inner panel so the header label stays
        // on top while the links stack in the center.
        var parent = JPanel()
        if (defaultFlow) {
            val description = configurableInfo.description ?: configurableInfo.displayName
            panel.addToTop(JLabel(description))
        } else {
            parent = panel
        }
        parent.layout = BoxLayout(parent, BoxLayout.Y_AXIS)
        // A 10-pixel vertical gap comes before the first link.
        parent.add(Box.createVerticalStrut(10))
        panel.add(parent, decodeString(28704330 - 1390, -28704330 - -28114, 69084520257969L.toInt()))

        for (child in children) {
            // In the default flow, children that are not ConfigurableChild are skipped, and so are
            // null entries, since as? yields null for them.
            val child = if (defaultFlow) child as? ConfigurableChild ?: continue else child ?: continue
            val listener = ActionListener {
                val alternateFlow = ThinClientRemoteSettingsManager.isAlternateFlow()
                // The target configurable is looked up when the link is clicked, not when the link
                // is built, so it reflects the helper's state at that moment and uses getProject
                // for the project.
                val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session)
                    .getConfigurableFromId(project, child.id)
                if (alternateFlow) {
                    configurable as SettingsEditor?
                    return@ActionListener
                }
                // If no configurable is known for the child id, a warning with that id is logged
                // and the click does nothing else.
                if (configurable == null) {
                    LOG.warn(
                        decodeString(2124120420 + 56388, 2124120420 + 51594, 52134483836116L.toInt()) + child.id +
                            decodeString(2124120420 + 56389, -2124120420 - 42335, 52134483836116L.toInt())
                    )
                    return@ActionListener
                }

                // The enclosing SettingsEditor is found by walking up from the panel. If the panel
                // is not inside one, the click has no effect.
                val editor = ComponentUtil.getParentOfType(
                    SettingsEditor::class.java, panel
                )
                if (editor != null) {
                    editor.select(configurable)
                }
            }
            val link = ActionLink(child.displayName, listener)
            // Each link is indented from the left by this empty border.
            link.border = JBUI.Borders.empty(1, 17, 3, 1)
            parent.add(link)
            if (!defaultFlow) {
                break
            }
        }

        // The page is marked NoScroll, so it supplies its own scroll pane. Horizontal scrolling is
        // turned off, so only vertical scrolling is possible.
        return ScrollPaneFactory.createScrollPane(panel, true).apply {
            horizontalScrollBarPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
        }
    }

    /**
     * checkIsModified is fired first to ask the backend to recompute, but the return value is
     * whatever isModified held at that moment. A newer value arrives later through the advise in
     * createComponent, which triggers another query.
     */
    override fun isModified(): Boolean {
        val alternateFlow = ThinClientRemoteSettingsManager.isAlternateFlow()
        myConfigurableModel?.checkIsModified?.fire()
        val configurableModel = myConfigurableModel ?: return false
        val modified = configurableModel.isModified
        if (alternateFlow) {
            return modified as Any as Boolean
        }

        // A property with no value yet counts as unmodified.
        return modified?.value ?: false
    }

    /**
     * [Configurable.apply]
     */
    override fun apply() {
        (myConfigurableModel ?: return).apply.fire(Unit)
    }

    /**
     * [Configurable.reset]
     */
    override fun reset() {
        // In the default flow nothing happens before createComponent has run.
        val alternateFlow = ThinClientRemoteSettingsManager.isAlternateFlow()
        val configurableModel = myConfigurableModel
        if (!alternateFlow && configurableModel == null) return

        // valueOrNull yields null until the backend content has arrived, so a reset before then is
        // skipped.
        val contentModel = if (alternateFlow) null else configurableModel?.contentComponent?.value?.content?.valueOrNull

        // reset is fired only when the content has already been received
        val resetModel = if (contentModel != null) configurableModel else null
        if (!alternateFlow && resetModel == null) return

        resetModel!!.reset.fire(Unit)
    }

    /**
     * [Configurable.disposeUIResources]
     */
    override fun disposeUIResources() {
        // Ending the definition runs the termination handler in init, ends all subscriptions and
        // releases the loading panel and the session map entry.
        mySwingComponentLifetimeDefinition.terminate()
    }

    @NlsContexts.ConfigurableName
    @Contract(pure = true)
    override fun getDisplayName(): String {
        return configurableInfo.displayName
    }

    /**
     * Example: after overrideParentId("p"), any flow other than the alternate one reports "p", and
     * the alternate flow reports configurableInfo.parentId.
     */
    override fun getParentId(): String? {
        if (!ThinClientRemoteSettingsManager.isAlternateFlow()) {
            overriddenParentId?.let { return it }
        }

        return configurableInfo.parentId
    }

    /**
     * A non-null child is wrapped together with this page in a
     * ThinClientCompositeConfigurableWrapper. A null child returns this page unchanged.
     */
    override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
        return configurable?.let {
            ThinClientCompositeConfigurableWrapper(this, it)
        } ?: this
    }

    /**
     * Both the top-panel lazy value and createComponent rely on this flag from configurableInfo.
     */
    override fun isAvailable(): Boolean {
        return configurableInfo.isTopComponentProvider
    }

    /**
     * Records the local controller, links it if the remote model has already arrived, and returns
     * the top panel. It throws when configurableInfo does not provide a top component.
     */
    override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
        localTopComponentController = controller
        tryToLinkRemoteTopComponentController()
        return myTopComponentPanel.value ?: throw IllegalStateException()
    }

    /**
     * Linking needs the default flow, both controllers and an unset flag. Example: if
     * getCenterComponent runs first, this returns at the missing controller model, and the call
     * from requestTopComponent's callback later completes the link. The flag is set before
     * subscribing, so a second call adds no duplicate subscriptions.
     */
    private fun tryToLinkRemoteTopComponentController() {
        if (!ThinClientRemoteSettingsManager.isDefaultFlow()) return
        val localController = localTopComponentController ?: return
        val controllerModel = remoteTopComponentControllerModel ?: return
        if (isRemoteTopComponentControllerLinked) return
        isRemoteTopComponentControllerLinked = true

        // A null backend control, or the alternate flow, passes null to setLeftComponent.
        controllerModel.topLeftComponent.advise(mySwingComponentLifetime) { beControl ->
            val leftComponent = if (!ThinClientRemoteSettingsManager.isAlternateFlow() && beControl != null) {
                beControl.getView(mySwingComponentLifetime)
            } else {
                null
            }

            localController.setLeftComponent(leftComponent)
        }
        // Progress and project visibility are forwarded to the local controller each time they
        // change, for as long as the Swing lifetime lasts.
        controllerModel.showProgress.advise(mySwingComponentLifetime) { isShow ->
            localController.showProgress(isShow)
        }
        controllerModel.showProject.advise(mySwingComponentLifetime) { isShow ->
            localController.showProject(isShow)
        }
    }

    /**
     * The content is released only when it exists, is no longer in the shared cache, and, in the
     * default flow, is not showing. Setting contentComponent to null clears the early return in
     * requestContent, so the next display requests fresh content.
     */
    internal fun disposeContentComponentIfPossible() {
        val defaultFlow = ThinClientRemoteSettingsManager.isDefaultFlow()
        val content = myLoadingPanelContent ?: return

        // we can dispose only those components which are not in directTransferComponentsCache anymore
        val isCached = directTransferComponentsCache.contains(content)
        if (isCached || (defaultFlow && isLoadingPanelVisible)) {
            return
        }

        LOG.trace(decodeString(1150270320 - 54385, -1150139250 - 63269, 89553212868503L.toInt()) + id)
        if (defaultFlow) {
            myLoadingPanel?.let { removeLoadedContent(it) }
        }

        myLoadingPanelContent = null
        myConfigurableModel?.contentComponent?.set(null)
    }

    /**
     * Mirrors disposeContentComponentIfPossible for the top component. Clearing topComponentModel
     * lets requestTopComponent start over, and clearing the link flag lets the next controller
     * model link again.
     */
    internal fun disposeTopComponentIfPossible() {
        val defaultFlow = ThinClientRemoteSettingsManager.isDefaultFlow()
        val topComponent = myTopComponent ?: return

        // we can dispose only those components which are not in directTransferComponentsCache anymore
        val isCached = directTransferComponentsCache.contains(topComponent)
        if (isCached || (defaultFlow && isTopComponentPanelVisible)) {
            return
        }

        LOG.trace(decodeString(479322990 - 25680, 479322990 - 46646, 57766830841463L.toInt()) + id)
        if (defaultFlow) {
            myTopComponent?.let { myTopComponentPanel.value?.remove(it) }
        }

        myTopComponent = null
        // set returns Unit, so the run block executes only when the model or its property is null.
        // Both paths end with the link flag cleared.
        myConfigurableModel?.topComponentModel?.set(null) ?: run {
            isRemoteTopComponentControllerLinked = false
            return
        }

        isRemoteTopComponentControllerLinked = false
    }

    /**
     * The weight comes from the backend unchanged.
     */
    override fun getWeight(): Int {
        return configurableInfo.weight
    }

    /**
     * A page counts as project level exactly when the backend supplied a project id.
     */
    override fun isProjectLevel(): Boolean {
        return configurableInfo.projectId != null
    }

    /**
     * The backend project id is resolved to a local Project. The alternate flow always returns
     * null.
     */
    override fun getProject(): Project? {
        if (ThinClientRemoteSettingsManager.isAlternateFlow()) {
            return null
        }

        return configurableInfo.projectId?.toProject()
    }

    /**
     * Marker text is kept locally in markerText and is not sent to the backend.
     */
    override fun getMarkerText(): String? {
        return markerText
    }

    override fun setMarkerText(text: String?) {
        markerText = text
    }

    /**
     * Matches only when the requested class name equals the backend class name exactly. A
     * superclass or interface of that class returns false.
     */
    override fun <T> tryToCast(type: Class<T>): Boolean {
        return configurableInfo.className == type.name
    }


    companion object {
        /**
         * encryptedStrings is filled by init. decodedStrings caches each decoded entry by slot and
         * starts empty.
         */
        private val encryptedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        // The string table is stored in two encoded parts, each made of length-prefixed pieces.
        init {
            val strings = arrayOfNulls<String>(27)
            var count = 0
            var data = ""
            var dataLength = data.length
            var pieceLength = 15
            var position = -1
            var pieceKey = 52
            var secondPart = false
            while (true) {
                position++
                strings[count++] = decodePiece(data.substring(position, position + pieceLength).toCharArray(), pieceKey)
                position += pieceLength
                if (position < dataLength) {
                    pieceLength = data[position].code
                    continue
                }
                if (secondPart) {
                    break
                }
                data = ""
                dataLength = data.length
                pieceLength = 8
                position = -1
                pieceKey = 95
                secondPart = true
            }
            encryptedStrings = strings
            decodedStrings = arrayOfNulls(27)
        }

        /**
         * Shared by all instances for the trace and warning messages built with decodeString.
         */
        private val LOG: Logger = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

        /**
         * Modifies the array in place. Each char is XORed with pieceKey XOR a mask chosen by its
         * index modulo 7, so the mask sequence repeats every seven chars. The result is interned.
         */
        private fun decodePiece(chars: CharArray, pieceKey: Int): String {
            var index = 0
            do {
                val mask = when (index % 7) {
                    0 -> 16
                    1 -> 46
                    2 -> 111
                    3 -> 55
                    4 -> 110
                    5 -> 107
                    else -> 81
                }
                chars[index] = (chars[index].code xor (pieceKey xor mask)).toChar()
                index++
            } while (index < chars.size)
            return String(chars).intern()
        }

        /**
         * Converts the arguments to a slot, decodes that slot once and returns the cached string
         * afterwards. The slot must fall within the 27 entries, or the array access throws.
         */
        private fun decodeString(index: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of index XOR key XOR the constant form the slot, so different
            // argument triples can name the same slot.
            val slot = (index xor key xor 0xffffe164.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first encoded char selects the shift from this 256-entry
                // table.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 201
                    1 -> 41
                    2 -> 210
                    3 -> 108
                    4 -> 245
                    5 -> 153
                    6 -> 79
                    7 -> 89
                    8 -> 228
                    9 -> 139
                    10 -> 179
                    11 -> 230
                    12 -> 71
                    13 -> 43
                    14 -> 58
                    15 -> 125
                    16 -> 106
                    17 -> 0
                    18 -> 232
                    19 -> 222
                    20 -> 165
                    21 -> 238
                    22 -> 119
                    23 -> 98
                    24 -> 141
                    25 -> 2
                    26 -> 124
                    27 -> 95
                    28 -> 250
                    29 -> 102
                    30 -> 13
                    31 -> 214
                    32 -> 11
                    33 -> 109
                    34 -> 122
                    35 -> 200
                    36 -> 212
                    37 -> 1
                    38 -> 254
                    39 -> 169
                    40 -> 208
                    41 -> 147
                    42 -> 239
                    43 -> 21
                    44 -> 196
                    45 -> 15
                    46 -> 220
                    47 -> 249
                    48 -> 170
                    49 -> 116
                    50 -> 186
                    51 -> 126
                    52 -> 10
                    53 -> 112
                    54 -> 3
                    55 -> 51
                    56 -> 61
                    57 -> 82
                    58 -> 44
                    59 -> 75
                    60 -> 204
                    61 -> 115
                    62 -> 59
                    63 -> 191
                    64 -> 240
                    65 -> 105
                    66 -> 39
                    67 -> 155
                    68 -> 65
                    69 -> 173
                    70 -> 45
                    71 -> 20
                    72 -> 235
                    73 -> 100
                    74 -> 151
                    75 -> 99
                    76 -> 25
                    77 -> 96
                    78 -> 33
                    79 -> 68
                    80 -> 94
                    81 -> 121
                    82 -> 223
                    83 -> 180
                    84 -> 221
                    85 -> 29
                    86 -> 8
                    87 -> 34
                    88 -> 229
                    89 -> 26
                    90 -> 86
                    91 -> 40
                    92 -> 38
                    93 -> 37
                    94 -> 174
                    95 -> 143
                    96 -> 226
                    97 -> 24
                    98 -> 246
                    99 -> 84
                    100 -> 251
                    101 -> 243
                    102 -> 194
                    103 -> 18
                    104 -> 14
                    105 -> 182
                    106 -> 158
                    107 -> 81
                    108 -> 17
                    109 -> 53
                    110 -> 233
                    111 -> 27
                    112 -> 129
                    113 -> 255
                    114 -> 31
                    115 -> 70
                    116 -> 67
                    117 -> 216
                    118 -> 134
                    119 -> 203
                    120 -> 244
                    121 -> 23
                    122 -> 92
                    123 -> 157
                    124 -> 36
                    125 -> 97
                    126 -> 252
                    127 -> 190
                    128 -> 195
                    129 -> 130
                    130 -> 175
                    131 -> 206
                    132 -> 135
                    133 -> 77
                    134 -> 55
                    135 -> 188
                    136 -> 178
                    137 -> 162
                    138 -> 87
                    139 -> 144
                    140 -> 140
                    141 -> 192
                    142 -> 225
                    143 -> 62
                    144 -> 16
                    145 -> 73
                    146 -> 80
                    147 -> 176
                    148 -> 107
                    149 -> 42
                    150 -> 47
                    151 -> 149
                    152 -> 167
                    153 -> 111
                    154 -> 172
                    155 -> 198
                    156 -> 19
                    157 -> 28
                    158 -> 213
                    159 -> 241
                    160 -> 146
                    161 -> 217
                    162 -> 32
                    163 -> 9
                    164 -> 183
                    165 -> 215
                    166 -> 127
                    167 -> 103
                    168 -> 48
                    169 -> 242
                    170 -> 224
                    171 -> 171
                    172 -> 142
                    173 -> 85
                    174 -> 209
                    175 -> 88
                    176 -> 83
                    177 -> 189
                    178 -> 35
                    179 -> 131
                    180 -> 237
                    181 -> 120
                    182 -> 159
                    183 -> 114
                    184 -> 177
                    185 -> 56
                    186 -> 64
                    187 -> 133
                    188 -> 4
                    189 -> 101
                    190 -> 184
                    191 -> 150
                    192 -> 93
                    193 -> 50
                    194 -> 152
                    195 -> 72
                    196 -> 211
                    197 -> 166
                    198 -> 118
                    199 -> 54
                    200 -> 227
                    201 -> 137
                    202 -> 163
                    203 -> 46
                    204 -> 57
                    205 -> 128
                    206 -> 66
                    207 -> 5
                    208 -> 113
                    209 -> 132
                    210 -> 247
                    211 -> 205
                    212 -> 78
                    213 -> 22
                    214 -> 52
                    215 -> 138
                    216 -> 6
                    217 -> 154
                    218 -> 110
                    219 -> 123
                    220 -> 91
                    221 -> 76
                    222 -> 207
                    223 -> 156
                    224 -> 164
                    225 -> 90
                    226 -> 136
                    227 -> 60
                    228 -> 197
                    229 -> 104
                    230 -> 187
                    231 -> 69
                    232 -> 12
                    233 -> 253
                    234 -> 49
                    235 -> 236
                    236 -> 161
                    237 -> 168
                    238 -> 231
                    239 -> 193
                    240 -> 117
                    241 -> 248
                    242 -> 185
                    243 -> 74
                    244 -> 234
                    245 -> 199
                    246 -> 148
                    247 -> 7
                    248 -> 160
                    249 -> 219
                    250 -> 145
                    251 -> 30
                    252 -> 202
                    253 -> 181
                    254 -> 63
                    else -> 218
                }
                // seed XOR key gives two starting keys: the low byte for even positions and the
                // next byte for odd positions, each reduced by the shift.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                // Wraps into 0..255. Example: with mixed 0x1234 and shift 0x40, evenKey is 0x34
                // minus 0x40, which is -12, giving 244, and oddKey is 0x12 minus 0x40, which is
                // -46, giving 210.
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // After each char, its key is rotated right by three bits within a byte
                        // and XORed with the decoded char, so every output char depends on the
                        // ones before it at the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Caching the interned result means later calls for the same slot skip decoding.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }

    /**
     * Declared after the companion object and used only by getMarkerText and setMarkerText.
     */
    private var markerText: String? = null

}
