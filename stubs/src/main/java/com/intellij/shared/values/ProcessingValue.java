// Stand-in for the host platform's ProcessingValue: a value handed on for processing.
package com.intellij.shared.values;

public interface ProcessingValue {
}
