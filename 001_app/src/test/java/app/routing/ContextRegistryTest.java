/*
 * Tests ContextRegistry's shared instance through createDefaults, register, getPart, unregister
 * and activate; since every test uses that one instance, each picks its own context names and
 * cleans up what it registers.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ContextRegistryTest {
  private final ContextRegistry registry = ContextRegistry.getInstance();

  @Test
  void registerStoresPartsByExactClassReplacesAndUnregisters() {
    Map parts = registry.createDefaults();
    lz part = new lz() {
    };
    parts.put(lz.class, part);
    // A Q2 part is stored under a key other than Q2.class; the asserts below show getPart finds it
    // neither by Q2.class nor by that key.
    parts.put(part.getClass(), new Q2() {
    });
    registry.register("edit", parts);
    // This set is taken before unregister and later loses "edit", so it must be a live view of the
    // names, not a copy.
    Set names = registry.getContextNames();

    assertSame(part, registry.getPart("edit", lz.class));
    assertSame(parts.get(BendHandler.class), registry.getPart("edit", BendHandler.class));
    assertNull(registry.getPart("edit", Q2.class));
    assertNull(registry.getPart("edit", part.getClass()));
    assertNull(registry.getPart("unknown", lz.class));
    assertTrue(names.contains("edit"));

    // Registering the same name again replaces the whole part map, so the custom lz part is gone.
    registry.register("edit", registry.createDefaults());
    assertNull(registry.getPart("edit", lz.class));

    registry.unregister("edit");
    assertFalse(names.contains("edit"));
    assertNull(registry.getPart("edit", BendHandler.class));
  }

  @Test
  void registerWithoutRequiredPartThrowsAndStoresNothing() {
    // Each required part is removed in turn; registration must throw and store no name.
    for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
      Map parts = registry.createDefaults();
      parts.remove(required);
      assertThrows(IllegalArgumentException.class, () -> registry.register("broken", parts));
      assertFalse(registry.getContextNames().contains("broken"));
    }
  }

  @Test
  void activateSetsContextCallsHandlerAndRefreshesOnce() {
    List<String> calls = new ArrayList<>();
    GraphView view = new GraphView(new EditorGraph()) {
      @Override
      public void refresh() {
        calls.add("refresh");
      }
    };
    Map parts = registry.createDefaults();
    // The handler records whether it got this view and the context name at that moment, which
    // shows the context is set before the handler runs.
    parts.put(jN.class, (jN) v -> calls.add((v == view) + " " + GraphView.getContext(v).name));
    registry.register("route", parts);
    // Before any activation, the view falls back to the registry's default context, named DEFAULT.
    assertEquals("DEFAULT", GraphView.getContext(view).name);

    registry.activate(view, "route");
    registry.activate(view, "route");

    // Activating the same context twice yields one handler call and one refresh, so a repeated
    // activation does nothing.
    assertEquals(List.of("true route", "refresh"), calls);
    assertThrows(IllegalArgumentException.class, () -> registry.activate(view, "missing"));
    registry.unregister("route");
  }
}
