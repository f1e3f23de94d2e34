// Stand-in for a Mobile Ads internal event (internal, no app job).
package events;

public class AdEvent {
}
