// Stands in for webkit's JavaScriptReplyProxy implementation; internal, no job reaches it.
package webbridge;

public class ReplyProxy {
}
