package app.routing;

final class DefaultPathCalculator implements sC {
}
