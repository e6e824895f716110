package examples

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.util.Consumer
import com.jetbrains.rdserver.ui.converters.custom.BeUIDslListRowRenderer
import com.jetbrains.rdserver.ui.converters.custom.BeUIDslRendererProvider
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.ui.popup.BackendBePopupChooserBuilder
import javax.swing.JLabel
import javax.swing.JList

// Part 007: renders list rows for the local and a remote client, and builds a chooser popup for a client session.
fun main() {
  val items = arrayOf("alpha", "beta", "gamma")
  val list = JList(items)

  // 1. row renderers: the host asks the provider under the local client and under a remote one
  val content: LcrRow<String>.() -> Unit = { text("#$index $value") }
  val provider = BeUIDslRendererProvider()
  val local = provider.getLcrRenderer(content)
  ClientId.withClientId(ClientId("remote-1")) {
    val remote = provider.getLcrRenderer(content)
    val rows = items.indices.map { (remote.getListCellRendererComponent(list, items[it], it, false, false) as JLabel).text }
    println("local client gets the backend renderer: ${local is BeUIDslListRowRenderer<*>}; " +
            "remote client gets it: ${remote is BeUIDslListRowRenderer<*>}, rendering rows $rows")
  }

  // 2. a chooser popup over the list, built for a client session; the client then chooses the last row
  val session = object : ClientAppSession {}
  val builder = BackendBePopupChooserBuilder(session, list)
  builder.setTitle("Choose a letter").setMovable(false).setAdText("Enter chooses", 0)
  builder.setItemChosenCallback(Consumer<String> { println("item chosen: $it") })
  val popup = builder.createPopup() as BackendBeAbstractPopup
  println("popup: title '${popup.settings.title}', movable ${popup.settings.isMovable}, ad '${popup.settings.adText}', " +
          "content ${popup.content.javaClass.simpleName} of ${list.model.size} items")
  popup.chooseRows(items.lastIndex)
}
