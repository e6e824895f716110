// Stand-in for the database plug-in's DbPsiFacade: a project's entry point to its data sources.
package com.intellij.database.psi;

import com.intellij.database.model.DasObject;
import com.intellij.database.model.RawDataSource;
import com.intellij.openapi.project.Project;

import java.util.List;

public abstract class DbPsiFacade {
  public abstract void clearCaches();

  public abstract Project getProject();

  public abstract DataSourceManager<? extends RawDataSource> getDataSourceManager(DbDataSource dataSource);

  public abstract List<DbDataSource> getDataSources();

  public abstract DbDataSource findDataSource(String id);

  @Deprecated
  public abstract DbElement findElement(DasObject o);
}
