// Stand-in for a Mobile Ads internal event (internal, the app never reaches it).
package events;

public class AdEvent {
}
