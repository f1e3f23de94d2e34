// Stands in for webkit's reply-proxy peer factory; internal, the app never reaches it.
package webbridge;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyFactory implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundary;
    public final int kind;

    public ReplyProxyFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // The boundary and kind are ignored, unlike webkit, whose proxy wraps the boundary.
        return new ReplyProxy();
    }
}
