package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class SmallTypesTest {
  @Test
  void singletonIteratorQuantityAndSloppyRectOption() {
    Iterator it = new SingletonIterator(null);
    assertTrue(it.hasNext());
    assertNull(it.next());
    assertFalse(it.hasNext());
    assertThrows(NoSuchElementException.class, it::next);
    assertThrows(UnsupportedOperationException.class, it::remove);

    Quantity quantity = new Quantity(2.5, 3);
    assertEquals(2.5, quantity.getAmount());
    assertEquals(3, quantity.getCount());
    assertEquals("sloppy rect painting off", new SloppyRectOption().toString());
  }
}
