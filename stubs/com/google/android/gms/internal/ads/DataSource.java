// Stand-in for an ads-SDK internal data source interface (internal, the app never reaches it).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.security.MessageDigest;

public interface DataSource {
    long size();

    void feedIntoMessageDigests(MessageDigest[] digests, long start, int length) throws IOException;
}
