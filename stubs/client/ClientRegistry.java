// Stands in for the Google Mobile Ads client registry (its pixel helper); internal, the app never reaches it.
package client;

import util.PixelUtil;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final PixelUtil pixelUtil = new PixelUtil();
}
