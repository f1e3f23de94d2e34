// Stand-in for Play services' GoogleApi.Settings (type only).
package api;

public class ClientCallbacks {
}
