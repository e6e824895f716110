/*
 * Checks that FakeFrontendDbPsiFacade keeps the project it was built with, reports no data
 * sources, finds nothing by name or element, and throws NotImplementedError when asked for a data
 * source manager.
 */
package com.intellij.database.frontend.split.database.psi

import com.intellij.database.psi.DbDataSource
import com.intellij.openapi.project.impl.ProjectImpl
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FakeFrontendDbPsiFacadeTest {
  @Test
  fun `exposes its project and no data sources, and refuses the data source manager`() {
    val project = ProjectImpl("db", null)
    val facade = FakeFrontendDbPsiFacade(project)
    // Clearing caches on a fresh facade must not throw.
    facade.clearCaches()
    assertSame(project, facade.project)
    assertTrue(facade.dataSources.isEmpty())
    assertNull(facade.findDataSource("any"))
    @Suppress("DEPRECATION")
    assertNull(facade.findElement(null))
    assertThrows(NotImplementedError::class.java) { facade.getDataSourceManager(object : DbDataSource {}) }
  }
}
