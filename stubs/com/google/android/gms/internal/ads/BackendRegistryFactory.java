// Stand-in for a datatransport factory of the backend registry (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

public class BackendRegistryFactory {
    public BackendRegistryFactory(Object module, Object factory, int kind, boolean flag) {
    }
}
