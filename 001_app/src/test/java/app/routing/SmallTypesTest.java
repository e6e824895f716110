/*
 * Checks that SingletonIterator yields its one element once even when it is null, then throws
 * NoSuchElementException and refuses remove, and that SloppyRectOption prints its off state.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class SmallTypesTest {
  @Test
  void singletonIteratorAndSloppyRectOption() {
    Iterator it = new SingletonIterator(null);
    assertTrue(it.hasNext());
    assertNull(it.next());
    assertFalse(it.hasNext());
    assertThrows(NoSuchElementException.class, it::next);
    assertThrows(UnsupportedOperationException.class, it::remove);

    assertEquals("sloppy rect painting off", new SloppyRectOption().toString());
  }
}
