// Stand-in for the database plug-in's DataSourceManager: the store of one kind of data source.
package com.intellij.database.psi;

import com.intellij.database.model.RawDataSource;

public interface DataSourceManager<T extends RawDataSource> {
}
