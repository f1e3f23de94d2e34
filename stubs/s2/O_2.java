// Stand-in for UMP's form-error builder (internal; the form branch is unreachable).
package s2;

import errors.ErrorInfo;

public class O_2 {
    private final String message;
    private final int code;

    public O_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ErrorInfo a() {
        return new ErrorInfo(code, message);
    }
}
