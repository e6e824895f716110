// Stand-in for the database plug-in's DbDataSource: the PSI element of a data source.
package com.intellij.database.psi;

public interface DbDataSource extends DbElement {
}
