package examples

import com.intellij.database.frontend.split.database.psi.FakeFrontendDbPsiFacade
import com.intellij.database.psi.DbDataSource
import com.intellij.openapi.project.impl.ProjectImpl

// The host creates the frontend database facade for an open project and asks it for data sources.
fun main() {
  val project = ProjectImpl("sample", null)
  val facade = FakeFrontendDbPsiFacade(project)
  facade.clearCaches()
  println("project: ${facade.project.name}")
  println("data sources: ${facade.dataSources}")
  println("findDataSource(\"db1\"): ${facade.findDataSource("db1")}")
  @Suppress("DEPRECATION")
  println("findElement(null): ${facade.findElement(null)}")
  try {
    facade.getDataSourceManager(object : DbDataSource {})
  }
  catch (e: NotImplementedError) {
    println("getDataSourceManager: ${e.message}")
  }
}
