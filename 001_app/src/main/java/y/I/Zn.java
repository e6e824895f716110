package y.I;

/**
 * A picker with one candidate provider for detailed zoom levels and one for coarse ones.
 */
public class Zn implements Zx {
    private final Nd detailed;
    private final Nd coarse;

    public Zn(Nd detailed, Nd coarse) {
        this.detailed = detailed;
        this.coarse = coarse;
    }

    public Nd g() {
        return detailed;
    }

    public Nd y() {
        return coarse;
    }
}
