// Stand-in for UMP's ConsentRequestParameters and its Builder (consent SDK, not served).
package consentrequest;

public class ConsentRequest {
    /** Tag for users under the age of consent. */
    public boolean tagUnderAge;

    /** Builder form. */
    public ConsentRequest(int kind) {
    }

    /** Built form: copies the builder. */
    public ConsentRequest(ConsentRequest builder) {
        this.tagUnderAge = builder.tagUnderAge;
    }
}
