package app.routing;

/**
 * A named set of handler parts that can be active on a view.
 */
final class HandlerContext {
  final String name;
  lz lzPart;
  Q2 q2Part;
  Zs zsPart;
  j7 j7Part;
  G gPart;
  PathCalculator pathCalculator;
  ZQ zqPart;
  HP hpPart;
  gc gcPart;
  T9 t9Part;
  BendHandler bendHandler;
  s2 s2Part;
  la laPart;
  jN activationHandler;
  IP ipPart;
  NR nrPart;

  HandlerContext(String name) {
    this.name = name;
  }
}
