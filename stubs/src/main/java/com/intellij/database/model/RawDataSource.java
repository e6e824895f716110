// Stand-in for the database plug-in's RawDataSource: a data source as its manager stores it.
package com.intellij.database.model;

public interface RawDataSource {
}
