// Stand-in for UMP's form-error builder (internal; the form branch is unreachable).
package consentform;

import errors.ErrorInfo;

public class FormErrorBuilder {
    private final String message;
    private final int code;

    public FormErrorBuilder(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ErrorInfo build() {
        return new ErrorInfo(code, message);
    }
}
