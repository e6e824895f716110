// Stand-in for the database plug-in's DbElement: the PSI element of a database object.
package com.intellij.database.psi;

public interface DbElement {
}
