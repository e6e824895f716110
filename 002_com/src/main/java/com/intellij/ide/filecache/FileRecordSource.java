/*
 * Lists what a cached file's record source provides. Six of the eight methods look things up by a
 * long key, and getStore also takes a byte id.
 */
package com.intellij.ide.filecache;

import com.intellij.ide.buildinfo.BuildInfo;
import com.intellij.ide.buildinfo.FileContent;
import com.intellij.shared.values.ProcessingValue;

import java.util.Date;

/** A source of a cached file's record, descriptor and validation filter. */
public interface FileRecordSource {
  boolean isValid(long key);

  ProcessingValue createRecord(long key, String name);

  /**
   * Builds a BuildInfo from nine values, taking the timestamp as an int and the mode and nonce as
   * longs.
   */
  BuildInfo newDescriptor(String builder, long mode, String token, String label, int timestamp, long nonce, String source,
                          String message, String title);

  FilePredicate createFilter();

  FileContent getSource(long key);

  int getMode(long key);

  FileCacheEntry getStore(long key, byte id);

  Date getModified(long key);
}
