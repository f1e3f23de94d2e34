// Stand-in for Play services' Api.ApiOptions (marker of a client's options).
package api;

public interface ApiOptions {
}
