// Stand-in for UMP's consent form (internal; the form branch is unreachable).
package consentform;

public class ConsentForm {
}
