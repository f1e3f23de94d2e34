// Stand-in for a Play services version constant (internal; read and unused).
package app.availability;

public final class AvailabilityCodes {
    public static final int VERSION = 12451000;

    private AvailabilityCodes() {
    }
}
