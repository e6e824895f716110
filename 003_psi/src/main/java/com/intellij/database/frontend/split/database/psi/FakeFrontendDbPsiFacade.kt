/*
 * Implements DbPsiFacade with no database behind it, so lookups answer empty or null, cache
 * clearing does nothing, and the constructor's project is returned as given.
 */
package com.intellij.database.frontend.split.database.psi

import com.intellij.database.model.DasObject
import com.intellij.database.model.RawDataSource
import com.intellij.database.psi.DataSourceManager
import com.intellij.database.psi.DbDataSource
import com.intellij.database.psi.DbElement
import com.intellij.database.psi.DbPsiFacade
import com.intellij.openapi.project.Project

// Frontend stand-in that exposes no data sources or elements
class FakeFrontendDbPsiFacade(private val project: Project) : DbPsiFacade() {
  /**
   * No caches are kept, so there is nothing to clear.
   */
  override fun clearCaches() {
  }

  override fun getProject(): Project = project

  override fun getDataSourceManager(dataSource: DbDataSource): DataSourceManager<RawDataSource> {
    TODO("Not implemented: do not call `getDataSourceManager` on the frontend")
  }

  override fun getDataSources(): List<DbDataSource> = emptyList()

  /**
   * Every id, null included, resolves to null, matching the empty list above.
   */
  override fun findDataSource(id: String?): DbDataSource? = null

  @Deprecated("Deprecated in Java")
  override fun findElement(o: DasObject?): DbElement? = null
}
