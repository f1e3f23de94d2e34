// Stands in for webkit's JavaScriptReplyProxy implementation; internal, the app never reaches it.
package webbridge;

/**
 * Empty here, unlike webkit's reply proxy, which can post messages back to the page.
 */
public class ReplyProxy {
}
