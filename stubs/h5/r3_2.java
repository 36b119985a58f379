// Stand-in for play-services-measurement's consent types (minified h5.r3_2): the storage kinds a consent covers.
package h5;

public enum r3_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
