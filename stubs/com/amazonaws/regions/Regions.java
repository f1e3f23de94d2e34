// Stand-in for com.amazonaws.regions.Regions (AWS mobile SDK core, not served).
package com.amazonaws.regions;

public enum Regions {
    EU_CENTRAL_1
}
