/*
 * Keeps one shared table from context names to HandlerContext objects, each holding per-context
 * handler parts keyed by class. Callers build a class-to-instance map (createDefaults supplies the
 * two required parts), pass it to register, then activate a named context on a GraphView; getPart
 * reads a single part back by its class key. contextNames is a read-only view of the table's keys,
 * so later register and unregister calls show through it. The table is a plain HashMap with no
 * locking.
 */
package app.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

  /**
   * Created eagerly when the class loads; the private constructor leaves getInstance as the only
   * way to reach it.
   */
  private static final ContextRegistry INSTANCE = new ContextRegistry();

  /**
   * Never put into contexts, so getPart, activate and getContextNames do not see it; only
   * getDefaultContext hands it out.
   */
  private final HandlerContext defaultContext = new HandlerContext("DEFAULT");

  Map contexts;

  Set contextNames;

  private ContextRegistry() {
    this.defaultContext.bendHandler = new DefaultBendHandler();
    this.defaultContext.pathCalculator = new DefaultPathCalculator();

    // Keys are context names and values are HandlerContext objects; raw types, so the casts in
    // getPart and activate carry the typing.
    this.contexts = new HashMap();
    // Wrapped once over the live keySet, so it stays current without being rebuilt.
    this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());
  }

  /**
   * Returns a new mutable map on each call, so a caller can add further parts before passing it to
   * register.
   */
  public Map createDefaults() {
    Map m = new HashMap();
    m.put(BendHandler.class, new DefaultBendHandler());
    m.put(PathCalculator.class, new DefaultPathCalculator());

    return m;
  }

  /**
   * A part whose class key is missing stays null. A value of the wrong type fails its cast with
   * ClassCastException. The checks run before the put, so a rejected map leaves the table
   * unchanged. Reusing a name replaces the earlier context.
   */
  public void register(String ctxName, Map m) {
    final HandlerContext context = new HandlerContext(ctxName);
    context.lzPart = (lz) m.get(lz.class);

    context.q2Part = (Q2) m.get(Q2.class);
    context.zsPart = (Zs) m.get(Zs.class);
    context.j7Part = (j7) m.get(j7.class);
    context.gPart = (G) m.get(G.class);

    context.pathCalculator = (PathCalculator) m.get(PathCalculator.class);
    context.zqPart = (ZQ) m.get(ZQ.class);

    context.hpPart = (HP) m.get(HP.class);
    context.gcPart = (gc) m.get(gc.class);
    context.t9Part = (T9) m.get(T9.class);
    context.bendHandler = (BendHandler) m.get(BendHandler.class);

    context.s2Part = (s2) m.get(s2.class);
    context.laPart = (la) m.get(la.class);

    context.activationHandler = (jN) m.get(jN.class);
    context.ipPart = (IP) m.get(IP.class);
    context.nrPart = (NR) m.get(NR.class);

    if (context.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }

    if (context.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }

    this.contexts.put(ctxName, context);
  }

  /**
   * Keys are compared by identity, so DefaultBendHandler.class returns null rather than the bend
   * handler. Null also comes back for an unknown name, an unknown key or an unset part.
   */
  public Object getPart(String ctxName, Class clz) {
    HandlerContext ctx = (HandlerContext) this.contexts.get(ctxName);
    if (ctx == null) {
      return null;
    }
    if (clz == lz.class) {
      return ctx.lzPart;
    }

    if (clz == Q2.class) {
      return ctx.q2Part;
    }
    if (clz == Zs.class) {
      return ctx.zsPart;
    }
    if (clz == j7.class) {
      return ctx.j7Part;
    }
    if (clz == G.class) {
      return ctx.gPart;
    }

    if (clz == PathCalculator.class) {
      return ctx.pathCalculator;
    }
    if (clz == ZQ.class) {
      return ctx.zqPart;
    }

    if (clz == HP.class) {
      return ctx.hpPart;
    }
    if (clz == gc.class) {
      return ctx.gcPart;
    }
    if (clz == T9.class) {
      return ctx.t9Part;
    }
    if (clz == BendHandler.class) {
      return ctx.bendHandler;
    }

    if (clz == s2.class) {
      return ctx.s2Part;
    }
    if (clz == la.class) {
      return ctx.laPart;
    }

    if (clz == jN.class) {
      return ctx.activationHandler;
    }
    if (clz == IP.class) {
      return ctx.ipPart;
    }
    if (clz == NR.class) {
      return ctx.nrPart;
    }
    return null;
  }

  public static ContextRegistry getInstance() {
    return INSTANCE;
  }

  HandlerContext getDefaultContext() {
    return this.defaultContext;
  }

  public void activate(GraphView view, String ctxName) {
    HandlerContext ctx = (HandlerContext) this.contexts.get(ctxName);
    // An unknown name throws instead of leaving the view unchanged.
    if (ctx == null) {
      throw new IllegalArgumentException();
    }

    // do not reactivate
    if (GraphView.getContext(view) == ctx) {
      return;
    }
    // The context is set before the handler runs, so contextActivated sees the new context on the
    // view.
    GraphView.setContext(view, ctx);
    if (GraphView.getContext(view).activationHandler != null) {
      GraphView.getContext(view).activationHandler.contextActivated(view);
    }
    view.refresh();
  }

  public Set getContextNames() {
    return this.contextNames;
  }

  /**
   * Removing a name that is not registered does nothing.
   */
  public void unregister(String contextName) {
    contexts.remove(contextName);
  }

}
